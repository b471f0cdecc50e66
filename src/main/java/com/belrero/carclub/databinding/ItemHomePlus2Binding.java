/*
 * Holds the views of a second home grid item under a RelativeLayout root: a LinearLayout, a text
 * view, corner and icon images, and a divider view. inflate creates the item and hands its root to
 * bind, which resolves all five by id before constructing the holder.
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

public final class ItemHomePlus2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed as LinearLayout, so the assignment from findViewById in bind fails with
   * ClassCastException if the layout declares a different class under content_rl.
   */
  @NonNull
  public final LinearLayout contentRl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView cornerIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View splitLine;

  private ItemHomePlus2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentRl,
      @NonNull TextView contentTv, @NonNull ImageView cornerIv, @NonNull ImageView iconIv,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.cornerIv = cornerIv;
    this.iconIv = iconIv;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlus2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not converted into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePlus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root, which bind needs. A true flag then
    // adds the item by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_plus_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlus2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order and stop at the first null. If both content_rl and split_line
    // were absent, content_rl is reported.
    missingId: {
      id = R.id.content_rl;
      LinearLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.corner_iv;
      ImageView cornerIv = rootView.findViewById(id);
      if (cornerIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      return new ItemHomePlus2Binding((RelativeLayout) rootView, contentRl, contentTv, cornerIv,
          iconIv, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
