/*
 * Shows an AlertDialog that explains why a permission is needed, choosing its text from an integer
 * permission type, and forwards its two buttons to a ClickListenerInterfaces. Layout, sizing and
 * view lookup happen in onCreate, so the text is filled in only when the dialog is first created.
 * Clicks do not dismiss the dialog; the listener is expected to do that.
 */
package com.belrero.carclub.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

public class QiYuPermDescDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;

    /**
     * Codes 0 and 2 to 6 select storage text, 1 and 7 select camera, and 8 selects microphone; any
     * other code leaves both texts empty.
     */
    private int mPermType;

    private UnifiedPromptDialog.ClickListenerInterfaces mListener;

    private TextView mPermNameTv;

    private TextView mPermDescTv;

    public QiYuPermDescDialog(Context context, int permissionType,
                              UnifiedPromptDialog.ClickListenerInterfaces listener) {
        super(context, R.style.viewDialog);
        this.mContext = context;
        this.mPermType = permissionType;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qiyu_perm_desc);
        Window window = getWindow();

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        window.setGravity(Gravity.CENTER);
        // Width is 90 percent of the screen width, truncated to an int (for example, 1080 px gives
        // 972), and height wraps the content.
        window.setLayout((int) (widthPixels * .9), ViewGroup.LayoutParams.WRAP_CONTENT);

        mPermNameTv = findViewById(R.id.perm_name_tv);
        mPermDescTv = findViewById(R.id.perm_desc_tv);
        TextView tvLeft = findViewById(R.id.cancel_tv);
        TextView tvRight = findViewById(R.id.perform_tv);

        // Must run after the findViewById calls above, because it writes into the two text views
        // they fetch.
        setPermDesc();
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }

    private void setPermDesc() {
        // These defaults stay empty for unlisted types, so the R.string.permission_desc template
        // is formatted with an empty name.
        String permName = "";
        String permDesc = "";
        switch (mPermType) {
            case 0: //存储
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                permName = "存储";
                permDesc = "为了帮您实现分享照片、保存照片等功能";
                break;
            case 1: //拍照
            case 7:
                permName = "相机";
                permDesc = "实现您扫码、拍摄、录视频等功能";
                break;
            case 8: //麦克风
                permName = "麦克风";
                permDesc = "当您录音时需要系统授予录音权限";
                break;
        }
        mPermNameTv.setText(mContext.getString(R.string.permission_desc, permName));
        mPermDescTv.setText(permDesc);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and perform IDs are handled; with a null listener, clicks do nothing.
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            if (mListener != null) {
                mListener.doCancel();
            }
        } else if (id == R.id.perform_tv) {
            if (mListener != null) {
                mListener.doConfirm();
            }
        }
    }
}
