/*
 * Adds nothing to MatchAddressDialog and only passes the context on, so all of its behaviour comes
 * from the parent.
 */
package com.belrero.carclub.activity.shopcar.weight;

import android.content.Context;

import com.belrero.carclub.personal.address.view.MatchAddressDialog;

/**
 * 匹配到新收货地址的提示框，即 personal.address.view.MatchAddressDialog
 */
public class ShopGoodsDialog extends MatchAddressDialog {

    public ShopGoodsDialog(Context context) {
        super(context);
    }
}
