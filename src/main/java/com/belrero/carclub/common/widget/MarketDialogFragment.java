/*
 * Shows a full-screen reward popup for one MarketDialogBean. It displays a list of coupons or a
 * single coin or cash amount, and the user can claim the reward or close the popup. The factory
 * stores the bean in the arguments, and onCreate selects a frameless style. onCreateView then
 * sizes the window, fills the views in initView and starts the entrance animation, in that order.
 * initView records dialogId and dialogType, which count attaches to every analytics event, and
 * reports the display to GlobalDialogManager. The claim button passes the id and receive type to
 * GlobalDialogManager before dismissing.
 */
package com.belrero.carclub.common.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.adapter.MarketCardCouponDialogAdapter;
import com.belrero.carclub.common.bean.MarketOrStayDialogBean;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;

import java.util.HashMap;

public class MarketDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Backdrop whose alpha startAnimation fades from 1 to 0.7.
     */
    private View bgView;
    /**
     * Card container that startAnimation scales and fades in; initView must assign it before the
     * animation starts.
     */
    private View contentLayout;
    /**
     * Kept so onClick can read the receive type; null when the arguments or the bean are missing.
     */
    private MarketOrStayDialogBean.MarketDialogBean dialogBean;
    private ListView listView;//优惠券List

    private String dialogId;
    /**
     * Stays null for a receive type other than 1, 2 or 4, so events then carry a null "type".
     */
    private String dialogType;


    public static MarketDialogFragment newInstance(MarketOrStayDialogBean.MarketDialogBean dialogBean) {
        MarketDialogFragment marketDialogFragment = new MarketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialogBean", dialogBean);
        marketDialogFragment.setArguments(bundle);
        return marketDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is created, so the frameless Holo light style
        // applies to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);//无边框
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_market, container, false);
        // The dialog already exists when onCreateView runs, so its window can be made full screen
        // here.
        setWidthAndHeight();
        initView(view);
        // Must stay after initView, which assigns bgView and contentLayout; startAnimation uses
        // both.
        startAnimation();
        return view;
    }

    //设置dialog全屏
    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
    }

    private void initView(View view) {
        bgView = view.findViewById(R.id.bg_view);
        contentLayout = view.findViewById(R.id.content_layout);
        ImageView bgIv = view.findViewById(R.id.bg_iv);
        listView = view.findViewById(R.id.lv_card_coupon);
        LinearLayout showRewardsNumLayout = view.findViewById(R.id.ll_show_rewards_num);
        TextView rewardsNumTv = view.findViewById(R.id.tv_rewards_num);
        TextView rewardsTextTv = view.findViewById(R.id.tv_rewards_text);

        TextView getRewardsBtn = view.findViewById(R.id.btn_get_rewards);
        ImageView closeBtnIv = view.findViewById(R.id.close_btn_iv);
        // Listeners are set before the argument check, so without a bean the claim button still
        // dismisses and logs, and the close icon still works.
        getRewardsBtn.setOnClickListener(this);
        closeBtnIv.setOnClickListener(this);

        Bundle savedInstanceState = getArguments();
        if (savedInstanceState == null) {
            return;
        }
        dialogBean = savedInstanceState.getParcelable("dialogBean");
        if (dialogBean == null) {
            return;
        }

        dialogId = dialogBean.getId();
        ImageLoader.load(getActivity(), bgIv, dialogBean.getImageUrl());

        getRewardsBtn.setText(dialogBean.getBtnTxt());
        closeBtnIv.setVisibility(dialogBean.isCloseShow() ? View.VISIBLE : View.GONE);
        // The coupon list and the amount row start hidden, and the switch reveals at most one of
        // them.
        listView.setVisibility(View.GONE);
        showRewardsNumLayout.setVisibility(View.GONE);

        //领取类型 1优惠券；2金币；4微信红包
        //这里只展示一种
        int receiveType = dialogBean.getReceiveType();
        // Any other value, such as 3, leaves both hidden and dialogType null, but the show event
        // below is still logged.
        switch (receiveType) {
            case 1: {//优惠券
                dialogType = "优惠券";
                listView.setVisibility(View.VISIBLE);
                // A null coupon list counts as 0, which makes setListViewHeight keep the layout
                // height; the adapter still receives the list as is.
                int count = dialogBean.getCoupons() != null ? dialogBean.getCoupons().size() : 0;
                setListViewHeight(count);
                MarketCardCouponDialogAdapter adapter = new MarketCardCouponDialogAdapter(getActivity(), dialogBean.getCoupons());
                listView.setAdapter(adapter);
                break;
            }
            case 2: {//金币
                dialogType = "金币";
                showRewardsNumLayout.setVisibility(View.VISIBLE);
                rewardsNumTv.setText(dialogBean.getCoins());
                rewardsTextTv.setText("金币");
                break;
            }
            case 4: {//微信红包
                dialogType = "微信红包";
                showRewardsNumLayout.setVisibility(View.VISIBLE);
                rewardsNumTv.setText(dialogBean.getRedPackage());
                rewardsTextTv.setText("元现金");
                break;
            }
        }
        // Both reports run every time initView completes with a bean, that is, each time
        // onCreateView builds the view.
        count("Whole_Popover_Whole_Receive_417_Popover_show");
        GlobalDialogManager.getInstance().doPostDialogCount(getActivity(), dialogId);
    }


    /**
     * Three or more coupons cap the list at 170dp so it scrolls; fewer get 70dp per row plus 4.5dp
     * per gap. Example: 1 gives 70dp, 2 gives 4.5 + 140 = 144.5dp, and 0 leaves the layout height
     * unchanged. The cast requires the list's parent to be a ConstraintLayout.
     */
    private void setListViewHeight(int count) {
        if (listView == null) {
            return;
        }
        if (count != 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
            int height;
            if (count >= 3) {
                height = DisplayUtil.formatDipToPx(getActivity(), 170);
            } else {
                height = DisplayUtil.formatDipToPx(getActivity(), (count - 1) * 4.5f + count * 70);
            }
            layoutParams.height = height;
            listView.setLayoutParams(layoutParams);
        }
    }

    private void startAnimation() {
        // Hides the card so it stays invisible during the 400ms backdrop fade that runs first.
        contentLayout.setAlpha(0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bgView, "alpha", 1f, 0.7f);
        alphaAnimator.setDuration(400);

        // The card scales from 0.7 to 1.08 in 210ms, then settles to 1 in 60ms after a 210ms
        // delay. The overshoot thus ends at 270ms, exactly when the card's fade-in does.
        ObjectAnimator contentAnimatorScaleX = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0.7f, 1.08f);
        contentAnimatorScaleX.setDuration(210);

        ObjectAnimator contentAnimatorScaleY = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0.7f, 1.08f);
        contentAnimatorScaleY.setDuration(210);

        ObjectAnimator contentAnimatorScaleX1 = ObjectAnimator.ofFloat(contentLayout, "scaleX", 1.08f, 1f);
        contentAnimatorScaleX1.setDuration(60);
        contentAnimatorScaleX1.setStartDelay(210);

        ObjectAnimator contentAnimatorScaleY1 = ObjectAnimator.ofFloat(contentLayout, "scaleY", 1.08f, 1f);
        contentAnimatorScaleY1.setDuration(60);
        contentAnimatorScaleY1.setStartDelay(210);

        ObjectAnimator contentAnimatorAlpha = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1.0F);
        contentAnimatorAlpha.setDuration(270);

        AnimatorSet animatorSet = new AnimatorSet();
        // The five card animators start together, and after(alphaAnimator) holds that group until
        // the backdrop fade finishes; the 210ms start delays count from that point.
        animatorSet.play(contentAnimatorAlpha).with(contentAnimatorScaleX).with(contentAnimatorScaleY)
                .with(contentAnimatorScaleX1).with(contentAnimatorScaleY1).after(alphaAnimator);
        animatorSet.start();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_rewards://去领取
                if (dialogBean != null) {
                    int receiveType = dialogBean.getReceiveType();
                    // The reward request needs the bean; dismissing and the click event happen
                    // regardless.
                    GlobalDialogManager.getInstance().requestMarketDialogRewards(getActivity(), dialogId, receiveType);
                }
                // Allows state loss so that a tap after the activity has saved its state does not
                // throw.
                dismissAllowingStateLoss();
                count("Whole_Popover_Whole_Other_417_Button_click");
                break;
            case R.id.close_btn_iv://关闭
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("Whole_Popover_Whole_Other_417_Icon_close");
                break;
        }
    }

    /**
     * Attaches the dialog id and type label to an event; either may be null when initView returned
     * early or the receive type matched no case.
     */
    private void count(String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", dialogId);
        map.put("type", dialogType);
        NewDataCountManager.getInstance(getActivity()).doPostClickCount(eventId, map);
    }
}
