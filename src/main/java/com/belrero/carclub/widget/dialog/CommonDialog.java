/*
 * Shows a message box with one or two buttons as a DialogFragment. Its text, colors, image and
 * button layout come from a CommonDialogBean that newInstance places in the fragment arguments.
 * onCreateView inflates the layout and init applies the bean; onStart then sizes the window once
 * it exists. Both buttons only dismiss the dialog, and no result is passed back to the caller.
 */
package com.belrero.carclub.widget.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CommonDialogBean;

public class CommonDialog extends DialogFragment {
    private TextView isnotchange_dialog_unbundling;
    private ImageView imageView;
    private TextView tvCancel, tvConfirm;
    private TextView isnotchange_dialog_title_tv;
    private int type = -1;//用户样式显示。0、只有取消按钮，1或3、只有确定按钮，其他、都有按钮

    /**
     * A null bean leaves the arguments unset, so init falls back to layout defaults and type stays
     * -1, which shows both buttons.
     */
    public static CommonDialog newInstance(CommonDialogBean commonDialogBean) {
        CommonDialog commonDialog = new CommonDialog();
        if(commonDialogBean != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialogBean", commonDialogBean);
            commonDialog.setArguments(bundle);
        }
        return commonDialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog; otherwise getDialog() returns null here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.isnotdelete_order_dialog, container, false);
        init(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, after the dialog window exists.
        setWidthAndHeight();
    }

    /**
     * 设置对话框宽高：屏幕宽度的 90%，高度自适应
     */
    private void setWidthAndHeight() {
        //去除Dialog不规则边距
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The transparent background drops the window's default frame, so only the layout's own
        // shape shows. Example: on a 1080 px wide screen, params.width = (int)(1080 * 0.9) = 972
        // px.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        params.width =(int)(dm.widthPixels * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_VERTICAL;
        getDialog().getWindow().setAttributes(params);
    }

    public void init(View view) {
        imageView = (ImageView) view.findViewById(R.id.imageView);
        isnotchange_dialog_title_tv = (TextView)view.findViewById(R.id.isnotchange_dialog_title_tv);
        isnotchange_dialog_unbundling = (TextView) view.findViewById(R.id.isnotchange_dialog_unbundling);
        tvCancel = (TextView) view.findViewById(R.id.unbundling_cleanbutton);
        tvConfirm = (TextView) view.findViewById(R.id.unbundling_surebutton);
        final View line = view.findViewById(R.id.unifiedprompt_line);
        ClickListener listener = new ClickListener();
        // Neither the back key nor an outside touch closes the dialog; only the buttons do.
        this.setCancelable(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            CommonDialogBean commonDialogBean = arguments.getParcelable("dialogBean");
            if(commonDialogBean != null){
                type = commonDialogBean.getType();
                boolean visible = commonDialogBean.isImageViewVisible();
                String title = commonDialogBean.getTitle();
                String content = commonDialogBean.getContent();
                int contentTextColor = commonDialogBean.getContentTextColor();
                int contentTextSize = commonDialogBean.getContentTextSize();
                String firstBtnText = commonDialogBean.getFirstBtnText();
                String secondBtnText = commonDialogBean.getSecondBtnText();
                imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
                // The title view is only made visible for a non-empty title; otherwise its layout
                // visibility stands.
                if(!TextUtils.isEmpty(title)){
                    isnotchange_dialog_title_tv.setVisibility(View.VISIBLE);
                    isnotchange_dialog_title_tv.setText(title);
                }
                isnotchange_dialog_unbundling.setText(content);
                // A value of -1 in the bean means keep the layout's color or size; any other value
                // replaces it, and the size is applied in sp.
                if(contentTextColor != -1){
                    isnotchange_dialog_unbundling.setTextColor(contentTextColor);
                }
                if(contentTextSize != -1){
                    isnotchange_dialog_unbundling.setTextSize(contentTextSize);
                }
                if(!TextUtils.isEmpty(firstBtnText)){
                    tvCancel.setText(firstBtnText);
                }
                if(!TextUtils.isEmpty(secondBtnText)){
                    tvConfirm.setText(secondBtnText);
                }
            }
        }
        tvConfirm.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        // Applied after the bean is read, so the bean's type decides which button and whether the
        // divider line are hidden.
        if (type == 0) {
            tvConfirm.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if (type == 1 || type == 3) {
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            isnotchange_dialog_unbundling.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.unbundling_cleanbutton:
                    // Both buttons only close the dialog; dismissAllowingStateLoss avoids an
                    // exception when the activity has already saved its state.
                    dismissAllowingStateLoss();
                    break;
                case R.id.unbundling_surebutton:
                    dismissAllowingStateLoss();
                    break;
                default:
                    break;
            }
        }

    }
}
