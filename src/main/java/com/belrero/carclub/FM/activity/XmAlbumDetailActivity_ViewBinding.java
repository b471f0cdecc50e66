/*
 * Fills each of XmAlbumDetailActivity's twelve @BindView fields by finding its view id under a
 * root view and casting it to the field's type, then clears them all on unbind. The activity calls
 * ButterKnife.bind in initView before it uses any of these fields.
 */
package com.belrero.carclub.FM.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public class XmAlbumDetailActivity_ViewBinding implements Unbinder {
  private XmAlbumDetailActivity target;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * content; Utils.findRequiredViewAsType fails if one is missing.
   */
  @UiThread
  public XmAlbumDetailActivity_ViewBinding(XmAlbumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XmAlbumDetailActivity_ViewBinding(XmAlbumDetailActivity target, View source) {
    this.target = target;

    target.tabActionBarLeftLL = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_left_ll, "field 'tabActionBarLeftLL'", LinearLayout.class);
    target.tabActionBarLeftImg = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_left_img, "field 'tabActionBarLeftImg'", ImageView.class);
    target.tabActionBarTitleTV = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_title, "field 'tabActionBarTitleTV'", TextView.class);
    target.tabActionBarRightLL = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_ll, "field 'tabActionBarRightLL'", LinearLayout.class);
    target.tabActionBarRightIV = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_iv, "field 'tabActionBarRightIV'", ImageView.class);
    target.tabActionBarRightAnimView = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_anim, "field 'tabActionBarRightAnimView'", LottieAnimationView.class);
    target.albumCoverIV = Utils.findRequiredViewAsType(source, R.id.album_cover_iv, "field 'albumCoverIV'", ImageView.class);
    target.albumDescTV = Utils.findRequiredViewAsType(source, R.id.album_desc_tv, "field 'albumDescTV'", TextView.class);
    target.albumPlayCountTV = Utils.findRequiredViewAsType(source, R.id.album_play_count_tv, "field 'albumPlayCountTV'", TextView.class);
    target.trackTotalCountTV = Utils.findRequiredViewAsType(source, R.id.track_total_count_tv, "field 'trackTotalCountTV'", TextView.class);
    target.trackSortingTV = Utils.findRequiredViewAsType(source, R.id.track_sorting_tv, "field 'trackSortingTV'", TextView.class);
    target.pullToRefreshLV = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLV'", PullToRefreshListView.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call throws IllegalStateException, and
   * every field set in the constructor is then set back to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    XmAlbumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabActionBarLeftLL = null;
    target.tabActionBarLeftImg = null;
    target.tabActionBarTitleTV = null;
    target.tabActionBarRightLL = null;
    target.tabActionBarRightIV = null;
    target.tabActionBarRightAnimView = null;
    target.albumCoverIV = null;
    target.albumDescTV = null;
    target.albumPlayCountTV = null;
    target.trackTotalCountTV = null;
    target.trackSortingTV = null;
    target.pullToRefreshLV = null;
  }
}
