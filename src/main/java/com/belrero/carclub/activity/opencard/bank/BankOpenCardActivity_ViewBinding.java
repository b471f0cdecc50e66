/*
 * Binds twelve views of BankOpenCardActivity by id: the title text, left image and left container
 * of the title bar, two radio groups with five colour buttons, the plate input and the next
 * button. Every lookup is required, so binding must follow setContentView. Unbind clears the same
 * fields, so the activity drops its references to these views.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class BankOpenCardActivity_ViewBinding implements Unbinder {
  private BankOpenCardActivity target;

  /**
   * Convenience form for activities: uses the window's decor view as the root for all lookups.
   */
  public BankOpenCardActivity_ViewBinding(BankOpenCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankOpenCardActivity_ViewBinding(BankOpenCardActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view is of another class, so a bad layout fails here rather than later when the activity
    // uses the field.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    // The two groups are bound separately; keeping a single selection across them is done by the
    // activity's onCheckedChanged.
    target.bank_opencar_radioGroup_car_color = Utils.findRequiredViewAsType(source, R.id.bank_opencar_radioGroup_car_color, "field 'bank_opencar_radioGroup_car_color'", RadioGroup.class);
    target.bank_opencar_radioGroup_car_color2 = Utils.findRequiredViewAsType(source, R.id.bank_opencar_radioGroup_car_color2, "field 'bank_opencar_radioGroup_car_color2'", RadioGroup.class);
    target.bank_opencar_radioButton_bule = Utils.findRequiredViewAsType(source, R.id.bank_opencar_radioButton_bule, "field 'bank_opencar_radioButton_bule'", RadioButton.class);
    target.bank_opencar_radioButton_yellow = Utils.findRequiredViewAsType(source, R.id.bank_opencar_radioButton_yellow, "field 'bank_opencar_radioButton_yellow'", RadioButton.class);
    target.bank_opencar_radioButton_black = Utils.findRequiredViewAsType(source, R.id.bank_opencar_radioButton_black, "field 'bank_opencar_radioButton_black'", RadioButton.class);
    target.bankOpencarRadioButtonWhile = Utils.findRequiredViewAsType(source, R.id.bank_opencar_radioButton_while, "field 'bankOpencarRadioButtonWhile'", RadioButton.class);
    target.bankOpencarRadioButtonBuleAndWhile = Utils.findRequiredViewAsType(source, R.id.bank_opencar_radioButton_bule_and_while, "field 'bankOpencarRadioButtonBuleAndWhile'", RadioButton.class);
    target.bank_open_card_et = Utils.findRequiredViewAsType(source, R.id.bank_open_card_et, "field 'bank_open_card_et'", EditText.class);
    target.bank_open_card_next_btn = Utils.findRequiredViewAsType(source, R.id.bank_open_card_next_btn, "field 'bank_open_card_next_btn'", Button.class);
  }

  @Override
  public void unbind() {
    BankOpenCardActivity target = this.target;
    // Unbinding twice throws; target is nulled first so this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order.
    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.bank_opencar_radioGroup_car_color = null;
    target.bank_opencar_radioGroup_car_color2 = null;
    target.bank_opencar_radioButton_bule = null;
    target.bank_opencar_radioButton_yellow = null;
    target.bank_opencar_radioButton_black = null;
    target.bankOpencarRadioButtonWhile = null;
    target.bankOpencarRadioButtonBuleAndWhile = null;
    target.bank_open_card_et = null;
    target.bank_open_card_next_btn = null;
  }
}
