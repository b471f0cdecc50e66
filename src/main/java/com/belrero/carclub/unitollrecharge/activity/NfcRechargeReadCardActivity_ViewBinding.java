/*
 * Connects the recharge screen's Java fields to the views in its inflated layout and later
 * disconnects them. Each constructor looks up every id under a root view, checks that the view
 * exists and has the expected class, and stores it in the matching activity field. The binder
 * keeps the activity in its own field, so unbind can set every bound field back to null. The
 * activity's layout must already be in place when a constructor runs, and unbind may run only once
 * per binder.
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
import com.belrero.carclub.common.widget.RoundedCornerImageView;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this object can release all view
 * references with a single unbind call. The fields it writes have to be visible to this class,
 * since they are assigned directly on the activity.
 */
public class NfcRechargeReadCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. It is non-null from construction until the first
     * unbind, and that null value is how a repeated unbind is detected.
     */
    private NfcRechargeReadCardActivity target;

    /**
     * Convenience form for an activity. It looks ids up under the window's decor view, which holds
     * the content view, so setContentView must already have run or the first lookup throws.
     */
    public NfcRechargeReadCardActivity_ViewBinding(NfcRechargeReadCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does the actual binding under any root view. The first id that is missing or has the wrong
     * view class makes ButterKnife throw IllegalStateException, and the fields bound before that
     * point remain assigned on the activity.
     */
    public NfcRechargeReadCardActivity_ViewBinding(NfcRechargeReadCardActivity target, View source) {
        // Stored before any lookup, so the binder already refers to the activity even if a later
        // lookup throws.
        this.target = target;

        // Each call passes the root, the resource id, a description that ButterKnife puts in its
        // error message, and the class to cast to. For example, if this id's view were a plain
        // ImageView rather than a RoundedCornerImageView, the call would throw instead of
        // returning.
        target.nfc_recharge_logo = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_logo, "field 'nfc_recharge_logo'", RoundedCornerImageView.class);
        target.nfc_recharge_card_name = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_card_name, "field 'nfc_recharge_card_name'", TextView.class);
        target.nfc_recharge_card_number = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_card_number, "field 'nfc_recharge_card_number'", TextView.class);
        target.nfc_recharge_balance = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_balance, "field 'nfc_recharge_balance'", TextView.class);
        // From here through the open-NFC and help views, the lookups cover the card-reading
        // section: its container, its animated area with background and icon, a status text and
        // two help containers.
        target.fragment_nfc_recharge_read_card = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_read_card, "field 'fragment_nfc_recharge_read_card'", LinearLayout.class);
        target.fragment_nfc_recharge_read_card_gif = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_read_card_gif, "field 'fragment_nfc_recharge_read_card_gif'", RelativeLayout.class);
        target.fragment_nfc_recharge_read_card_gif_background = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_read_card_gif_background, "field 'fragment_nfc_recharge_read_card_gif_background'", ImageView.class);
        target.fragment_nfc_recharge_read_card_iv = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_read_card_iv, "field 'fragment_nfc_recharge_read_card_iv'", ImageView.class);
        target.fragment_nfc_recharge_read_card_tv = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_read_card_tv, "field 'fragment_nfc_recharge_read_card_tv'", TextView.class);
        target.fragment_nfc_recharge_open_nfc = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_open_nfc, "field 'fragment_nfc_recharge_open_nfc'", TextView.class);
        target.fragment_nfc_recharge_help = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_help, "field 'fragment_nfc_recharge_help'", LinearLayout.class);
        target.fragment_nfc_read_card_help = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_read_card_help, "field 'fragment_nfc_read_card_help'", LinearLayout.class);
        // Pay section container, followed by the container and text of the service-closed section.
        target.fragment_nfc_recharge_pay = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_pay, "field 'fragment_nfc_recharge_pay'", LinearLayout.class);
        target.fragment_nfc_service_close = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_service_close, "field 'fragment_nfc_service_close'", LinearLayout.class);
        target.fragment_nfc_service_close_tv = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_service_close_tv, "field 'fragment_nfc_service_close_tv'", TextView.class);
        // Opens the grid of amount options. The entries come in sets of three ids: money text,
        // discount text and vip image, numbered one through nine. For example, set three binds
        // deposit_rec_money_three, deposit_rec_discount_three and deposit_rec_vip_three. Any new
        // option has to follow this same three-id pattern, both here and in unbind.
        target.depositRecMoneyOne = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_one, "field 'depositRecMoneyOne'", TextView.class);
        target.depositRecDiscountOne = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_one, "field 'depositRecDiscountOne'", TextView.class);
        target.depositRecVipOne = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_one, "field 'depositRecVipOne'", ImageView.class);
        target.depositRecMoneyTwo = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_two, "field 'depositRecMoneyTwo'", TextView.class);
        target.depositRecDiscountTwo = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_two, "field 'depositRecDiscountTwo'", TextView.class);
        target.depositRecVipTwo = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_two, "field 'depositRecVipTwo'", ImageView.class);
        target.depositRecMoneyThree = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_three, "field 'depositRecMoneyThree'", TextView.class);
        target.depositRecDiscountThree = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_three, "field 'depositRecDiscountThree'", TextView.class);
        target.depositRecVipThree = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_three, "field 'depositRecVipThree'", ImageView.class);
        target.depositRecMoneyFour = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_four, "field 'depositRecMoneyFour'", TextView.class);
        target.depositRecDiscountFour = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_four, "field 'depositRecDiscountFour'", TextView.class);
        target.depositRecVipFour = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_four, "field 'depositRecVipFour'", ImageView.class);
        target.depositRecMoneyFive = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_five, "field 'depositRecMoneyFive'", TextView.class);
        target.depositRecDiscountFive = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_five, "field 'depositRecDiscountFive'", TextView.class);
        target.depositRecVipFive = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_five, "field 'depositRecVipFive'", ImageView.class);
        target.depositRecMoneySix = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_six, "field 'depositRecMoneySix'", TextView.class);
        target.depositRecDiscountSix = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_six, "field 'depositRecDiscountSix'", TextView.class);
        target.depositRecVipSix = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_six, "field 'depositRecVipSix'", ImageView.class);
        // A more-options text and the line3 container are bound between set six and set seven.
        // Sets seven to nine are looked up after the line3 container, as a separate block.
        target.deposit_rec_money_more = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_more, "field 'deposit_rec_money_more'", TextView.class);
        target.deposit_rec_money_line3 = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_line3, "field 'deposit_rec_money_line3'", LinearLayout.class);
        target.depositRecMoneySeven = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_seven, "field 'depositRecMoneySeven'", TextView.class);
        target.depositRecDiscountSeven = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_seven, "field 'depositRecDiscountSeven'", TextView.class);
        target.depositRecVipSeven = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_seven, "field 'depositRecVipSeven'", ImageView.class);
        target.depositRecMoneyEight = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_eight, "field 'depositRecMoneyEight'", TextView.class);
        target.depositRecDiscountEight = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_eight, "field 'depositRecDiscountEight'", TextView.class);
        target.depositRecVipEight = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_eight, "field 'depositRecVipEight'", ImageView.class);
        target.depositRecMoneyNine = Utils.findRequiredViewAsType(source, R.id.deposit_rec_money_nine, "field 'depositRecMoneyNine'", TextView.class);
        target.depositRecDiscountNine = Utils.findRequiredViewAsType(source, R.id.deposit_rec_discount_nine, "field 'depositRecDiscountNine'", TextView.class);
        target.depositRecVipNine = Utils.findRequiredViewAsType(source, R.id.deposit_rec_vip_nine, "field 'depositRecVipNine'", ImageView.class);
        // findRequiredView performs no cast, so this field gets a plain View and the layout may
        // use any view class for this id.
        target.view_recyclerView_top = Utils.findRequiredView(source, R.id.view_recyclerView_top, "field 'view_recyclerView_top'");
        // The field name is not derived from the id here: the lookup uses
        // deposit_vip_package_recyclerView. Renaming the field or the id means editing only the
        // matching side of this line.
        target.vipPackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.deposit_vip_package_recyclerView, "field 'vipPackageRecyclerView'", RecyclerView.class);
        target.vip_package_all_tv = Utils.findRequiredViewAsType(source, R.id.vip_package_all_tv, "field 'vip_package_all_tv'", TextView.class);
        target.vip_package_etc_service_agreement = Utils.findRequiredViewAsType(source, R.id.vip_package_etc_service_agreement, "field 'vip_package_etc_service_agreement'", LinearLayout.class);
        target.privacyProtocolTV = Utils.findRequiredViewAsType(source, R.id.privacy_protocol_tv, "field 'privacyProtocolTV'", TextView.class);
        target.userProtocolTV = Utils.findRequiredViewAsType(source, R.id.user_protocol_tv, "field 'userProtocolTV'", TextView.class);
        // Another untyped lookup, so the activity field for this id must be declared as View or a
        // supertype of it.
        target.fill_view = Utils.findRequiredView(source, R.id.fill_view, "field 'fill_view'");
        // From here to the total, the lookups bind containers paired with their price or text
        // views for the vip discount, the general discount and coin use. They are looked up one by
        // one, each pair with its own id.
        target.vip_discount_ll = Utils.findRequiredViewAsType(source, R.id.vip_discount_ll, "field 'vip_discount_ll'", LinearLayout.class);
        target.vip_discount_price = Utils.findRequiredViewAsType(source, R.id.vip_discount_price, "field 'vip_discount_price'", TextView.class);
        target.discount_ll = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discount_ll'", LinearLayout.class);
        target.discount_price_detail_tv = Utils.findRequiredViewAsType(source, R.id.discount_price_detail_tv, "field 'discount_price_detail_tv'", TextView.class);
        target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", TextView.class);
        target.use_coins_ll = Utils.findRequiredViewAsType(source, R.id.use_coins_ll, "field 'use_coins_ll'", LinearLayout.class);
        target.use_coins_tv = Utils.findRequiredViewAsType(source, R.id.use_coins_tv, "field 'use_coins_tv'", TextView.class);
        target.deposit_rec_total_amount = Utils.findRequiredViewAsType(source, R.id.deposit_rec_total_amount, "field 'deposit_rec_total_amount'", TextView.class);
        target.vip_package_amount_tv = Utils.findRequiredViewAsType(source, R.id.vip_package_amount_tv, "field 'vip_package_amount_tv'", TextView.class);
        // allDiscountLayout and buttonAllDikou take their field names from fields that differ from
        // the ids all_discount_layout and pay_qc_dikou_all. The id string is the one that must
        // match the layout.
        target.allDiscountLayout = Utils.findRequiredViewAsType(source, R.id.all_discount_layout, "field 'allDiscountLayout'", LinearLayout.class);
        target.buttonAllDikou = Utils.findRequiredViewAsType(source, R.id.pay_qc_dikou_all, "field 'buttonAllDikou'", TextView.class);
        target.depositRecGotoPayBtn = Utils.findRequiredViewAsType(source, R.id.deposit_rec_goto_pay_btn, "field 'depositRecGotoPayBtn'", TextView.class);
        // Write-card section: its container, a status text, a connect button with its base image,
        // and a help container.
        target.fragment_nfc_recharge_write_card = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_write_card, "field 'fragment_nfc_recharge_write_card'", LinearLayout.class);
        target.nfc_recharge_change_write_card_status_tv = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_change_write_card_status_tv, "field 'nfc_recharge_change_write_card_status_tv'", TextView.class);
        target.nfc_recharge_write_card_connect_device_btn_base_img = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_write_card_connect_device_btn_base_img, "field 'nfc_recharge_write_card_connect_device_btn_base_img'", ImageView.class);
        target.nfc_recharge_write_card_connect_device_btn = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_write_card_connect_device_btn, "field 'nfc_recharge_write_card_connect_device_btn'", TextView.class);
        target.nfc_recharge_help = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_help, "field 'nfc_recharge_help'", LinearLayout.class);
        // The success section is bound as a RelativeLayout. If the layout declares another class
        // for this id, the typed lookup throws.
        target.fragment_nfc_recharge_success = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_success, "field 'fragment_nfc_recharge_success'", RelativeLayout.class);
        target.write_card_to_homepage = Utils.findRequiredViewAsType(source, R.id.write_card_to_homepage, "field 'write_card_to_homepage'", TextView.class);
        target.write_card_to_order = Utils.findRequiredViewAsType(source, R.id.write_card_to_order, "field 'write_card_to_order'", TextView.class);
        // The field fragmenc_recharge_read_card_success is bound to the id
        // fragment_nfc_recharge_read_card_success. The lookup goes by the id, so the spelling of
        // the field name has no effect on which view is found.
        target.fragmenc_recharge_read_card_success = Utils.findRequiredViewAsType(source, R.id.fragment_nfc_recharge_read_card_success, "field 'fragmenc_recharge_read_card_success'", LinearLayout.class);
        target.nfc_recharge_read_card_balance = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_read_card_balance, "field 'nfc_recharge_read_card_balance'", TextView.class);
        target.to_recharge = Utils.findRequiredViewAsType(source, R.id.to_recharge, "field 'to_recharge'", TextView.class);
        target.nfc_recharge_read_card_ad = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_read_card_ad, "field 'nfc_recharge_read_card_ad'", ImageView.class);
    }

    /**
     * Releases the activity's references to the bound views so they are not kept through this
     * binder's fields. It must be called after the constructor, and at most once.
     */
    @Override
    public void unbind() {
        // Copied into a local variable first, so the fields can still be cleared after the
        // binder's own reference is dropped.
        NfcRechargeReadCardActivity target = this.target;
        // A second call finds null here and throws, so callers must make sure each binder is
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field nulling. If a later line failed, the binder would still
        // count as unbound.
        this.target = null;

        // Nulls the same fields that the constructor assigned. Any field added to the constructor
        // needs a matching line here, or the activity keeps holding that view after unbind.
        target.nfc_recharge_logo = null;
        target.nfc_recharge_card_name = null;
        target.nfc_recharge_card_number = null;
        target.nfc_recharge_balance = null;
        target.fragment_nfc_recharge_read_card = null;
        target.fragment_nfc_recharge_read_card_gif = null;
        target.fragment_nfc_recharge_read_card_gif_background = null;
        target.fragment_nfc_recharge_read_card_iv = null;
        target.fragment_nfc_recharge_read_card_tv = null;
        target.fragment_nfc_recharge_open_nfc = null;
        target.fragment_nfc_recharge_help = null;
        target.fragment_nfc_read_card_help = null;
        target.fragment_nfc_recharge_pay = null;
        target.fragment_nfc_service_close = null;
        target.fragment_nfc_service_close_tv = null;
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
        target.deposit_rec_money_more = null;
        target.deposit_rec_money_line3 = null;
        target.depositRecMoneySeven = null;
        target.depositRecDiscountSeven = null;
        target.depositRecVipSeven = null;
        target.depositRecMoneyEight = null;
        target.depositRecDiscountEight = null;
        target.depositRecVipEight = null;
        target.depositRecMoneyNine = null;
        target.depositRecDiscountNine = null;
        target.depositRecVipNine = null;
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
        target.deposit_rec_total_amount = null;
        target.vip_package_amount_tv = null;
        target.allDiscountLayout = null;
        target.buttonAllDikou = null;
        target.depositRecGotoPayBtn = null;
        target.fragment_nfc_recharge_write_card = null;
        target.nfc_recharge_change_write_card_status_tv = null;
        target.nfc_recharge_write_card_connect_device_btn_base_img = null;
        target.nfc_recharge_write_card_connect_device_btn = null;
        target.nfc_recharge_help = null;
        target.fragment_nfc_recharge_success = null;
        target.write_card_to_homepage = null;
        target.write_card_to_order = null;
        target.fragmenc_recharge_read_card_success = null;
        target.nfc_recharge_read_card_balance = null;
        target.to_recharge = null;
        target.nfc_recharge_read_card_ad = null;
    }
}
