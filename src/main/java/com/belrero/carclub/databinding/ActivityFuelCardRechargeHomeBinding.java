/*
 * Holds the inflated fuel card recharge home layout as one object whose final fields point at its
 * LinearLayout root and at twenty-four views found by id. Among them are six amount views and six
 * discount views for numbered slots, a ViewPager, and two of the app's own widget types. inflate
 * inflates the layout and passes its root to bind, and bind can also be called on an existing
 * tree. bind checks every id in turn and builds the object only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id. The fields never change after
 * construction.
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
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.MarqueeTextView;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ActivityFuelCardRechargeHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it was given to LinearLayout only when
   * building the object, after all lookups have run.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeFuelCardHomeTips;

  /**
   * Declared as RoundImageView, so the view with this id must be that class or a subclass. bind's
   * assignment from findViewById checks this at run time and throws a ClassCastException
   * otherwise.
   */
  @NonNull
  public final RoundImageView fuelCardExplainIv;

  @NonNull
  public final TextView fuelCardHomeHandleExplain;

  @NonNull
  public final TextView fuelCardHomeNoticeAmount;

  @NonNull
  public final TextView fuelCardHomeNoticePeopleNum;

  @NonNull
  public final RelativeLayout fuelCardHomeTipsLayout;

  /**
   * Same type rule as fuelCardExplainIv: the view at fuel_card_home_tips_tv must be a
   * MarqueeTextView, or bind fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final MarqueeTextView fuelCardHomeTipsTv;

  @NonNull
  public final TextView fuelCardProtocol;

  @NonNull
  public final LinearLayout fuelCardProtocolLayout;

  /**
   * Amounts 1 to 6 and discounts 1 to 6 are twelve separate fields, each with its own id. bind
   * requires all twelve, so a layout that drops a slot cannot be bound.
   */
  @NonNull
  public final TextView fuelCardRechargeAmount1;

  @NonNull
  public final TextView fuelCardRechargeAmount2;

  @NonNull
  public final TextView fuelCardRechargeAmount3;

  @NonNull
  public final TextView fuelCardRechargeAmount4;

  @NonNull
  public final TextView fuelCardRechargeAmount5;

  @NonNull
  public final TextView fuelCardRechargeAmount6;

  @NonNull
  public final TextView fuelCardRechargeDiscount1;

  @NonNull
  public final TextView fuelCardRechargeDiscount2;

  @NonNull
  public final TextView fuelCardRechargeDiscount3;

  @NonNull
  public final TextView fuelCardRechargeDiscount4;

  @NonNull
  public final TextView fuelCardRechargeDiscount5;

  @NonNull
  public final TextView fuelCardRechargeDiscount6;

  /**
   * Only slots five and six have a RelativeLayout container among the fields; slots one to four
   * expose just their amount and discount text.
   */
  @NonNull
  public final RelativeLayout fuelCardRechargeRl5;

  @NonNull
  public final RelativeLayout fuelCardRechargeRl6;

  /**
   * Typed as the androidx ViewPager, so a view of another class at this id makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ViewPager fuelCardViewPager;

  /**
   * Private, so instances come only from bind, and each argument is one whose lookup returned
   * non-null.
   */
  private ActivityFuelCardRechargeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeFuelCardHomeTips, @NonNull RoundImageView fuelCardExplainIv,
      @NonNull TextView fuelCardHomeHandleExplain, @NonNull TextView fuelCardHomeNoticeAmount,
      @NonNull TextView fuelCardHomeNoticePeopleNum,
      @NonNull RelativeLayout fuelCardHomeTipsLayout, @NonNull MarqueeTextView fuelCardHomeTipsTv,
      @NonNull TextView fuelCardProtocol, @NonNull LinearLayout fuelCardProtocolLayout,
      @NonNull TextView fuelCardRechargeAmount1, @NonNull TextView fuelCardRechargeAmount2,
      @NonNull TextView fuelCardRechargeAmount3, @NonNull TextView fuelCardRechargeAmount4,
      @NonNull TextView fuelCardRechargeAmount5, @NonNull TextView fuelCardRechargeAmount6,
      @NonNull TextView fuelCardRechargeDiscount1, @NonNull TextView fuelCardRechargeDiscount2,
      @NonNull TextView fuelCardRechargeDiscount3, @NonNull TextView fuelCardRechargeDiscount4,
      @NonNull TextView fuelCardRechargeDiscount5, @NonNull TextView fuelCardRechargeDiscount6,
      @NonNull RelativeLayout fuelCardRechargeRl5, @NonNull RelativeLayout fuelCardRechargeRl6,
      @NonNull ViewPager fuelCardViewPager) {
    this.rootView = rootView;
    this.closeFuelCardHomeTips = closeFuelCardHomeTips;
    this.fuelCardExplainIv = fuelCardExplainIv;
    this.fuelCardHomeHandleExplain = fuelCardHomeHandleExplain;
    this.fuelCardHomeNoticeAmount = fuelCardHomeNoticeAmount;
    this.fuelCardHomeNoticePeopleNum = fuelCardHomeNoticePeopleNum;
    this.fuelCardHomeTipsLayout = fuelCardHomeTipsLayout;
    this.fuelCardHomeTipsTv = fuelCardHomeTipsTv;
    this.fuelCardProtocol = fuelCardProtocol;
    this.fuelCardProtocolLayout = fuelCardProtocolLayout;
    this.fuelCardRechargeAmount1 = fuelCardRechargeAmount1;
    this.fuelCardRechargeAmount2 = fuelCardRechargeAmount2;
    this.fuelCardRechargeAmount3 = fuelCardRechargeAmount3;
    this.fuelCardRechargeAmount4 = fuelCardRechargeAmount4;
    this.fuelCardRechargeAmount5 = fuelCardRechargeAmount5;
    this.fuelCardRechargeAmount6 = fuelCardRechargeAmount6;
    this.fuelCardRechargeDiscount1 = fuelCardRechargeDiscount1;
    this.fuelCardRechargeDiscount2 = fuelCardRechargeDiscount2;
    this.fuelCardRechargeDiscount3 = fuelCardRechargeDiscount3;
    this.fuelCardRechargeDiscount4 = fuelCardRechargeDiscount4;
    this.fuelCardRechargeDiscount5 = fuelCardRechargeDiscount5;
    this.fuelCardRechargeDiscount6 = fuelCardRechargeDiscount6;
    this.fuelCardRechargeRl5 = fuelCardRechargeRl5;
    this.fuelCardRechargeRl6 = fuelCardRechargeRl6;
    this.fuelCardViewPager = fuelCardViewPager;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityFuelCardRechargeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardRechargeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, since with true the inflater would return the parent rather
    // than the layout root that bind needs. A non-null parent still provides layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.activity_fuel_card_recharge_home, parent, false);
    // Adding happens before bind, so a layout that fails to bind has already been placed in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Unlike a missing id, a wrong root class
   * is only found at the final cast, after all twenty-four lookups have run.
   */
  @NonNull
  public static ActivityFuelCardRechargeHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null. If both
      // fuel_card_recharge_discount3 and fuel_card_view_pager were absent, only
      // fuel_card_recharge_discount3 would be named.
      id = R.id.close_fuel_card_home_tips;
      ImageView closeFuelCardHomeTips = rootView.findViewById(id);
      if (closeFuelCardHomeTips == null) {
        break missingId;
      }

      id = R.id.fuel_card_explain_iv;
      RoundImageView fuelCardExplainIv = rootView.findViewById(id);
      if (fuelCardExplainIv == null) {
        break missingId;
      }

      id = R.id.fuel_card_home_handle_explain;
      TextView fuelCardHomeHandleExplain = rootView.findViewById(id);
      if (fuelCardHomeHandleExplain == null) {
        break missingId;
      }

      id = R.id.fuel_card_home_notice_amount;
      TextView fuelCardHomeNoticeAmount = rootView.findViewById(id);
      if (fuelCardHomeNoticeAmount == null) {
        break missingId;
      }

      id = R.id.fuel_card_home_notice_people_num;
      TextView fuelCardHomeNoticePeopleNum = rootView.findViewById(id);
      if (fuelCardHomeNoticePeopleNum == null) {
        break missingId;
      }

      id = R.id.fuel_card_home_tips_layout;
      RelativeLayout fuelCardHomeTipsLayout = rootView.findViewById(id);
      if (fuelCardHomeTipsLayout == null) {
        break missingId;
      }

      id = R.id.fuel_card_home_tips_tv;
      // The generic findViewById result is cast to MarqueeTextView on this assignment, which is
      // where a wrong view class would surface.
      MarqueeTextView fuelCardHomeTipsTv = rootView.findViewById(id);
      if (fuelCardHomeTipsTv == null) {
        break missingId;
      }

      id = R.id.fuel_card_protocol;
      TextView fuelCardProtocol = rootView.findViewById(id);
      if (fuelCardProtocol == null) {
        break missingId;
      }

      id = R.id.fuel_card_protocol_layout;
      LinearLayout fuelCardProtocolLayout = rootView.findViewById(id);
      if (fuelCardProtocolLayout == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_amount1;
      TextView fuelCardRechargeAmount1 = rootView.findViewById(id);
      if (fuelCardRechargeAmount1 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_amount2;
      TextView fuelCardRechargeAmount2 = rootView.findViewById(id);
      if (fuelCardRechargeAmount2 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_amount3;
      TextView fuelCardRechargeAmount3 = rootView.findViewById(id);
      if (fuelCardRechargeAmount3 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_amount4;
      TextView fuelCardRechargeAmount4 = rootView.findViewById(id);
      if (fuelCardRechargeAmount4 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_amount5;
      TextView fuelCardRechargeAmount5 = rootView.findViewById(id);
      if (fuelCardRechargeAmount5 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_amount6;
      TextView fuelCardRechargeAmount6 = rootView.findViewById(id);
      if (fuelCardRechargeAmount6 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_discount1;
      TextView fuelCardRechargeDiscount1 = rootView.findViewById(id);
      if (fuelCardRechargeDiscount1 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_discount2;
      TextView fuelCardRechargeDiscount2 = rootView.findViewById(id);
      if (fuelCardRechargeDiscount2 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_discount3;
      TextView fuelCardRechargeDiscount3 = rootView.findViewById(id);
      if (fuelCardRechargeDiscount3 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_discount4;
      TextView fuelCardRechargeDiscount4 = rootView.findViewById(id);
      if (fuelCardRechargeDiscount4 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_discount5;
      TextView fuelCardRechargeDiscount5 = rootView.findViewById(id);
      if (fuelCardRechargeDiscount5 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_discount6;
      TextView fuelCardRechargeDiscount6 = rootView.findViewById(id);
      if (fuelCardRechargeDiscount6 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_rl5;
      RelativeLayout fuelCardRechargeRl5 = rootView.findViewById(id);
      if (fuelCardRechargeRl5 == null) {
        break missingId;
      }

      id = R.id.fuel_card_recharge_rl6;
      RelativeLayout fuelCardRechargeRl6 = rootView.findViewById(id);
      if (fuelCardRechargeRl6 == null) {
        break missingId;
      }

      // Last lookup: once it passes, every one of the twenty-four ids has been found.
      id = R.id.fuel_card_view_pager;
      ViewPager fuelCardViewPager = rootView.findViewById(id);
      if (fuelCardViewPager == null) {
        break missingId;
      }

      // Reached only with all views non-null. The cast to LinearLayout here is the only check of
      // the root's class in this method.
      return new ActivityFuelCardRechargeHomeBinding((LinearLayout) rootView, closeFuelCardHomeTips,
          fuelCardExplainIv, fuelCardHomeHandleExplain, fuelCardHomeNoticeAmount,
          fuelCardHomeNoticePeopleNum, fuelCardHomeTipsLayout, fuelCardHomeTipsTv, fuelCardProtocol,
          fuelCardProtocolLayout, fuelCardRechargeAmount1, fuelCardRechargeAmount2,
          fuelCardRechargeAmount3, fuelCardRechargeAmount4, fuelCardRechargeAmount5,
          fuelCardRechargeAmount6, fuelCardRechargeDiscount1, fuelCardRechargeDiscount2,
          fuelCardRechargeDiscount3, fuelCardRechargeDiscount4, fuelCardRechargeDiscount5,
          fuelCardRechargeDiscount6, fuelCardRechargeRl5, fuelCardRechargeRl6, fuelCardViewPager);
    }
    // id was set just before the failed lookup, so it names the missing view. getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a return, so no caller receives an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
