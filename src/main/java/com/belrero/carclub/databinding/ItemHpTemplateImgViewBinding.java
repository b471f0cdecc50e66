/*
 * Wraps a layout with one rounded image view under a LinearLayout root. inflate builds the tree
 * detached and hands it to bind. bind looks up the single required child and either returns a
 * holder with the root and that child, or throws with the missing id's resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemHpTemplateImgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView itemHpTemplateImgViewIcon;

  private ItemHpTemplateImgViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView itemHpTemplateImgViewIcon) {
    this.rootView = rootView;
    this.itemHpTemplateImgViewIcon = itemHpTemplateImgViewIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpTemplateImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpTemplateImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the result the layout's own root, which bind then casts. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hp_template_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpTemplateImgViewBinding bind(@NonNull View rootView) {
    int id;
    // One lookup guards this block. If the image is absent, control skips the return and reaches
    // the error path with id still set to that image.
    missingId: {
      id = R.id.item_hp_template_img_view_icon;
      RoundImageView itemHpTemplateImgViewIcon = rootView.findViewById(id);
      if (itemHpTemplateImgViewIcon == null) {
        break missingId;
      }

      return new ItemHpTemplateImgViewBinding((LinearLayout) rootView, itemHpTemplateImgViewIcon);
    }
    // Converts the id to its resource name so the exception message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
