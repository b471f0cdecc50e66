/*
 * Binds the item_message_center_menu_pop layout, a LinearLayout root holding a TextView with ID
 * content_tv and a plain View with ID split_line. inflate builds the layout and delegates to bind.
 * bind finds content_tv, then split_line, and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemMessageCenterMenuPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * A plain View with no cast, so any widget class with the split_line ID satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  private ItemMessageCenterMenuPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull View splitLine) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent because addView below is called on it. The
    // parent passed here only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_message_center_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterMenuPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView contentTv = (TextView) rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        id = R.id.content_tv;
        break missingId;
      }

      View splitLine = rootView.findViewById(R.id.split_line);
      if (splitLine == null) {
        id = R.id.split_line;
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ItemMessageCenterMenuPopBinding((LinearLayout) rootView, contentTv, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
