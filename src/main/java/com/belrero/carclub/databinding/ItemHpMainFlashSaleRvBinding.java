/*
 * Maps the item_hp_main_flash_sale_rv layout onto typed fields: an ImageView and three TextViews
 * inside a LinearLayout. inflate creates the tree and passes it to bind. bind finds each view by
 * id in turn and throws a NullPointerException naming the first id it cannot find. The resulting
 * binding gives direct access to those views.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemHpMainFlashSaleRvBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. Because bind casts it to LinearLayout, the layout's outer
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceTvSymbol;

  private ItemHpMainFlashSaleRvBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull ImageView goodsIv, @NonNull TextView priceTv, @NonNull TextView priceTvSymbol) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.goodsIv = goodsIv;
    this.priceTv = priceTv;
    this.priceTvSymbol = priceTvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainFlashSaleRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainFlashSaleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so the method returns the inflated root and
    // not parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hp_main_flash_sale_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainFlashSaleRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks are in this order: desc_tv, goods_iv, price_tv, price_tv_symbol. If goods_iv is
      // missing, the exception names it, and neither price view is searched for.
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_tv_symbol;
      TextView priceTvSymbol = rootView.findViewById(id);
      if (priceTvSymbol == null) {
        break missingId;
      }

      // Construction happens only when all four lookups returned a view. The cast of rootView is
      // the only type check made on the root.
      return new ItemHpMainFlashSaleRvBinding((LinearLayout) rootView, descTv, goodsIv, priceTv,
          priceTvSymbol);
    }
    // Reached only through a break with id still set to the failing lookup, so the message always
    // names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
