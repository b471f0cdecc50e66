/*
 * Shows a dialog that cannot be cancelled and tells the user an upgrade to a target version is
 * required. Its single button opens the upgrade link. The factory stores a GlobalDialogBean in the
 * fragment arguments, and onCreateView inflates the layout and calls init to read that bean back.
 * init fills the title, content and button label and keeps the link in mLinkUrl. onStart then
 * sizes the window, and a tap on the button hands the link to toUpgrade, which fires a VIEW
 * intent.
 */
package com.belrero.carclub.common.widget;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * 全局对话框-强制升级
 */

public class ForceUpgradeDialog extends DialogFragment implements View.OnClickListener {

    private String mIconId;
    /**
     * Upgrade link captured in init and read only by toUpgrade; it stays null when init returns
     * early.
     */
    private String mLinkUrl;

    /**
     * Passing the bean through arguments lets the framework rebuild the fragment with the same
     * data after recreation; the "dialogBean" key must match the one init reads.
     */
    public static ForceUpgradeDialog newInstance(GlobalDialogBean dialogBean) {
        ForceUpgradeDialog forceUpgradeDialog = new ForceUpgradeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialogBean", dialogBean);
        forceUpgradeDialog.setArguments(bundle);
        return forceUpgradeDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the view is attached, so the dialog window shows no title bar above the
        // inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_force_upgrade, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        Bundle savedInstanceState = getArguments();
        // If the arguments or the bean are absent, init returns before any click listener is set,
        // so the button does nothing.
        if (savedInstanceState == null) {
            return;
        }
        GlobalDialogBean dialogBean = savedInstanceState.getParcelable("dialogBean");
        if (dialogBean == null) {
            return;
        }
        List<GlobalDialogBean.ButtonListBean> buttonList = dialogBean.getButtonList();
        GlobalDialogBean.ButtonListBean listBean = null;//取第一个按钮
        // Only the first button is used; a null or empty list leaves the label empty.
        if (buttonList != null && buttonList.size() >= 1) {
            listBean = buttonList.get(0);
        }
        String label = "";
        if (listBean != null) {
            label = listBean.getLabel();
        }

        mIconId = dialogBean.getId();
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView sureBtn = view.findViewById(R.id.sure_btn);

        // Example: title "New version" and target "2.1" display as "New version(V2.1)"; a null in
        // either part shows as the text "null".
        titleTv.setText(dialogBean.getTitle() + "(V" + dialogBean.getTargetVer() + ")");
        contentTv.setText(dialogBean.getContent());
        sureBtn.setText(label);
        mLinkUrl = dialogBean.getUpgradeUrl();
        // Back presses and outside touches cannot dismiss it, and this class never calls dismiss
        // itself.
        setCancelable(false);
        //接收到主题色后修改
        String btnColor = Constant.getInstance().getGlobalDialogBtnColor();
        if (!TextUtils.isEmpty(btnColor)) {
            int color = UIUtil.parseColor(btnColor);
            // As an ARGB int, -1 is 0xFFFFFFFF (opaque white), so a -1 result alone cannot tell a
            // white color from a failed parse.
            if (color != -1 || UIUtil.isOpaqueWhite(btnColor)) {
                // This cast assumes the button background in the layout is a shape drawable. A
                // parse result of -1 leaves the layout color unless the string is opaque white.
                GradientDrawable bgDrawable = (GradientDrawable) sureBtn.getBackground();
                bgDrawable.setColor(color);
            }
        }

        sureBtn.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the DialogFragment has shown its dialog, so these sizes
        // replace the window's defaults.
        setWidthAndHeight();
    }

    //设置dialog宽高
    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();
        // Fixed width of 315dp converted to pixels for the screen density; the height follows the
        // content.
        p.width = DisplayUtil.formatDipToPx(getContext(), 315);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        // Only the sure button is handled, and it is the only view this class registers a listener
        // on.
        switch (v.getId()) {
            case R.id.sure_btn:
                toUpgrade();
                break;
        }
    }

    private void toUpgrade() {
        // getContext() is null once the fragment is detached; an empty link also returns silently
        // and the dialog stays up.
        if (getContext() == null || TextUtils.isEmpty(mLinkUrl)) {
            return;
        }
        Intent intent = new Intent();
        // Implicit VIEW intent; the system picks a handler for the URI's scheme, for example a
        // browser for an http link.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(mLinkUrl);
        intent.setData(content_url);
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            Log.e("ForceUpgradeDialog", e.toString());
        }
    }
}
