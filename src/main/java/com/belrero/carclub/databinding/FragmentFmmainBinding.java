/*
 * Binds the fragment_fmmain layout's LinearLayout root and nineteen descendants to public final
 * fields. Among them are a tab strip with a view pager, several image views, a Lottie animation
 * view and two included sub-layouts. inflate creates the tree and passes its top view to bind,
 * which resolves each id in a fixed order. At the first missing id it breaks out and throws a
 * NullPointerException naming that id. For each of the two includes, bind first finds the
 * include's root view and then hands it to that sub-layout's own binding class, so those two
 * fields hold binding objects rather than views.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public final class FragmentFmmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chebaoMessageCenter;

  /**
   * Typed as the included layout's binding class rather than a View: bind finds the include's root
   * by id and wraps it before construction.
   */
  @NonNull
  public final IncludeOtherNetworkConnectStateBinding fmMainNetworkConnectState;

  @NonNull
  public final RelativeLayout fmMainRl;

  @NonNull
  public final PagerSlidingTabStrip fmMainTabstrip;

  @NonNull
  public final ViewPager fmMainViewpager;

  @NonNull
  public final ImageView messageCenterIv;

  @NonNull
  public final TextView messageCenterUnreadMsgNum;

  @NonNull
  public final ImageView pagerSlidingTabLeftEdgeIv;

  @NonNull
  public final ImageView pagerSlidingTabRightEdgeIv;

  /**
   * Also a nested binding, built the same way from the view found under preload_view.
   */
  @NonNull
  public final LayoutPreloadInterfaceBinding preloadView;

  @NonNull
  public final ImageView tabActionbarBackIv;

  @NonNull
  public final RelativeLayout tabActionbarFm;

  @NonNull
  public final TextView tabActionbarFmTitle;

  @NonNull
  public final ImageView tabActionbarPlay;

  @NonNull
  public final LottieAnimationView tabActionbarPlayAnim;

  @NonNull
  public final ImageView tabActionbarRightVideoEntryIv;

  @NonNull
  public final ImageView tabActionbarSearch;

  @NonNull
  public final ImageView tabActionbarVideoEntryIv;

  @NonNull
  public final View viewBottomFill;

  /**
   * Private: instances come only from bind, which passes every argument non-null and builds both
   * nested bindings first.
   */
  private FragmentFmmainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chebaoMessageCenter,
      @NonNull IncludeOtherNetworkConnectStateBinding fmMainNetworkConnectState,
      @NonNull RelativeLayout fmMainRl, @NonNull PagerSlidingTabStrip fmMainTabstrip,
      @NonNull ViewPager fmMainViewpager, @NonNull ImageView messageCenterIv,
      @NonNull TextView messageCenterUnreadMsgNum, @NonNull ImageView pagerSlidingTabLeftEdgeIv,
      @NonNull ImageView pagerSlidingTabRightEdgeIv,
      @NonNull LayoutPreloadInterfaceBinding preloadView, @NonNull ImageView tabActionbarBackIv,
      @NonNull RelativeLayout tabActionbarFm, @NonNull TextView tabActionbarFmTitle,
      @NonNull ImageView tabActionbarPlay, @NonNull LottieAnimationView tabActionbarPlayAnim,
      @NonNull ImageView tabActionbarRightVideoEntryIv, @NonNull ImageView tabActionbarSearch,
      @NonNull ImageView tabActionbarVideoEntryIv, @NonNull View viewBottomFill) {
    this.rootView = rootView;
    this.chebaoMessageCenter = chebaoMessageCenter;
    this.fmMainNetworkConnectState = fmMainNetworkConnectState;
    this.fmMainRl = fmMainRl;
    this.fmMainTabstrip = fmMainTabstrip;
    this.fmMainViewpager = fmMainViewpager;
    this.messageCenterIv = messageCenterIv;
    this.messageCenterUnreadMsgNum = messageCenterUnreadMsgNum;
    this.pagerSlidingTabLeftEdgeIv = pagerSlidingTabLeftEdgeIv;
    this.pagerSlidingTabRightEdgeIv = pagerSlidingTabRightEdgeIv;
    this.preloadView = preloadView;
    this.tabActionbarBackIv = tabActionbarBackIv;
    this.tabActionbarFm = tabActionbarFm;
    this.tabActionbarFmTitle = tabActionbarFmTitle;
    this.tabActionbarPlay = tabActionbarPlay;
    this.tabActionbarPlayAnim = tabActionbarPlayAnim;
    this.tabActionbarRightVideoEntryIv = tabActionbarRightVideoEntryIv;
    this.tabActionbarSearch = tabActionbarSearch;
    this.tabActionbarVideoEntryIv = tabActionbarVideoEntryIv;
    this.viewBottomFill = viewBottomFill;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from the View return type of
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmmainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through addView afterwards keeps root
    // pointing at the layout's top view, which bind casts to LinearLayout. With attachToParent
    // true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fmmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmmainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.chebao_message_center;
      // Each findViewById result is cast to the declared type on assignment. A view whose id
      // matches but whose class differs therefore throws ClassCastException rather than reaching
      // the missing-view branch.
      RelativeLayout chebaoMessageCenter = rootView.findViewById(id);
      if (chebaoMessageCenter == null) {
        break missingId;
      }

      id = R.id.fm_main_network_connect_state;
      // Only the include's root is looked up here. Children inside it are resolved, if at all, by
      // the nested bind call below, and anything that call throws passes straight out of this
      // method.
      View fmMainNetworkConnectState = rootView.findViewById(id);
      if (fmMainNetworkConnectState == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If it throws, the later ids are
      // never checked; if a later id is missing, this object is simply discarded.
      IncludeOtherNetworkConnectStateBinding binding_fmMainNetworkConnectState = IncludeOtherNetworkConnectStateBinding.bind(fmMainNetworkConnectState);

      id = R.id.fm_main_rl;
      RelativeLayout fmMainRl = rootView.findViewById(id);
      if (fmMainRl == null) {
        break missingId;
      }

      id = R.id.fm_main_tabstrip;
      PagerSlidingTabStrip fmMainTabstrip = rootView.findViewById(id);
      if (fmMainTabstrip == null) {
        break missingId;
      }

      id = R.id.fm_main_viewpager;
      ViewPager fmMainViewpager = rootView.findViewById(id);
      if (fmMainViewpager == null) {
        break missingId;
      }

      id = R.id.message_center_iv;
      ImageView messageCenterIv = rootView.findViewById(id);
      if (messageCenterIv == null) {
        break missingId;
      }

      id = R.id.message_center_unread_msg_num;
      TextView messageCenterUnreadMsgNum = rootView.findViewById(id);
      if (messageCenterUnreadMsgNum == null) {
        break missingId;
      }

      id = R.id.pager_sliding_tab_left_edge_iv;
      ImageView pagerSlidingTabLeftEdgeIv = rootView.findViewById(id);
      if (pagerSlidingTabLeftEdgeIv == null) {
        break missingId;
      }

      id = R.id.pager_sliding_tab_right_edge_iv;
      ImageView pagerSlidingTabRightEdgeIv = rootView.findViewById(id);
      if (pagerSlidingTabRightEdgeIv == null) {
        break missingId;
      }

      // The second include is handled like fm_main_network_connect_state: find its root by id,
      // then wrap it.
      id = R.id.preload_view;
      View preloadView = rootView.findViewById(id);
      if (preloadView == null) {
        break missingId;
      }
      LayoutPreloadInterfaceBinding binding_preloadView = LayoutPreloadInterfaceBinding.bind(preloadView);

      id = R.id.tab_actionbar_back_iv;
      ImageView tabActionbarBackIv = rootView.findViewById(id);
      if (tabActionbarBackIv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_fm;
      RelativeLayout tabActionbarFm = rootView.findViewById(id);
      if (tabActionbarFm == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_fm_title;
      TextView tabActionbarFmTitle = rootView.findViewById(id);
      if (tabActionbarFmTitle == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_play;
      ImageView tabActionbarPlay = rootView.findViewById(id);
      if (tabActionbarPlay == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_play_anim;
      LottieAnimationView tabActionbarPlayAnim = rootView.findViewById(id);
      if (tabActionbarPlayAnim == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_video_entry_iv;
      ImageView tabActionbarRightVideoEntryIv = rootView.findViewById(id);
      if (tabActionbarRightVideoEntryIv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_search;
      ImageView tabActionbarSearch = rootView.findViewById(id);
      if (tabActionbarSearch == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_video_entry_iv;
      ImageView tabActionbarVideoEntryIv = rootView.findViewById(id);
      if (tabActionbarVideoEntryIv == null) {
        break missingId;
      }

      // view_bottom_fill is checked last, so its name appears in the error only when every earlier
      // id resolved. For example, with tab_actionbar_search and view_bottom_fill both absent, the
      // message names tab_actionbar_search.
      id = R.id.view_bottom_fill;
      View viewBottomFill = rootView.findViewById(id);
      if (viewBottomFill == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the two includes passed as
      // their nested bindings instead of the raw views. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentFmmainBinding((LinearLayout) rootView, chebaoMessageCenter,
          binding_fmMainNetworkConnectState, fmMainRl, fmMainTabstrip, fmMainViewpager, messageCenterIv,
          messageCenterUnreadMsgNum, pagerSlidingTabLeftEdgeIv, pagerSlidingTabRightEdgeIv,
          binding_preloadView, tabActionbarBackIv, tabActionbarFm, tabActionbarFmTitle,
          tabActionbarPlay, tabActionbarPlayAnim, tabActionbarRightVideoEntryIv, tabActionbarSearch,
          tabActionbarVideoEntryIv, viewBottomFill);
    }
    // getResourceName yields the full name, package:id/entry, of whichever id was current at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
