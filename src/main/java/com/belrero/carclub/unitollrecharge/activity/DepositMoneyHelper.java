/*
 * Drives a fixed set of amount slots. setItems maps the price list onto the parallel money,
 * discount and VIP view arrays by index. A click on a money view is resolved to its index, and
 * select marks that one slot and reports the parsed amount to the listener. Every setItems clears
 * the selection, so callers must pick again afterwards; both screens do this with select(0).
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * The nine recharge amount slots shared by DepositPayMoneyActivity and NfcRechargeReadCardActivity:
 * fills them from the price list (money in yuan, a discount tip, a VIP mark), keeps one selected
 * and reports the choice.
 */
class DepositMoneyHelper implements View.OnClickListener {

    /**
     * One entry of the price list (JSON "list" of the price config).
     */
    static class MoneyItem {
        String money;
        String discount;
        /**
         * Only the value 1 shows the VIP mark; any other value hides it with GONE, so the mark
         * takes no space.
         */
        int vip;
    }

    interface OnMoneySelectedListener {
        void onMoneySelected(double money);
    }

    /**
     * The three arrays are read together by index, so they must be the same length; moneyViews
     * decides how many slots there are.
     */
    private final TextView[] moneyViews;
    private final TextView[] discountViews;
    private final ImageView[] vipViews;
    private final OnMoneySelectedListener listener;
    private List<MoneyItem> items;
    /**
     * Index into items of the chosen slot, or -1 while none is chosen; it is reset on every
     * setItems.
     */
    private int selected = -1;

    DepositMoneyHelper(TextView[] moneyViews, TextView[] discountViews, ImageView[] vipViews,
                       OnMoneySelectedListener listener) {
        this.moneyViews = moneyViews;
        this.discountViews = discountViews;
        this.vipViews = vipViews;
        this.listener = listener;
        for (TextView view : moneyViews) {
            view.setOnClickListener(this);
        }
    }

    void setItems(List<MoneyItem> items) {
        this.items = items;
        selected = -1;
        for (int i = 0; i < moneyViews.length; i++) {
            // A slot past the end of the list gets a null item, and so does every slot when the
            // list is null. It is hidden with INVISIBLE, so the grid keeps its shape.
            MoneyItem item = items != null && i < items.size() ? items.get(i) : null;
            int visibility = item == null ? View.INVISIBLE : View.VISIBLE;
            moneyViews[i].setVisibility(visibility);
            moneyViews[i].setSelected(false);
            discountViews[i].setVisibility(item == null || TextUtils.isEmpty(item.discount) ? View.INVISIBLE : View.VISIBLE);
            vipViews[i].setVisibility(item != null && item.vip == 1 ? View.VISIBLE : View.GONE);
            if (item != null) {
                moneyViews[i].setText(StringUtils.getStringText(item.money) + "元");
                discountViews[i].setText(StringUtils.getStringText(item.discount));
            }
        }
    }

    int getCount() {
        // Slots beyond the view count are never shown, so a 12-entry list with 9 views counts 9,
        // and a null list counts 0.
        return items == null ? 0 : Math.min(items.size(), moneyViews.length);
    }

    /**
     * The chosen amount in yuan, 0 while nothing is chosen.
     */
    double getSelectedMoney() {
        if (selected < 0) {
            return 0;
        }
        // A money string that does not parse gives 0, which both screens treat the same as no
        // choice.
        return StringUtils.stringToDoubleWithDefault(items.get(selected).money, 0);
    }

    void select(int index) {
        // An index out of range leaves the previous state and skips the listener. This includes
        // select(0) on an empty or null list.
        if (index < 0 || index >= getCount()) {
            return;
        }
        selected = index;
        for (int i = 0; i < moneyViews.length; i++) {
            moneyViews[i].setSelected(i == index);
        }
        listener.onMoneySelected(getSelectedMoney());
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < moneyViews.length; i++) {
            if (moneyViews[i] == v) {
                select(i);
                return;
            }
        }
    }
}
