/*
 * Gives callers typed public fields for the twenty-one required child views of the
 * dialog_fragment_sign_in_success layout, so they need no repeated lookups. The root is a
 * FrameLayout. Its children include two plain background views, many TextViews, an ImageView, a
 * ListView, a RelativeLayout and two LinearLayouts, plus a RoundImageView and a
 * CornerConstraintLayout from the app's own widget packages. inflate creates the tree, and bind
 * resolves every child in one pass. bind returns a fully populated instance or throws for the
 * first absent ID, so a returned binding has every field pointing into that tree.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.widget.CornerConstraintLayout;

public final class DialogFragmentSignInSuccessBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout and returned by getRoot. Every public
   * field below was found beneath it by findViewById.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bgView and bgView1 are typed only as View, so bind accepts any view class for bg_view and
   * bg_view_1. Callers that need a subtype must cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View bgView1;

  @NonNull
  public final TextView btnTv;

  /**
   * bind assigns this from findViewById through its generic return type. An element of another
   * class under card_coupon_iv therefore fails with ClassCastException rather than the missing-ID
   * exception.
   */
  @NonNull
  public final RoundImageView cardCouponIv;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout goldCoinBtnLl;

  @NonNull
  public final CornerConstraintLayout goldCoinCl;

  @NonNull
  public final TextView integralTextTv;

  @NonNull
  public final TextView integralTv;

  @NonNull
  public final TextView leftBtnTv;

  @NonNull
  public final TextView moreRewardTv;

  @NonNull
  public final TextView openVipTipsTv;

  @NonNull
  public final TextView openVipTv;

  @NonNull
  public final TextView openVipWelfareTipsTv;

  @NonNull
  public final TextView plusTv;

  @NonNull
  public final TextView rightBtnTv;

  /**
   * The binding only holds this ListView reference; no adapter is set anywhere in this class.
   */
  @NonNull
  public final ListView signInTaskLv;

  @NonNull
  public final LinearLayout signPrizeLl;

  @NonNull
  public final TextView vipGoldCoinWelfareTipsTv;

  /**
   * The parameters follow the same order as the lookups in bind. Adding a view means extending
   * this list, the assignments and the constructor call at the end of bind together.
   */
  private DialogFragmentSignInSuccessBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull View bgView1, @NonNull TextView btnTv, @NonNull RoundImageView cardCouponIv,
      @NonNull ImageView closeBtnIv, @NonNull RelativeLayout contentLayout,
      @NonNull TextView contentTv, @NonNull LinearLayout goldCoinBtnLl,
      @NonNull CornerConstraintLayout goldCoinCl, @NonNull TextView integralTextTv,
      @NonNull TextView integralTv, @NonNull TextView leftBtnTv, @NonNull TextView moreRewardTv,
      @NonNull TextView openVipTipsTv, @NonNull TextView openVipTv,
      @NonNull TextView openVipWelfareTipsTv, @NonNull TextView plusTv,
      @NonNull TextView rightBtnTv, @NonNull ListView signInTaskLv,
      @NonNull LinearLayout signPrizeLl, @NonNull TextView vipGoldCoinWelfareTipsTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgView1 = bgView1;
    this.btnTv = btnTv;
    this.cardCouponIv = cardCouponIv;
    this.closeBtnIv = closeBtnIv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.goldCoinBtnLl = goldCoinBtnLl;
    this.goldCoinCl = goldCoinCl;
    this.integralTextTv = integralTextTv;
    this.integralTv = integralTv;
    this.leftBtnTv = leftBtnTv;
    this.moreRewardTv = moreRewardTv;
    this.openVipTipsTv = openVipTipsTv;
    this.openVipTv = openVipTv;
    this.openVipWelfareTipsTv = openVipWelfareTipsTv;
    this.plusTv = plusTv;
    this.rightBtnTv = rightBtnTv;
    this.signInTaskLv = signInTaskLv;
    this.signPrizeLl = signPrizeLl;
    this.vipGoldCoinWelfareTipsTv = vipGoldCoinWelfareTipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, if given, only shapes the inflated root's layout parameters.
    // Attaching happens in the branch below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_fragment_sign_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means an inflated layout that lacks any required ID throws here instead
    // of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSignInSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so breaking out leaves
    // id at the first missing child. If, say, bg_view exists but bg_view_1 does not, the thrown
    // message names bg_view_1 and none of the later IDs are searched.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_view_1;
      View bgView1 = rootView.findViewById(id);
      if (bgView1 == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = rootView.findViewById(id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.card_coupon_iv;
      RoundImageView cardCouponIv = rootView.findViewById(id);
      if (cardCouponIv == null) {
        break missingId;
      }

      // The reduce-detail binding also looks up close_btn_iv. Lookups search only beneath this
      // rootView, so the same ID in another inflated layout does not interfere.
      id = R.id.close_btn_iv;
      ImageView closeBtnIv = rootView.findViewById(id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.gold_coin_btn_ll;
      LinearLayout goldCoinBtnLl = rootView.findViewById(id);
      if (goldCoinBtnLl == null) {
        break missingId;
      }

      id = R.id.gold_coin_cl;
      CornerConstraintLayout goldCoinCl = rootView.findViewById(id);
      if (goldCoinCl == null) {
        break missingId;
      }

      id = R.id.integral_text_tv;
      TextView integralTextTv = rootView.findViewById(id);
      if (integralTextTv == null) {
        break missingId;
      }

      id = R.id.integral_tv;
      TextView integralTv = rootView.findViewById(id);
      if (integralTv == null) {
        break missingId;
      }

      id = R.id.left_btn_tv;
      TextView leftBtnTv = rootView.findViewById(id);
      if (leftBtnTv == null) {
        break missingId;
      }

      id = R.id.more_reward_tv;
      TextView moreRewardTv = rootView.findViewById(id);
      if (moreRewardTv == null) {
        break missingId;
      }

      id = R.id.open_vip_tips_tv;
      TextView openVipTipsTv = rootView.findViewById(id);
      if (openVipTipsTv == null) {
        break missingId;
      }

      id = R.id.open_vip_tv;
      TextView openVipTv = rootView.findViewById(id);
      if (openVipTv == null) {
        break missingId;
      }

      id = R.id.open_vip_welfare_tips_tv;
      TextView openVipWelfareTipsTv = rootView.findViewById(id);
      if (openVipWelfareTipsTv == null) {
        break missingId;
      }

      id = R.id.plus_tv;
      TextView plusTv = rootView.findViewById(id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.right_btn_tv;
      TextView rightBtnTv = rootView.findViewById(id);
      if (rightBtnTv == null) {
        break missingId;
      }

      id = R.id.sign_in_task_lv;
      ListView signInTaskLv = rootView.findViewById(id);
      if (signInTaskLv == null) {
        break missingId;
      }

      id = R.id.sign_prize_ll;
      LinearLayout signPrizeLl = rootView.findViewById(id);
      if (signPrizeLl == null) {
        break missingId;
      }

      id = R.id.vip_gold_coin_welfare_tips_tv;
      TextView vipGoldCoinWelfareTipsTv = rootView.findViewById(id);
      if (vipGoldCoinWelfareTipsTv == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups succeed. The root cast assumes the
      // layout's top element is a FrameLayout.
      return new DialogFragmentSignInSuccessBinding((FrameLayout) rootView, bgView, bgView1, btnTv,
          cardCouponIv, closeBtnIv, contentLayout, contentTv, goldCoinBtnLl, goldCoinCl,
          integralTextTv, integralTv, leftBtnTv, moreRewardTv, openVipTipsTv, openVipTv,
          openVipWelfareTipsTv, plusTv, rightBtnTv, signInTaskLv, signPrizeLl,
          vipGoldCoinWelfareTipsTv);
    }
    // getResourceName converts the failing integer ID into its package:type/entry name, so the
    // message shows the ID as written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
