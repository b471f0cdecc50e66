/*
 * Dialog fragment that shows scan tips inflated from a layout and closes when its close text is
 * tapped. The title bar is removed in onCreateView, before the view is returned. The window is
 * sized to 315 by 406 dp in onStart, when the dialog window exists, and its background is made
 * transparent so only the layout is drawn.
 */
package com.belrero.carclub.DVR.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

public class ScanTipsDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView closeScanTipsTV;

    public ScanTipsDialogFragment() {
    }

    public static ScanTipsDialogFragment newInstance() {
        return new ScanTipsDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why it
        // happens here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_scan_tips, container, false);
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
        // Replaces the default dialog background so the inflated layout is all that shows.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizes are given in dp and converted to pixels for the current screen density.
        params.width = DisplayUtil.formatDipToPx(getContext(), 315);
        params.height = DisplayUtil.formatDipToPx(getContext(), 406);
        window.setAttributes(params);
    }

    private void initView(View view) {
        closeScanTipsTV = (TextView) view.findViewById(R.id.tv_close_scan_tips);
        // The fragment itself handles the click, routed by view id in onClick.
        closeScanTipsTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close_scan_tips:
                // Allowing state loss avoids an exception if the tap arrives after the host has
                // saved its state.
                dismissAllowingStateLoss();
                break;
        }
    }
}
