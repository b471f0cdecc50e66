/*
 * Wires each @BindView field of BindPhoneNumberActivity to its view by resource id, and clears
 * those fields again on unbind. ButterKnife.bind(this) in the activity's initView builds this
 * class through the one-argument constructor, which searches the window's decor view. Each lookup
 * throws an exception naming the field if the id is missing or the view has the wrong type. unbind
 * works only once, nulling every field that the constructor set.
 */
package com.belrero.carclub.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.login.widget.UniformLine;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberActivity target;

    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
        // The decor view holds the whole window content, so every id looked up below must exist in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target, View source) {
        this.target = target;

        target.get_verify_code_tv = Utils.findRequiredViewAsType(source, R.id.get_verify_code_tv, "field 'get_verify_code_tv'", TextView.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.phoneETUnderline = Utils.findRequiredViewAsType(source, R.id.phone_et_underline, "field 'phoneETUnderline'", UniformLine.class);
        target.bind_btn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bind_btn'", TextView.class);
        target.verify_code_et = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verify_code_et'", EditText.class);
        target.codeETUnderline = Utils.findRequiredViewAsType(source, R.id.code_et_underline, "field 'codeETUnderline'", UniformLine.class);
        target.speech_verify_code_tv = Utils.findRequiredViewAsType(source, R.id.speech_verify_code_tv, "field 'speech_verify_code_tv'", TextView.class);
        target.wxAvatarIv = Utils.findRequiredViewAsType(source, R.id.wx_avatar_iv, "field 'wxAvatarIv'", RoundedCornerImageView.class);
        target.protocol_iv = Utils.findRequiredViewAsType(source, R.id.protocol_iv, "field 'protocol_iv'", CheckBox.class);
        target.wxNameTv = Utils.findRequiredViewAsType(source, R.id.wx_name_tv, "field 'wxNameTv'", TextView.class);
        target.privacyProtocolTV = Utils.findRequiredViewAsType(source, R.id.privacy_protocol_tv, "field 'privacyProtocolTV'", TextView.class);
        target.userProtocolTV = Utils.findRequiredViewAsType(source, R.id.user_protocol_tv, "field 'userProtocolTV'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneNumberActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why updateUnderlineUI checks
        // for null.
        target.get_verify_code_tv = null;
        target.phone_et = null;
        target.phoneETUnderline = null;
        target.bind_btn = null;
        target.verify_code_et = null;
        target.codeETUnderline = null;
        target.speech_verify_code_tv = null;
        target.wxAvatarIv = null;
        target.protocol_iv = null;
        target.wxNameTv = null;
        target.privacyProtocolTV = null;
        target.userProtocolTV = null;
    }
}
