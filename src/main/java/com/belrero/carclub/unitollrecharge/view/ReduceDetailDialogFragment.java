/*
 * Shows a bottom-docked dialog with a title, a body text and a close icon. newInstance puts both
 * strings in the arguments bundle. onCreateView inflates the layout, and initView reads the
 * strings back, using a default title when the title is empty. onStart then makes the window full
 * width and 302 dp high at the screen bottom, with a slide style, and the close icon dismisses it.
 */
package com.belrero.carclub.unitollrecharge.view;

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
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

/**
 * 减免详情弹窗
 */
public class ReduceDetailDialogFragment extends DialogFragment implements View.OnClickListener {
    private ImageView closeBtnIV;
    private TextView titleTV, contentTV;

    /**
     *
     * @param title 标题
     * @param content 内容
     */
    public static ReduceDetailDialogFragment newInstance(String title, String content) {
        ReduceDetailDialogFragment fragment = new ReduceDetailDialogFragment();

        // The strings go through the arguments bundle rather than fields, so the framework can
        // restore them when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title must happen before the layout is attached to the window, which is
        // why it comes before inflation here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_reduce_detail, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        // Zero decor padding lets the MATCH_PARENT width really reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.AnimationBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // 302 is in dp and is converted to pixels, so the sheet keeps the same physical height on
        // any screen density.
        params.height = DisplayUtil.formatDipToPx(getContext(),302);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initView(View view) {
        titleTV = view.findViewById(R.id.reduce_detail_title_tv);
        contentTV = view.findViewById(R.id.reduce_detail_content_tv);
        closeBtnIV = view.findViewById(R.id.close_btn_iv);
        // The listener is set before the arguments check, so the close icon works even when no
        // arguments were given.
        closeBtnIV.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        String titleStr = bundle.getString("title");
        String contentStr = bundle.getString("content");

        // A null or empty title falls back to the built-in default, but the content is shown as
        // given, even when it is null.
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = "说明";
        }

        titleTV.setText(titleStr);
        contentTV.setText(contentStr);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn_iv) {
            //关闭
            dismissAllowingStateLoss();
        }
    }
}
