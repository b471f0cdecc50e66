/*
 * Shows a full-screen popup built from a GoldCoinInfoBean passed in through newInstance's
 * arguments: a title, an advert image, a VIP or non-VIP tip line, and up to two optional buttons.
 * onCreateView first stretches the dialog window, then binds the bean in initView, then runs the
 * entrance animation. initView has to run before startAnimation because it assigns bgView and
 * contentLayout. initView copies each clickable target's jump type and URL into fields, and
 * onClick reads them back to navigate through UIUtil, dismiss the dialog and record a click count.
 */
package com.belrero.carclub.homepage.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.unitollbill.bean.GoldCoinInfoBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

public class GoldCoinDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Jump targets for the two buttons and the image. They are filled in initView and read in
     * onClick, and keep Java defaults (0 and null) when the bean or a button config is missing.
     */
    private int mLeftBtnJumpType;
    private int mRightBtnJumpType;
    private int mImageJumpType;
    private String mLeftBtnJumpUrl;
    private String mRightBtnJumpUrl;
    private String mImageJumpUrl;
    /**
     * Assigned in initView and animated in startAnimation.
     */
    private View bgView,contentLayout;

    public static GoldCoinDialogFragment newInstance(GoldCoinInfoBean goldCoinInfoBean){
        GoldCoinDialogFragment goldCoinDialogFragment = new GoldCoinDialogFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in initView.
        bundle.putSerializable("goldCoinInfoBean",goldCoinInfoBean);

        goldCoinDialogFragment.setArguments(bundle);
        return goldCoinDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置 Dialog 样式和全屏样式
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_gold_coin,container,false);
        // The window is stretched to the whole screen before the content is bound, so the layout's
        // own background view covers everything behind the popup.
        setWidthAndHeight();
        initView(view);
        startAnimation();
        return view;
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        // The transparent window background leaves dimming to bgView, which startAnimation fades
        // from alpha 1 to 0.7.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    private void initView(View view) {
        bgView = view.findViewById(R.id.bg_view);
        contentLayout = view.findViewById(R.id.content_layout);
        TextView coinsTv = view.findViewById(R.id.coins_tv);
        TextView vipGoldCoinWelfareTipsTv = view.findViewById(R.id.vip_gold_coin_welfare_tips_tv);
        TextView openVipWelfareTipsTv = view.findViewById(R.id.open_vip_welfare_tips_tv);
        TextView openVipTv = view.findViewById(R.id.open_vip_tv);
        ImageView advertIv = view.findViewById(R.id.advert_iv);
        TextView leftBtnTv = view.findViewById(R.id.left_btn_tv);
        TextView rightBtnTv = view.findViewById(R.id.right_btn_tv);
        ImageView closeBtnIv = view.findViewById(R.id.close_btn_iv);

        // Both buttons start hidden. Each is shown only when its config exists and has non-empty
        // text, so a missing button leaves no empty slot.
        leftBtnTv.setVisibility(View.GONE);
        rightBtnTv.setVisibility(View.GONE);

        // These listeners are attached before the null check, so the close button still dismisses
        // the popup when the bean is absent.
        advertIv.setOnClickListener(this);
        closeBtnIv.setOnClickListener(this);

        GoldCoinInfoBean goldCoinInfoBean = (GoldCoinInfoBean) getArguments().getSerializable("goldCoinInfoBean");
        if (goldCoinInfoBean == null){
            return;
        }
        coinsTv.setText(goldCoinInfoBean.getTitle());
        ImageLoader.load(getActivity(),advertIv,goldCoinInfoBean.getImage());
        mImageJumpType = goldCoinInfoBean.getJumpType();
        mImageJumpUrl = goldCoinInfoBean.getJumpUrl();

        // Both branches put getToVipMsg into whichever tip view is visible. The open-VIP button
        // gets its click listener only in the non-VIP branch.
        if (goldCoinInfoBean.isVip()){
            vipGoldCoinWelfareTipsTv.setVisibility(View.VISIBLE);
            openVipWelfareTipsTv.setVisibility(View.GONE);
            openVipTv.setVisibility(View.GONE);
            vipGoldCoinWelfareTipsTv.setText(goldCoinInfoBean.getToVipMsg());
        }else{
            vipGoldCoinWelfareTipsTv.setVisibility(View.GONE);
            openVipWelfareTipsTv.setVisibility(View.VISIBLE);
            openVipTv.setVisibility(View.VISIBLE);
            openVipTv.setOnClickListener(this);
            openVipWelfareTipsTv.setText(goldCoinInfoBean.getToVipMsg());
        }


        GoldCoinInfoBean.BtnConfigBean btn1 = goldCoinInfoBean.getBtn1();
        GoldCoinInfoBean.BtnConfigBean btn2 = goldCoinInfoBean.getBtn2();

        if (btn1 != null && !TextUtils.isEmpty(btn1.getBtnTxt())) {
            leftBtnTv.setOnClickListener(this);
            leftBtnTv.setVisibility(View.VISIBLE);
            leftBtnTv.setText(btn1.getBtnTxt());
            mLeftBtnJumpType = btn1.getJumpType();
            mLeftBtnJumpUrl = btn1.getJumpUrl();
            // When only the left button is present, it is widened to 250dp so it fills the row
            // alone. This happens only if the parent hands out LinearLayout params.
            if (btn2 == null || TextUtils.isEmpty(btn2.getBtnTxt())) {
                ViewGroup.LayoutParams layoutParams = leftBtnTv.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                    linearLayoutParams.width = DisplayUtil.formatDipToPx(getActivity(), 250);
                    leftBtnTv.setLayoutParams(linearLayoutParams);
                }
            }
        }

        if (btn2 != null && !TextUtils.isEmpty(btn2.getBtnTxt())) {
            rightBtnTv.setOnClickListener(this);
            rightBtnTv.setVisibility(View.VISIBLE);
            rightBtnTv.setText(btn2.getBtnTxt());
            mRightBtnJumpType = btn2.getJumpType();
            mRightBtnJumpUrl = btn2.getJumpUrl();
            // The left button is visible exactly when btn1 had text, so this checks for a lone
            // right button. Its left margin is cleared so it is not shifted by the gap meant to
            // separate it from the left button.
            if (leftBtnTv.getVisibility() == View.GONE) {
                ViewGroup.LayoutParams layoutParams = rightBtnTv.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                    linearLayoutParams.leftMargin = 0;
                    linearLayoutParams.width = DisplayUtil.formatDipToPx(getActivity(), 250);
                    rightBtnTv.setLayoutParams(linearLayoutParams);
                }
            }
        }

    }

    private void startAnimation() {
        // Content starts fully transparent so it does not show at full size before its fade and
        // scale begin.
        contentLayout.setAlpha(0);
        ObjectAnimator bgObjectAnimator = ObjectAnimator.ofFloat(bgView, "alpha", 1,0.7f);
        bgObjectAnimator.setDuration(400);

        ObjectAnimator scaleI1Animator = ObjectAnimator.ofFloat(contentLayout,"scaleX",0.7f,1.08f);
        scaleI1Animator.setDuration(210);
        ObjectAnimator scaleI2Animator = ObjectAnimator.ofFloat(contentLayout,"scaleY",0.7f,1.08f);
        scaleI2Animator.setDuration(210);

        ObjectAnimator scaleO1Animator = ObjectAnimator.ofFloat(contentLayout,"scaleX",1.08f,1);
        scaleO1Animator.setDuration(60);
        scaleO1Animator.setStartDelay(210);
        ObjectAnimator scaleO2Animator = ObjectAnimator.ofFloat(contentLayout,"scaleY",1.08f,1);
        scaleO2Animator.setDuration(60);
        scaleO2Animator.setStartDelay(210);

        ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(contentLayout,"alpha",0,1);
        contentAnimator.setDuration(270);

        AnimatorSet animatorSet = new AnimatorSet();
        // The timeline, in ms from start: the background fades 0–400. After that, the content
        // scales 0.7→1.08 (400–610), then the delayed 60ms animators settle it back to 1
        // (610–670), while alpha goes 0→1 (400–670).
        animatorSet.play(contentAnimator).with(scaleI1Animator).with(scaleI2Animator).with(scaleO1Animator).with(scaleO2Animator)
                .after(bgObjectAnimator);
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {
        // Every handled case dismisses with dismissAllowingStateLoss, so a click that arrives
        // after the activity saved its state does not throw.
        switch (v.getId()){
            case R.id.close_btn_iv:
                dismissAllowingStateLoss();
                // The close event carries no URL. The image and button events pass their jump URL
                // as the "url" parameter.
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("WD_Popover_Whole_Other_4_Page_close_576");
                break;
            case R.id.advert_iv:
                UIUtil.jump(getActivity(), this.mImageJumpType, this.mImageJumpUrl);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Image_click", "url", mImageJumpUrl);
                break;
            case R.id.right_btn_tv:
                UIUtil.jump(getActivity(), this.mRightBtnJumpType, this.mRightBtnJumpUrl);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Button_click_575", "url", this.mRightBtnJumpUrl);
                break;
            case R.id.left_btn_tv:
                UIUtil.jump(getActivity(), this.mLeftBtnJumpType, this.mLeftBtnJumpUrl);
                dismissAllowingStateLoss();
                // Both buttons report the same event name, so only the url parameter tells left
                // from right.
                NewDataCountManager.getInstance(getActivity()).clickCount("WD_Popover_Whole_Other_4_Button_click_575" , "url", this.mLeftBtnJumpUrl);
                break;
            case R.id.open_vip_tv:
                // The open-VIP button opens a fixed web page instead of a jump target taken from
                // the bean.
                UIUtil.gotoJpWeb(getActivity(),"https://app.example/vip/dist/#/index?setHeadView=0",null,null);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("WD_Popover_Whole_VIP_4_Button_click");
                break;
            default:
                break;
        }
    }
}
