/*
 * Shows a dialog with a caller-supplied text and one button that closes it. newInstance stores the
 * text in the fragment arguments under "content"; onCreateView inflates the layout and init copies
 * that text into content_tv. onStart then gives the window a transparent background, a width from
 * DisplayUtil.formatDipToPx for 315.0f and a height that wraps the content.
 */
package com.belrero.carclub.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

/**
 * 二维码使用说明的弹框
 */
public class QrCodeUseDescriptionDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Passing the text through arguments rather than a field lets the fragment framework restore
     * it when it recreates the dialog.
     */
    public static QrCodeUseDescriptionDialog newInstance(String content) {
        QrCodeUseDescriptionDialog dialog = new QrCodeUseDescriptionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it happens here ahead of
        // returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_qr_code_use_description, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView sureBtn = view.findViewById(R.id.sure_btn);
        // The listener is set before the early returns so the button still closes the dialog when
        // no text was passed.
        sureBtn.setOnClickListener(this);
        Bundle bundle = getArguments();
        // With no arguments or an empty "content" string, the text view keeps whatever the layout
        // defines.
        if (bundle == null) {
            return;
        }
        String content = bundle.getString("content");
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentTv.setText(content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done here because the dialog window exists and is about to show;
        // setWidthAndHeight would fail earlier when getDialog() is not yet available.
        setWidthAndHeight();
    }

    /**
     * 设置弹框的大小
     */
    private void setWidthAndHeight() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = DisplayUtil.formatDipToPx(getContext(), 315.0f);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only sure_btn dismisses; clicks from any other view with this listener are ignored.
        if (id != R.id.sure_btn) {
            return;
        }
        dismiss();
    }

}
