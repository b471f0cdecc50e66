/*
 * Full-screen guide dialog that plays a five-image walkthrough. Steps are posted through a
 * WeakHandler: message 1 shows the first image, and each step schedules the next 1.5 s later until
 * image 5, with the image unclickable from step 1 until step 5. The walkthrough starts on the
 * first tap, or at once from init when the isFirstShowCardListOperatingGuide preference is false;
 * after that a tap dismisses. Back and outside touches cannot cancel the dialog, so tapping is the
 * only way out.
 */
package com.belrero.carclub.unitollbill.view;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.SharedPreferencesUtils;

public class BillOperatingGuideDialog extends DialogFragment implements View.OnClickListener, IWeakHandler {

    private ImageView ivUnitollBillGuide;
    /**
     * Stays 0 until the walkthrough starts; once it is non-zero, the next tap dismisses.
     */
    private int mClickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bill_operating_guide, container, false);
        init(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Window attributes are set from onStart because the dialog window exists by then; the
     * transparent background and MATCH_PARENT size let the image cover the screen.
     */
    private void setWidthAndHeight() {
        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        win.setAttributes(lp);
    }

    private WeakHandler mHandler;

    private void init(View view) {
        ivUnitollBillGuide = view.findViewById(R.id.iv_unitoll_bill_guide);
        ivUnitollBillGuide.setOnClickListener(this);
        mHandler = new WeakHandler<>(this);
        // The preference defaults to true when absent, so a missing key waits for a tap before
        // starting.
        if (!SharedPreferencesUtils.getInstance().getBoolean("isFirstShowCardListOperatingGuide", true)) {
            mHandler.sendEmptyMessage(1);
            mClickCount++;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_unitoll_bill_guide) {
            if (mClickCount == 0) {
                mHandler.sendEmptyMessage(1);
                mClickCount++;
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        if (msg == null) {
            return;
        }
        // Each step chains to the next: going from message 1 to image 5 takes four 1500 ms delays,
        // about 6 s.
        switch (msg.what) {
            case 1:
                ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_bill_guide1);
                mHandler.sendEmptyMessageDelayed(2, 1500);
                // Blocks taps while the images change, so a tap cannot dismiss mid-walkthrough;
                // step 5 turns taps back on.
                ivUnitollBillGuide.setClickable(false);
                break;
            case 2:
                ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_bill_guide2);
                mHandler.sendEmptyMessageDelayed(3, 1500);
                break;
            case 3:
                ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_bill_guide3);
                mHandler.sendEmptyMessageDelayed(4, 1500);
                break;
            case 4:
                ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_bill_guide4);
                mHandler.sendEmptyMessageDelayed(5, 1500);
                break;
            case 5:
                ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_bill_guide5);
                ivUnitollBillGuide.setClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending steps so delayed messages do not set images on a destroyed view.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        dismissAllowingStateLoss();
    }
}
