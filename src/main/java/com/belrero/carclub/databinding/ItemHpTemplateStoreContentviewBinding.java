/*
 * Exposes a layout with a CornerConstraintLayout root through twenty-two typed child references:
 * text and image views, guidelines, nested constraint layouts, plain views, a LinearLayout and a
 * CustomMapView. inflate creates the tree detached and passes it to bind. bind checks the children
 * one at a time, in alphabetical order of their ids, and builds the holder only when all are
 * present. A missing child stops the checks at that point and raises an exception naming its id,
 * so callers never receive a partly filled instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.message.CustomMapView;
import com.belrero.carclub.widget.CornerConstraintLayout;

/**
 * Every field is final and the constructor is private, so the set of references is fixed at bind
 * time and cannot be swapped later.
 */
public final class ItemHpTemplateStoreContentviewBinding implements ViewBinding {
  /**
   * Typed as CornerConstraintLayout because bind casts the inflated root to it. A layout whose top
   * view is another type fails there with ClassCastException.
   */
  @NonNull
  private final CornerConstraintLayout rootView;

  /**
   * Held like any other child reference. The binding calls no methods on it and only checks that
   * it exists.
   */
  @NonNull
  public final CustomMapView customMapView;

  @NonNull
  public final TextView discountPriceTv;

  /**
   * Both guidelines are required by bind exactly like the visible children, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final TextView laneNumberTv;

  @NonNull
  public final TextView laneTv;

  /**
   * This, rightAreaView and splitLine are typed only as View, so callers get View methods without
   * a cast, and the layout may use any view class for them.
   */
  @NonNull
  public final View leftAreaView;

  @NonNull
  public final ConstraintLayout parkCl;

  @NonNull
  public final TextView parkSpaceNumberTv;

  @NonNull
  public final TextView parkSpaceTv;

  @NonNull
  public final ConstraintLayout priceCl;

  @NonNull
  public final TextView priceSymbolTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final View rightAreaView;

  @NonNull
  public final TextView serviceDescTv;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView storeAddressTv;

  @NonNull
  public final TextView storeDistanceTv;

  @NonNull
  public final TextView storeNameTv;

  /**
   * Typed as LinearLayout, so the lookup in bind fails with ClassCastException if the tag_ll view
   * in the layout is another kind of view.
   */
  @NonNull
  public final LinearLayout tagLl;

  @NonNull
  public final ImageView vipLogoIv;

  /**
   * Private: only bind calls this, after each of its twenty-two lookups has returned non-null.
   */
  private ItemHpTemplateStoreContentviewBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull CustomMapView customMapView, @NonNull TextView discountPriceTv,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine1, @NonNull TextView laneNumberTv,
      @NonNull TextView laneTv, @NonNull View leftAreaView, @NonNull ConstraintLayout parkCl,
      @NonNull TextView parkSpaceNumberTv, @NonNull TextView parkSpaceTv,
      @NonNull ConstraintLayout priceCl, @NonNull TextView priceSymbolTv,
      @NonNull TextView priceTv, @NonNull View rightAreaView, @NonNull TextView serviceDescTv,
      @NonNull ImageView serviceIv, @NonNull View splitLine, @NonNull TextView storeAddressTv,
      @NonNull TextView storeDistanceTv, @NonNull TextView storeNameTv,
      @NonNull LinearLayout tagLl, @NonNull ImageView vipLogoIv) {
    this.rootView = rootView;
    this.customMapView = customMapView;
    this.discountPriceTv = discountPriceTv;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.laneNumberTv = laneNumberTv;
    this.laneTv = laneTv;
    this.leftAreaView = leftAreaView;
    this.parkCl = parkCl;
    this.parkSpaceNumberTv = parkSpaceNumberTv;
    this.parkSpaceTv = parkSpaceTv;
    this.priceCl = priceCl;
    this.priceSymbolTv = priceSymbolTv;
    this.priceTv = priceTv;
    this.rightAreaView = rightAreaView;
    this.serviceDescTv = serviceDescTv;
    this.serviceIv = serviceIv;
    this.splitLine = splitLine;
    this.storeAddressTv = storeAddressTv;
    this.storeDistanceTv = storeDistanceTv;
    this.storeNameTv = storeNameTv;
    this.tagLl = tagLl;
    this.vipLogoIv = vipLogoIv;
  }

  /**
   * Returns the narrower CornerConstraintLayout in place of View, which the ViewBinding contract
   * allows through a covariant return.
   */
  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpTemplateStoreContentviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to derive root layout parameters from, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpTemplateStoreContentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root and not the parent, keeping the cast in bind valid. The parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_hp_template_store_contentview, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpTemplateStoreContentviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, it still identifies the view that was
    // not found.
    int id;
    // Lookups run in alphabetical id order and stop at the first failure. For example, if park_cl
    // is absent, the seven lookups from custom_map_view through left_area_view succeed, id is left
    // on park_cl, and the remaining fourteen are skipped. Only that one id is reported.
    missingId: {
      id = R.id.custom_map_view;
      // A null result means no view in the tree has this id. A view with the id but of another
      // class fails with ClassCastException at the typed assignment.
      CustomMapView customMapView = rootView.findViewById(id);
      if (customMapView == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.guide_line;
      // Guideline is matched by class like any other child, so replacing it in the layout with a
      // plain View breaks this assignment.
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line_1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.lane_number_tv;
      TextView laneNumberTv = rootView.findViewById(id);
      if (laneNumberTv == null) {
        break missingId;
      }

      id = R.id.lane_tv;
      TextView laneTv = rootView.findViewById(id);
      if (laneTv == null) {
        break missingId;
      }

      id = R.id.left_area_view;
      View leftAreaView = rootView.findViewById(id);
      if (leftAreaView == null) {
        break missingId;
      }

      id = R.id.park_cl;
      ConstraintLayout parkCl = rootView.findViewById(id);
      if (parkCl == null) {
        break missingId;
      }

      id = R.id.park_space_number_tv;
      TextView parkSpaceNumberTv = rootView.findViewById(id);
      if (parkSpaceNumberTv == null) {
        break missingId;
      }

      id = R.id.park_space_tv;
      TextView parkSpaceTv = rootView.findViewById(id);
      if (parkSpaceTv == null) {
        break missingId;
      }

      id = R.id.price_cl;
      ConstraintLayout priceCl = rootView.findViewById(id);
      if (priceCl == null) {
        break missingId;
      }

      id = R.id.price_symbol_tv;
      TextView priceSymbolTv = rootView.findViewById(id);
      if (priceSymbolTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.right_area_view;
      View rightAreaView = rootView.findViewById(id);
      if (rightAreaView == null) {
        break missingId;
      }

      id = R.id.service_desc_tv;
      TextView serviceDescTv = rootView.findViewById(id);
      if (serviceDescTv == null) {
        break missingId;
      }

      id = R.id.service_iv;
      ImageView serviceIv = rootView.findViewById(id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.store_address_tv;
      TextView storeAddressTv = rootView.findViewById(id);
      if (storeAddressTv == null) {
        break missingId;
      }

      id = R.id.store_distance_tv;
      TextView storeDistanceTv = rootView.findViewById(id);
      if (storeDistanceTv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = rootView.findViewById(id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.tag_ll;
      LinearLayout tagLl = rootView.findViewById(id);
      if (tagLl == null) {
        break missingId;
      }

      id = R.id.vip_logo_iv;
      ImageView vipLogoIv = rootView.findViewById(id);
      if (vipLogoIv == null) {
        break missingId;
      }

      // At this point all twenty-two lookups have returned non-null, and the root cast succeeds
      // only for a CornerConstraintLayout root.
      return new ItemHpTemplateStoreContentviewBinding((CornerConstraintLayout) rootView,
          customMapView, discountPriceTv, guideLine, guideLine1, laneNumberTv, laneTv, leftAreaView,
          parkCl, parkSpaceNumberTv, parkSpaceTv, priceCl, priceSymbolTv, priceTv, rightAreaView,
          serviceDescTv, serviceIv, splitLine, storeAddressTv, storeDistanceTv, storeNameTv, tagLl,
          vipLogoIv);
    }
    // Runs only after a break. getResourceName gives the package:type/entry form of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the missing id's name, so an incomplete layout fails
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
