/*
 * Binds the views of CardCouponsFragment's layout into its fields and clears them again. The
 * constructor looks up each of ten view ids in the given root view and assigns the result, cast to
 * the field's type, to the matching field. unbind later sets the same fields to null. One instance
 * serves one bind, and a second unbind call throws because the held target is already cleared.
 */
package com.belrero.carclub.personal.cardcoupon.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class CardCouponsFragment_ViewBinding implements Unbinder {
    private CardCouponsFragment target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType fails when the id is missing from
     * source or the view has another type, and it uses the quoted field name in that failure's
     * message. So the layout passed in must contain all ten ids with matching view types.
     */
    public CardCouponsFragment_ViewBinding(CardCouponsFragment target, View source) {
        this.target = target;

        target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.card_coupon_refresh_listview, "field 'pulltorefresh'", MabangPullToRefresh.class);
        target.look_overtime_card_coupon = Utils.findRequiredViewAsType(source, R.id.look_overtime_card_coupon, "field 'look_overtime_card_coupon'", TextView.class);
        target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
        target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
        target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
        target.use_card_coupon_layout = Utils.findRequiredViewAsType(source, R.id.use_card_coupon_layout, "field 'use_card_coupon_layout'", LinearLayout.class);
        target.not_use_card_coupon = Utils.findRequiredViewAsType(source, R.id.not_use_card_coupon, "field 'not_use_card_coupon'", TextView.class);
        target.can_use_card_coupon_num_layout = Utils.findRequiredViewAsType(source, R.id.can_use_card_coupon_num_layout, "field 'can_use_card_coupon_num_layout'", LinearLayout.class);
        target.can_use_card_coupon_num = Utils.findRequiredViewAsType(source, R.id.can_use_card_coupon_num, "field 'can_use_card_coupon_num'", TextView.class);
        target.stealRedEnvelopesIV = Utils.findRequiredViewAsType(source, R.id.steal_red_envelopes_iv, "field 'stealRedEnvelopesIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        CardCouponsFragment target = this.target;
        // Clearing this.target before nulling the fields makes the binder single-use, so a
        // repeated unbind is reported as an error rather than silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pulltorefresh = null;
        target.look_overtime_card_coupon = null;
        target.no_data_interface_id = null;
        target.no_data_interface_description = null;
        target.no_data_interface_image = null;
        target.use_card_coupon_layout = null;
        target.not_use_card_coupon = null;
        target.can_use_card_coupon_num_layout = null;
        target.can_use_card_coupon_num = null;
        target.stealRedEnvelopesIV = null;
    }
}
