/*
 * ButterKnife binding that fills the activity's two view fields from the layout by id and clears
 * them again on unbind.
 */
package com.belrero.carclub.personal.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class EditNicknameActivity_ViewBinding implements Unbinder {
  private EditNicknameActivity target;

  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditNicknameActivity_ViewBinding(EditNicknameActivity target, View source) {
    this.target = target;

    target.edit_nickname_text = Utils.findRequiredViewAsType(source, R.id.edit_nickname_text, "field 'edit_nickname_text'", EditText.class);
    target.modify_nickname_btn = Utils.findRequiredViewAsType(source, R.id.modify_nickname_btn, "field 'modify_nickname_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    EditNicknameActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_nickname_text = null;
    target.modify_nickname_btn = null;
  }
}
