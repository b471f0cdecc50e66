/*
 * Shows a title, body text and one action button built from the first entry of a
 * GlobalDialogBean's button list, passed in through the fragment arguments. init caches that
 * entry's jump type and URL along with the bean id. onClick dismisses, records a count under the
 * id and, when the URL is non-empty, passes the type and URL to UIUtil.jump. With no button entry
 * the label is empty, and a tap only dismisses and counts.
 */
package com.belrero.carclub.common.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class SingleBtnDialog extends DialogFragment implements View.OnClickListener {

    private String mIconId;
    /**
     * Set by init for onClick. It stays 0, and mJumpUrl stays null, when the bean has no button
     * entry.
     */
    private int mJumpType;
    private String mJumpUrl;

    /**
     * Stores the bean under the "dialogBean" key, which init reads back.
     */
    public static SingleBtnDialog newInstance(GlobalDialogBean dialogBean){
        SingleBtnDialog singleBtnDialog = new SingleBtnDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialogBean", dialogBean);
        singleBtnDialog.setArguments(args);
        return singleBtnDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_single_btn, container, false);
        init(view);
        return view;
    }



    private void init(View view){
        Bundle bundle = getArguments();
        if (bundle == null){
            return;
        }
        GlobalDialogBean dialogBean = bundle.getParcelable("dialogBean");
        if (dialogBean == null){
            return;
        }
        GlobalDialogBean.ButtonListBean buttonListBean = null;
        List<GlobalDialogBean.ButtonListBean> buttonList = dialogBean.getButtonList();

        // Only the first entry is used. Extra entries are ignored, and a null or empty list keeps
        // the defaults below.
        if (buttonList != null && buttonList.size() >= 1){
            buttonListBean = buttonList.get(0);
        }
        String label = "";
        int jumpType = 0;
        String jumpUrl = null;
        if (buttonListBean != null){
            label = buttonListBean.getLabel();
            jumpType = buttonListBean.getJumpType();
            jumpUrl = buttonListBean.getJumpUrl();
        }
        mJumpType = jumpType;
        mJumpUrl = jumpUrl;
        mIconId = dialogBean.getId();
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView sureBtn = view.findViewById(R.id.sure_btn);
        titleTv.setText(dialogBean.getTitle());
        contentTv.setText(dialogBean.getContent());
        sureBtn.setText(label);
        // 设置按钮背景颜色
        String colorStr = Constant.getInstance().getGlobalDialogBtnColor();
        // Without a configured color, the layout's button color remains.
        if (!TextUtils.isEmpty(colorStr)){
            int color = UIUtil.parseColor(colorStr);
            // -1 is treated as unparsed, unless the string itself is opaque white, which has the
            // same int value.
            if (color != -1 || UIUtil.isOpaqueWhite(colorStr)){
                // The cast requires the button's background to be a GradientDrawable. The
                // background is only fetched when a color will be applied.
                GradientDrawable btnBg = (GradientDrawable)sureBtn.getBackground();
                btnBg.setColor(color);
            }
        }

        sureBtn.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
    }

    private void setWidthAndHeight() {
        // Makes the window transparent so the layout's own background shows, sets the width to 315
        // dp in pixels and lets the height follow the content. This runs from onStart, after the
        // dialog is shown.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtil.formatDipToPx(getContext(), 315);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sure_btn){
            // Dismisses first; the count and the jump after it still use getContext.
            dismiss();
            CountClickManager.getInstance().countIconClick(getContext(), "SYTKGG-03", "iconId", mIconId);
            // A null or empty URL skips the jump, so a missing button entry gives a plain close.
            if (!TextUtils.isEmpty(mJumpUrl)){
                UIUtil.jump(getContext(), mJumpType, mJumpUrl);
            }
        }
    }
}
