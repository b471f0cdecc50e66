/*
 * Binds the order detail screen's views for ButterKnife. The constructor finds fourteen views by
 * id, casts each to its field's type and stores it in the activity, and unbind clears the same
 * fourteen fields. Views come from the decor view unless another root is passed, so the layout
 * must already be set.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class LicenseVerifyOrderDelActivity_ViewBinding implements Unbinder {
  private LicenseVerifyOrderDelActivity target;

  public LicenseVerifyOrderDelActivity_ViewBinding(LicenseVerifyOrderDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class makes the lookup fail. The error message names the
   * quoted field, for example "field 'mReasonForNotPassRL'" for the reason row.
   */
  public LicenseVerifyOrderDelActivity_ViewBinding(LicenseVerifyOrderDelActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.tab_actionbar_right_ll = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_ll, "field 'tab_actionbar_right_ll'", LinearLayout.class);
    target.tab_actionbar_right_iv = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_iv, "field 'tab_actionbar_right_iv'", ImageView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mOrderNumberTv'", TextView.class);
    target.mLicenseColorTV = Utils.findRequiredViewAsType(source, R.id.license_color_tv, "field 'mLicenseColorTV'", TextView.class);
    target.mPlaceOrderTimeTV = Utils.findRequiredViewAsType(source, R.id.place_order_time_tv, "field 'mPlaceOrderTimeTV'", TextView.class);
    target.mVerficationStatusTV = Utils.findRequiredViewAsType(source, R.id.verification_status_tv, "field 'mVerficationStatusTV'", TextView.class);
    target.mCarOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.car_owner_name_tv, "field 'mCarOwnerNameTV'", TextView.class);
    target.mPhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'mPhoneNumberTV'", TextView.class);
    target.mLicenseNumberTV = Utils.findRequiredViewAsType(source, R.id.license_number_tv, "field 'mLicenseNumberTV'", TextView.class);
    target.mReasonForNotPassTV = Utils.findRequiredViewAsType(source, R.id.reason_for_not_pass_tv, "field 'mReasonForNotPassTV'", TextView.class);
    target.mReasonForNotPassRL = Utils.findRequiredViewAsType(source, R.id.reason_for_not_pass_rl, "field 'mReasonForNotPassRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target and nulling it before clearing fields makes a repeated unbind throw
    // IllegalStateException rather than clear the activity's fields a second time.
    LicenseVerifyOrderDelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a newly bound field needs a
    // matching line in both places.
    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.tab_actionbar_right_ll = null;
    target.tab_actionbar_right_iv = null;
    target.mOrderNumberTv = null;
    target.mLicenseColorTV = null;
    target.mPlaceOrderTimeTV = null;
    target.mVerficationStatusTV = null;
    target.mCarOwnerNameTV = null;
    target.mPhoneNumberTV = null;
    target.mLicenseNumberTV = null;
    target.mReasonForNotPassTV = null;
    target.mReasonForNotPassRL = null;
  }
}
