/*
 * Shows a non-cancellable tips dialog sized to 90% of the screen in each direction, with a link to
 * a detailed course page and a do-not-remind checkbox. The detail button opens the URL given to
 * the constructor without closing the dialog. The close icon records the checkbox choice, marks
 * the tips as closed on the UnitollManager singleton, notifies the optional CloseCourseListener
 * and then dismisses.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.UIUtil;

public class RechargeCourseTipsDialog extends Dialog implements View.OnClickListener {

    private CheckBox cbUnitollTips;

    private String mJumpUrl;
    private Context mContext;
    private CloseCourseListener listener;
    private String mIconId;

    public RechargeCourseTipsDialog(Context context, String jumbUrl) {
        super(context, R.style.viewDialog);
        mContext = context;
        mJumpUrl = jumbUrl;

        setCancelable(false);
    }

    public interface CloseCourseListener {
        void closeCourseListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge_course_tips);

        Window dialogWindow = this.getWindow();//获取当前Dialog的Window
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();//获取屏幕尺寸
        params.width = (int) (d.widthPixels * 0.9);
        // For a 1080 by 1920 screen this gives 972 by 1728 px.
        params.height = (int) (d.heightPixels * 0.9);
        dialogWindow.setAttributes(params);

        init();
    }

    private void init() {
        TextView btnDetailCourse = findViewById(R.id.btn_detail_course);
        cbUnitollTips = findViewById(R.id.cb_unitoll_tips);
        LinearLayout btnUnitollTipsIsClose = findViewById(R.id.ll_unitoll_tips_isclose);
        ImageView btnClose = findViewById(R.id.btn_close_dialog);

        btnDetailCourse.setOnClickListener(this);
        btnUnitollTipsIsClose.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    public void setIconId(String iconId) {
        mIconId = iconId;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close_dialog) {
            // Only a checked box writes the preference, and it always writes true, so unchecking
            // never clears an earlier true.
            boolean checked = cbUnitollTips.isChecked();
            if (checked) {
                SharedPreferencesUtils.getInstance().saveData("isSetDoNotRemindAgain", true);
            }

            // Set on every close, checked or not, and before the listener runs, so the listener
            // already sees the closed flag.
            UnitollManager.getInstance().setCloseCourseTips(true);

            if (listener != null) {
                listener.closeCourseListener();
            }

            dismiss();

        } else if (id == R.id.btn_detail_course) {
            UIUtil.gotoJpWeb(mContext, mJumpUrl, null, null);

        } else if (id == R.id.ll_unitoll_tips_isclose) {
            // Tapping anywhere on the row toggles the checkbox, not only the box itself.
            cbUnitollTips.setChecked(!cbUnitollTips.isChecked());
        }
    }

    public void setCloseCourseListener(CloseCourseListener listener) {
        this.listener = listener;
    }
}
