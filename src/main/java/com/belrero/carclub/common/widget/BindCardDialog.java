/*
 * Shows a non-cancelable, centred dialog fragment that asks the user to bind a vehicle licence,
 * filled from a GlobalDialogBean carried in its arguments. newInstance() stores the bean,
 * onCreateView() inflates the layout and calls init() to fill the image, title, content and two
 * buttons, and onStart() then sizes the window. The first two entries of the bean's button list
 * feed the bind and cancel buttons and are kept in fields. ClickListener reads those fields to
 * decide where to jump before it dismisses.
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * 绑定行车证弹窗
 */
public class BindCardDialog extends DialogFragment {

    /**
     * Set in init() from entries 0 and 1 of the button list; the left entry drives the bind button
     * and the right one drives the cancel button. Both stay null when the list has fewer than two
     * entries, so clicks then only dismiss.
     */
    private GlobalDialogBean.ButtonListBean mLeftBtnBean;
    private GlobalDialogBean.ButtonListBean mRightBtnBean;

    /**
     * A null bean leaves the fragment without arguments, so init() returns before it sets any text
     * or attaches the click listeners.
     */
    public static BindCardDialog newInstance(GlobalDialogBean bean) {
        BindCardDialog dialog = new BindCardDialog();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialogBean", bean);
            dialog.setArguments(bundle);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is attached, which is why this runs
        // here ahead of inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.bind_car_dialog, container, false);
        init(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
    }

    private void setWidthAndHeight() {

        getActivity().getResources().getDisplayMetrics();


        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // The width is a fixed 315dp converted to pixels, for example 945 px at density 3, while
        // the height follows the content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽度
        lp.width = DisplayUtil.formatDipToPx(getContext(), 315);
        //高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        lp.gravity = Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(lp);
    }

    public void init(View view) {
        TopRadiusRoundImageView imageView = view.findViewById(R.id.imageView);
        TextView titleTv = view.findViewById(R.id.title_tv);
        NestedScrollView scrollView = view.findViewById(R.id.scroll_view);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView bindCarBtn = view.findViewById(R.id.bind_car_btn);
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);


        // Posting defers the check until after layout, when getHeight() reports the measured size.
        // Content taller than 68dp (204 px at density 3) is capped to that height and scrolls
        // inside the view.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scrollViewHeight = scrollView.getHeight();
                int contentHeight = DisplayUtil.formatDipToPx(getContext(), 68);

                if (scrollViewHeight > contentHeight) {
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = contentHeight;
                    scrollView.requestLayout();
                }
            }
        });

        // Back presses and outside taps cannot close the dialog, so the buttons are the way out.
        setCancelable(false);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }


        GlobalDialogBean bean = bundle.getParcelable("dialogBean");
        if (bean == null) {
            return;
        }

        // Empty defaults leave both buttons blank when the list has fewer than two entries or an
        // entry is null.
        String leftBtnText = "";
        String rightBtnText = "";
        List<GlobalDialogBean.ButtonListBean> buttonList = bean.getButtonList();
        if (buttonList != null && buttonList.size() >= 2) {
            GlobalDialogBean.ButtonListBean leftBtnBean = buttonList.get(0);
            GlobalDialogBean.ButtonListBean rightBtnBean = buttonList.get(1);
            this.mLeftBtnBean = leftBtnBean;
            this.mRightBtnBean = rightBtnBean;
            if (leftBtnBean != null) {
                leftBtnText = leftBtnBean.getLabel();
            }
            if (rightBtnBean != null) {
                rightBtnText = rightBtnBean.getLabel();
            }
        }

        //1.加载图片
        ImageLoader.load(getContext(), imageView, bean.getImageUrl());

        //2.设置标题
        titleTv.setText(bean.getTitle());

        //3.设置内容
        contentTv.setText(bean.getContent());

        //4.设置按钮
        bindCarBtn.setText(leftBtnText);
        cancelBtn.setText(rightBtnText);

        // The cast requires the bind button's background in the layout to be a GradientDrawable,
        // or it throws ClassCastException.
        GradientDrawable bindCarBtnBackground = (GradientDrawable) bindCarBtn.getBackground();

        String strBindCarBtnColor = Constant.getInstance().getGlobalDialogBtnColor();
        if (!TextUtils.isEmpty(strBindCarBtnColor)) {
            int bindCarBtnColor = UIUtil.parseColor(strBindCarBtnColor);
            // A result of -1 leaves the layout's own background colour in place, unless the
            // string itself is opaque white, which has the same int value.
            if (bindCarBtnColor != -1 || UIUtil.isOpaqueWhite(strBindCarBtnColor)) {
                bindCarBtnBackground.setColor(bindCarBtnColor);
            }
        }

        // Each button gets its own listener instance, and the listener picks the matching bean by
        // the clicked view's id.
        cancelBtn.setOnClickListener(new ClickListener());
        bindCarBtn.setOnClickListener(new ClickListener());
    }

    /**
     * Opens the jump target of the clicked button's bean, if there is one, and then dismisses.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            GlobalDialogBean.ButtonListBean bean = null;
            if (v.getId() == R.id.cancel_btn) {
                bean = mRightBtnBean;
            } else if (v.getId() == R.id.bind_car_btn) {
                bean = mLeftBtnBean;
            }

            if (bean != null) {
                UIUtil.jump(getContext(), bean.getJumpType(), bean.getJumpUrl());
            }

            // Dismissal happens even when no bean matched, so a button without an entry just
            // closes the dialog.
            dismissAllowingStateLoss();
        }
    }
}
