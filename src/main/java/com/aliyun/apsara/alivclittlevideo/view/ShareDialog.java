/*
 * Shows a centered, fixed-width dialog that cannot be cancelled and has a close button and a share
 * area. Tapping the share area tries to open another app's main screen through an explicit
 * launcher intent and shows a message if that app is absent. Either button then dismisses the
 * dialog. Click handling is wired in init from onCreateView, and the window size is applied in
 * onStart.
 */
package com.aliyun.apsara.alivclittlevideo.view;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

/**
 * 分享对话框视图
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Public no-argument constructor, which the fragment framework uses to re-create the dialog
     * after a configuration change or process restart.
     */
    public ShareDialog(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before content is added, so it comes before
        // inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_share, container, false);
        init(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so size and background can be applied to it here.
        setWidthAndHeight();
    }


    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // 315 dp converted to pixels keeps the same physical width at any screen density; height
        // follows the content.
        params.width = DisplayUtil.formatDipToPx(getContext(), 315);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(params);
    }

    public void init(View view) {
        RelativeLayout shareRl = view.findViewById(R.id.share_rl);
        ImageView closeIv = view.findViewById(R.id.close_iv);
        // Back presses and outside taps do not close it; only the two click targets call dismiss.
        setCancelable(false);
        closeIv.setOnClickListener(this);
        shareRl.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_iv:{
                dismiss();
                break;
            }
            case R.id.share_rl:{
                try {
                    // Explicit component, launcher category and NEW_TASK open the target app's
                    // main screen as a launcher tap would.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    UIUtil.showMessage(getContext(), "未安装微信");
                }
                // Runs after either the launch or the message, so the dialog closes in both cases.
                dismiss();
                break;
            }
            default:break;
        }
    }
}
