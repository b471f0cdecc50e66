/*
 * Shows a configurable popup built from a GlobalDialogBean: an image, a title, scrollable content,
 * one or two action buttons in one of three arrangements, and an optional close icon in one of
 * three positions. The factory puts the bean into the arguments, and init reads it back, fills the
 * views and stores the first and second button entries and the dialog type in fields. onClick uses
 * those fields later. Close icons dismiss and log a close event. Action buttons go through
 * handleBtnClick, which dismisses, navigates with UIUtil.jump and logs a click event whose "type"
 * comes from getTypeName.
 */
package com.belrero.carclub.common.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 全局对话框
 * 包含图片、标题、内容、按钮、关闭按钮
 */

public class ImgAndTextDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set from the bean's dialog type only when the button list is non-empty; otherwise it stays
     * 0.
     */
    private int styleType;//按钮样式
    /**
     * Entry for the top button (types 1 and 2) or the left button (type 3); null if the list holds
     * null at index 0.
     */
    private GlobalDialogBean.ButtonListBean firstBtn;
    /**
     * Entry for the bottom or right button; set only for types 2 and 3 when the list has at least
     * two items, else null, so those taps just dismiss.
     */
    private GlobalDialogBean.ButtonListBean secondBtn;

    public static ImgAndTextDialog newInstance(GlobalDialogBean dialogBean) {
        ImgAndTextDialog imgAndTextDialog = new ImgAndTextDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialogBean", dialogBean);
        imgAndTextDialog.setArguments(bundle);
        return imgAndTextDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar before the content view is attached, so only the inflated layout
        // is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_img_and_text, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        Bundle savedInstanceState = getArguments();
        // If the arguments or the bean are missing, init returns before any listener is attached,
        // so no view in the dialog responds to taps.
        if (savedInstanceState == null) {
            return;
        }
        GlobalDialogBean dialogBean = savedInstanceState.getParcelable("dialogBean");
        if (dialogBean == null) {
            return;
        }
        TopRadiusRoundImageView imageView = view.findViewById(R.id.imageView);
        NestedScrollView scrollView = view.findViewById(R.id.scroll_view);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView topBtn = view.findViewById(R.id.top_btn);
        TextView bottomBtn = view.findViewById(R.id.bottom_btn);

        RelativeLayout leftRightBtnLayout = view.findViewById(R.id.left_right_btn_rl);
        TextView leftBtn = view.findViewById(R.id.left_btn);
        TextView rightBtn = view.findViewById(R.id.right_btn);

        ImageView closeBtn1 = view.findViewById(R.id.close_btn_1);
        ImageView closeBtn2 = view.findViewById(R.id.close_btn_2);
        ImageView closeBtn3 = view.findViewById(R.id.close_btn_3);

        //内容最高 68dp，超出滚动
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout through post, so getHeight holds the measured height rather
                // than 0. Content measuring 100dp is pinned to 68dp and scrolls, while 40dp
                // content keeps its natural height.
                int height = scrollView.getHeight();
                int maxHeight = DisplayUtil.formatDipToPx(getContext(), 68);
                if (height > maxHeight) {
                    // Changing the params alone does not resize the view; requestLayout triggers a
                    // new measure pass with the fixed height.
                    scrollView.getLayoutParams().height = maxHeight;
                    scrollView.requestLayout();
                }
            }
        });


        ImageLoader.load(getContext(), imageView, dialogBean.getImageUrl());

        titleTv.setText(dialogBean.getTitle());
        contentTv.setText(dialogBean.getContent());

        List<GlobalDialogBean.ButtonListBean> buttonList = dialogBean.getButtonList();
        // Everything below, including listeners, theming and the close icon, runs only when the
        // list has at least one entry. A null or empty list leaves a dialog with no active buttons
        // and no close icon.
        if (buttonList != null && buttonList.size() >= 1) {
            firstBtn = buttonList.get(0);
            String label;
            if (firstBtn != null) {
                label = firstBtn.getLabel();
            } else {
                label = "";
            }
            // Type 1 reveals only the top button, 2 the top and bottom buttons, 3 the left/right
            // row; any other value leaves every button as the layout sets it.
            styleType = dialogBean.getDialogType();
            if (styleType == 1) {//单按钮
                topBtn.setVisibility(View.VISIBLE);
                topBtn.setText(label);
            } else if (styleType == 2) {//上下按钮
                topBtn.setVisibility(View.VISIBLE);
                bottomBtn.setVisibility(View.VISIBLE);
                topBtn.setText(label);

                // The second label is set only when a second non-null entry exists; otherwise the
                // bottom button keeps whatever text the layout gives it.
                if (buttonList.size() >= 2) {
                    secondBtn = buttonList.get(1);
                    if (secondBtn != null) {
                        bottomBtn.setText(secondBtn.getLabel());
                    }
                }
            } else if (styleType == 3) {//左右按钮
                leftRightBtnLayout.setVisibility(View.VISIBLE);
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText(label);
                if (buttonList.size() >= 2) {
                    secondBtn = buttonList.get(1);
                    if (secondBtn != null) {
                        rightBtn.setText(secondBtn.getLabel());
                    }
                }
            }

            // Listeners go on every button and close icon whether or not it was made visible; only
            // visible ones can be tapped.
            topBtn.setOnClickListener(this);
            bottomBtn.setOnClickListener(this);
            leftBtn.setOnClickListener(this);
            rightBtn.setOnClickListener(this);
            closeBtn1.setOnClickListener(this);
            closeBtn2.setOnClickListener(this);
            closeBtn3.setOnClickListener(this);

            //接收到主题色后修改
            String btnColor = Constant.getInstance().getGlobalDialogBtnColor();
            if (!TextUtils.isEmpty(btnColor)) {
                int color = UIUtil.parseColor(btnColor);
                // The theme color fills the top and right buttons and colors the left button's
                // outline and text. The bottom button keeps its layout style, and each cast relies
                // on that button's background being a GradientDrawable.
                if (color != -1 || UIUtil.isOpaqueWhite(btnColor)) {
                    GradientDrawable topBtnDrawable = (GradientDrawable) topBtn.getBackground();
                    topBtnDrawable.setColor(color);
                    GradientDrawable rightBtnDrawable = (GradientDrawable) rightBtn.getBackground();
                    rightBtnDrawable.setColor(color);
                    GradientDrawable leftBtnDrawable = (GradientDrawable) leftBtn.getBackground();
                    // setStroke takes its width in pixels, hence the 1dp conversion.
                    leftBtnDrawable.setStroke(DisplayUtil.formatDipToPx(getContext(), 1), color);
                    leftBtn.setTextColor(color);
                }
            }

            //关闭按钮
            boolean isShow = dialogBean.isIsCloseShow();
            // closeStyle 1 shows close_btn_3, 2 shows close_btn_1 and 3 shows close_btn_2; other
            // values, or isShow false, change no close icon.
            if (isShow) {
                int closeStyle = dialogBean.getCloseStyle();
                if (closeStyle == 1) {
                    closeBtn3.setVisibility(View.VISIBLE);
                } else if (closeStyle == 2) {
                    closeBtn1.setVisibility(View.VISIBLE);
                } else if (closeStyle == 3) {
                    closeBtn2.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
    }

    //设置dialog宽高
    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        // Transparent window background so that only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();
        // The window wraps the layout's width and fills the screen height.
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn_1:
            case R.id.close_btn_2:
            case R.id.close_btn_3:
                // dismissAllowingStateLoss lets a tap after the activity has saved its state close
                // the dialog without throwing; the close event is logged afterwards.
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("Whole_Popover_close");
                break;
            case R.id.top_btn://单按钮或上下按钮
            case R.id.left_btn:
                // Top and left both map to firstBtn, because for any dialog type only one of them
                // is made visible.
                handleBtnClick(firstBtn);
                break;
            case R.id.bottom_btn:
            case R.id.right_btn:
                handleBtnClick(secondBtn);
                break;

        }
    }

    private void handleBtnClick(GlobalDialogBean.ButtonListBean btn) {
        // Dismisses first so the dialog closes even when the button has no target; a null entry or
        // an empty jumpUrl stops here with nothing logged.
        dismiss();
        if (btn == null) {
            return;
        }
        int jumpType = btn.getJumpType();
        String jumpUrl = btn.getJumpUrl();
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        // UIUtil.jump receives the jump type and URL; the click event is then logged with that URL
        // and the button-layout name.
        UIUtil.jump(getContext(), jumpType, jumpUrl);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", jumpUrl);
        map.put("type", getTypeName());
        NewDataCountManager.getInstance(getActivity()).doPostClickCount("Whole_Popover_click_505", map);
    }

    /**
     *1单按钮 2 上下按钮 3 左右按钮
     */
    private String getTypeName(){
        // Maps styleType to the label sent as "type" in click logging; for example, 3 yields
        // "左右按钮", and any value other than 1, 2 or 3 yields "".
        String typeName;
        switch (styleType) {
            case 1:
                typeName = "单按钮";
                break;
            case 2:
                typeName = "上下按钮";
                break;
            case 3:
                typeName = "左右按钮";
                break;
            default:
                typeName = "";
                break;
        }
        return typeName;
    }
}
