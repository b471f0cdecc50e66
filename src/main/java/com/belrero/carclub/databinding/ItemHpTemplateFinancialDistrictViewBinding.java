/*
 * Gives callers direct references to an icon and seven text views inside one inflated row layout,
 * so they need no lookups of their own. Both inflate methods create the view tree and pass it to
 * bind. bind finds each required child by id in a fixed order and builds the holder only after all
 * eight are found. If a child is absent, bind reports the first missing id by its resource name
 * and throws, so a returned instance always has every field set.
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

/**
 * All fields are final and set once in the private constructor, so an instance can only come from
 * inflate or bind and never changes afterwards.
 */
public final class ItemHpTemplateFinancialDistrictViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout, so a root of any
   * other type fails with ClassCastException before this is assigned.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers read these public references directly. None is ever null, because bind throws rather
   * than constructing with a missing child.
   */
  @NonNull
  public final ImageView itemHpTemplateFinancialDistrictViewIcon;

  @NonNull
  public final TextView itemHpTemplateFinancialDistrictViewText1;

  @NonNull
  public final TextView itemHpTemplateFinancialDistrictViewText2Left;

  @NonNull
  public final TextView itemHpTemplateFinancialDistrictViewText2Right;

  @NonNull
  public final TextView itemHpTemplateFinancialDistrictViewText3Left;

  @NonNull
  public final TextView itemHpTemplateFinancialDistrictViewText3Right;

  @NonNull
  public final TextView itemHpTemplateFinancialDistrictViewText4Left;

  @NonNull
  public final TextView itemHpTemplateFinancialDistrictViewText4Right;

  /**
   * Private so that every instance goes through bind, which has already checked each argument
   * against the inflated tree.
   */
  private ItemHpTemplateFinancialDistrictViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHpTemplateFinancialDistrictViewIcon,
      @NonNull TextView itemHpTemplateFinancialDistrictViewText1,
      @NonNull TextView itemHpTemplateFinancialDistrictViewText2Left,
      @NonNull TextView itemHpTemplateFinancialDistrictViewText2Right,
      @NonNull TextView itemHpTemplateFinancialDistrictViewText3Left,
      @NonNull TextView itemHpTemplateFinancialDistrictViewText3Right,
      @NonNull TextView itemHpTemplateFinancialDistrictViewText4Left,
      @NonNull TextView itemHpTemplateFinancialDistrictViewText4Right) {
    this.rootView = rootView;
    this.itemHpTemplateFinancialDistrictViewIcon = itemHpTemplateFinancialDistrictViewIcon;
    this.itemHpTemplateFinancialDistrictViewText1 = itemHpTemplateFinancialDistrictViewText1;
    this.itemHpTemplateFinancialDistrictViewText2Left = itemHpTemplateFinancialDistrictViewText2Left;
    this.itemHpTemplateFinancialDistrictViewText2Right = itemHpTemplateFinancialDistrictViewText2Right;
    this.itemHpTemplateFinancialDistrictViewText3Left = itemHpTemplateFinancialDistrictViewText3Left;
    this.itemHpTemplateFinancialDistrictViewText3Right = itemHpTemplateFinancialDistrictViewText3Right;
    this.itemHpTemplateFinancialDistrictViewText4Left = itemHpTemplateFinancialDistrictViewText4Left;
    this.itemHpTemplateFinancialDistrictViewText4Right = itemHpTemplateFinancialDistrictViewText4Right;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters from, so the
   * root's XML layout attributes are not applied and the caller must attach the view itself.
   */
  @NonNull
  public static ItemHpTemplateFinancialDistrictViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpTemplateFinancialDistrictViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately below. Passing parent still lets
    // the inflater build layout parameters for the root, and the returned view stays the layout's
    // own root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_hp_template_financial_district_view, parent, false);
    // addView is called on parent directly, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpTemplateFinancialDistrictViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a failed check it still names the missing
    // child, which the code after the labeled block reads.
    int id;
    // A failed lookup breaks out of this block, skipping the return and going to the error path.
    // For example, if the text3 left view is absent, the icon through text2 right are found, id is
    // left on text3 left, and the text4 lookups never run.
    missingId: {
      id = R.id.item_hp_template_financial_district_view_icon;
      // findViewById searches rootView and its descendants and yields null when no view has this
      // id. A view with this id but of another type fails at this assignment with
      // ClassCastException.
      ImageView itemHpTemplateFinancialDistrictViewIcon = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewIcon == null) {
        break missingId;
      }

      id = R.id.item_hp_template_financial_district_view_text1;
      TextView itemHpTemplateFinancialDistrictViewText1 = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewText1 == null) {
        break missingId;
      }

      id = R.id.item_hp_template_financial_district_view_text2_left;
      TextView itemHpTemplateFinancialDistrictViewText2Left = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewText2Left == null) {
        break missingId;
      }

      id = R.id.item_hp_template_financial_district_view_text2_right;
      TextView itemHpTemplateFinancialDistrictViewText2Right = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewText2Right == null) {
        break missingId;
      }

      id = R.id.item_hp_template_financial_district_view_text3_left;
      TextView itemHpTemplateFinancialDistrictViewText3Left = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewText3Left == null) {
        break missingId;
      }

      id = R.id.item_hp_template_financial_district_view_text3_right;
      TextView itemHpTemplateFinancialDistrictViewText3Right = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewText3Right == null) {
        break missingId;
      }

      id = R.id.item_hp_template_financial_district_view_text4_left;
      TextView itemHpTemplateFinancialDistrictViewText4Left = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewText4Left == null) {
        break missingId;
      }

      id = R.id.item_hp_template_financial_district_view_text4_right;
      TextView itemHpTemplateFinancialDistrictViewText4Right = rootView.findViewById(id);
      if (itemHpTemplateFinancialDistrictViewText4Right == null) {
        break missingId;
      }

      // Every constructor argument is known to be non-null at this point. The cast requires the
      // layout's top view to be a LinearLayout.
      return new ItemHpTemplateFinancialDistrictViewBinding((LinearLayout) rootView,
          itemHpTemplateFinancialDistrictViewIcon, itemHpTemplateFinancialDistrictViewText1,
          itemHpTemplateFinancialDistrictViewText2Left,
          itemHpTemplateFinancialDistrictViewText2Right,
          itemHpTemplateFinancialDistrictViewText3Left,
          itemHpTemplateFinancialDistrictViewText3Right,
          itemHpTemplateFinancialDistrictViewText4Left,
          itemHpTemplateFinancialDistrictViewText4Right);
    }
    // Reached only through a break. Turns the numeric id into its full package:type/entry resource
    // name so the message identifies which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout without a required child is caught here rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
