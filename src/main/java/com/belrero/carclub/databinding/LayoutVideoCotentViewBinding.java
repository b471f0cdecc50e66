/*
 * Binds a layout of fourteen child views under a ConstraintLayout root: a goods group with its
 * image, description and two price texts, two user icon views and a nickname, a title, and like,
 * share and cart images with like and share counts. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and calls bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The root is exposed
 * twice, through getRoot and through videoInfoCl.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class LayoutVideoCotentViewBinding implements ViewBinding {
  /**
   * Root of the tree; bind stores the same object in videoInfoCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container found by id inside the root, unlike videoInfoCl, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout goodsCl;

  @NonNull
  public final TextView goodsDescTv;

  /**
   * Typed as RoundImageView while both user icon fields are RoundedCornerImageView; the layout
   * must declare matching classes or the casts inside the lookups throw ClassCastException.
   */
  @NonNull
  public final RoundImageView goodsIv;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RoundedCornerImageView ivUserIcon;

  @NonNull
  public final RoundedCornerImageView ivUserIconBg;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView shareCountTv;

  @NonNull
  public final ImageView shoppingCartIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNickName;

  /**
   * Never looked up by id; bind fills it with the root, so it is never a separate view from
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout videoInfoCl;

  /**
   * Parameters follow the field order, alphabetical by name with the root first; bind passes them
   * in the same order, and swapping two of the same type would still compile but bind the wrong
   * views.
   */
  private LayoutVideoCotentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsCl, @NonNull TextView goodsDescTv,
      @NonNull RoundImageView goodsIv, @NonNull ImageView ivShare,
      @NonNull RoundedCornerImageView ivUserIcon, @NonNull RoundedCornerImageView ivUserIconBg,
      @NonNull TextView likeCountTv, @NonNull ImageView likeIv, @NonNull TextView originalPriceTv,
      @NonNull TextView priceTv, @NonNull TextView shareCountTv, @NonNull ImageView shoppingCartIv,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNickName,
      @NonNull ConstraintLayout videoInfoCl) {
    this.rootView = rootView;
    this.goodsCl = goodsCl;
    this.goodsDescTv = goodsDescTv;
    this.goodsIv = goodsIv;
    this.ivShare = ivShare;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconBg = ivUserIconBg;
    this.likeCountTv = likeCountTv;
    this.likeIv = likeIv;
    this.originalPriceTv = originalPriceTv;
    this.priceTv = priceTv;
    this.shareCountTv = shareCountTv;
    this.shoppingCartIv = shoppingCartIv;
    this.tvTitle = tvTitle;
    this.tvUserNickName = tvUserNickName;
    this.videoInfoCl = videoInfoCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCotentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCotentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; a true attachToParent is handled by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_cotent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCotentViewBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, and the first null one breaks out with id still set
    // to it; for example, a layout lacking like_iv reports like_iv and never looks up the six
    // views after it.
    missingId: {
      id = R.id.goods_cl;
      ConstraintLayout goodsCl = rootView.findViewById(id);
      if (goodsCl == null) {
        break missingId;
      }

      id = R.id.goods_desc_tv;
      TextView goodsDescTv = rootView.findViewById(id);
      if (goodsDescTv == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      RoundImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      RoundedCornerImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_bg;
      RoundedCornerImageView ivUserIconBg = rootView.findViewById(id);
      if (ivUserIconBg == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = rootView.findViewById(id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      TextView originalPriceTv = rootView.findViewById(id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.share_count_tv;
      TextView shareCountTv = rootView.findViewById(id);
      if (shareCountTv == null) {
        break missingId;
      }

      id = R.id.shopping_cart_iv;
      ImageView shoppingCartIv = rootView.findViewById(id);
      if (shoppingCartIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // videoInfoCl is the root rather than a descendant, so it is taken from rootView without a
      // lookup; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout videoInfoCl = (ConstraintLayout) rootView;

      return new LayoutVideoCotentViewBinding((ConstraintLayout) rootView, goodsCl, goodsDescTv,
          goodsIv, ivShare, ivUserIcon, ivUserIconBg, likeCountTv, likeIv, originalPriceTv, priceTv,
          shareCountTv, shoppingCartIv, tvTitle, tvUserNickName, videoInfoCl);
    }
    // Only reached after a break, so id names the first view the layout did not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
