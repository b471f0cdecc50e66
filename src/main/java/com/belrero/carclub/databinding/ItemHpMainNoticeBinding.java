/*
 * Maps the item_hp_main_notice layout onto typed fields: an ImageView and a VerticalScrollView
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind finds the two
 * views by id in order and throws a NullPointerException naming the first missing id. Otherwise it
 * returns a binding that holds both views.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.VerticalScrollView;

public final class ItemHpMainNoticeBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts it to RelativeLayout, so the layout's outer element must
   * be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * This field has type VerticalScrollView but is found under the id viewFlipper. A view of
   * another class under that id makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final VerticalScrollView viewFlipper;

  private ItemHpMainNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIv,
      @NonNull VerticalScrollView viewFlipper) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView runs only when attachToParent is true. The
    // returned root is the inflated view with params from parent, and attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_hp_main_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // This lookup runs only after icon_iv was found. If both views are missing, the exception
      // names icon_iv.
      id = R.id.viewFlipper;
      VerticalScrollView viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ItemHpMainNoticeBinding((RelativeLayout) rootView, iconIv, viewFlipper);
    }
    // Reached only by breaking out, so id is the lookup that failed. Its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
