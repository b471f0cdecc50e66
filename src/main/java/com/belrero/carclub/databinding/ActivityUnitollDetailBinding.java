/*
 * Wraps the view tree of R.layout.activity_unitoll_detail, whose root is a LinearLayout, in one
 * object whose final fields point at its child views, so callers reach them without their own
 * lookups. Either inflate overload builds the tree and hands the root to bind, which looks up
 * every required id in a fixed order and passes the results to the private constructor. A missing
 * id aborts the whole bind with a NullPointerException naming it. The view at top_op_layout is
 * wrapped in its own LayoutUntiollTopOpBinding, and the root is held twice, as rootView and as
 * unitollOrderdelAll. The references are set once and never change.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityUnitollDetailBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and bind fills it by casting the passed view to
   * LinearLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final LinearLayout couponLayout;

  /**
   * Declared as a TextView. bind assigns the view found at goon_deposit_btn to this type, so the
   * layout must hold a TextView (or subclass) there.
   */
  @NonNull
  public final TextView goonDepositBtn;

  @NonNull
  public final TextView orderUnitollDetailCardnum;

  @NonNull
  public final TextView orderUnitollDetailCoinsTv;

  @NonNull
  public final TextView orderUnitollDetailCouponTv;

  @NonNull
  public final TextView orderUnitollDetailOrderId;

  @NonNull
  public final TextView orderUnitollDetailOrderSource;

  @NonNull
  public final TextView orderUnitollDetailOrderstauts;

  @NonNull
  public final TextView orderUnitollDetailPayStyle;

  @NonNull
  public final TextView orderUnitollDetailPayTime;

  @NonNull
  public final TextView orderUnitollDetailPayday;

  @NonNull
  public final TextView orderUnitollDetailPlate;

  @NonNull
  public final TextView orderUnitollDetailPrice;

  @NonNull
  public final TextView orderUnitollDetailReduceTv;

  @NonNull
  public final TextView orderUnitollDetailStauts;

  @NonNull
  public final TextView orderUnitollDetailTrue;

  @NonNull
  public final TextView orderUnitollDetailTrue2;

  @NonNull
  public final TextView orderUnitollDetailVipReduceTv;

  /**
   * The only ImageView among the fields. findViewById's result is cast to this type on assignment
   * in bind, so a view of another class at this id throws ClassCastException.
   */
  @NonNull
  public final ImageView orderdetailUnitollGainCoupon;

  @NonNull
  public final TextView orderdetailUnitollRefund;

  /**
   * Declared as Button, so the view at orderdetail_unitoll_refund_progress must be a Button or a
   * subclass, or bind fails on the assignment.
   */
  @NonNull
  public final Button orderdetailUnitollRefundProgress;

  @NonNull
  public final LinearLayout reduceLayout;

  /**
   * A nested binding rather than a view. bind creates it by passing the view found at
   * top_op_layout to LayoutUntiollTopOpBinding.bind, and that view's children are reached through
   * this object.
   */
  @NonNull
  public final LayoutUntiollTopOpBinding topOpLayout;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * it is present whenever bind returns.
   */
  @NonNull
  public final LinearLayout unitollOrderdelAll;

  /**
   * The one RelativeLayout among the fields. As with the others, the declared class must match the
   * view in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout untiollDetailBottomLayout;

  @NonNull
  public final LinearLayout untiollDetailBottomLayout1;

  @NonNull
  public final LinearLayout untiollDetailBottomLayout2;

  @NonNull
  public final LinearLayout vipReduceLayout;

  /**
   * Only stores its arguments. bind has already checked every one for null, and passes the root a
   * second time as unitollOrderdelAll.
   */
  private ActivityUnitollDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coinsLayout, @NonNull LinearLayout couponLayout,
      @NonNull TextView goonDepositBtn, @NonNull TextView orderUnitollDetailCardnum,
      @NonNull TextView orderUnitollDetailCoinsTv, @NonNull TextView orderUnitollDetailCouponTv,
      @NonNull TextView orderUnitollDetailOrderId,
      @NonNull TextView orderUnitollDetailOrderSource,
      @NonNull TextView orderUnitollDetailOrderstauts,
      @NonNull TextView orderUnitollDetailPayStyle, @NonNull TextView orderUnitollDetailPayTime,
      @NonNull TextView orderUnitollDetailPayday, @NonNull TextView orderUnitollDetailPlate,
      @NonNull TextView orderUnitollDetailPrice, @NonNull TextView orderUnitollDetailReduceTv,
      @NonNull TextView orderUnitollDetailStauts, @NonNull TextView orderUnitollDetailTrue,
      @NonNull TextView orderUnitollDetailTrue2, @NonNull TextView orderUnitollDetailVipReduceTv,
      @NonNull ImageView orderdetailUnitollGainCoupon,
      @NonNull TextView orderdetailUnitollRefund,
      @NonNull Button orderdetailUnitollRefundProgress, @NonNull LinearLayout reduceLayout,
      @NonNull LayoutUntiollTopOpBinding topOpLayout, @NonNull LinearLayout unitollOrderdelAll,
      @NonNull RelativeLayout untiollDetailBottomLayout,
      @NonNull LinearLayout untiollDetailBottomLayout1,
      @NonNull LinearLayout untiollDetailBottomLayout2, @NonNull LinearLayout vipReduceLayout) {
    this.rootView = rootView;
    this.coinsLayout = coinsLayout;
    this.couponLayout = couponLayout;
    this.goonDepositBtn = goonDepositBtn;
    this.orderUnitollDetailCardnum = orderUnitollDetailCardnum;
    this.orderUnitollDetailCoinsTv = orderUnitollDetailCoinsTv;
    this.orderUnitollDetailCouponTv = orderUnitollDetailCouponTv;
    this.orderUnitollDetailOrderId = orderUnitollDetailOrderId;
    this.orderUnitollDetailOrderSource = orderUnitollDetailOrderSource;
    this.orderUnitollDetailOrderstauts = orderUnitollDetailOrderstauts;
    this.orderUnitollDetailPayStyle = orderUnitollDetailPayStyle;
    this.orderUnitollDetailPayTime = orderUnitollDetailPayTime;
    this.orderUnitollDetailPayday = orderUnitollDetailPayday;
    this.orderUnitollDetailPlate = orderUnitollDetailPlate;
    this.orderUnitollDetailPrice = orderUnitollDetailPrice;
    this.orderUnitollDetailReduceTv = orderUnitollDetailReduceTv;
    this.orderUnitollDetailStauts = orderUnitollDetailStauts;
    this.orderUnitollDetailTrue = orderUnitollDetailTrue;
    this.orderUnitollDetailTrue2 = orderUnitollDetailTrue2;
    this.orderUnitollDetailVipReduceTv = orderUnitollDetailVipReduceTv;
    this.orderdetailUnitollGainCoupon = orderdetailUnitollGainCoupon;
    this.orderdetailUnitollRefund = orderdetailUnitollRefund;
    this.orderdetailUnitollRefundProgress = orderdetailUnitollRefundProgress;
    this.reduceLayout = reduceLayout;
    this.topOpLayout = topOpLayout;
    this.unitollOrderdelAll = unitollOrderdelAll;
    this.untiollDetailBottomLayout = untiollDetailBottomLayout;
    this.untiollDetailBottomLayout1 = untiollDetailBottomLayout1;
    this.untiollDetailBottomLayout2 = untiollDetailBottomLayout2;
    this.vipReduceLayout = vipReduceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout object also held in unitollOrderdelAll.
    return rootView;
  }

  @NonNull
  public static ActivityUnitollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned tree is detached. The caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false for attachment here. When a parent is given, it only supplies
   * layout parameters for the root. This method then attaches the root itself with addView if
   * attachToParent is set.
   */
  @NonNull
  public static ActivityUnitollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, inflate returns the inflated root rather than the parent, which is
    // what bind needs. Passing parent still lets the inflater build the root's LayoutParams from
    // it.
    View root = inflater.inflate(R.layout.activity_unitoll_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attaching. If bind throws for a missing id,
    // the view stays added.
    return bind(root);
  }

  /**
   * Accepts any tree holding all the ids below, not only one built by inflate, as long as the root
   * is a LinearLayout. findViewById searches the root and every descendant, so how deeply a view
   * is nested does not matter. If an id occurs twice, the first match found is used.
   */
  @NonNull
  public static ActivityUnitollDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw below. id is assigned
    // before each lookup, so after a break it holds the id that was missing, the first one in this
    // order.
    missingId: {
      id = R.id.coins_layout;
      // findViewById's generic result is cast to the declared type on assignment. A view with the
      // right id but another class therefore throws ClassCastException here instead of reaching
      // the missing-id break.
      LinearLayout coinsLayout = rootView.findViewById(id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.goon_deposit_btn;
      TextView goonDepositBtn = rootView.findViewById(id);
      if (goonDepositBtn == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_cardnum;
      TextView orderUnitollDetailCardnum = rootView.findViewById(id);
      if (orderUnitollDetailCardnum == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_coins_tv;
      TextView orderUnitollDetailCoinsTv = rootView.findViewById(id);
      if (orderUnitollDetailCoinsTv == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_coupon_tv;
      TextView orderUnitollDetailCouponTv = rootView.findViewById(id);
      if (orderUnitollDetailCouponTv == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_order_id;
      TextView orderUnitollDetailOrderId = rootView.findViewById(id);
      if (orderUnitollDetailOrderId == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_order_source;
      TextView orderUnitollDetailOrderSource = rootView.findViewById(id);
      if (orderUnitollDetailOrderSource == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_orderstauts;
      TextView orderUnitollDetailOrderstauts = rootView.findViewById(id);
      if (orderUnitollDetailOrderstauts == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_pay_style;
      TextView orderUnitollDetailPayStyle = rootView.findViewById(id);
      if (orderUnitollDetailPayStyle == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_pay_time;
      TextView orderUnitollDetailPayTime = rootView.findViewById(id);
      if (orderUnitollDetailPayTime == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_payday;
      TextView orderUnitollDetailPayday = rootView.findViewById(id);
      if (orderUnitollDetailPayday == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_plate;
      TextView orderUnitollDetailPlate = rootView.findViewById(id);
      if (orderUnitollDetailPlate == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_price;
      TextView orderUnitollDetailPrice = rootView.findViewById(id);
      if (orderUnitollDetailPrice == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_reduce_tv;
      TextView orderUnitollDetailReduceTv = rootView.findViewById(id);
      if (orderUnitollDetailReduceTv == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_stauts;
      TextView orderUnitollDetailStauts = rootView.findViewById(id);
      if (orderUnitollDetailStauts == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_true;
      TextView orderUnitollDetailTrue = rootView.findViewById(id);
      if (orderUnitollDetailTrue == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_true2;
      TextView orderUnitollDetailTrue2 = rootView.findViewById(id);
      if (orderUnitollDetailTrue2 == null) {
        break missingId;
      }

      id = R.id.order_unitoll_detail_vip_reduce_tv;
      TextView orderUnitollDetailVipReduceTv = rootView.findViewById(id);
      if (orderUnitollDetailVipReduceTv == null) {
        break missingId;
      }

      id = R.id.orderdetail_unitoll_gain_coupon;
      ImageView orderdetailUnitollGainCoupon = rootView.findViewById(id);
      if (orderdetailUnitollGainCoupon == null) {
        break missingId;
      }

      id = R.id.orderdetail_unitoll_refund;
      TextView orderdetailUnitollRefund = rootView.findViewById(id);
      if (orderdetailUnitollRefund == null) {
        break missingId;
      }

      id = R.id.orderdetail_unitoll_refund_progress;
      Button orderdetailUnitollRefundProgress = rootView.findViewById(id);
      if (orderdetailUnitollRefundProgress == null) {
        break missingId;
      }

      id = R.id.reduce_layout;
      LinearLayout reduceLayout = rootView.findViewById(id);
      if (reduceLayout == null) {
        break missingId;
      }

      id = R.id.top_op_layout;
      // Looked up as a plain View because it is not stored directly. It is wrapped in a nested
      // binding just below.
      View topOpLayout = rootView.findViewById(id);
      if (topOpLayout == null) {
        break missingId;
      }
      // Only the found subtree is handed to LayoutUntiollTopOpBinding.bind. The resulting binding,
      // not the view, is what goes to the constructor.
      LayoutUntiollTopOpBinding binding_topOpLayout = LayoutUntiollTopOpBinding.bind(topOpLayout);

      // No lookup here: the root itself fills this field. The cast runs mid-sequence, so a root
      // that is not a LinearLayout throws ClassCastException here, before the remaining ids are
      // checked.
      LinearLayout unitollOrderdelAll = (LinearLayout) rootView;

      id = R.id.untioll_detail_bottom_layout;
      RelativeLayout untiollDetailBottomLayout = rootView.findViewById(id);
      if (untiollDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.untioll_detail_bottom_layout1;
      LinearLayout untiollDetailBottomLayout1 = rootView.findViewById(id);
      if (untiollDetailBottomLayout1 == null) {
        break missingId;
      }

      id = R.id.untioll_detail_bottom_layout2;
      LinearLayout untiollDetailBottomLayout2 = rootView.findViewById(id);
      if (untiollDetailBottomLayout2 == null) {
        break missingId;
      }

      id = R.id.vip_reduce_layout;
      LinearLayout vipReduceLayout = rootView.findViewById(id);
      if (vipReduceLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, matching the
      // @NonNull fields.
      return new ActivityUnitollDetailBinding((LinearLayout) rootView, coinsLayout, couponLayout,
          goonDepositBtn, orderUnitollDetailCardnum, orderUnitollDetailCoinsTv,
          orderUnitollDetailCouponTv, orderUnitollDetailOrderId, orderUnitollDetailOrderSource,
          orderUnitollDetailOrderstauts, orderUnitollDetailPayStyle, orderUnitollDetailPayTime,
          orderUnitollDetailPayday, orderUnitollDetailPlate, orderUnitollDetailPrice,
          orderUnitollDetailReduceTv, orderUnitollDetailStauts, orderUnitollDetailTrue,
          orderUnitollDetailTrue2, orderUnitollDetailVipReduceTv, orderdetailUnitollGainCoupon,
          orderdetailUnitollRefund, orderdetailUnitollRefundProgress, reduceLayout,
          binding_topOpLayout, unitollOrderdelAll, untiollDetailBottomLayout,
          untiollDetailBottomLayout1, untiollDetailBottomLayout2, vipReduceLayout);
    }
    // After a break, id is the first missing one. getResourceName turns it into its
    // package:type/entry name for the message. The String can share the label's name because Java
    // keeps labels and local variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout mismatch fail at bind time, instead of as
    // a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
