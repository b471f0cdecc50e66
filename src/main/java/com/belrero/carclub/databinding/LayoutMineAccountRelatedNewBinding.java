/*
 * Inflates the account-related layout into a required parent and binds six views found beneath
 * that parent: an ad container, its close image, a custom scroll view, a content RelativeLayout, a
 * ConstraintLayout background and a background image. inflate adds the layout's content to the
 * parent and then calls bind on the parent, so the parent becomes the binding's root. bind accepts
 * any View as root and does no cast, and it throws with the missing view's resource name when a
 * lookup fails.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CornerFrameLayout;
import com.belrero.carclub.widget.CustomScrollView;

public final class LayoutMineAccountRelatedNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CornerFrameLayout adContainerFl;

  @NonNull
  public final ImageView cbxAdCloseIv;

  @NonNull
  public final CustomScrollView dampview;

  @NonNull
  public final RelativeLayout mineContentRl;

  @NonNull
  public final ConstraintLayout mineVipBackgroundCl;

  @NonNull
  public final ImageView mineVipBgIv;

  private LayoutMineAccountRelatedNewBinding(@NonNull View rootView,
      @NonNull CornerFrameLayout adContainerFl, @NonNull ImageView cbxAdCloseIv,
      @NonNull CustomScrollView dampview, @NonNull RelativeLayout mineContentRl,
      @NonNull ConstraintLayout mineVipBackgroundCl, @NonNull ImageView mineVipBgIv) {
    this.rootView = rootView;
    this.adContainerFl = adContainerFl;
    this.cbxAdCloseIv = cbxAdCloseIv;
    this.dampview = dampview;
    this.mineContentRl = mineContentRl;
    this.mineVipBackgroundCl = mineVipBackgroundCl;
    this.mineVipBgIv = mineVipBgIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineAccountRelatedNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly even though the parameter is marked @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the content is attached to parent during inflation.
    inflater.inflate(R.layout.layout_mine_account_related_new, parent);
    // Binding to parent rather than to the inflate result works because the lookups search the
    // whole subtree under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutMineAccountRelatedNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow the constructor's argument order. The first one that returns null breaks out
    // with its id still in id; for example, a missing dampview leaves id set to the dampview id.
    missingId: {
      id = R.id.ad_container_fl;
      CornerFrameLayout adContainerFl = rootView.findViewById(id);
      if (adContainerFl == null) {
        break missingId;
      }

      id = R.id.cbx_ad_close_iv;
      ImageView cbxAdCloseIv = rootView.findViewById(id);
      if (cbxAdCloseIv == null) {
        break missingId;
      }

      id = R.id.dampview;
      CustomScrollView dampview = rootView.findViewById(id);
      if (dampview == null) {
        break missingId;
      }

      id = R.id.mine_content_rl;
      RelativeLayout mineContentRl = rootView.findViewById(id);
      if (mineContentRl == null) {
        break missingId;
      }

      id = R.id.mine_vip_background_cl;
      ConstraintLayout mineVipBackgroundCl = rootView.findViewById(id);
      if (mineVipBackgroundCl == null) {
        break missingId;
      }

      id = R.id.mine_vip_bg_iv;
      ImageView mineVipBgIv = rootView.findViewById(id);
      if (mineVipBgIv == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this passes the root without a cast, so any view
      // type is accepted as root.
      return new LayoutMineAccountRelatedNewBinding(rootView, adContainerFl, cbxAdCloseIv, dampview,
          mineContentRl, mineVipBackgroundCl, mineVipBgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
