/*
 * Gives typed access to the ImageView and TextView of the item_common_problem_large layout, under
 * a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up common_problem_large_iv and then common_problem_large_tv, and builds the instance only
 * if both exist.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemCommonProblemLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonProblemLargeIv;

  @NonNull
  public final TextView commonProblemLargeTv;

  private ItemCommonProblemLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonProblemLargeIv, @NonNull TextView commonProblemLargeTv) {
    this.rootView = rootView;
    this.commonProblemLargeIv = commonProblemLargeIv;
    this.commonProblemLargeTv = commonProblemLargeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProblemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so no layout params come from the XML, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // expects. addView with a null parent would throw.
    View root = inflater.inflate(R.layout.item_common_problem_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemLargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // When the image view is absent, the lookup stops at once and id still holds
    // common_problem_large_iv. That name goes into the NullPointerException, and the text view is
    // never searched for.
    missingId: {
      id = R.id.common_problem_large_iv;
      ImageView commonProblemLargeIv = rootView.findViewById(id);
      if (commonProblemLargeIv == null) {
        break missingId;
      }

      id = R.id.common_problem_large_tv;
      TextView commonProblemLargeTv = rootView.findViewById(id);
      if (commonProblemLargeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCommonProblemLargeBinding((LinearLayout) rootView, commonProblemLargeIv,
          commonProblemLargeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
