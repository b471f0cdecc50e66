/*
 * Full-screen guide dialog that shows one image chosen by showType, which is set through
 * newInstance arguments: 1 shows the no-card guide and 2 the card-list guide. When the
 * isFirstShowBillOperatingGuide preference is false, init shows the image and counts it, so the
 * first tap dismisses. Otherwise the first tap shows the image and the second dismisses. Back and
 * outside touches are disabled in onStart, leaving a tap as the only way out.
 */
package com.belrero.carclub.unitollbill.view;

import android.os.Bundle;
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
import com.belrero.carclub.util.SharedPreferencesUtils;

public class CardListOperatingGuideDialog extends DialogFragment implements View.OnClickListener {

    private ImageView ivUnitollBillGuide;
    /**
     * Counts the guide images shown; any non-zero value makes the next tap dismiss.
     */
    private int mClickCount = 0;
    // 1：无卡 2：有卡
    private int showType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bill_operating_guide, container, false);
        init(view);
        return view;
    }

    /**
     * Storing the type in the arguments keeps it across fragment re-creation, where a constructor
     * parameter would be lost.
     */
    public static CardListOperatingGuideDialog newInstance(int type) {
        CardListOperatingGuideDialog cardListOperatingGuideDialog = new CardListOperatingGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", type);
        cardListOperatingGuideDialog.setArguments(bundle);
        return cardListOperatingGuideDialog;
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

    private void setWidthAndHeight() {
        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        win.setAttributes(lp);
    }

    private void init(View view) {
        ivUnitollBillGuide = view.findViewById(R.id.iv_unitoll_bill_guide);
        ivUnitollBillGuide.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, and showType stays 0 when there are no
            // arguments.
            showType = bundle.getInt("showType");
        }
        if (!SharedPreferencesUtils.getInstance().getBoolean("isFirstShowBillOperatingGuide", true)) {
            if (showType == 1) {
                ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_no_card_guide1);
            } else {
                ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_card_list_guide1);
            }
            mClickCount++;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_unitoll_bill_guide) {
            // Taps act only for showType 1 or 2; with any other value a tap changes nothing and
            // the dialog stays open.
            if (showType == 1) {
                if (mClickCount == 0) {
                    ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_no_card_guide1);
                    mClickCount++;
                } else {
                    dismissAllowingStateLoss();
                }
            } else if (showType == 2) {
                if (mClickCount == 0) {
                    ivUnitollBillGuide.setImageResource(R.drawable.bg_unitoll_card_list_guide1);
                    mClickCount++;
                } else {
                    dismissAllowingStateLoss();
                }
            }
        }
    }
}
