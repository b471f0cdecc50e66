/*
 * Inflates the mine-tab action bar layout into a required parent and exposes fourteen of its views
 * as typed final fields. inflate adds the layout's content to the parent and calls bind on the
 * parent, so getRoot returns the parent. bind looks up each view by id in declaration order and
 * stops at the first one that is absent, throwing with its resource name. As a result, a returned
 * binding holds all fourteen views, or no binding is created at all.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

/**
 * Only bind constructs instances, because the constructor is private.
 */
public final class LayoutMineActionbarRelatedBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever parent the caller supplied and is never
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageCenterUnreadMsgNum;

  @NonNull
  public final RelativeLayout rlChebaoMessageCenter;

  @NonNull
  public final TextView tabActionbarAccountTv;

  @NonNull
  public final RoundedCornerImageView tabActionbarHeadIv;

  @NonNull
  public final RelativeLayout tabActionbarMine;

  @NonNull
  public final ImageView tabActionbarNotBindCarIcon;

  @NonNull
  public final LinearLayout tabActionbarNotBindCarLl;

  @NonNull
  public final TextView tabActionbarNotBindCarTv;

  @NonNull
  public final LinearLayout tabActionbarPlateLl;

  @NonNull
  public final TextView tabActionbarPlateTv;

  @NonNull
  public final RelativeLayout tabActionbarRightRl;

  @NonNull
  public final ImageView tabActionbarSearch;

  @NonNull
  public final ImageView tabActionbarSignIn;

  @NonNull
  public final LinearLayout topMineInfoLl;

  /**
   * Arguments must stay in the same order as the lookups in bind and the constructor call there.
   * Several share a type, such as four TextViews and three RelativeLayouts, so swapped arguments
   * would still compile.
   */
  private LayoutMineActionbarRelatedBinding(@NonNull View rootView,
      @NonNull TextView messageCenterUnreadMsgNum,
      @NonNull RelativeLayout rlChebaoMessageCenter, @NonNull TextView tabActionbarAccountTv,
      @NonNull RoundedCornerImageView tabActionbarHeadIv,
      @NonNull RelativeLayout tabActionbarMine, @NonNull ImageView tabActionbarNotBindCarIcon,
      @NonNull LinearLayout tabActionbarNotBindCarLl, @NonNull TextView tabActionbarNotBindCarTv,
      @NonNull LinearLayout tabActionbarPlateLl, @NonNull TextView tabActionbarPlateTv,
      @NonNull RelativeLayout tabActionbarRightRl, @NonNull ImageView tabActionbarSearch,
      @NonNull ImageView tabActionbarSignIn, @NonNull LinearLayout topMineInfoLl) {
    this.rootView = rootView;
    this.messageCenterUnreadMsgNum = messageCenterUnreadMsgNum;
    this.rlChebaoMessageCenter = rlChebaoMessageCenter;
    this.tabActionbarAccountTv = tabActionbarAccountTv;
    this.tabActionbarHeadIv = tabActionbarHeadIv;
    this.tabActionbarMine = tabActionbarMine;
    this.tabActionbarNotBindCarIcon = tabActionbarNotBindCarIcon;
    this.tabActionbarNotBindCarLl = tabActionbarNotBindCarLl;
    this.tabActionbarNotBindCarTv = tabActionbarNotBindCarTv;
    this.tabActionbarPlateLl = tabActionbarPlateLl;
    this.tabActionbarPlateTv = tabActionbarPlateTv;
    this.tabActionbarRightRl = tabActionbarRightRl;
    this.tabActionbarSearch = tabActionbarSearch;
    this.tabActionbarSignIn = tabActionbarSignIn;
    this.topMineInfoLl = topMineInfoLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineActionbarRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the parent is needed both as the inflation target and as the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's content into parent.
    inflater.inflate(R.layout.layout_mine_actionbar_related, parent);
    // Has to follow the inflate above, because bind searches parent's subtree for the newly added
    // views.
    return bind(parent);
  }

  @NonNull
  public static LayoutMineActionbarRelatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in sequence. For example, if the first four succeed but
    // tab_actionbar_mine is missing, the break happens with id equal to R.id.tab_actionbar_mine,
    // and the later lookups never run.
    missingId: {
      id = R.id.message_center_unread_msg_num;
      TextView messageCenterUnreadMsgNum = rootView.findViewById(id);
      if (messageCenterUnreadMsgNum == null) {
        break missingId;
      }

      id = R.id.rl_chebao_message_center;
      RelativeLayout rlChebaoMessageCenter = rootView.findViewById(id);
      if (rlChebaoMessageCenter == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_account_tv;
      TextView tabActionbarAccountTv = rootView.findViewById(id);
      if (tabActionbarAccountTv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_head_iv;
      RoundedCornerImageView tabActionbarHeadIv = rootView.findViewById(id);
      if (tabActionbarHeadIv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_mine;
      RelativeLayout tabActionbarMine = rootView.findViewById(id);
      if (tabActionbarMine == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_not_bind_car_icon;
      ImageView tabActionbarNotBindCarIcon = rootView.findViewById(id);
      if (tabActionbarNotBindCarIcon == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_not_bind_car_ll;
      LinearLayout tabActionbarNotBindCarLl = rootView.findViewById(id);
      if (tabActionbarNotBindCarLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_not_bind_car_tv;
      TextView tabActionbarNotBindCarTv = rootView.findViewById(id);
      if (tabActionbarNotBindCarTv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_plate_ll;
      LinearLayout tabActionbarPlateLl = rootView.findViewById(id);
      if (tabActionbarPlateLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_plate_tv;
      TextView tabActionbarPlateTv = rootView.findViewById(id);
      if (tabActionbarPlateTv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_rl;
      RelativeLayout tabActionbarRightRl = rootView.findViewById(id);
      if (tabActionbarRightRl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_search;
      ImageView tabActionbarSearch = rootView.findViewById(id);
      if (tabActionbarSearch == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_sign_in;
      ImageView tabActionbarSignIn = rootView.findViewById(id);
      if (tabActionbarSignIn == null) {
        break missingId;
      }

      id = R.id.top_mine_info_ll;
      LinearLayout topMineInfoLl = rootView.findViewById(id);
      if (topMineInfoLl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, which is what lets every
      // field be marked @NonNull.
      return new LayoutMineActionbarRelatedBinding(rootView, messageCenterUnreadMsgNum,
          rlChebaoMessageCenter, tabActionbarAccountTv, tabActionbarHeadIv, tabActionbarMine,
          tabActionbarNotBindCarIcon, tabActionbarNotBindCarLl, tabActionbarNotBindCarTv,
          tabActionbarPlateLl, tabActionbarPlateTv, tabActionbarRightRl, tabActionbarSearch,
          tabActionbarSignIn, topMineInfoLl);
    }
    // id holds the lookup that failed, because each assignment to id comes just before its own
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
