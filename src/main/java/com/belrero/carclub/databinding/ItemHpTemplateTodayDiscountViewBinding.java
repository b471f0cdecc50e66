/*
 * Binds the item_hp_template_today_discount_view layout: a LinearLayout root with a TextView
 * button, an ImageView icon and three more TextViews. Both inflate overloads create the layout and
 * pass it to bind. bind finds the five child views in a fixed order and returns a binding holding
 * all of them, or throws as soon as one is not found.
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

public final class ItemHpTemplateTodayDiscountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHpTemplateTodayDiscountViewBtn;

  @NonNull
  public final ImageView itemHpTemplateTodayDiscountViewIcon;

  @NonNull
  public final TextView itemHpTemplateTodayDiscountViewText1;

  @NonNull
  public final TextView itemHpTemplateTodayDiscountViewText2;

  @NonNull
  public final TextView itemHpTemplateTodayDiscountViewText3;

  private ItemHpTemplateTodayDiscountViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHpTemplateTodayDiscountViewBtn,
      @NonNull ImageView itemHpTemplateTodayDiscountViewIcon,
      @NonNull TextView itemHpTemplateTodayDiscountViewText1,
      @NonNull TextView itemHpTemplateTodayDiscountViewText2,
      @NonNull TextView itemHpTemplateTodayDiscountViewText3) {
    this.rootView = rootView;
    this.itemHpTemplateTodayDiscountViewBtn = itemHpTemplateTodayDiscountViewBtn;
    this.itemHpTemplateTodayDiscountViewIcon = itemHpTemplateTodayDiscountViewIcon;
    this.itemHpTemplateTodayDiscountViewText1 = itemHpTemplateTodayDiscountViewText1;
    this.itemHpTemplateTodayDiscountViewText2 = itemHpTemplateTodayDiscountViewText2;
    this.itemHpTemplateTodayDiscountViewText3 = itemHpTemplateTodayDiscountViewText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpTemplateTodayDiscountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is not attached and gets no layout
    // parameters from a container; the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpTemplateTodayDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build the root's layout
    // parameters. The addView below attaches it only when asked, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_hp_template_today_discount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpTemplateTodayDiscountViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null records its ID and breaks out of this block, skipping the
    // remaining lookups. The return inside the block runs only when all five views are found.
    missingId: {
      // Lookups run button, icon, text1, text2, text3. If both the icon and text2 are missing, the
      // error names the icon ID, the first one reached.
      TextView itemHpTemplateTodayDiscountViewBtn = (TextView) rootView.findViewById(R.id.item_hp_template_today_discount_view_btn);
      if (itemHpTemplateTodayDiscountViewBtn == null) {
        id = R.id.item_hp_template_today_discount_view_btn;
        break missingId;
      }

      ImageView itemHpTemplateTodayDiscountViewIcon = (ImageView) rootView.findViewById(R.id.item_hp_template_today_discount_view_icon);
      if (itemHpTemplateTodayDiscountViewIcon == null) {
        id = R.id.item_hp_template_today_discount_view_icon;
        break missingId;
      }

      TextView itemHpTemplateTodayDiscountViewText1 = (TextView) rootView.findViewById(R.id.item_hp_template_today_discount_view_text1);
      if (itemHpTemplateTodayDiscountViewText1 == null) {
        id = R.id.item_hp_template_today_discount_view_text1;
        break missingId;
      }

      TextView itemHpTemplateTodayDiscountViewText2 = (TextView) rootView.findViewById(R.id.item_hp_template_today_discount_view_text2);
      if (itemHpTemplateTodayDiscountViewText2 == null) {
        id = R.id.item_hp_template_today_discount_view_text2;
        break missingId;
      }

      TextView itemHpTemplateTodayDiscountViewText3 = (TextView) rootView.findViewById(R.id.item_hp_template_today_discount_view_text3);
      if (itemHpTemplateTodayDiscountViewText3 == null) {
        id = R.id.item_hp_template_today_discount_view_text3;
        break missingId;
      }

      return new ItemHpTemplateTodayDiscountViewBinding((LinearLayout) rootView,
          itemHpTemplateTodayDiscountViewBtn, itemHpTemplateTodayDiscountViewIcon,
          itemHpTemplateTodayDiscountViewText1, itemHpTemplateTodayDiscountViewText2,
          itemHpTemplateTodayDiscountViewText3);
    }
    // Reached only through a break. The stored integer ID is turned into its package:type/entry
    // resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
