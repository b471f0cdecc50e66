/*
 * Shows an upgrade prompt built from a GlobalDialogBean that newInstance stores in the arguments
 * under "dialogBean". onCreateView inflates the layout and init fills in the title with the target
 * version, the content and the first two button labels. init also recolours the buttons when a
 * global colour string is set, and onStart then fixes the window at 315dp wide with wrapped
 * height. The left button dismisses and records click code SYTKGG-01. The right button dismisses,
 * records SYTKGG-02 and, when an upgrade URL is present, opens it with an ACTION_VIEW intent.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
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

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class VersionUpgradeDialog extends DialogFragment  implements View.OnClickListener {
    /**
     * Set by init and read later by the click handlers; both stay null when the arguments or bean
     * are missing, so the right button then opens nothing.
     */
    private String mLinkUrl,mIconId;

    public static VersionUpgradeDialog newInstance(GlobalDialogBean dialogBean) {
        VersionUpgradeDialog dialog = new VersionUpgradeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialogBean", dialogBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is added to the dialog, so it
        // comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_version_upgrade, container, false);

        init(view);

        return view;
    }

    private void init(View view) {
        Bundle bundle = getArguments();
        // Returning here leaves the layout's default texts and skips the listener setup at the
        // end, so neither button responds.
        if (bundle == null) {
            return;
        }

        GlobalDialogBean dialogBean = bundle.getParcelable("dialogBean");
        if (dialogBean == null) {
            return;
        }

        mIconId = dialogBean.getId();
        mLinkUrl = dialogBean.getUpgradeUrl();

        String leftLabel = "", rightLabel = "";
        List<GlobalDialogBean.ButtonListBean> buttonListBeans = dialogBean.getButtonList();
        // Labels are read only when at least two buttons exist; with fewer, both buttons show
        // empty text, and a null entry empties only its own side.
        if (buttonListBeans != null && buttonListBeans.size() >= 2) {
            GlobalDialogBean.ButtonListBean leftBean = buttonListBeans.get(0);
            GlobalDialogBean.ButtonListBean rightBean = buttonListBeans.get(1);

            leftLabel = leftBean != null ? leftBean.getLabel() : "";
            rightLabel = rightBean != null ? rightBean.getLabel() : "";
        }

        TextView titleTV = view.findViewById(R.id.title_tv);
        TextView contentTV = view.findViewById(R.id.content_tv);
        TextView cancelTV = view.findViewById(R.id.cancel_btn);
        TextView sureTV = view.findViewById(R.id.sure_btn);

        String targetVer = dialogBean.getTargetVer();
        // For example, title "New version" with target version "2.1" displays "New version(V2.1)".
        titleTV.setText(dialogBean.getTitle() + "(V" + targetVer + ")");
        contentTV.setText(dialogBean.getContent());
        cancelTV.setText(leftLabel);
        sureTV.setText(rightLabel);

        String btnColor = Constant.getInstance().getGlobalDialogBtnColor();
        if (!TextUtils.isEmpty(btnColor)) {
            int color = UIUtil.parseColor(btnColor);
            // A result of -1 is treated as unparsable and keeps the layout colors, unless the
            // string itself is opaque white, which has the same int value.
            if (color != -1 || UIUtil.isOpaqueWhite(btnColor)) {
                cancelTV.setTextColor(color);
                ((GradientDrawable) sureTV.getBackground()).setColor(color);
                ((GradientDrawable) cancelTV.getBackground()).setStroke(DisplayUtil.formatDipToPx(getContext(), 1), color);
            }
        }

        cancelTV.setOnClickListener(this);
        sureTV.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart, once the dialog and its window exist.
        setWidthAndHeight();
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();

        // 设置宽高
        lp.width = DisplayUtil.formatDipToPx(getContext(), 315);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                handleRightBtnClick();
                break;

            case R.id.cancel_btn:
                handleLeftBtnClick();
                break;
        }
    }

    private void handleLeftBtnClick() {
        // The left button only closes and counts; it never opens the upgrade link.
        dismiss();

        CountClickManager.getInstance().countIconClick(getContext(),
                "SYTKGG-01",
                "iconId",
                mIconId);
    }

    private void handleRightBtnClick() {
        Context context = getContext();
        // Without a context this returns before dismissing, so the dialog stays open and nothing
        // is counted.
        if (context == null) {
            return;
        }

        dismiss();

        CountClickManager.getInstance().countIconClick(context,
                "SYTKGG-02",
                "iconId",
                mIconId);

        // An empty or missing URL still dismisses and counts, but launches nothing.
        if (TextUtils.isEmpty(mLinkUrl)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mLinkUrl));

        // startActivity throws when no installed app handles the URI; the exception is logged so
        // the tap does not crash the app.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("VersionUpgradeDialog", e.toString());
        }
    }

}
