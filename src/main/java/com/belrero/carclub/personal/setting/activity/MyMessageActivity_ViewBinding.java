/*
 * Connects the views of the activity's inflated layout to the activity's fields, and ties one
 * view's clicks to the activity's appExit method. The constructors do all lookups at once. A
 * missing id or a view of the wrong class throws an exception, so the layout and the fields must
 * stay in step. unbind clears every field it set and detaches the one click listener. It can run
 * only once per binding.
 */
package com.belrero.carclub.personal.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as its already-cleared check.
   */
  private MyMessageActivity target;

  /**
   * Only the exit view is kept here, because unbind must detach its click listener; every other
   * view is reached only through the target's fields.
   */
  private View view7f0a0a4e;

  /**
   * Uses the window's decor view as the search root, so any view inside the activity's content can
   * be found.
   */
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is absent. That is why it
    // names both the field and the method that rely on this view.
    view = Utils.findRequiredView(source, R.id.mymessage_exit, "field 'mymessage_exit' and method 'appExit'");
    // castView checks the found view against TextView and throws if it is another class, instead
    // of failing later at the use site.
    target.mymessage_exit = Utils.castView(view, R.id.mymessage_exit, "field 'mymessage_exit'", TextView.class);
    view7f0a0a4e = view;
    // The debouncing listener drops rapid repeat taps, so appExit is not run twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.appExit(clicked);
      }
    });
    target.myRespassword = Utils.findRequiredViewAsType(source, R.id.mymessage_respassword, "field 'myRespassword'", RelativeLayout.class);
    target.mymessage_nickname_rl = Utils.findRequiredViewAsType(source, R.id.mymessage_nickname_rl, "field 'mymessage_nickname_rl'", RelativeLayout.class);
    target.mymessage_touxiang = Utils.findRequiredViewAsType(source, R.id.mymessage_touxiang, "field 'mymessage_touxiang'", RelativeLayout.class);
    target.mymessage_image = Utils.findRequiredViewAsType(source, R.id.mymessage_image, "field 'mymessage_image'", RoundedCornerImageView.class);
    target.mymessage_nickname = Utils.findRequiredViewAsType(source, R.id.mymessage_nickname, "field 'mymessage_nickname'", TextView.class);
    target.mymessage_phone = Utils.findRequiredViewAsType(source, R.id.mymessage_phone, "field 'mymessage_phone'", TextView.class);
    target.now_version = Utils.findRequiredViewAsType(source, R.id.now_version, "field 'now_version'", TextView.class);
    target.new_version_img = Utils.findRequiredViewAsType(source, R.id.new_version_img, "field 'new_version_img'", ImageView.class);
    target.privacyProtocolRL = Utils.findRequiredViewAsType(source, R.id.privacy_protocol_rl, "field 'privacyProtocolRL'", RelativeLayout.class);
    target.userProtocolRL = Utils.findRequiredViewAsType(source, R.id.user_protocol_rl, "field 'userProtocolRL'", RelativeLayout.class);
    target.mymessage_version = Utils.findRequiredViewAsType(source, R.id.mymessage_version, "field 'mymessage_version'", RelativeLayout.class);
    target.mymessage_cache_clean = Utils.findRequiredViewAsType(source, R.id.mymessage_cache_clean, "field 'mymessage_cache_clean'", RelativeLayout.class);
    target.myapp_cache_num = Utils.findRequiredViewAsType(source, R.id.myapp_cache_num, "field 'myapp_cache_num'", TextView.class);
    // Bound as a plain View with no cast, so any view class in the layout satisfies this field.
    target.splitLineWechat = Utils.findRequiredView(source, R.id.split_line_wechat, "field 'splitLineWechat'");
    target.setting_wechat_bind = Utils.findRequiredViewAsType(source, R.id.setting_wechat_bind, "field 'setting_wechat_bind'", RelativeLayout.class);
    target.setting_wechat_bind_text = Utils.findRequiredViewAsType(source, R.id.setting_wechat_bind_text, "field 'setting_wechat_bind_text'", TextView.class);
    target.splitLineAccount = Utils.findRequiredView(source, R.id.split_line_account, "field 'splitLineAccount'");
    target.setting_follow_public = Utils.findRequiredViewAsType(source, R.id.setting_follow_public, "field 'setting_follow_public'", RelativeLayout.class);
    target.setting_follow_public_text = Utils.findRequiredViewAsType(source, R.id.setting_follow_public_text, "field 'setting_follow_public_text'", TextView.class);
    target.setting_etcchebao_qr_code_img = Utils.findRequiredViewAsType(source, R.id.setting_etcchebao_qr_code_img, "field 'setting_etcchebao_qr_code_img'", ImageView.class);
    target.ll_version = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'll_version'", LinearLayout.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity after this call.
    this.target = null;

    target.mymessage_exit = null;
    target.myRespassword = null;
    target.mymessage_nickname_rl = null;
    target.mymessage_touxiang = null;
    target.mymessage_image = null;
    target.mymessage_nickname = null;
    target.mymessage_phone = null;
    target.now_version = null;
    target.new_version_img = null;
    target.privacyProtocolRL = null;
    target.userProtocolRL = null;
    target.mymessage_version = null;
    target.mymessage_cache_clean = null;
    target.myapp_cache_num = null;
    target.splitLineWechat = null;
    target.setting_wechat_bind = null;
    target.setting_wechat_bind_text = null;
    target.splitLineAccount = null;
    target.setting_follow_public = null;
    target.setting_follow_public_text = null;
    target.setting_etcchebao_qr_code_img = null;
    target.ll_version = null;
    target.ll_wx = null;
    target.ll_bottom = null;

    // Removes the anonymous listener, which holds the activity through the captured target, from
    // the view.
    view7f0a0a4e.setOnClickListener(null);
    view7f0a0a4e = null;
  }
}
