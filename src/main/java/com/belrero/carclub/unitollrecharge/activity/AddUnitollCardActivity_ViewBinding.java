/*
 * Wires AddUnitollCardActivity's view fields to views found by resource id, and forwards clicks on
 * two of them to the activity's handler methods. The constructor does every lookup at once and
 * stores each result straight into the activity's fields. It also keeps the two clickable views in
 * its own fields. unbind() reverses this: it nulls every field it set and detaches both click
 * listeners. It may run only once per binding, because a second call throws.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

/**
 * Binds one activity instance and holds it until unbind() clears the reference.
 */
public class AddUnitollCardActivity_ViewBinding implements Unbinder {
  private AddUnitollCardActivity target;

  /**
   * Prefix-chooser view, kept so unbind() can remove its click listener after the activity field
   * is nulled.
   */
  private View view7f0a0297;

  /**
   * Add-card button view, kept for the same reason.
   */
  private View view7f0a01f1;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public AddUnitollCardActivity_ViewBinding(AddUnitollCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException naming the field when an id is absent or
   * the view has another type, so a layout missing any of these ids fails here rather than later.
   */
  public AddUnitollCardActivity_ViewBinding(final AddUnitollCardActivity target, View source) {
    this.target = target;

    View view;
    target.ll_write_license_plate_info = Utils.findRequiredViewAsType(source, R.id.ll_write_license_plate_info, "field 'll_write_license_plate_info'", LinearLayout.class);
    target.write_page_top_tips = Utils.findRequiredViewAsType(source, R.id.write_page_top_tips, "field 'write_page_top_tips'", TextView.class);
    target.tv_color_blue = Utils.findRequiredViewAsType(source, R.id.tv_color_blue, "field 'tv_color_blue'", TextView.class);
    target.tv_color_yellow = Utils.findRequiredViewAsType(source, R.id.tv_color_yellow, "field 'tv_color_yellow'", TextView.class);
    target.tv_color_black = Utils.findRequiredViewAsType(source, R.id.tv_color_black, "field 'tv_color_black'", TextView.class);
    target.tv_color_white = Utils.findRequiredViewAsType(source, R.id.tv_color_white, "field 'tv_color_white'", TextView.class);
    target.tv_color_blue_white = Utils.findRequiredViewAsType(source, R.id.tv_color_blue_white, "field 'tv_color_blue_white'", TextView.class);
    target.tv_color_green = Utils.findRequiredViewAsType(source, R.id.tv_color_green, "field 'tv_color_green'", TextView.class);
    target.tv_color_yellow_green = Utils.findRequiredViewAsType(source, R.id.tv_color_yellow_green, "field 'tv_color_yellow_green'", TextView.class);
    // page_fill_view is kept as a plain View, so any view type with this id is accepted.
    target.page_fill_view = Utils.findRequiredView(source, R.id.page_fill_view, "field 'page_fill_view'");
    target.rl_unitoll_card_num = Utils.findRequiredViewAsType(source, R.id.rl_unitoll_card_num, "field 'rl_unitoll_card_num'", RelativeLayout.class);
    target.ll_car_info = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'll_car_info'", LinearLayout.class);
    target.iv_car_model_icon = Utils.findRequiredViewAsType(source, R.id.iv_car_model_icon, "field 'iv_car_model_icon'", ImageView.class);
    target.tv_license_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'tv_license_plate_number'", TextView.class);
    target.tv_license_plate_color = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_color, "field 'tv_license_plate_color'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.ll_sms_certification = Utils.findRequiredViewAsType(source, R.id.ll_sms_certification, "field 'll_sms_certification'", LinearLayout.class);
    target.et_certification_num = Utils.findRequiredViewAsType(source, R.id.et_certification_num, "field 'et_certification_num'", EditText.class);
    target.btn_get_certification_code = Utils.findRequiredViewAsType(source, R.id.btn_get_certification_code, "field 'btn_get_certification_code'", TextView.class);
    target.et_unitoll_card_num = Utils.findRequiredViewAsType(source, R.id.et_unitoll_card_num, "field 'et_unitoll_card_num'", EditText.class);
    // The description names both the field and the click method, so a missing view reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.chose_license_plate_prefix, "field 'chose_license_plate_prefix' and method 'chosePlatePrefixClick'");
    target.chose_license_plate_prefix = Utils.castView(view, R.id.chose_license_plate_prefix, "field 'chose_license_plate_prefix'", TextView.class);
    // Retained for unbind(), since the local view variable is reused for the next clickable view.
    view7f0a0297 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap reaches chosePlatePrefixClick once; target is final so this anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chosePlatePrefixClick(clickedView);
      }
    });
    target.et_car_license_plate_num = Utils.findRequiredViewAsType(source, R.id.et_car_license_plate_num, "field 'et_car_license_plate_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_unitoll_card, "field 'btn_add_unitoll_card' and method 'addUnitollCardClick'");
    target.btn_add_unitoll_card = Utils.castView(view, R.id.btn_add_unitoll_card, "field 'btn_add_unitoll_card'", TextView.class);
    view7f0a01f1 = view;
    // Same debouncing for the add-card button, forwarding to addUnitollCardClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addUnitollCardClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the reference to a local so the field can be nulled before the activity's fields are
    // cleared through the local.
    AddUnitollCardActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_write_license_plate_info = null;
    target.write_page_top_tips = null;
    target.tv_color_blue = null;
    target.tv_color_yellow = null;
    target.tv_color_black = null;
    target.tv_color_white = null;
    target.tv_color_blue_white = null;
    target.tv_color_green = null;
    target.tv_color_yellow_green = null;
    target.page_fill_view = null;
    target.rl_unitoll_card_num = null;
    target.ll_car_info = null;
    target.iv_car_model_icon = null;
    target.tv_license_plate_number = null;
    target.tv_license_plate_color = null;
    target.tv_phone_num = null;
    target.ll_sms_certification = null;
    target.et_certification_num = null;
    target.btn_get_certification_code = null;
    target.et_unitoll_card_num = null;
    target.chose_license_plate_prefix = null;
    target.et_car_license_plate_num = null;
    target.btn_add_unitoll_card = null;

    // Listeners are removed through the retained views, not the activity fields, which are already
    // null; without this the views would keep listeners that capture the activity.
    view7f0a0297.setOnClickListener(null);
    view7f0a0297 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
  }
}
