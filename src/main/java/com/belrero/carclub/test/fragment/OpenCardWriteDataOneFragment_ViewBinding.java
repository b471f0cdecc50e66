/*
 * Attaches the fragment's widget fields to views in the inflated layout and detaches them again.
 * The constructor, reached from ButterKnife.bind in the fragment's init, looks up each id in
 * source and assigns the match to the same-named field. unbind drops its reference to the fragment
 * and sets every one of those fields to null. The class can be unbound only once.
 */
package com.belrero.carclub.test.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class OpenCardWriteDataOneFragment_ViewBinding implements Unbinder {
  private OpenCardWriteDataOneFragment target;

  /**
   * Each lookup fails straight away with an exception naming the field if the id is missing from
   * the layout or the view has a different class, so layout changes surface at bind time.
   */
  public OpenCardWriteDataOneFragment_ViewBinding(OpenCardWriteDataOneFragment target,
      View source) {
    this.target = target;

    target.fragment_open_card_one_submit_btn = Utils.findRequiredViewAsType(source, R.id.fragment_open_card_one_submit_btn, "field 'fragment_open_card_one_submit_btn'", Button.class);
    target.opencard_name = Utils.findRequiredViewAsType(source, R.id.opencard_name, "field 'opencard_name'", EditText.class);
    target.opencard_shenfenid = Utils.findRequiredViewAsType(source, R.id.opencard_shenfenid, "field 'opencard_shenfenid'", EditText.class);
    target.opencard_car_num = Utils.findRequiredViewAsType(source, R.id.opencard_car_num, "field 'opencard_car_num'", EditText.class);
    target.opencard_fapiaotou = Utils.findRequiredViewAsType(source, R.id.opencard_fapiaotou, "field 'opencard_fapiaotou'", EditText.class);
    target.opencard_xinghao = Utils.findRequiredViewAsType(source, R.id.opencard_xinghao, "field 'opencard_xinghao'", EditText.class);
    target.opencard_shibiema = Utils.findRequiredViewAsType(source, R.id.opencard_shibiema, "field 'opencard_shibiema'", EditText.class);
    target.opencard_fadongji = Utils.findRequiredViewAsType(source, R.id.opencard_fadongji, "field 'opencard_fadongji'", EditText.class);
    target.opencar_radioGroup = Utils.findRequiredViewAsType(source, R.id.opencar_radioGroup, "field 'opencar_radioGroup'", RadioGroup.class);
    target.opencar_radioButton01 = Utils.findRequiredViewAsType(source, R.id.opencar_radioButton01, "field 'opencar_radioButton01'", RadioButton.class);
    target.opencar_radioButton02 = Utils.findRequiredViewAsType(source, R.id.opencar_radioButton02, "field 'opencar_radioButton02'", RadioButton.class);
    target.opencar_radioGroup_car_type = Utils.findRequiredViewAsType(source, R.id.opencar_radioGroup_car_type, "field 'opencar_radioGroup_car_type'", RadioGroup.class);
    target.opencar_radioButton_bule = Utils.findRequiredViewAsType(source, R.id.opencar_radioButton_bule, "field 'opencar_radioButton_bule'", RadioButton.class);
    target.opencar_radioButton_yellow = Utils.findRequiredViewAsType(source, R.id.opencar_radioButton_yellow, "field 'opencar_radioButton_yellow'", RadioButton.class);
    // taitou_xian is declared as a plain View, so it needs no type check or cast.
    target.taitou_xian = Utils.findRequiredView(source, R.id.taitou_xian, "field 'taitou_xian'");
    target.opencar_ture = Utils.findRequiredViewAsType(source, R.id.opencar_ture, "field 'opencar_ture'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OpenCardWriteDataOneFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the bound views be garbage-collected while the fragment object
    // itself is still alive.
    target.fragment_open_card_one_submit_btn = null;
    target.opencard_name = null;
    target.opencard_shenfenid = null;
    target.opencard_car_num = null;
    target.opencard_fapiaotou = null;
    target.opencard_xinghao = null;
    target.opencard_shibiema = null;
    target.opencard_fadongji = null;
    target.opencar_radioGroup = null;
    target.opencar_radioButton01 = null;
    target.opencar_radioButton02 = null;
    target.opencar_radioGroup_car_type = null;
    target.opencar_radioButton_bule = null;
    target.opencar_radioButton_yellow = null;
    target.taitou_xian = null;
    target.opencar_ture = null;
    target.cb = null;
  }
}
