/*
 * Shows a full-screen popup after a successful sign-in, built from a SignInBean passed in the
 * arguments. onCreateView sizes the window and runs initView. initView fills the views in one of
 * two modes chosen by the bean's flag (0 for points, 1 for gold coins) and stores the jump types
 * and URLs in fields. After that, startAnimation dims the background and pops the content in. The
 * bean's pop_type can additionally reveal the image or a task list. Every click handler reads
 * those stored fields, navigates, dismisses the dialog and reports a click count.
 */
package com.belrero.carclub.homepage.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.adapter.SignInSuccessTaskAdapter;
import com.belrero.carclub.homepage.bean.SignInBean;
import com.belrero.carclub.homepage.bean.SingInSuccessTaskBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CornerConstraintLayout;

import java.util.List;

public class SignInSuccessDialogFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View bgView;
    private View contentLayout;
    /**
     * Set in initView and read again in onClick to choose how the card image navigates.
     */
    private int mFlag;//0-积分，1-金币
    //积分
    private String mIntegralImageJumpType;//积分活动的跳转方式
    /**
     * Shared by both modes: it holds the points image URL, or the coin value's jump URL.
     */
    private String mImageJumpUrl;//弹层图片的跳转url
    private String mBtnJumpType;//签到最新积分奖励的跳转方式
    private String mBtnJumpUrl;//签到最新积分奖励的跳转url
    private String mMoreRewardJumpType;//查看更多积分奖励的跳转方式
    private String mMoreRewardJumpUrl;//查看更多积分奖励的跳转url

    //金币
    private int mGoldCoinImageJumpType;//金币弹层图片的跳转方式
    private String mOpenVipUrl;//获取超级会员的跳转url
    private int mLeftBtnJumpType;//左侧按钮的跳转方式
    private String mLeftBtnJumpUrl;//左侧按钮的跳转url
    private int mRightBtnJumpType;//右侧按钮的跳转方式
    private String mRightBtnJumpUrl;//右侧按钮的跳转url


    public static SignInSuccessDialogFragment newInstance(SignInBean signInBean) {
        SignInSuccessDialogFragment signInSuccessDialogFragment = new SignInSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("signInBean", signInBean);
        signInSuccessDialogFragment.setArguments(bundle);
        return signInSuccessDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog frame, so the layout draws the whole popup.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_sign_in_success, container, false);
        // Match-parent width and height plus a transparent background let bg_view cover the full
        // screen for the dimming animation.
        setWidthAndHeight();
        initView(view);
        // The animation must run after initView, because it animates bgView and contentLayout,
        // which are assigned there.
        startAnimation();
        return view;
    }

    private void setWidthAndHeight() {
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void initView(View view) {
        bgView = view.findViewById(R.id.bg_view);
        contentLayout = view.findViewById(R.id.content_layout);
        TextView plusTv = view.findViewById(R.id.plus_tv);
        TextView integralTv = view.findViewById(R.id.integral_tv);
        TextView integralTextTv = view.findViewById(R.id.integral_text_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);

        TextView openVipTipsTv = view.findViewById(R.id.open_vip_tips_tv);
        //金币
        CornerConstraintLayout goldCoinCl = view.findViewById(R.id.gold_coin_cl);
        TextView vipGoldCoinWelfareTipsTv = view.findViewById(R.id.vip_gold_coin_welfare_tips_tv);
        TextView openVipWelfareTipsTv = view.findViewById(R.id.open_vip_welfare_tips_tv);
        TextView openVipTv = view.findViewById(R.id.open_vip_tv);

        ImageView cardCouponIv = view.findViewById(R.id.card_coupon_iv);

        ListView signInTaskLv = view.findViewById(R.id.sign_in_task_lv);

        TextView btnTv = view.findViewById(R.id.btn_tv);

        LinearLayout goldCoinBtnLl = view.findViewById(R.id.gold_coin_btn_ll);
        TextView leftBtnTv = view.findViewById(R.id.left_btn_tv);
        TextView rightBtnTv = view.findViewById(R.id.right_btn_tv);
        ImageView closeBtnIv = view.findViewById(R.id.close_btn_iv);

        // The image and the task list start hidden; only a non-empty coin image URL or pop_type
        // reveals them.
        cardCouponIv.setVisibility(View.GONE);
        signInTaskLv.setVisibility(View.GONE);

        // These listeners are attached before the bean check, so the close button works even when
        // no bean is present.
        cardCouponIv.setOnClickListener(this);
        closeBtnIv.setOnClickListener(this);

        Bundle bundle = getArguments();
        SignInBean signInBean = bundle.getParcelable("signInBean");
        if (null == signInBean) {
            return;
        }
        // These defaults are the points styling; the coin branch overrides the style values, and
        // it overrides the texts only when a value bean exists.
        String imageUrl = null;
        String plusText = "+";
        String integral = "0";
        String integralText = "积分";
        //默认字体大小
        int plusTvTextSize = 20;
        int plusTvTopMargin = 5;
        //默认字体颜色
        int plusTvTextColorResId = R.color.my_ff5635;
        int integralTvTextColorResId = R.color.my_ff5c2a;
        //默认字体样式(积分使用粗体，金币使用常规字体)
        Typeface textStyle = Typeface.defaultFromStyle(Typeface.BOLD);

        mFlag = signInBean.getFlag();
        // A flag other than 0 or 1 matches neither branch, so only the defaults and the pop_type
        // handling apply.
        if (mFlag == 0) {//积分
            contentTv.setVisibility(View.VISIBLE);
            openVipTipsTv.setVisibility(View.VISIBLE);
            goldCoinCl.setVisibility(View.GONE);
            btnTv.setVisibility(View.VISIBLE);
            goldCoinBtnLl.setVisibility(View.GONE);
            btnTv.setOnClickListener(this);
            contentTv.setText(signInBean.getMain_desc());
            openVipTipsTv.setText(signInBean.getSecondary_desc());
            // This overrides the VISIBLE set above, hiding the tip when the secondary description
            // is empty.
            openVipTipsTv.setVisibility(TextUtils.isEmpty(signInBean.getSecondary_desc()) ? View.GONE : View.VISIBLE);
            integral = signInBean.getIntegral();
            imageUrl = signInBean.getImage_url();

            mIntegralImageJumpType = signInBean.getImage_jump_type();
            mImageJumpUrl = signInBean.getImage_jump_url();

            SignInBean.PrizeJumpBean prizeJumpBean = signInBean.getPrize_jump();
            if (null != prizeJumpBean) {
                btnTv.setText(prizeJumpBean.getCopywriting());
                mBtnJumpType = prizeJumpBean.getJump_type();
                mBtnJumpUrl = prizeJumpBean.getJump_url();
            }

            SignInBean.MoreJumpBean moreJumpBean = signInBean.getMore_jump();
            if (null != moreJumpBean) {
                // The more-rewards view gets a listener only when more_jump is present, so without
                // one it is not clickable.
                view.findViewById(R.id.more_reward_tv).setOnClickListener(this);
                mMoreRewardJumpType = moreJumpBean.getJump_type();
                mMoreRewardJumpUrl = moreJumpBean.getJump_url();
            }
        } else if (mFlag == 1) {//金币
            contentTv.setVisibility(View.GONE);
            openVipTipsTv.setVisibility(View.GONE);
            goldCoinCl.setVisibility(View.VISIBLE);
            btnTv.setVisibility(View.GONE);
            goldCoinBtnLl.setVisibility(View.VISIBLE);

            //金币样式
            plusTvTextSize = 15;
            plusTvTopMargin = 8;
            plusTvTextColorResId = R.color.my_b7853a;
            integralTvTextColorResId = R.color.my_b7853a;
            textStyle = Typeface.defaultFromStyle(Typeface.NORMAL);

            SignInBean.ValueBean valueBean = signInBean.getValue();
            if (null != valueBean) {
                // Without a value bean, coin mode keeps the coin styling but shows the defaults
                // "+", "0" and "积分".
                plusText = "获得";
                integralText = "金币";
                imageUrl = valueBean.getImageUrl();
                integral = valueBean.getCoins() + "";

                // For coins, the card image appears when the value supplies a non-empty image URL.
                if (!TextUtils.isEmpty(imageUrl)) {
                    cardCouponIv.setVisibility(View.VISIBLE);
                }

                mGoldCoinImageJumpType = valueBean.getJumpType();
                mImageJumpUrl = valueBean.getJumpUrl();

                // Members (isVip 1) see the upgrade message in the VIP tip. Everyone else sees it
                // as an open-VIP prompt with a button that leads to the carowner index URL.
                if (valueBean.getIsVip() == 1) {
                    vipGoldCoinWelfareTipsTv.setVisibility(View.VISIBLE);
                    openVipWelfareTipsTv.setVisibility(View.GONE);
                    openVipTv.setVisibility(View.GONE);
                    vipGoldCoinWelfareTipsTv.setText(valueBean.getUpgradeMsg());
                } else {
                    vipGoldCoinWelfareTipsTv.setVisibility(View.GONE);
                    openVipWelfareTipsTv.setVisibility(View.VISIBLE);
                    openVipTv.setVisibility(View.VISIBLE);
                    openVipWelfareTipsTv.setText(valueBean.getUpgradeMsg());
                    openVipTv.setOnClickListener(this);

                    mOpenVipUrl = valueBean.getCarownerIndex();
                }

                List<SignInBean.ValueBean.BtnListBean> btnList = valueBean.getBtnList();
                if (null != btnList && btnList.size() > 0) {
                    // The left listener is attached whenever the list is non-empty, even if the
                    // first entry has no text and the button is never made visible here.
                    leftBtnTv.setOnClickListener(this);
                    SignInBean.ValueBean.BtnListBean leftBtnListBean = btnList.get(0);
                    if (null != leftBtnListBean && !TextUtils.isEmpty(leftBtnListBean.getBtnTxt())) {
                        leftBtnTv.setVisibility(View.VISIBLE);
                        leftBtnTv.setText(leftBtnListBean.getBtnTxt());
                        mLeftBtnJumpType = leftBtnListBean.getJumpType();
                        mLeftBtnJumpUrl = leftBtnListBean.getJumpUrl();
                        // When there is no usable second button, the left one is widened to 250dp
                        // to fill the row alone. For example, a list of size 1 meets the first
                        // condition.
                        if (btnList.size() <= 1
                                || null == btnList.get(1) || TextUtils.isEmpty(btnList.get(1).getBtnTxt())) {
                            ViewGroup.LayoutParams layoutParams = leftBtnTv.getLayoutParams();
                            if (layoutParams instanceof LinearLayout.LayoutParams) {
                                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
                                layoutParams1.width = DisplayUtil.formatDipToPx(getActivity(), 250f);
                                leftBtnTv.setLayoutParams(layoutParams1);
                            }
                        }
                    }
                    // The right button is shown only when its text is non-empty. If the left one
                    // was not made visible, the right button drops its left margin and takes the
                    // 250dp width instead.
                    if (btnList.size() > 1) {
                        rightBtnTv.setOnClickListener(this);
                        SignInBean.ValueBean.BtnListBean rightBtnListBean = btnList.get(1);
                        if (null != rightBtnListBean && !TextUtils.isEmpty(rightBtnListBean.getBtnTxt())) {
                            if (leftBtnTv.getVisibility() == View.GONE) {
                                ViewGroup.LayoutParams layoutParams = rightBtnTv.getLayoutParams();
                                if (layoutParams instanceof LinearLayout.LayoutParams) {
                                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
                                    layoutParams1.leftMargin = 0;
                                    layoutParams1.width = DisplayUtil.formatDipToPx(getActivity(), 250f);
                                    rightBtnTv.setLayoutParams(layoutParams1);
                                }
                            }
                            rightBtnTv.setVisibility(View.VISIBLE);
                            rightBtnTv.setText(rightBtnListBean.getBtnTxt());
                            mRightBtnJumpType = rightBtnListBean.getJumpType();
                            mRightBtnJumpUrl = rightBtnListBean.getJumpUrl();
                        }
                    }
                }
            }
        }
        // The dp margin is converted to pixels: 5dp by default, 8dp in coin mode.
        ViewGroup.LayoutParams params = plusTv.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.topMargin = DisplayUtil.formatDipToPx(getActivity(), plusTvTopMargin);
            plusTv.setLayoutParams(layoutParams);
        }
        // The single-argument setTextSize takes the size in sp, so this is 20sp for points and
        // 15sp for coins.
        plusTv.setTextSize(plusTvTextSize);
        plusTv.setTypeface(textStyle);
        plusTv.setTextColor(ContextCompat.getColor(getActivity(), plusTvTextColorResId));
        plusTv.setText(plusText);
        integralTextTv.setText(integralText);
        integralTextTv.setTextColor(ContextCompat.getColor(getActivity(), integralTvTextColorResId));
        integralTv.setText(integral);
        // The image is loaded whether or not the view is visible, so it is in place if pop_type
        // reveals it below.
        ImageLoader.load(getActivity(), cardCouponIv, imageUrl);
        // pop_type 1 or 2 forces the image visible, and 3 shows the task list. Any other value
        // keeps the visibility set above.
        int popType = StringUtils.stringToInt(signInBean.getPop_type());
        switch (popType) {
            case 1:
            case 2:
                cardCouponIv.setVisibility(View.VISIBLE);
                break;
            case 3://任务列表
                signInTaskLv.setVisibility(View.VISIBLE);
                List<SingInSuccessTaskBean> list = signInBean.getTask_list();
                // The list is made visible even when the task list is empty; it then gets no
                // adapter and no item listener.
                if (null != list && list.size() > 0) {
                    SignInSuccessTaskAdapter adapter = new SignInSuccessTaskAdapter(getActivity(), list);
                    signInTaskLv.setAdapter(adapter);
                    signInTaskLv.setOnItemClickListener(this);
                }
                break;
        }
    }


    private void startAnimation() {
        // The content starts fully transparent, so it stays invisible while the background
        // animates first.
        contentLayout.setAlpha(0);

        // The background fades from 1 to 0.7 over 400ms. The whole content group waits for it
        // through after().
        ObjectAnimator bgAnimatorReshowA = ObjectAnimator.ofFloat(bgView, "alpha", 1f, 0.7f);
        bgAnimatorReshowA.setDuration(400);

        // The content scales 0.7→1.08 in 210ms, then 1.08→1.0 in 60ms starting at 210ms. The
        // overshoot settles at 270ms, the same moment the 270ms fade-in ends, about 670ms after
        // the start.
        ObjectAnimator animatorReshowA1 = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0.7f, 1.08f);
        animatorReshowA1.setDuration(210);
        ObjectAnimator animatorReshowA2 = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0.7f, 1.08f);
        animatorReshowA2.setDuration(210);
        ObjectAnimator animatorReshowA3 = ObjectAnimator.ofFloat(contentLayout, "scaleX", 1.08f, 1.0f);
        animatorReshowA3.setDuration(60);
        animatorReshowA3.setStartDelay(210);
        ObjectAnimator animatorReshowA4 = ObjectAnimator.ofFloat(contentLayout, "scaleY", 1.08f, 1.0f);
        animatorReshowA4.setDuration(60);
        animatorReshowA4.setStartDelay(210);

        ObjectAnimator animatorReshowA5 = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);
        animatorReshowA5.setDuration(270);

        AnimatorSet animatorSetReshow = new AnimatorSet();
        animatorSetReshow.play(animatorReshowA5).with(animatorReshowA1).with(animatorReshowA2)
                .with(animatorReshowA3).with(animatorReshowA4).after(bgAnimatorReshowA);
        animatorSetReshow.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tv://签到最新积分奖励(查看积分任务)
                // In each case below, navigation starts first, then the dialog is dismissed, then
                // a click count is reported with the URL that was used.
                UIUtil.handlePageJump(getActivity(), mBtnJumpType, mBtnJumpUrl, null, "jumpCmd", null);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Button_click_575", "url",
                        mBtnJumpUrl);
                break;
            case R.id.card_coupon_iv://卡券图片
                // Points mode uses the string jump type with handlePageJump, and coin mode uses
                // the int type with UIUtil.jump. Both use the shared mImageJumpUrl.
                if (mFlag == 0) {//积分
                    UIUtil.handlePageJump(getActivity(), mIntegralImageJumpType, mImageJumpUrl, null, "jumpCmd", null);
                } else if (mFlag == 1) {
                    UIUtil.jump(getActivity(), mGoldCoinImageJumpType, mImageJumpUrl);
                }
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Image_click", "url",
                        mImageJumpUrl);
                break;
            case R.id.close_btn_iv://关闭
                dismissAllowingStateLoss();
                // Closing reports a click without any URL parameter.
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("WD_Popover_Whole_Other_4_Page_close_576");
                break;
            case R.id.more_reward_tv://查看更多积分奖励
                UIUtil.handlePageJump(getActivity(), mMoreRewardJumpType, mMoreRewardJumpUrl, null, "jumpCmd", null);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Button_click_575", "url",
                        mMoreRewardJumpUrl);
                break;
            case R.id.open_vip_tv://获取超级会员
                UIUtil.gotoJpWeb(getActivity(), mOpenVipUrl, null, null);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("WD_Popover_Whole_VIP_4_Button_click");
                break;
            case R.id.left_btn_tv://左侧按钮
                UIUtil.jump(getActivity(), mLeftBtnJumpType, mLeftBtnJumpUrl);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Button_click_575", "url",
                        mLeftBtnJumpUrl);
                break;
            case R.id.right_btn_tv://右侧按钮
                UIUtil.jump(getActivity(), mRightBtnJumpType, mRightBtnJumpUrl);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Button_click_575", "url",
                        mRightBtnJumpUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter set in initView. A null item is ignored, and a valid tap
        // opens its URL while leaving the dialog open.
        SingInSuccessTaskBean singInSuccessTaskBean = (SingInSuccessTaskBean) parent.getAdapter().getItem(position);
        if (null == singInSuccessTaskBean) {
            return;
        }
        UIUtil.gotoJpWeb(getActivity(), singInSuccessTaskBean.getJump_url(), null, null);
    }
}
