/*
 * A full-screen, frameless dialog that shows an integral value from a RewardBean and offers a use
 * button and a close button. newInstance stores the bean in the arguments, and initView reads it
 * back into the jump type and URL that the use button needs. onDismiss forwards to any listener
 * set through setOnDismissListener.
 */
package com.belrero.carclub.homepage.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.RewardBean;
import com.belrero.carclub.util.UIUtil;

public class IntegralDialogFragment extends DialogFragment implements View.OnClickListener {

    private int mJumpType;
    private String mJumpUrl;
    private DialogInterface.OnDismissListener mOnClickListener;

    public static IntegralDialogFragment newInstance(RewardBean data) {
        IntegralDialogFragment dialogFragment = new IntegralDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("rewardBean", data);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses STYLE_NO_FRAME with a Holo Light theme; setWidthAndHeight then makes the dialog
        // window itself transparent and full-size.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_integral, container, false);
        setWidthAndHeight();
        initView(view);
        return view;
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        lp.width = -1;
        lp.height = -1;
        window.setAttributes(lp);
    }

    private void initView(View view) {
        TextView integralTv = (TextView) view.findViewById(R.id.integral_tv);
        TextView useBtn = (TextView) view.findViewById(R.id.use_btn);
        ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);

        Bundle bundle = getArguments();
        // Without arguments the buttons get no listeners and the text stays as set in the layout.
        if (bundle == null) return;

        RewardBean rewardBean = (RewardBean) bundle.getSerializable("rewardBean");
        mJumpType = rewardBean.getRewardJumpType();
        mJumpUrl = rewardBean.getRewardJumpUrl();

        // Concatenating with an empty string turns the value into its text form for setText.
        integralTv.setText(rewardBean.getIntegrall() + "");

        useBtn.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_btn:
                // The jump runs first, then the dialog is dismissed, and the click is logged with
                // the jump URL afterwards.
                UIUtil.jump(getContext(), mJumpType, mJumpUrl);
                dismissAllowingStateLoss();
                NewDataCountManager.getInstance(getContext()).clickCount("WD_Popover_Whole_Reward_4_Button_click", "url", mJumpUrl);
                break;
            case R.id.close_iv:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarding after super lets callers react to dismissals from either button or from any
        // other way the dialog closes.
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    /**
     * The listener is kept in the mOnClickListener field, and only the last one set is kept.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnClickListener = onDismissListener;
    }
}
