/*
 * Wires FMHPFragment's view fields to views looked up by id in the inflated source view, and
 * clears them again on unbind. The constructor needs the layout to exist already, because every
 * lookup is required and fails when an id is absent or its view has another type. unbind works
 * once, throwing on a second call, and drops the fragment's references to every view it assigned.
 */
package com.belrero.carclub.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class FMHPFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private FMHPFragment target;

  public FMHPFragment_ViewBinding(FMHPFragment target, View source) {
    this.target = target;

    // Each lookup writes directly into a non-private field of the target; the quoted field text
    // only labels the error raised when the view is missing or of the wrong class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_back_iv, "field 'backIv'", ImageView.class);
    target.tabActionBarFMTitle = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_fm_title, "field 'tabActionBarFMTitle'", TextView.class);
    target.tabVideoEntryIV = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_video_entry_iv, "field 'tabVideoEntryIV'", ImageView.class);
    target.tabRightVideoEntryIv = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_video_entry_iv, "field 'tabRightVideoEntryIv'", ImageView.class);
    target.tabActionBarPlayIV = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_play, "field 'tabActionBarPlayIV'", ImageView.class);
    target.tabActionBarPlayAnim = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_play_anim, "field 'tabActionBarPlayAnim'", LottieAnimationView.class);
    target.tabActionBarSearch = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_search, "field 'tabActionBarSearch'", ImageView.class);
    target.chebao_message_center = Utils.findRequiredViewAsType(source, R.id.chebao_message_center, "field 'chebao_message_center'", RelativeLayout.class);
    target.message_center_iv = Utils.findRequiredViewAsType(source, R.id.message_center_iv, "field 'message_center_iv'", ImageView.class);
    target.message_center_unread_msg_num = Utils.findRequiredViewAsType(source, R.id.message_center_unread_msg_num, "field 'message_center_unread_msg_num'", TextView.class);
    // The tab strip and its two edge images are looked up separately, so all three ids must be
    // present in the layout.
    target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.fm_main_tabstrip, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.pagerSlidingTabLeftEdgeIV = Utils.findRequiredViewAsType(source, R.id.pager_sliding_tab_left_edge_iv, "field 'pagerSlidingTabLeftEdgeIV'", ImageView.class);
    target.pagerSlidingTabRightEdgeIV = Utils.findRequiredViewAsType(source, R.id.pager_sliding_tab_right_edge_iv, "field 'pagerSlidingTabRightEdgeIV'", ImageView.class);
    target.fm_fine_articles_viewpager = Utils.findRequiredViewAsType(source, R.id.fm_main_viewpager, "field 'fm_fine_articles_viewpager'", ViewPager.class);
    target.preload_view = Utils.findRequiredViewAsType(source, R.id.preload_view, "field 'preload_view'", ScrollView.class);
    target.preload_img = Utils.findRequiredViewAsType(source, R.id.preload_img, "field 'preload_img'", ImageView.class);
    target.tabActionBar = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_fm, "field 'tabActionBar'", RelativeLayout.class);
    // These four fields are bound as plain View, so no class check applies and only the presence
    // of each id is required.
    target.viewBottomFill = Utils.findRequiredView(source, R.id.view_bottom_fill, "field 'viewBottomFill'");
    target.fmMainRLayout = Utils.findRequiredView(source, R.id.fm_main_rl, "field 'fmMainRLayout'");
    target.mNetworkConnectStateLayout = Utils.findRequiredView(source, R.id.fm_main_network_connect_state, "field 'mNetworkConnectStateLayout'");
    target.reloadBtn = Utils.findRequiredView(source, R.id.other_btn_reload, "field 'reloadBtn'");
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before the views are cleared, so a
    // second unbind hits the guard and throws instead of touching the fragment again.
    FMHPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment with no reference to views from the released layout,
    // and any later read of these fields sees null.
    target.backIv = null;
    target.tabActionBarFMTitle = null;
    target.tabVideoEntryIV = null;
    target.tabRightVideoEntryIv = null;
    target.tabActionBarPlayIV = null;
    target.tabActionBarPlayAnim = null;
    target.tabActionBarSearch = null;
    target.chebao_message_center = null;
    target.message_center_iv = null;
    target.message_center_unread_msg_num = null;
    target.pagerSlidingTabStrip = null;
    target.pagerSlidingTabLeftEdgeIV = null;
    target.pagerSlidingTabRightEdgeIV = null;
    target.fm_fine_articles_viewpager = null;
    target.preload_view = null;
    target.preload_img = null;
    target.tabActionBar = null;
    target.viewBottomFill = null;
    target.fmMainRLayout = null;
    target.mNetworkConnectStateLayout = null;
    target.reloadBtn = null;
  }
}
