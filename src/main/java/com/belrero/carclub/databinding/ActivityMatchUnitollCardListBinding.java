/*
 * Binds a layout with a LinearLayout root, one TextView and a MabangPullToRefresh widget. inflate
 * builds the tree without attaching and adds it to the parent only when asked. It then passes the
 * root to bind, which resolves each child by ID and either returns an instance or throws naming
 * the first missing one.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class ActivityMatchUnitollCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddMyUnitollCard;

  @NonNull
  public final MabangPullToRefresh pullToRefresh;

  private ActivityMatchUnitollCardListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddMyUnitollCard, @NonNull MabangPullToRefresh pullToRefresh) {
    this.rootView = rootView;
    this.btnAddMyUnitollCard = btnAddMyUnitollCard;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchUnitollCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchUnitollCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_match_unitoll_card_list, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so a null parent cannot be combined with
      // attachToParent set to true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchUnitollCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_my_unitoll_card;
      TextView btnAddMyUnitollCard = (TextView) rootView.findViewById(id);
      if (btnAddMyUnitollCard == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      // The cast is checked only at run time: if the view at this ID has some other class, a
      // ClassCastException is thrown instead of the missing-view error.
      MabangPullToRefresh pullToRefresh = (MabangPullToRefresh) rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      return new ActivityMatchUnitollCardListBinding((LinearLayout) rootView, btnAddMyUnitollCard,
          pullToRefresh);
    }
    // getResourceName turns the numeric ID left by the failed step into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
