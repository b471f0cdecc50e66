/*
 * Wraps one inflated instance of layout_mine_member_related_new and exposes its views as typed,
 * final fields so callers don't repeat lookups. Callers reach it through inflate, which inflates
 * the resource and may attach it to a parent, or through bind when they already hold the root
 * view. Both paths end in bind, which looks up every required id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first missing id. The
 * root must be a RelativeLayout and is stored twice, as rootView and as memberInfoLl, and no field
 * changes after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.robinhood.ticker.TickerView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

/**
 * Implements ViewBinding, so code that holds any binding can reach this layout's top view through
 * getRoot.
 */
public final class LayoutMineMemberRelatedNewBinding implements ViewBinding {
  /**
   * Top view of the layout; the same object is also published as memberInfoLl, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself rather than to a child, because bind assigns the cast root to it;
   * changing a property through either field changes the same view.
   */
  @NonNull
  public final RelativeLayout memberInfoLl;

  @NonNull
  public final LinearLayout mineAccountLayout;

  @NonNull
  public final TextView mineAccountTv;

  /**
   * The asset views come in four parallel sets suffixed 1 to 4 (Rl, arrow, red dot, title, left
   * title, content), and bind fills each with its own lookup. Adding a fifth slot needs a field, a
   * constructor parameter, an assignment, a lookup and an argument in the constructor call.
   */
  @NonNull
  public final LottieAnimationView mineAssetsArrowIv1;

  @NonNull
  public final LottieAnimationView mineAssetsArrowIv2;

  @NonNull
  public final LottieAnimationView mineAssetsArrowIv3;

  @NonNull
  public final LottieAnimationView mineAssetsArrowIv4;

  @NonNull
  public final TextView mineAssetsContentTv1;

  @NonNull
  public final TextView mineAssetsContentTv2;

  @NonNull
  public final TextView mineAssetsContentTv3;

  @NonNull
  public final TextView mineAssetsContentTv4;

  /**
   * Declared as plain View, so bind accepts any widget type under this id without a cast failure.
   */
  @NonNull
  public final View mineAssetsFillView;

  @NonNull
  public final RelativeLayout mineAssetsLayout;

  /**
   * The red dots are plain Views too, so any widget type placed under these ids will bind.
   */
  @NonNull
  public final View mineAssetsRedDot1;

  @NonNull
  public final View mineAssetsRedDot2;

  @NonNull
  public final View mineAssetsRedDot3;

  @NonNull
  public final View mineAssetsRedDot4;

  @NonNull
  public final RelativeLayout mineAssetsRl1;

  @NonNull
  public final RelativeLayout mineAssetsRl2;

  @NonNull
  public final RelativeLayout mineAssetsRl3;

  @NonNull
  public final RelativeLayout mineAssetsRl4;

  @NonNull
  public final TextView mineAssetsTitleLeftTv1;

  @NonNull
  public final TextView mineAssetsTitleLeftTv2;

  @NonNull
  public final TextView mineAssetsTitleLeftTv3;

  @NonNull
  public final TextView mineAssetsTitleLeftTv4;

  /**
   * Typed as TickerView, so the views under these ids must be TickerView instances, or bind throws
   * ClassCastException when it assigns them.
   */
  @NonNull
  public final TickerView mineAssetsTitleTv1;

  @NonNull
  public final TickerView mineAssetsTitleTv2;

  @NonNull
  public final TickerView mineAssetsTitleTv3;

  @NonNull
  public final TickerView mineAssetsTitleTv4;

  /**
   * A project widget type; the layout must use this class or a subclass under mine_head_iv, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView mineHeadIv;

  @NonNull
  public final ImageView mineHeadVipBadge;

  @NonNull
  public final LinearLayout mineInfoLl;

  @NonNull
  public final ImageView mineNotBindCarIcon;

  @NonNull
  public final LinearLayout mineNotBindCarLl;

  @NonNull
  public final TextView mineNotBindCarTv;

  @NonNull
  public final LinearLayout minePlateLl;

  @NonNull
  public final TextView minePlateTv;

  @NonNull
  public final TextView mineSaveAmountUseTv;

  @NonNull
  public final LinearLayout mineVipLayout;

  @NonNull
  public final TextView openVipTv;

  @NonNull
  public final ImageView vipLevelInfoIv;

  @NonNull
  public final TextView vipLevelInfoTv;

  @NonNull
  public final LinearLayout vipLevelLl;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null. Parameters follow field declaration order, and two same-typed views passed in swapped
   * positions would compile but bind to the wrong fields.
   */
  private LayoutMineMemberRelatedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout memberInfoLl, @NonNull LinearLayout mineAccountLayout,
      @NonNull TextView mineAccountTv, @NonNull LottieAnimationView mineAssetsArrowIv1,
      @NonNull LottieAnimationView mineAssetsArrowIv2,
      @NonNull LottieAnimationView mineAssetsArrowIv3,
      @NonNull LottieAnimationView mineAssetsArrowIv4, @NonNull TextView mineAssetsContentTv1,
      @NonNull TextView mineAssetsContentTv2, @NonNull TextView mineAssetsContentTv3,
      @NonNull TextView mineAssetsContentTv4, @NonNull View mineAssetsFillView,
      @NonNull RelativeLayout mineAssetsLayout, @NonNull View mineAssetsRedDot1,
      @NonNull View mineAssetsRedDot2, @NonNull View mineAssetsRedDot3,
      @NonNull View mineAssetsRedDot4, @NonNull RelativeLayout mineAssetsRl1,
      @NonNull RelativeLayout mineAssetsRl2, @NonNull RelativeLayout mineAssetsRl3,
      @NonNull RelativeLayout mineAssetsRl4, @NonNull TextView mineAssetsTitleLeftTv1,
      @NonNull TextView mineAssetsTitleLeftTv2, @NonNull TextView mineAssetsTitleLeftTv3,
      @NonNull TextView mineAssetsTitleLeftTv4, @NonNull TickerView mineAssetsTitleTv1,
      @NonNull TickerView mineAssetsTitleTv2, @NonNull TickerView mineAssetsTitleTv3,
      @NonNull TickerView mineAssetsTitleTv4, @NonNull RoundedCornerImageView mineHeadIv,
      @NonNull ImageView mineHeadVipBadge, @NonNull LinearLayout mineInfoLl,
      @NonNull ImageView mineNotBindCarIcon, @NonNull LinearLayout mineNotBindCarLl,
      @NonNull TextView mineNotBindCarTv, @NonNull LinearLayout minePlateLl,
      @NonNull TextView minePlateTv, @NonNull TextView mineSaveAmountUseTv,
      @NonNull LinearLayout mineVipLayout, @NonNull TextView openVipTv,
      @NonNull ImageView vipLevelInfoIv, @NonNull TextView vipLevelInfoTv,
      @NonNull LinearLayout vipLevelLl) {
    // rootView and memberInfoLl receive the same object from bind.
    this.rootView = rootView;
    this.memberInfoLl = memberInfoLl;
    this.mineAccountLayout = mineAccountLayout;
    this.mineAccountTv = mineAccountTv;
    this.mineAssetsArrowIv1 = mineAssetsArrowIv1;
    this.mineAssetsArrowIv2 = mineAssetsArrowIv2;
    this.mineAssetsArrowIv3 = mineAssetsArrowIv3;
    this.mineAssetsArrowIv4 = mineAssetsArrowIv4;
    this.mineAssetsContentTv1 = mineAssetsContentTv1;
    this.mineAssetsContentTv2 = mineAssetsContentTv2;
    this.mineAssetsContentTv3 = mineAssetsContentTv3;
    this.mineAssetsContentTv4 = mineAssetsContentTv4;
    this.mineAssetsFillView = mineAssetsFillView;
    this.mineAssetsLayout = mineAssetsLayout;
    this.mineAssetsRedDot1 = mineAssetsRedDot1;
    this.mineAssetsRedDot2 = mineAssetsRedDot2;
    this.mineAssetsRedDot3 = mineAssetsRedDot3;
    this.mineAssetsRedDot4 = mineAssetsRedDot4;
    this.mineAssetsRl1 = mineAssetsRl1;
    this.mineAssetsRl2 = mineAssetsRl2;
    this.mineAssetsRl3 = mineAssetsRl3;
    this.mineAssetsRl4 = mineAssetsRl4;
    this.mineAssetsTitleLeftTv1 = mineAssetsTitleLeftTv1;
    this.mineAssetsTitleLeftTv2 = mineAssetsTitleLeftTv2;
    this.mineAssetsTitleLeftTv3 = mineAssetsTitleLeftTv3;
    this.mineAssetsTitleLeftTv4 = mineAssetsTitleLeftTv4;
    this.mineAssetsTitleTv1 = mineAssetsTitleTv1;
    this.mineAssetsTitleTv2 = mineAssetsTitleTv2;
    this.mineAssetsTitleTv3 = mineAssetsTitleTv3;
    this.mineAssetsTitleTv4 = mineAssetsTitleTv4;
    this.mineHeadIv = mineHeadIv;
    this.mineHeadVipBadge = mineHeadVipBadge;
    this.mineInfoLl = mineInfoLl;
    this.mineNotBindCarIcon = mineNotBindCarIcon;
    this.mineNotBindCarLl = mineNotBindCarLl;
    this.mineNotBindCarTv = mineNotBindCarTv;
    this.minePlateLl = minePlateLl;
    this.minePlateTv = minePlateTv;
    this.mineSaveAmountUseTv = mineSaveAmountUseTv;
    this.mineVipLayout = mineVipLayout;
    this.openVipTv = openVipTv;
    this.vipLevelInfoIv = vipLevelInfoIv;
    this.vipLevelInfoTv = vipLevelInfoTv;
    this.vipLevelLl = vipLevelLl;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root's layout
   * API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMineMemberRelatedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the returned binding's root is the inflated view,
   * never the parent.
   */
  @NonNull
  public static LayoutMineMemberRelatedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent for the
    // root's XML layout attributes, while the returned view stays the layout's own root. bind
    // needs that root to be a RelativeLayout; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_mine_member_related_new, parent, false);
    // Attaching happens here rather than in the inflater; if attachToParent is true and parent is
    // null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. findViewById searches rootView and all
   * its descendants, and if an id appears more than once, the first match found is used.
   */
  @NonNull
  public static LayoutMineMemberRelatedNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below. Only a full run reaches
    // the return inside it, so the code after the block runs only on failure.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout memberInfoLl = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first null, so later ids are not checked. If
      // both mine_account_layout and mine_head_iv are missing, only mine_account_layout is
      // reported.
      id = R.id.mine_account_layout;
      LinearLayout mineAccountLayout = rootView.findViewById(id);
      if (mineAccountLayout == null) {
        break missingId;
      }

      id = R.id.mine_account_tv;
      TextView mineAccountTv = rootView.findViewById(id);
      if (mineAccountTv == null) {
        break missingId;
      }

      // findViewById takes its target type from the local variable, so a view of another type
      // under this id throws ClassCastException here instead of returning null.
      id = R.id.mine_assets_arrow_iv1;
      LottieAnimationView mineAssetsArrowIv1 = rootView.findViewById(id);
      if (mineAssetsArrowIv1 == null) {
        break missingId;
      }

      id = R.id.mine_assets_arrow_iv2;
      LottieAnimationView mineAssetsArrowIv2 = rootView.findViewById(id);
      if (mineAssetsArrowIv2 == null) {
        break missingId;
      }

      id = R.id.mine_assets_arrow_iv3;
      LottieAnimationView mineAssetsArrowIv3 = rootView.findViewById(id);
      if (mineAssetsArrowIv3 == null) {
        break missingId;
      }

      id = R.id.mine_assets_arrow_iv4;
      LottieAnimationView mineAssetsArrowIv4 = rootView.findViewById(id);
      if (mineAssetsArrowIv4 == null) {
        break missingId;
      }

      id = R.id.mine_assets_content_tv1;
      TextView mineAssetsContentTv1 = rootView.findViewById(id);
      if (mineAssetsContentTv1 == null) {
        break missingId;
      }

      id = R.id.mine_assets_content_tv2;
      TextView mineAssetsContentTv2 = rootView.findViewById(id);
      if (mineAssetsContentTv2 == null) {
        break missingId;
      }

      id = R.id.mine_assets_content_tv3;
      TextView mineAssetsContentTv3 = rootView.findViewById(id);
      if (mineAssetsContentTv3 == null) {
        break missingId;
      }

      id = R.id.mine_assets_content_tv4;
      TextView mineAssetsContentTv4 = rootView.findViewById(id);
      if (mineAssetsContentTv4 == null) {
        break missingId;
      }

      id = R.id.mine_assets_fill_view;
      View mineAssetsFillView = rootView.findViewById(id);
      if (mineAssetsFillView == null) {
        break missingId;
      }

      id = R.id.mine_assets_layout;
      RelativeLayout mineAssetsLayout = rootView.findViewById(id);
      if (mineAssetsLayout == null) {
        break missingId;
      }

      id = R.id.mine_assets_red_dot1;
      View mineAssetsRedDot1 = rootView.findViewById(id);
      if (mineAssetsRedDot1 == null) {
        break missingId;
      }

      id = R.id.mine_assets_red_dot2;
      View mineAssetsRedDot2 = rootView.findViewById(id);
      if (mineAssetsRedDot2 == null) {
        break missingId;
      }

      id = R.id.mine_assets_red_dot3;
      View mineAssetsRedDot3 = rootView.findViewById(id);
      if (mineAssetsRedDot3 == null) {
        break missingId;
      }

      id = R.id.mine_assets_red_dot4;
      View mineAssetsRedDot4 = rootView.findViewById(id);
      if (mineAssetsRedDot4 == null) {
        break missingId;
      }

      id = R.id.mine_assets_rl1;
      RelativeLayout mineAssetsRl1 = rootView.findViewById(id);
      if (mineAssetsRl1 == null) {
        break missingId;
      }

      id = R.id.mine_assets_rl2;
      RelativeLayout mineAssetsRl2 = rootView.findViewById(id);
      if (mineAssetsRl2 == null) {
        break missingId;
      }

      id = R.id.mine_assets_rl3;
      RelativeLayout mineAssetsRl3 = rootView.findViewById(id);
      if (mineAssetsRl3 == null) {
        break missingId;
      }

      id = R.id.mine_assets_rl4;
      RelativeLayout mineAssetsRl4 = rootView.findViewById(id);
      if (mineAssetsRl4 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_left_tv1;
      TextView mineAssetsTitleLeftTv1 = rootView.findViewById(id);
      if (mineAssetsTitleLeftTv1 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_left_tv2;
      TextView mineAssetsTitleLeftTv2 = rootView.findViewById(id);
      if (mineAssetsTitleLeftTv2 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_left_tv3;
      TextView mineAssetsTitleLeftTv3 = rootView.findViewById(id);
      if (mineAssetsTitleLeftTv3 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_left_tv4;
      TextView mineAssetsTitleLeftTv4 = rootView.findViewById(id);
      if (mineAssetsTitleLeftTv4 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_tv1;
      TickerView mineAssetsTitleTv1 = rootView.findViewById(id);
      if (mineAssetsTitleTv1 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_tv2;
      TickerView mineAssetsTitleTv2 = rootView.findViewById(id);
      if (mineAssetsTitleTv2 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_tv3;
      TickerView mineAssetsTitleTv3 = rootView.findViewById(id);
      if (mineAssetsTitleTv3 == null) {
        break missingId;
      }

      id = R.id.mine_assets_title_tv4;
      TickerView mineAssetsTitleTv4 = rootView.findViewById(id);
      if (mineAssetsTitleTv4 == null) {
        break missingId;
      }

      id = R.id.mine_head_iv;
      RoundedCornerImageView mineHeadIv = rootView.findViewById(id);
      if (mineHeadIv == null) {
        break missingId;
      }

      id = R.id.mine_head_vip_badge;
      ImageView mineHeadVipBadge = rootView.findViewById(id);
      if (mineHeadVipBadge == null) {
        break missingId;
      }

      id = R.id.mine_info_ll;
      LinearLayout mineInfoLl = rootView.findViewById(id);
      if (mineInfoLl == null) {
        break missingId;
      }

      id = R.id.mine_not_bind_car_icon;
      ImageView mineNotBindCarIcon = rootView.findViewById(id);
      if (mineNotBindCarIcon == null) {
        break missingId;
      }

      id = R.id.mine_not_bind_car_ll;
      LinearLayout mineNotBindCarLl = rootView.findViewById(id);
      if (mineNotBindCarLl == null) {
        break missingId;
      }

      id = R.id.mine_not_bind_car_tv;
      TextView mineNotBindCarTv = rootView.findViewById(id);
      if (mineNotBindCarTv == null) {
        break missingId;
      }

      id = R.id.mine_plate_ll;
      LinearLayout minePlateLl = rootView.findViewById(id);
      if (minePlateLl == null) {
        break missingId;
      }

      id = R.id.mine_plate_tv;
      TextView minePlateTv = rootView.findViewById(id);
      if (minePlateTv == null) {
        break missingId;
      }

      id = R.id.mine_save_amount_use_tv;
      TextView mineSaveAmountUseTv = rootView.findViewById(id);
      if (mineSaveAmountUseTv == null) {
        break missingId;
      }

      id = R.id.mine_vip_layout;
      LinearLayout mineVipLayout = rootView.findViewById(id);
      if (mineVipLayout == null) {
        break missingId;
      }

      id = R.id.open_vip_tv;
      TextView openVipTv = rootView.findViewById(id);
      if (openVipTv == null) {
        break missingId;
      }

      id = R.id.vip_level_info_iv;
      ImageView vipLevelInfoIv = rootView.findViewById(id);
      if (vipLevelInfoIv == null) {
        break missingId;
      }

      id = R.id.vip_level_info_tv;
      TextView vipLevelInfoTv = rootView.findViewById(id);
      if (vipLevelInfoTv == null) {
        break missingId;
      }

      id = R.id.vip_level_ll;
      LinearLayout vipLevelLl = rootView.findViewById(id);
      if (vipLevelLl == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds, so all arguments are non-null, as the
      // constructor's annotations require; the cast root is passed both as rootView and as
      // memberInfoLl.
      return new LayoutMineMemberRelatedNewBinding((RelativeLayout) rootView, memberInfoLl,
          mineAccountLayout, mineAccountTv, mineAssetsArrowIv1, mineAssetsArrowIv2,
          mineAssetsArrowIv3, mineAssetsArrowIv4, mineAssetsContentTv1, mineAssetsContentTv2,
          mineAssetsContentTv3, mineAssetsContentTv4, mineAssetsFillView, mineAssetsLayout,
          mineAssetsRedDot1, mineAssetsRedDot2, mineAssetsRedDot3, mineAssetsRedDot4,
          mineAssetsRl1, mineAssetsRl2, mineAssetsRl3, mineAssetsRl4, mineAssetsTitleLeftTv1,
          mineAssetsTitleLeftTv2, mineAssetsTitleLeftTv3, mineAssetsTitleLeftTv4, mineAssetsTitleTv1,
          mineAssetsTitleTv2, mineAssetsTitleTv3, mineAssetsTitleTv4, mineHeadIv, mineHeadVipBadge,
          mineInfoLl, mineNotBindCarIcon, mineNotBindCarLl, mineNotBindCarTv, minePlateLl,
          minePlateTv, mineSaveAmountUseTv, mineVipLayout, openVipTv, vipLevelInfoIv, vipLevelInfoTv,
          vipLevelLl);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // full name of the form package:id/entry, such as one ending in id/mine_account_tv, and throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to the fixed message prefix and throws; nothing is returned on this path,
    // so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
