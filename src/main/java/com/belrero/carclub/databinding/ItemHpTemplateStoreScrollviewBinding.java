/*
 * Binds a LinearLayout row with an icon, a dividing view and a text view. inflate creates the tree
 * detached and passes it to bind. bind looks up the three children in order and either returns the
 * holder or throws naming the first id it could not find.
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

public final class ItemHpTemplateStoreScrollviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvItemText;

  private ItemHpTemplateStoreScrollviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconIv, @NonNull View splitLine, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.splitLine = splitLine;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpTemplateStoreScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpTemplateStoreScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's root rather than parent. Attaching
    // below then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hp_template_store_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpTemplateStoreScrollviewBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order. For example, if split_line is absent, icon_iv is found, id stays
    // on split_line, tv_item_text is never looked up, and the error path reports split_line.
    missingId: {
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

      id = R.id.tv_item_text;
      TextView tvItemText = rootView.findViewById(id);
      if (tvItemText == null) {
        break missingId;
      }

      // Every child has been found here. The cast requires the layout's top view to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemHpTemplateStoreScrollviewBinding((LinearLayout) rootView, iconIv, splitLine,
          tvItemText);
    }
    // Turns the remaining id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
