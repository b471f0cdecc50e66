/*
 * Connects the view fields of MyCarInfoActivity to views by id and nulls them again on unbind. The
 * fields are EditText inputs, TextView labels, ImageViews, layout containers and plain Views, plus
 * one RoundedCornerImageView. Each lookup requires the id to be present and, for typed fields, of
 * the declared class. So a layout change that drops or retypes one of these ids fails as soon as
 * binding starts. Adding a field means adding it both here and in unbind.
 */
package com.belrero.carclub.personal.mycar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public class MyCarInfoActivity_ViewBinding implements Unbinder {
  private MyCarInfoActivity target;

  public MyCarInfoActivity_ViewBinding(MyCarInfoActivity target) {
    // Searches from the window's decor view, so every id must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any other root view may be passed here, and lookups then search only below it.
   */
  public MyCarInfoActivity_ViewBinding(MyCarInfoActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or has another
    // class.
    target.tv_chose_license_plate_color = Utils.findRequiredViewAsType(source, R.id.tv_chose_license_plate_color, "field 'tv_chose_license_plate_color'", TextView.class);
    target.carauthenAdd = Utils.findRequiredViewAsType(source, R.id.carauthen_add, "field 'carauthenAdd'", TextView.class);
    target.carauthenCheckCityCarcode = Utils.findRequiredViewAsType(source, R.id.carauthen_check_city_carcode, "field 'carauthenCheckCityCarcode'", TextView.class);
    target.carauthenInputAllCarnubmer = Utils.findRequiredViewAsType(source, R.id.carauthen_input_all_carnubmer, "field 'carauthenInputAllCarnubmer'", EditText.class);
    target.carauthenCjhNumber = Utils.findRequiredViewAsType(source, R.id.carauthen_cjh_number, "field 'carauthenCjhNumber'", EditText.class);
    target.carauthenFdjhNumber = Utils.findRequiredViewAsType(source, R.id.carauthen_fdjh_number, "field 'carauthenFdjhNumber'", EditText.class);
    target.recognizeInformationIV = Utils.findRequiredViewAsType(source, R.id.recognize_information_iv, "field 'recognizeInformationIV'", ImageView.class);
    target.carauthenCjhQuestionIcon = Utils.findRequiredViewAsType(source, R.id.carauthen_cjh_question_icon, "field 'carauthenCjhQuestionIcon'", ImageView.class);
    target.carauthenFdjhQuestionIcon = Utils.findRequiredViewAsType(source, R.id.carauthen_fdjh_question_icon, "field 'carauthenFdjhQuestionIcon'", ImageView.class);
    target.carauthenCjhLl = Utils.findRequiredViewAsType(source, R.id.carauthen_cjh_ll, "field 'carauthenCjhLl'", LinearLayout.class);
    target.carauthenFdjhLl = Utils.findRequiredViewAsType(source, R.id.carauthen_fdjh_ll, "field 'carauthenFdjhLl'", LinearLayout.class);
    // These two are plain View fields, so only the presence of the id is checked, not its class.
    target.carauthenCjhView = Utils.findRequiredView(source, R.id.carauthen_cjh_view, "field 'carauthenCjhView'");
    target.carauthenFdjhView = Utils.findRequiredView(source, R.id.carauthen_fdjh_view, "field 'carauthenFdjhView'");
    target.my_car_info_cartime = Utils.findRequiredViewAsType(source, R.id.my_car_info_cartime, "field 'my_car_info_cartime'", TextView.class);
    target.my_car_info_carkm = Utils.findRequiredViewAsType(source, R.id.my_car_info_carkm, "field 'my_car_info_carkm'", EditText.class);
    // The field name differs from its id; the layout must contain ll_chose_car_type, whatever the
    // field is called.
    target.carType = Utils.findRequiredViewAsType(source, R.id.ll_chose_car_type, "field 'carType'", LinearLayout.class);
    // Likewise the id my_car_info_car_name backs the field m_carTypeName.
    target.m_carTypeName = Utils.findRequiredViewAsType(source, R.id.my_car_info_car_name, "field 'm_carTypeName'", TextView.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_add_car_info_bottom_tips, "field 'tvBottomTips'", TextView.class);
    target.ll_unitoll_card_info_with_car = Utils.findRequiredViewAsType(source, R.id.ll_unitoll_card_info_with_car, "field 'll_unitoll_card_info_with_car'", LinearLayout.class);
    target.item_unitoll_recharge_account_balance = Utils.findRequiredViewAsType(source, R.id.item_unitoll_recharge_account_balance, "field 'item_unitoll_recharge_account_balance'", TextView.class);
    target.unitoll_recharge_card_name = Utils.findRequiredViewAsType(source, R.id.unitoll_recharge_card_name, "field 'unitoll_recharge_card_name'", TextView.class);
    target.unitoll_recharge_card_number = Utils.findRequiredViewAsType(source, R.id.unitoll_recharge_card_number, "field 'unitoll_recharge_card_number'", TextView.class);
    target.unitoll_recharge_plate_number = Utils.findRequiredViewAsType(source, R.id.unitoll_recharge_plate_number, "field 'unitoll_recharge_plate_number'", TextView.class);
    // The view with this id must be a RoundedCornerImageView, not a plain ImageView, or the class
    // check fails.
    target.item_unitoll_recharge_logo = Utils.findRequiredViewAsType(source, R.id.item_unitoll_recharge_logo, "field 'item_unitoll_recharge_logo'", RoundedCornerImageView.class);
    target.item_unitoll_recharge_btn = Utils.findRequiredViewAsType(source, R.id.item_unitoll_recharge_btn, "field 'item_unitoll_recharge_btn'", TextView.class);
    // This is the last lookup; binding completes only if every id above was found with the
    // expected class.
    target.item_background_ll = Utils.findRequiredViewAsType(source, R.id.item_background_ll, "field 'item_background_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCarInfoActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind stops at the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, in the same order, so the activity keeps
    // no view references after unbinding.
    target.tv_chose_license_plate_color = null;
    target.carauthenAdd = null;
    target.carauthenCheckCityCarcode = null;
    target.carauthenInputAllCarnubmer = null;
    target.carauthenCjhNumber = null;
    target.carauthenFdjhNumber = null;
    target.recognizeInformationIV = null;
    target.carauthenCjhQuestionIcon = null;
    target.carauthenFdjhQuestionIcon = null;
    target.carauthenCjhLl = null;
    target.carauthenFdjhLl = null;
    target.carauthenCjhView = null;
    target.carauthenFdjhView = null;
    target.my_car_info_cartime = null;
    target.my_car_info_carkm = null;
    target.carType = null;
    target.m_carTypeName = null;
    target.tvBottomTips = null;
    target.ll_unitoll_card_info_with_car = null;
    target.item_unitoll_recharge_account_balance = null;
    target.unitoll_recharge_card_name = null;
    target.unitoll_recharge_card_number = null;
    target.unitoll_recharge_plate_number = null;
    target.item_unitoll_recharge_logo = null;
    target.item_unitoll_recharge_btn = null;
    target.item_background_ll = null;
  }
}
