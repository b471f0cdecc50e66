/*
 * Binds DepositPayMoneyActivity's fields to the views of its deposit payment layout by resource
 * id. The constructor finds each view under the given root and assigns it directly to the
 * activity. It throws IllegalStateException if any id is missing or has the wrong type, so the
 * layout must contain all of them. No click listeners are set here, so the activity reference is
 * the binding's only state. unbind() clears every field it assigned and refuses a second call.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

/**
 * Holds the bound activity between construction and unbind(), and is null afterwards.
 */
public class DepositPayMoneyActivity_ViewBinding implements Unbinder {
  private DepositPayMoneyActivity target;

  /**
   * Delegates with the decor view as root, which requires the activity's content view to be set
   * first.
   */
  public DepositPayMoneyActivity_ViewBinding(DepositPayMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so a caller can bind against a view other than the decor view, as long as
   * every id below lies inside it.
   */
  public DepositPayMoneyActivity_ViewBinding(DepositPayMoneyActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so its type in the layout is not checked.
    target.view_recyclerView_top = Utils.findRequiredView(source, R.id.view_recyclerView_top, "field 'view_recyclerView_top'");
    // Field names need not match ids: this field takes deposit_vip_package_recyclerView, and the
    // quoted description uses the field name for error messages.
    target.vipPackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.deposit_vip_package_recyclerView, "field 'vipPackageRecyclerView'", RecyclerView.class);
    target.vip_package_all_tv = Utils.findRequiredViewAsType(source, R.id.vip_package_all_tv, "field 'vip_package_all_tv'", TextView.class);
    target.vip_package_etc_service_agreement = Utils.findRequiredViewAsType(source, R.id.vip_package_etc_service_agreement, "field 'vip_package_etc_service_agreement'", LinearLayout.class);
    target.privacyProtocolTV = Utils.findRequiredViewAsType(source, R.id.privacy_protocol_tv, "field 'privacyProtocolTV'", TextView.class);
    target.userProtocolTV = Utils.findRequiredViewAsType(source, R.id.user_protocol_tv, "field 'userProtocolTV'", TextView.class);
    // fill_view is also untyped; only the presence of the id is required.
    target.fill_view = Utils.findRequiredView(source, R.id.fill_view, "field 'fill_view'");
    target.vip_discount_ll = Utils.findRequiredViewAsType(source, R.id.vip_discount_ll, "field 'vip_discount_ll'", LinearLayout.class);
    target.vip_discount_price = Utils.findRequiredViewAsType(source, R.id.vip_discount_price, "field 'vip_discount_price'", TextView.class);
    target.discount_ll = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discount_ll'", LinearLayout.class);
    target.discount_price_detail_tv = Utils.findRequiredViewAsType(source, R.id.discount_price_detail_tv, "field 'discount_price_detail_tv'", TextView.class);
    target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", TextView.class);
    target.use_coins_ll = Utils.findRequiredViewAsType(source, R.id.use_coins_ll, "field 'use_coins_ll'", LinearLayout.class);
    target.use_coins_tv = Utils.findRequiredViewAsType(source, R.id.use_coins_tv, "field 'use_coins_tv'", TextView.class);
    // Nine amount options follow, One through Nine, each as a money text, a discount text and an
    // ImageView. The three ids in a row share one ordinal suffix, e.g. deposit_rec_money_three,
    // deposit_rec_discount_three and deposit_rec_vip_three.
    target.depositRecMoneyOne = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_one, "field 'depositRecMoneyOne'", TextView.class);
    target.depositRecDiscountOne = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_one, "field 'depositRecDiscountOne'", TextView.class);
    target.depositRecVipOne = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_one, "field 'depositRecVipOne'", ImageView.class);
    target.depositRecMoneyTwo = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_two, "field 'depositRecMoneyTwo'", TextView.class);
    target.depositRecDiscountTwo = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_two, "field 'depositRecDiscountTwo'", TextView.class);
    target.depositRecVipTwo = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_two, "field 'depositRecVipTwo'", ImageView.class);
    target.depositRecMoneyThree = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_three, "field 'depositRecMoneyThree'", TextView.class);
    target.depositRecDiscountThree = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_three, "field 'depositRecDiscountThree'", TextView.class);
    target.depositRecVipThree = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_three, "field 'depositRecVipThree'", ImageView.class);
    // Adding or removing an option row means changing the layout ids, the activity's fields, this
    // constructor and unbind() together, or the lookups here throw.
    target.depositRecMoneyFour = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_four, "field 'depositRecMoneyFour'", TextView.class);
    target.depositRecDiscountFour = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_four, "field 'depositRecDiscountFour'", TextView.class);
    target.depositRecVipFour = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_four, "field 'depositRecVipFour'", ImageView.class);
    target.depositRecMoneyFive = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_five, "field 'depositRecMoneyFive'", TextView.class);
    target.depositRecDiscountFive = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_five, "field 'depositRecDiscountFive'", TextView.class);
    target.depositRecVipFive = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_five, "field 'depositRecVipFive'", ImageView.class);
    target.depositRecMoneySix = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_six, "field 'depositRecMoneySix'", TextView.class);
    target.depositRecDiscountSix = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_six, "field 'depositRecDiscountSix'", TextView.class);
    target.depositRecVipSix = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_six, "field 'depositRecVipSix'", ImageView.class);
    target.depositRecMoneySeven = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_seven, "field 'depositRecMoneySeven'", TextView.class);
    target.depositRecDiscountSeven = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_seven, "field 'depositRecDiscountSeven'", TextView.class);
    target.depositRecVipSeven = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_seven, "field 'depositRecVipSeven'", ImageView.class);
    target.depositRecMoneyEight = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_eight, "field 'depositRecMoneyEight'", TextView.class);
    target.depositRecDiscountEight = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_eight, "field 'depositRecDiscountEight'", TextView.class);
    target.depositRecVipEight = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_eight, "field 'depositRecVipEight'", ImageView.class);
    target.depositRecMoneyNine = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_nine, "field 'depositRecMoneyNine'", TextView.class);
    target.depositRecDiscountNine = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_nine, "field 'depositRecDiscountNine'", TextView.class);
    target.depositRecVipNine = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_nine, "field 'depositRecVipNine'", ImageView.class);
    // The pay button is bound as a TextView, and no click listener is attached to it here.
    target.depositRecGotoPayBtn = Utils.findRequiredViewAsType(source, R.id.deposit_rec_goto_pay_btn, "field 'depositRecGotoPayBtn'", TextView.class);
    target.deposit_rec_total_amount = Utils.findRequiredViewAsType(source, R.id.deposit_rec_total_amount, "field 'deposit_rec_total_amount'", TextView.class);
    target.vip_package_amount_tv = Utils.findRequiredViewAsType(source, R.id.vip_package_amount_tv, "field 'vip_package_amount_tv'", TextView.class);
    target.allDiscountLayout = Utils.findRequiredViewAsType(source, R.id.all_discount_layout, "field 'allDiscountLayout'", LinearLayout.class);
    // buttonAllDikou maps to pay_qc_dikou_all, another case where the field name differs from the
    // id.
    target.buttonAllDikou = Utils.findRequiredViewAsType(source, R.id.pay_qc_dikou_all, "field 'buttonAllDikou'", TextView.class);
    // The container is typed as RelativeLayout; changing its type in the layout makes the cast
    // fail at bind time.
    target.deposit_rec_money_linear = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_linear, "field 'deposit_rec_money_linear'", RelativeLayout.class);
    target.deposit_rec_money_radio_iv = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_radio_iv, "field 'deposit_rec_money_radio_iv'", ImageView.class);
    // Last lookup; if any earlier one throws, the fields already assigned stay set on the
    // activity, and no binding is returned to unbind them.
    target.stealRedEnvelopesIV = Utils.findRequiredViewAsType(source, R.id.steal_red_envelopes_iv, "field 'stealRedEnvelopesIV'", ImageView.class);
  }

  /**
   * After this runs the activity's bound fields are null, so code that touches them afterwards
   * gets a NullPointerException.
   */
  @Override
  public void unbind() {
    DepositPayMoneyActivity target = this.target;
    // Guards against unbinding twice, which would otherwise re-null fields that are already null;
    // here it throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference to the activity first; this null also marks the binding as
    // spent for the check above.
    this.target = null;

    // Fields are nulled in the order they were assigned; the list must cover every field the
    // constructor set, or that view stays referenced by the activity.
    target.view_recyclerView_top = null;
    target.vipPackageRecyclerView = null;
    target.vip_package_all_tv = null;
    target.vip_package_etc_service_agreement = null;
    target.privacyProtocolTV = null;
    target.userProtocolTV = null;
    target.fill_view = null;
    target.vip_discount_ll = null;
    target.vip_discount_price = null;
    target.discount_ll = null;
    target.discount_price_detail_tv = null;
    target.discount_price = null;
    target.use_coins_ll = null;
    target.use_coins_tv = null;
    // The nine option triplets are cleared in the same order they were bound.
    target.depositRecMoneyOne = null;
    target.depositRecDiscountOne = null;
    target.depositRecVipOne = null;
    target.depositRecMoneyTwo = null;
    target.depositRecDiscountTwo = null;
    target.depositRecVipTwo = null;
    target.depositRecMoneyThree = null;
    target.depositRecDiscountThree = null;
    target.depositRecVipThree = null;
    target.depositRecMoneyFour = null;
    target.depositRecDiscountFour = null;
    target.depositRecVipFour = null;
    target.depositRecMoneyFive = null;
    target.depositRecDiscountFive = null;
    target.depositRecVipFive = null;
    target.depositRecMoneySix = null;
    target.depositRecDiscountSix = null;
    target.depositRecVipSix = null;
    target.depositRecMoneySeven = null;
    target.depositRecDiscountSeven = null;
    target.depositRecVipSeven = null;
    target.depositRecMoneyEight = null;
    target.depositRecDiscountEight = null;
    target.depositRecVipEight = null;
    target.depositRecMoneyNine = null;
    target.depositRecDiscountNine = null;
    target.depositRecVipNine = null;
    target.depositRecGotoPayBtn = null;
    target.deposit_rec_total_amount = null;
    target.vip_package_amount_tv = null;
    target.allDiscountLayout = null;
    target.buttonAllDikou = null;
    target.deposit_rec_money_linear = null;
    target.deposit_rec_money_radio_iv = null;
    // No listeners were set by this binding, so nothing remains to detach after this last field.
    target.stealRedEnvelopesIV = null;
  }
}
