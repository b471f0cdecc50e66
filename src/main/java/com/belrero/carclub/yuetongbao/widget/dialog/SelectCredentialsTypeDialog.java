/*
 * Dialog that lets the user pick one entry from a string array on a scrolling wheel and reports
 * the choice through a listener. Scrolling updates a live index and marks it in the adapter.
 * Confirming passes that index out and records it as the selection, which showDialog restores the
 * next time the dialog opens. The views exist only after onCreate, so the wheel is only touched
 * after show().
 */
package com.belrero.carclub.yuetongbao.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.belrero.carclub.R;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.carclub.wheel.WheelView;
import com.belrero.carclub.wheel.adapter.ArrayWheelAdapter;

public class SelectCredentialsTypeDialog extends AlertDialog implements View.OnClickListener {
    private static final int VISIBLE_ITEM_COUNT = 7;
    private WheelView credentialsTypeWV;
    private Button cancelBtn;
    private Button sureBtn;
    private Context mContext;
    private String[] mDatas;
    private ArrayWheelAdapter<String> mWheelAdapter;
    /**
     * Wheel position as the user scrolls. It starts at 0.
     */
    private int mCurrentIndex;
    /**
     * Index last confirmed with the sure button. showDialog moves the wheel back to it.
     */
    private int mSelectedIndex;
    private OnSelectDialogBtnClickListener mBtnClickListener;

    public SelectCredentialsTypeDialog(Context context, String[] data) {
        super(context, R.style.viewDialog);
        mContext = context;
        mDatas = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_credentials_type);
        initView();
        initListener();
    }

    private void initView() {
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        sureBtn = (Button) findViewById(R.id.sure_btn);
        credentialsTypeWV = (WheelView) findViewById(R.id.credentials_type_wv);
        mWheelAdapter = new ArrayWheelAdapter<>(mContext, mDatas,
                R.layout.item_peccany_carcode_layout, R.id.peccancy_carcode_item_text, 20, 14);
        credentialsTypeWV.setViewAdapter(mWheelAdapter);
        credentialsTypeWV.setVisibleItems(VISIBLE_ITEM_COUNT);
        credentialsTypeWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current item and pushes it into the adapter so the adapter
                // knows which row is current, then asks the adapter to redraw.
                mCurrentIndex = wheel.getCurrentItem();
                mWheelAdapter.setCurrentIndex(mCurrentIndex);
                mWheelAdapter.notifyDataChangedEvent();
            }
        });
    }

    private void initListener() {
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    /**
     * show() comes first because the first show runs onCreate, which creates the wheel and the
     * adapter. Calling setCurrentItem before that would reach null fields.
     */
    public void showDialog() {
        show();
        credentialsTypeWV.setCurrentItem(mSelectedIndex);
        mWheelAdapter.setCurrentIndex(mSelectedIndex);
    }

    @Override
    public void onClick(View view) {
        // With a listener attached, cancel leaves dismissal to the listener. Sure never dismisses,
        // and it only records the selection when a listener is set. The confirmed index is the one
        // restored on the next showDialog.
        switch (view.getId()) {
            case R.id.cancel_btn:
                if (mBtnClickListener != null) {
                    mBtnClickListener.onCancelBtnClick();
                } else {
                    dismiss();
                }
                break;
            case R.id.sure_btn:
                if (mBtnClickListener != null) {
                    mBtnClickListener.onSureBtnClick(mCurrentIndex);
                    mSelectedIndex = mCurrentIndex;
                }
                break;
        }
    }

    /**
     * Stretches the window to full width with wrapped height and pins it to the bottom of the
     * screen.
     */
    public void setDialogWidthAndHeight() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setOnBtnClickListener(OnSelectDialogBtnClickListener listener) {
        this.mBtnClickListener = listener;
    }

    public interface OnSelectDialogBtnClickListener {
        void onSureBtnClick(int currentIndex);

        void onCancelBtnClick();
    }
}
