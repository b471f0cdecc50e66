/*
 * A bottom-sheet dialog that shows how many coins can be spent against a bill and what they are
 * worth, then reports the user's choice to a listener. Call setData after the dialog is shown,
 * because the views it fills are only looked up in onCreate. setData stores the bean, picks a
 * member tier, writes the coin count and price into the text views, and tags the main button as 0
 * (deduct) or 1 (open membership). onClick reads those figures back from the same views, calls the
 * matching listener method, and dismisses.
 */
package com.belrero.carclub.unitollbill.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.bean.CoinsInfoBean;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CoinsDiscountDialog extends Dialog implements View.OnClickListener {

    /**
     * Used in onClick to open the rules page with the dialog's context.
     */
    private Context context;

    public CoinsDiscountDialog(Context context) {
        super(context, R.style.viewDialog);
        this.context = context;
    }

    /**
     * Optional; each button branch checks it for null and dismisses anyway, so a missing listener
     * just closes the dialog.
     */
    private CoinsDiscountListener listener;

    /**
     * Each method receives the coin count and price string currently shown, except notUseDiscount,
     * which is sent when the close button is pressed.
     */
    public interface CoinsDiscountListener {
        void notUseDiscount();

        void notVipDiscount(int coins, String price);

        void vipDiscount(int coins, String price);

        void openVipDiscount(int coins, String price);
    }

    public void setCoinsDiscountListener(CoinsDiscountListener listener) {
        this.listener = listener;
    }

    private TextView coins_discount_close_btn;
    private TextView coins_discount_total_tv;
    private LinearLayout coins_discount_rule_ll;
    private LinearLayout coins_discount_ll;
    private TextView coins_discount_more_num_tv;
    private TextView coins_discount_more_amount_tv;
    private TextView coins_discount_vip_tips_tv;
    private LinearLayout coins_discount_not_vip_tips_ll;
    private TextView coins_discount_not_vip_tips_tv;
    private TextView coins_discount_amount_tv;
    private TextView open_vip_to_deduct_coins_tv;
    private View placeholder_view;
    private TextView coins_discount_vip_btn;
    private LinearLayout coins_discount_not_vip_btn_ll;
    private TextView coins_discount_not_vip_btn;
    private TextView coins_discount_open_vip_btn;

    /**
     * The coin count for the tier chosen in setData, or 0 when no tier was found; openVipDiscount
     * sends it as is rather than reading it from a view.
     */
    private int vipDedutionCoins;

    /**
     * Replaced with the bean's own list on every setData call, so it can become null; setData
     * checks for null before reading the first entry.
     */
    private List<CoinsInfoBean.VipDedutionBean> vipDedutionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.dialog_coins_discount);
        showDialogStyle();
        coins_discount_close_btn = findViewById(R.id.coins_discount_close_btn);
        coins_discount_total_tv = findViewById(R.id.coins_discount_total_tv);
        coins_discount_rule_ll = findViewById(R.id.coins_discount_rule_ll);
        coins_discount_ll = findViewById(R.id.coins_discount_ll);
        coins_discount_more_num_tv = findViewById(R.id.coins_discount_more_num_tv);
        coins_discount_more_amount_tv = findViewById(R.id.coins_discount_more_amount_tv);
        coins_discount_vip_tips_tv = findViewById(R.id.coins_discount_vip_tips_tv);
        coins_discount_not_vip_tips_ll = findViewById(R.id.coins_discount_not_vip_tips_ll);
        coins_discount_not_vip_tips_tv = findViewById(R.id.coins_discount_not_vip_tips_tv);
        coins_discount_amount_tv = findViewById(R.id.coins_discount_amount_tv);
        open_vip_to_deduct_coins_tv = findViewById(R.id.open_vip_to_deduct_coins_tv);
        placeholder_view = findViewById(R.id.placeholder_view);
        coins_discount_vip_btn = findViewById(R.id.coins_discount_vip_btn);
        coins_discount_not_vip_btn_ll = findViewById(R.id.coins_discount_not_vip_btn_ll);
        coins_discount_not_vip_btn = findViewById(R.id.coins_discount_not_vip_btn);
        coins_discount_open_vip_btn = findViewById(R.id.coins_discount_open_vip_btn);
    }

    /**
     * A null bean returns early and leaves the views as the last call set them. Prices are parsed
     * to a double, using 0 when parsing fails, and formatted with precision 2 before display.
     */
    public void setData(CoinsInfoBean bean, int vipLevel) {
        if (bean == null) return;
        // Must be stored before getVipDedutionBean runs, since that method reads the list from
        // this field.
        this.bean = bean;

        coins_discount_total_tv.setText("账户金币数：" + bean.getTotalCoins());
        int dedutionCoins = bean.getDedutionCoins();
        String dedutionPrice = MathUtil.getDoubleStrByNum(StringUtils.stringToDoubleWithDefault(bean.getDedutionPrice(), 0), 2);

        String vipDedutionPirce = "";
        String vipDedutionMsg = "";

        vipDedutionCoins = 0;
        // The tier whose packageLevel equals vipLevel wins. If none matches, the first list entry
        // is used, and an empty or null list gives 0 coins, price "0.00" and an empty message.
        // Example: tiers at levels 1 and 2 with vipLevel 3 fall back to the level-1 tier.
        CoinsInfoBean.VipDedutionBean vipDedutionBean = getVipDedutionBean(vipLevel);
        if (vipDedutionBean == null) {
            //如果不匹配 或不是会员就显示列表中的第一个金额
            if (vipDedutionList != null && vipDedutionList.size() > 0 && vipDedutionList.get(0) != null) {
                CoinsInfoBean.VipDedutionBean vipBean = vipDedutionList.get(0);
                vipDedutionCoins = vipBean.getVipDedutionCoins();
                vipDedutionPirce = vipBean.getVipDedutionPirce();
                vipDedutionMsg = vipBean.getVipDedutionMsg();
            } else {
                vipDedutionPirce = "0.00";
            }
        } else {
            vipDedutionCoins = vipDedutionBean.getVipDedutionCoins();
            vipDedutionPirce = vipDedutionBean.getVipDedutionPirce();
            vipDedutionMsg = vipDedutionBean.getVipDedutionMsg();
        }

        vipDedutionPirce = MathUtil.getDoubleStrByNum(StringUtils.stringToDoubleWithDefault
                (vipDedutionPirce, 0), 2);

        // Only isVip 3 shows the tier figures in the "more" pair; any other value shows the plain
        // deduction. Example: isVip 3, dedutionCoins 200, tier coins 300 shows 300.
        int moreCoins = bean.getIsVip() == 3 ? vipDedutionCoins : dedutionCoins;
        String morePrice = bean.getIsVip() == 3 ? vipDedutionPirce : dedutionPrice;

        coins_discount_more_num_tv.setText(moreCoins + "");
        coins_discount_more_amount_tv.setText(morePrice);
        coins_discount_amount_tv.setText(vipDedutionPirce);

        //默认确认抵扣
        coins_discount_vip_btn.setText("确认抵扣");
        coins_discount_vip_btn.setTag(0);
        coins_discount_ll.setVisibility(View.VISIBLE);
        coins_discount_vip_tips_tv.setVisibility(View.GONE);
        coins_discount_not_vip_tips_ll.setVisibility(View.VISIBLE);
        open_vip_to_deduct_coins_tv.setVisibility(View.GONE);
        placeholder_view.setVisibility(View.VISIBLE);
        coins_discount_vip_btn.setVisibility(View.GONE);
        coins_discount_not_vip_btn_ll.setVisibility(View.VISIBLE);

        //1、非会员 2、没有折扣
        if (bean.getIsVip() == 0 && dedutionCoins <= 0) {
            coins_discount_vip_btn.setText("开通会员抵扣");
            // Tag 1 makes onClick call openVipDiscount instead of vipDiscount.
            coins_discount_vip_btn.setTag(1);
            // The string resource is filled with the tier message and price, then parsed as HTML
            // for styling.
            open_vip_to_deduct_coins_tv.setText(Html.fromHtml(context.getString
                    (R.string.open_vip_to_deduct_coins, vipDedutionMsg, vipDedutionPirce)));

            coins_discount_ll.setVisibility(View.GONE);
            coins_discount_not_vip_tips_ll.setVisibility(View.GONE);
            open_vip_to_deduct_coins_tv.setVisibility(View.VISIBLE);
            placeholder_view.setVisibility(View.GONE);
            coins_discount_vip_btn.setVisibility(View.VISIBLE);
            coins_discount_not_vip_btn_ll.setVisibility(View.GONE);
        } else if (bean.getIsVip() == 3) {
            coins_discount_vip_btn.setVisibility(View.VISIBLE);
            coins_discount_not_vip_btn_ll.setVisibility(View.GONE);
        } else if (bean.getIsVip() == 1) {//1、普通会员 2、普通会员但有满减, 显示折扣提醒
            String promptMsg = bean.getVipDedutionMsg();
            // The tips view stays hidden when the message is empty, because the defaults above set
            // it to GONE.
            if (!TextUtils.isEmpty(promptMsg)) {
                coins_discount_vip_tips_tv.setVisibility(View.VISIBLE);
                coins_discount_vip_tips_tv.setText(promptMsg);
            }
            coins_discount_not_vip_tips_ll.setVisibility(View.GONE);
            coins_discount_vip_btn.setVisibility(View.VISIBLE);
            coins_discount_not_vip_btn_ll.setVisibility(View.GONE);
        }

        // Set on every path, even when its container is hidden.
        coins_discount_not_vip_tips_tv.setText(vipDedutionMsg);
    }

    private void initListener() {
        coins_discount_close_btn.setOnClickListener(this);
        coins_discount_rule_ll.setOnClickListener(this);
        coins_discount_vip_btn.setOnClickListener(this);
        coins_discount_not_vip_btn.setOnClickListener(this);
        coins_discount_open_vip_btn.setOnClickListener(this);
    }

    //显示底部弹出Dialog样式
    private void showDialogStyle() {
        //设置弹出动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimationBottom);
        //设置屏幕底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置弹窗宽度全屏、高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the first non-null entry whose packageLevel equals vipLevel, or null. As a side
     * effect it caches the bean's list in vipDedutionList.
     */
    private CoinsInfoBean.VipDedutionBean getVipDedutionBean(int vipLevel) {
        vipDedutionList = bean.getVipDedutionList();
        if (vipDedutionList != null && vipDedutionList.size() > 0) {
            for (CoinsInfoBean.VipDedutionBean vipDedutionBean : vipDedutionList) {
                if (vipDedutionBean != null) {
                    if (vipLevel == vipDedutionBean.getPackageLevel()) {
                        return vipDedutionBean;
                    }
                }
            }
        }
        return null;
    }

    private CoinsInfoBean bean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coins_discount_rule_ll:
                String url = "https://rules.example/coin/dist/deductionRule";
                // Opens the rules page without dismissing, so the user can return to the dialog.
                UIUtil.gotoJpWeb(context, url, null, null);
                break;
            case R.id.coins_discount_close_btn:
                if (listener != null) {
                    listener.notUseDiscount();
                }
                dismiss();
                break;
            case R.id.coins_discount_vip_btn:
                if (listener != null) {
                    Object tag = coins_discount_vip_btn.getTag();//0 1 会员抵扣 开通会员
                    // A missing or non-Integer tag is treated like tag 0, meaning a plain
                    // deduction.
                    if (tag instanceof Integer && (int) tag == 1) {
                        String vipPrice = coins_discount_amount_tv.getText().toString().trim();
                        listener.openVipDiscount(vipDedutionCoins, vipPrice);
                    } else {
                        String moreNum = coins_discount_more_num_tv.getText().toString().trim();
                        // The count is parsed back from the displayed text, so the listener gets
                        // exactly what the user saw.
                        int num = StringUtils.stringToInt(moreNum);
                        String price = coins_discount_more_amount_tv.getText().toString().trim();
                        listener.vipDiscount(num, price);
                    }
                }
                dismiss();
                break;
            case R.id.coins_discount_not_vip_btn:
                if (listener != null) {
                    String moreNum = coins_discount_more_num_tv.getText().toString().trim();
                    int num = StringUtils.stringToInt(moreNum);
                    String price = coins_discount_more_amount_tv.getText().toString().trim();
                    listener.notVipDiscount(num, price);
                }
                dismiss();
                break;
            case R.id.coins_discount_open_vip_btn:
                if (listener != null) {
                    String vipPrice = coins_discount_amount_tv.getText().toString().trim();
                    listener.openVipDiscount(vipDedutionCoins, vipPrice);
                }
                dismiss();
                break;
        }
    }
}
