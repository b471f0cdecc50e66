/*
 * Binds the views of the fuel-card home screen into the matching fields of a FuelCardHomeActivity,
 * and later clears them. A constructor looks up each view id under a source view, checks the
 * view's class and stores it in the activity field. unbind nulls those same fields and drops the
 * stored activity. The binding must therefore be built after the activity's layout is in place,
 * and unbind may run only once; a second call throws.
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.MarqueeTextView;
import com.belrero.carclub.common.widget.RoundImageView;

/**
 * Implementing Unbinder lets the owner release every bound view through a single unbind call,
 * without knowing the individual fields.
 */
public class FuelCardHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private FuelCardHomeActivity target;

  /**
   * The window's decor view is the search root, so ids are found anywhere in the window content.
   * setContentView must have run first, or the required lookups fail.
   */
  public FuelCardHomeActivity_ViewBinding(FuelCardHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the given class;
   * the quoted field name is used in that error. Fields are assigned in order, so a failure
   * part-way leaves the earlier fields already set.
   */
  public FuelCardHomeActivity_ViewBinding(FuelCardHomeActivity target, View source) {
    this.target = target;

    target.fuel_card_home_tips_layout = Utils.findRequiredViewAsType(source, R.id.fuel_card_home_tips_layout, "field 'fuel_card_home_tips_layout'", RelativeLayout.class);
    target.fuel_card_home_tips_tv = Utils.findRequiredViewAsType(source, R.id.fuel_card_home_tips_tv, "field 'fuel_card_home_tips_tv'", MarqueeTextView.class);
    target.close_fuel_card_home_tips = Utils.findRequiredViewAsType(source, R.id.close_fuel_card_home_tips, "field 'close_fuel_card_home_tips'", ImageView.class);
    target.fuel_card_home_notice_people_num = Utils.findRequiredViewAsType(source, R.id.fuel_card_home_notice_people_num, "field 'fuel_card_home_notice_people_num'", TextView.class);
    target.fuel_card_home_notice_amount = Utils.findRequiredViewAsType(source, R.id.fuel_card_home_notice_amount, "field 'fuel_card_home_notice_amount'", TextView.class);
    // The pager is checked against the androidx ViewPager class, so the widget in the layout must
    // be that class or a subclass.
    target.fuelCardViewPager = Utils.findRequiredViewAsType(source, R.id.fuel_card_view_pager, "field 'fuelCardViewPager'", ViewPager.class);
    // Only recharge rows 5 and 6 are bound as containers; the six amount and discount text pairs
    // are bound one by one below.
    target.fuel_card_recharge_rl5 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_rl5, "field 'fuel_card_recharge_rl5'", RelativeLayout.class);
    target.fuel_card_recharge_rl6 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_rl6, "field 'fuel_card_recharge_rl6'", RelativeLayout.class);
    target.fuel_card_recharge_amount1 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_amount1, "field 'fuel_card_recharge_amount1'", TextView.class);
    target.fuel_card_recharge_discount1 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_discount1, "field 'fuel_card_recharge_discount1'", TextView.class);
    target.fuel_card_recharge_amount2 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_amount2, "field 'fuel_card_recharge_amount2'", TextView.class);
    target.fuel_card_recharge_discount2 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_discount2, "field 'fuel_card_recharge_discount2'", TextView.class);
    target.fuel_card_recharge_amount3 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_amount3, "field 'fuel_card_recharge_amount3'", TextView.class);
    target.fuel_card_recharge_discount3 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_discount3, "field 'fuel_card_recharge_discount3'", TextView.class);
    target.fuel_card_recharge_amount4 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_amount4, "field 'fuel_card_recharge_amount4'", TextView.class);
    target.fuel_card_recharge_discount4 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_discount4, "field 'fuel_card_recharge_discount4'", TextView.class);
    target.fuel_card_recharge_amount5 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_amount5, "field 'fuel_card_recharge_amount5'", TextView.class);
    target.fuel_card_recharge_discount5 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_discount5, "field 'fuel_card_recharge_discount5'", TextView.class);
    target.fuel_card_recharge_amount6 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_amount6, "field 'fuel_card_recharge_amount6'", TextView.class);
    target.fuel_card_recharge_discount6 = Utils.findRequiredViewAsType(source, R.id.fuel_card_recharge_discount6, "field 'fuel_card_recharge_discount6'", TextView.class);
    target.fuel_card_explain_iv = Utils.findRequiredViewAsType(source, R.id.fuel_card_explain_iv, "field 'fuel_card_explain_iv'", RoundImageView.class);
    target.fuel_card_protocol_layout = Utils.findRequiredViewAsType(source, R.id.fuel_card_protocol_layout, "field 'fuel_card_protocol_layout'", LinearLayout.class);
    target.fuel_card_protocol = Utils.findRequiredViewAsType(source, R.id.fuel_card_protocol, "field 'fuel_card_protocol'", TextView.class);
    target.fuel_card_home_handle_explain = Utils.findRequiredViewAsType(source, R.id.fuel_card_home_handle_explain, "field 'fuel_card_home_handle_explain'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    FuelCardHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above, rather than touching
    // an activity that was already released.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // once unbound. The two lists must stay in step when views are added or removed.
    target.fuel_card_home_tips_layout = null;
    target.fuel_card_home_tips_tv = null;
    target.close_fuel_card_home_tips = null;
    target.fuel_card_home_notice_people_num = null;
    target.fuel_card_home_notice_amount = null;
    target.fuelCardViewPager = null;
    target.fuel_card_recharge_rl5 = null;
    target.fuel_card_recharge_rl6 = null;
    target.fuel_card_recharge_amount1 = null;
    target.fuel_card_recharge_discount1 = null;
    target.fuel_card_recharge_amount2 = null;
    target.fuel_card_recharge_discount2 = null;
    target.fuel_card_recharge_amount3 = null;
    target.fuel_card_recharge_discount3 = null;
    target.fuel_card_recharge_amount4 = null;
    target.fuel_card_recharge_discount4 = null;
    target.fuel_card_recharge_amount5 = null;
    target.fuel_card_recharge_discount5 = null;
    target.fuel_card_recharge_amount6 = null;
    target.fuel_card_recharge_discount6 = null;
    target.fuel_card_explain_iv = null;
    target.fuel_card_protocol_layout = null;
    target.fuel_card_protocol = null;
    target.fuel_card_home_handle_explain = null;
  }
}
