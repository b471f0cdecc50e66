/*
 * Looks up eight views under the given root by id and assigns them to the matching fields of an
 * FMChannelFragment. They are a pull-to-refresh list, a video entry layout with its image and
 * close icon, and a login prompt with a close icon, tip text and button. Each lookup throws if the
 * view is missing or of another class, so the layout must contain all eight. unbind nulls the same
 * fields and clears the target.
 */
package com.belrero.carclub.FM.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public class FMChannelFragment_ViewBinding implements Unbinder {
  private FMChannelFragment target;

  public FMChannelFragment_ViewBinding(FMChannelFragment target, View source) {
    this.target = target;

    target.fmListRefreshView = Utils.findRequiredViewAsType(source, R.id.fm_list_refresh, "field 'fmListRefreshView'", PullToRefreshListView.class);
    target.videoEntryLayout = Utils.findRequiredViewAsType(source, R.id.video_entry_layout, "field 'videoEntryLayout'", RelativeLayout.class);
    target.videoEntryIV = Utils.findRequiredViewAsType(source, R.id.video_entry_iv, "field 'videoEntryIV'", ImageView.class);
    target.videoEntryCloseIV = Utils.findRequiredViewAsType(source, R.id.video_entry_close_iv, "field 'videoEntryCloseIV'", ImageView.class);
    target.llChebaoLoginView = Utils.findRequiredViewAsType(source, R.id.ll_chebao_login_view, "field 'llChebaoLoginView'", LinearLayout.class);
    target.loginCloseIv = Utils.findRequiredViewAsType(source, R.id.login_close_iv, "field 'loginCloseIv'", ImageView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    target.loginBtnTv = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'loginBtnTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FMChannelFragment target = this.target;
    // The first unbind sets target to null, so a second call throws IllegalStateException instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmListRefreshView = null;
    target.videoEntryLayout = null;
    target.videoEntryIV = null;
    target.videoEntryCloseIV = null;
    target.llChebaoLoginView = null;
    target.loginCloseIv = null;
    target.tvLoginTips = null;
    target.loginBtnTv = null;
  }
}
