/*
 * Wraps the item_hp_template_tab_scrollview layout, whose LinearLayout root holds one TextView
 * with ID tv_item_text. Callers either inflate the layout through a LayoutInflater or hand an
 * existing view to bind. Both routes end in bind, which looks up the text view and throws with the
 * missing ID's resource name if it is absent.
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

public final class ItemHpTemplateTabScrollviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemText;

  private ItemHpTemplateTabScrollviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpTemplateTabScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpTemplateTabScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout parameters, and attaching is
    // done separately below. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hp_template_tab_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpTemplateTabScrollviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvItemText = (TextView) rootView.findViewById(R.id.tv_item_text);
      if (tvItemText == null) {
        id = R.id.tv_item_text;
        break missingId;
      }

      return new ItemHpTemplateTabScrollviewBinding((LinearLayout) rootView, tvItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
