/*
 * Maps the item_washcar_left_list layout, a LinearLayout with one ImageView and one TextView, onto
 * public final fields. inflate produces the tree and passes it to bind. bind looks up both
 * children, throws if either is absent, casts the root and constructs the instance.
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

public final class ItemWashcarLeftListBinding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView washcarLeftItemImage;

  @NonNull
  public final TextView washcarLeftItemText;

  /**
   * Called only from bind, so both views are known to be non-null.
   */
  private ItemWashcarLeftListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView washcarLeftItemImage, @NonNull TextView washcarLeftItemText) {
    this.rootView = rootView;
    this.washcarLeftItemImage = washcarLeftItemImage;
    this.washcarLeftItemText = washcarLeftItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarLeftListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarLeftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout root for bind. The optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_washcar_left_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarLeftListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The image is looked up before the text, so a tree missing both reports
      // washcar_left_item_image.
      id = R.id.washcar_left_item_image;
      ImageView washcarLeftItemImage = rootView.findViewById(id);
      if (washcarLeftItemImage == null) {
        break missingId;
      }

      id = R.id.washcar_left_item_text;
      TextView washcarLeftItemText = rootView.findViewById(id);
      if (washcarLeftItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemWashcarLeftListBinding((LinearLayout) rootView, washcarLeftItemImage,
          washcarLeftItemText);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
