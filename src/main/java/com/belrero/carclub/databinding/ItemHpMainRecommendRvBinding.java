/*
 * Maps the item_hp_main_recommend_rv layout onto one typed field: a RoundImageView inside a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind either finds goods_iv
 * and returns the binding, or throws a NullPointerException naming that id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemHpMainRecommendRvBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts it to RelativeLayout, so a different top
   * element fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * goodsIv must be a RoundImageView. A plain ImageView under goods_iv would pass the lookup but
   * fail the assignment in bind.
   */
  @NonNull
  public final RoundImageView goodsIv;

  private ItemHpMainRecommendRvBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView goodsIv) {
    this.rootView = rootView;
    this.goodsIv = goodsIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainRecommendRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainRecommendRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation without attaching, followed by an optional addView, returns the item root itself
    // rather than parent. It also gives that root params fitted to parent. A true attachToParent
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_hp_main_recommend_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainRecommendRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.goods_iv;
      RoundImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      return new ItemHpMainRecommendRvBinding((RelativeLayout) rootView, goodsIv);
    }
    // With only one lookup, this path is taken exactly when goods_iv is absent, so the message
    // always names goods_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
