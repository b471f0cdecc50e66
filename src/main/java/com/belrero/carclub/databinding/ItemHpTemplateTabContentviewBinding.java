/*
 * Binds a LinearLayout-rooted layout exposing ten children: two rounded image views, each with its
 * own ConstraintLayout, plus a further image view, three text views and two plain views. inflate
 * builds the tree detached and hands it to bind. bind looks up every child in alphabetical id
 * order and returns a holder only when all ten exist. The first missing id stops the search and is
 * reported by resource name in a thrown exception, so every field of a returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

/**
 * Fields are final and set once by the private constructor, so callers can hold the binding and
 * read its references without null checks.
 */
public final class ItemHpTemplateTabContentviewBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout before storing it, so a different root type never
   * reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the distance gradient are typed only as View, so callers get plain View methods
   * without a cast.
   */
  @NonNull
  public final View itemHpTemplateTabContentviewBorder;

  @NonNull
  public final TextView itemHpTemplateTabContentviewContent;

  @NonNull
  public final TextView itemHpTemplateTabContentviewDistance;

  @NonNull
  public final View itemHpTemplateTabContentviewDistanceGradient;

  @NonNull
  public final RoundImageView itemHpTemplateTabContentviewIcon;

  /**
   * Icon0 and IconLayout0 are separate required ids from Icon and IconLayout. bind demands all
   * four, so the layout must define both the plain and the 0 variants.
   */
  @NonNull
  public final RoundImageView itemHpTemplateTabContentviewIcon0;

  @NonNull
  public final ConstraintLayout itemHpTemplateTabContentviewIconLayout;

  @NonNull
  public final ConstraintLayout itemHpTemplateTabContentviewIconLayout0;

  @NonNull
  public final ImageView itemHpTemplateTabContentviewImg;

  @NonNull
  public final TextView itemHpTemplateTabContentviewTitle;

  /**
   * Private so that instances exist only after bind has checked all ten children.
   */
  private ItemHpTemplateTabContentviewBinding(@NonNull LinearLayout rootView,
      @NonNull View itemHpTemplateTabContentviewBorder,
      @NonNull TextView itemHpTemplateTabContentviewContent,
      @NonNull TextView itemHpTemplateTabContentviewDistance,
      @NonNull View itemHpTemplateTabContentviewDistanceGradient,
      @NonNull RoundImageView itemHpTemplateTabContentviewIcon,
      @NonNull RoundImageView itemHpTemplateTabContentviewIcon0,
      @NonNull ConstraintLayout itemHpTemplateTabContentviewIconLayout,
      @NonNull ConstraintLayout itemHpTemplateTabContentviewIconLayout0,
      @NonNull ImageView itemHpTemplateTabContentviewImg,
      @NonNull TextView itemHpTemplateTabContentviewTitle) {
    this.rootView = rootView;
    this.itemHpTemplateTabContentviewBorder = itemHpTemplateTabContentviewBorder;
    this.itemHpTemplateTabContentviewContent = itemHpTemplateTabContentviewContent;
    this.itemHpTemplateTabContentviewDistance = itemHpTemplateTabContentviewDistance;
    this.itemHpTemplateTabContentviewDistanceGradient = itemHpTemplateTabContentviewDistanceGradient;
    this.itemHpTemplateTabContentviewIcon = itemHpTemplateTabContentviewIcon;
    this.itemHpTemplateTabContentviewIcon0 = itemHpTemplateTabContentviewIcon0;
    this.itemHpTemplateTabContentviewIconLayout = itemHpTemplateTabContentviewIconLayout;
    this.itemHpTemplateTabContentviewIconLayout0 = itemHpTemplateTabContentviewIconLayout0;
    this.itemHpTemplateTabContentviewImg = itemHpTemplateTabContentviewImg;
    this.itemHpTemplateTabContentviewTitle = itemHpTemplateTabContentviewTitle;
  }

  /**
   * Covariant return: the ViewBinding method returns View, while this one exposes the LinearLayout
   * type directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpTemplateTabContentviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not built from a container, and the
    // caller must add the view to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpTemplateTabContentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root and not parent, keeping the
    // cast in bind valid. The parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_hp_template_tab_contentview, parent, false);
    // The flag is honoured with a direct addView on parent, which must therefore be non-null
    // whenever true is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpTemplateTabContentviewBinding bind(@NonNull View rootView) {
    // Left holding the id of the last attempted lookup, so after a failed check it still names the
    // missing view.
    int id;
    // Lookups stop at the first failure. For example, if icon0 is absent, border, content,
    // distance, distance gradient and icon are found, id is left on icon0, and the four later
    // lookups never run.
    missingId: {
      id = R.id.item_hp_template_tab_contentview_border;
      View itemHpTemplateTabContentviewBorder = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewBorder == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_content;
      TextView itemHpTemplateTabContentviewContent = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewContent == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_distance;
      TextView itemHpTemplateTabContentviewDistance = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewDistance == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_distance_gradient;
      View itemHpTemplateTabContentviewDistanceGradient = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewDistanceGradient == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_icon;
      // Assigning to RoundImageView means a view with this id but of another class fails here with
      // ClassCastException instead of returning null.
      RoundImageView itemHpTemplateTabContentviewIcon = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewIcon == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_icon0;
      RoundImageView itemHpTemplateTabContentviewIcon0 = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewIcon0 == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_icon_layout;
      ConstraintLayout itemHpTemplateTabContentviewIconLayout = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewIconLayout == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_icon_layout0;
      ConstraintLayout itemHpTemplateTabContentviewIconLayout0 = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewIconLayout0 == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_img;
      ImageView itemHpTemplateTabContentviewImg = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewImg == null) {
        break missingId;
      }

      id = R.id.item_hp_template_tab_contentview_title;
      TextView itemHpTemplateTabContentviewTitle = rootView.findViewById(id);
      if (itemHpTemplateTabContentviewTitle == null) {
        break missingId;
      }

      // All ten children are non-null here, and the root cast requires a LinearLayout at the top
      // of the layout.
      return new ItemHpTemplateTabContentviewBinding((LinearLayout) rootView,
          itemHpTemplateTabContentviewBorder, itemHpTemplateTabContentviewContent,
          itemHpTemplateTabContentviewDistance, itemHpTemplateTabContentviewDistanceGradient,
          itemHpTemplateTabContentviewIcon, itemHpTemplateTabContentviewIcon0,
          itemHpTemplateTabContentviewIconLayout, itemHpTemplateTabContentviewIconLayout0,
          itemHpTemplateTabContentviewImg, itemHpTemplateTabContentviewTitle);
    }
    // Reached only by a break from the block above. The id's package:type/entry name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown during bind, so a layout missing a required child is caught before any caller uses
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
