/*
 * Wires the order-detail screen's views into the fields of a PeccancyOrderDetailsActivity and
 * later clears them. The constructor looks up each view by its resource id inside a root view and
 * assigns it straight into the activity's field. The activity must therefore not use those fields
 * before binding or after unbind. The binding holds the activity until unbind, which nulls every
 * bound field and then refuses a second call. A missing id, or a view of the wrong class, makes
 * construction throw, so the layout in use must contain every id listed here.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

/**
 * An instance binds one activity and is meant to be unbound exactly once.
 */
public class PeccancyOrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity, or null once unbind has run; unbind relies on this null to detect a
     * repeated call.
     */
    private PeccancyOrderDetailsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * otherwise the required lookups find nothing and throw.
     */
    public PeccancyOrderDetailsActivity_ViewBinding(PeccancyOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view; each lookup searches only that view's subtree.
     */
    public PeccancyOrderDetailsActivity_ViewBinding(PeccancyOrderDetailsActivity target,
                                                    View view) {
        this.target = target;
        // The top line and the owner-name line are bound as plain View with no class check; every
        // other field goes through findRequiredViewAsType, which also casts to the given class and
        // throws if the view has a different type.
        target.peccancy_list_top_line = Utils.findRequiredView(view, R.id.peccancy_list_top_line,
                "field 'peccancy_list_top_line'");
        // The quoted third argument only names the field in the exception message raised when the
        // id is missing; it plays no part in the lookup itself.
        target.peccancy_order_detail_lv = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_detail_lv, "field 'peccancy_order_detail_lv'",
                CustomListView.class);
        target.peccancyorder_del_paymoney = Utils.findRequiredViewAsType(view,
                R.id.peccancyorder_del_paymoney, "field 'peccancyorder_del_paymoney'",
                TextView.class);
        target.peccancyorder_del_discountmoney = Utils.findRequiredViewAsType(view,
                R.id.peccancyorder_del_discountmoney, "field 'peccancyorder_del_discountmoney'",
                TextView.class);
        target.peccancyorder_del_ubmoney = Utils.findRequiredViewAsType(view,
                R.id.peccancyorder_del_ubmoney, "field 'peccancyorder_del_ubmoney'",
                TextView.class);
        target.discount_car_owner_card_layout = Utils.findRequiredViewAsType(view,
                R.id.discount_car_owner_card_layout, "field 'discount_car_owner_card_layout'",
                LinearLayout.class);
        target.peccancyorder_del_car_host_card = Utils.findRequiredViewAsType(view,
                R.id.peccancyorder_del_car_host_card, "field 'peccancyorder_del_car_host_card'",
                TextView.class);
        target.peccancy_order_privilegell = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_privilegell, "field 'peccancy_order_privilegell'",
                LinearLayout.class);
        target.peccancy_order_privilegetype = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_privilegetype, "field 'peccancy_order_privilegetype'",
                TextView.class);
        target.peccancy_order_privilegemoney = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_privilegemoney, "field 'peccancy_order_privilegemoney'",
                TextView.class);
        target.order_car_owner_name_line = Utils.findRequiredView(view,
                R.id.order_car_owner_name_line, "field 'order_car_owner_name_line'");
        target.peccancy_order_car_owner_name_layout = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_car_owner_name_layout,
                "field 'peccancy_order_car_owner_name_layout'", LinearLayout.class);
        target.peccancy_order_car_owner_name = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_car_owner_name, "field 'peccancy_order_car_owner_name'",
                TextView.class);
        target.peccancy_order_service = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_service, "field 'peccancy_order_service'",
                LinearLayout.class);
        target.peccancy_order_plate_num = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_plate_num, "field 'peccancy_order_plate_num'",
                TextView.class);
        target.peccancy_order_number = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_number, "field 'peccancy_order_number'", TextView.class);
        target.peccancy_order_create_time = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_create_time, "field 'peccancy_order_create_time'",
                TextView.class);
        target.peccancyorder_del_realitypay = Utils.findRequiredViewAsType(view,
                R.id.peccancyorder_del_realitypay, "field 'peccancyorder_del_realitypay'",
                TextView.class);
        target.peccancyorder_del_realitypay_two = Utils.findRequiredViewAsType(view,
                R.id.peccancyorder_del_realitypay_two, "field 'peccancyorder_del_realitypay_two'",
                TextView.class);
        target.peccancy_order_detail_status = Utils.findRequiredViewAsType(view,
                R.id.peccancy_order_detail_status, "field 'peccancy_order_detail_status'",
                TextView.class);
        target.paneccyorderdetails_gain_coupon = Utils.findRequiredViewAsType(view,
                R.id.paneccyorderdetails_gain_coupon, "field 'paneccyorderdetails_gain_coupon'",
                ImageView.class);
        target.peccancyorder_details_sv = Utils.findRequiredViewAsType(view,
                R.id.peccancyorder_details_sv, "field 'peccancyorder_details_sv'",
                ScrollView.class);
        // From here on field names differ from their resource ids, for example m_peccancyLin comes
        // from peccancy_payorder_lin, so renaming a layout id means changing the id on this side,
        // not the field name.
        target.m_peccancyLin = Utils.findRequiredViewAsType(view, R.id.peccancy_payorder_lin,
                "field 'm_peccancyLin'", LinearLayout.class);


        target.m_realPayText = Utils.findRequiredViewAsType(view, R.id.pay_panccy_button_pay_shengyu,

                "field 'm_realPayText'", TextView.class);


        target.m_diKouNum = Utils.findRequiredViewAsType(view, R.id.pay_panccy_dikou_all,
                "field 'm_diKouNum'", TextView.class);
        // The view under submit_order_btn is bound as a TextView, so the activity sees only
        // TextView methods on it and any TextView subclass in the layout satisfies the check.
        target.m_payButton = Utils.findRequiredViewAsType(view, R.id.submit_order_btn,

                "field 'm_payButton'", TextView.class);
        target.m_countDown = Utils.findRequiredViewAsType(view, R.id.peccancy_order_count_down,
                "field 'm_countDown'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first while the activity is still reachable
        // for nulling its views.
        PeccancyOrderDetailsActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field assigned in the constructor is nulled here so the activity stops holding the
        // views; a field added above needs a matching line in this list.
        target.peccancy_list_top_line = null;
        target.peccancy_order_detail_lv = null;
        target.peccancyorder_del_paymoney = null;
        target.peccancyorder_del_discountmoney = null;
        target.peccancyorder_del_ubmoney = null;
        target.discount_car_owner_card_layout = null;
        target.peccancyorder_del_car_host_card = null;
        target.peccancy_order_privilegell = null;
        target.peccancy_order_privilegetype = null;
        target.peccancy_order_privilegemoney = null;
        target.order_car_owner_name_line = null;
        target.peccancy_order_car_owner_name_layout = null;
        target.peccancy_order_car_owner_name = null;
        target.peccancy_order_service = null;
        target.peccancy_order_plate_num = null;
        target.peccancy_order_number = null;
        target.peccancy_order_create_time = null;
        target.peccancyorder_del_realitypay = null;
        target.peccancyorder_del_realitypay_two = null;
        target.peccancy_order_detail_status = null;
        target.paneccyorderdetails_gain_coupon = null;
        target.peccancyorder_details_sv = null;
        target.m_peccancyLin = null;
        target.m_realPayText = null;
        target.m_diKouNum = null;
        target.m_payButton = null;
        target.m_countDown = null;
    }
}
