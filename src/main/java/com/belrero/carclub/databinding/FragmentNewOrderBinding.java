/*
 * Gives typed access to the order-list layout's empty-state views and its MabangPullToRefresh
 * list. Both inflate overloads inflate the layout and pass the result to bind, which looks up each
 * child by id, casts it to its field type and builds the holder. If any child is absent, bind
 * throws, so a partly filled binding is never returned.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class FragmentNewOrderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView emptyViewImage;

  public final TextView emptyViewLeftBtn;

  public final LinearLayout emptyViewLl;

  public final TextView emptyViewRightBtn;

  public final TextView emptyViewTv;

  public final MabangPullToRefresh orderRefreshListView;

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check there.
   */
  private FragmentNewOrderBinding(RelativeLayout rootView, ImageView emptyViewImage,
      TextView emptyViewLeftBtn, LinearLayout emptyViewLl, TextView emptyViewRightBtn,
      TextView emptyViewTv, MabangPullToRefresh orderRefreshListView) {
    this.rootView = rootView;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewLeftBtn = emptyViewLeftBtn;
    this.emptyViewLl = emptyViewLl;
    this.emptyViewRightBtn = emptyViewRightBtn;
    this.emptyViewTv = emptyViewTv;
    this.orderRefreshListView = orderRefreshListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent still lets the root take layout
    // parameters suited to it, while the one-argument overload passes null, so none are derived.
    View root = inflater.inflate(R.layout.fragment_new_order, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id holding the resource id of the lookup that returned null; the code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.empty_view_image;
      ImageView emptyViewImage = (ImageView) rootView.findViewById(id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.empty_view_left_btn;
      TextView emptyViewLeftBtn = (TextView) rootView.findViewById(id);
      if (emptyViewLeftBtn == null) {
        break missingId;
      }

      id = R.id.empty_view_ll;
      LinearLayout emptyViewLl = (LinearLayout) rootView.findViewById(id);
      if (emptyViewLl == null) {
        break missingId;
      }

      id = R.id.empty_view_right_btn;
      TextView emptyViewRightBtn = (TextView) rootView.findViewById(id);
      if (emptyViewRightBtn == null) {
        break missingId;
      }

      id = R.id.empty_view_tv;
      TextView emptyViewTv = (TextView) rootView.findViewById(id);
      if (emptyViewTv == null) {
        break missingId;
      }

      id = R.id.orderRefreshListView;
      MabangPullToRefresh orderRefreshListView = (MabangPullToRefresh) rootView.findViewById(id);
      if (orderRefreshListView == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; any other type raises
      // ClassCastException instead of the missing-view error.
      return new FragmentNewOrderBinding((RelativeLayout) rootView, emptyViewImage,
          emptyViewLeftBtn, emptyViewLl, emptyViewRightBtn, emptyViewTv, orderRefreshListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
