/*
 * Shows a full-screen, untitled dialog with an ETC card's details taken from a
 * UnitollPromptInfoBean: card number, plate, certificate type and number, whether notifications
 * are on, and the notification phone. onCreate requests the window feature, sets the layout and
 * size, then finds the views, wires the clicks and fills them from the bean. The confirm and
 * modify buttons only call the UnitollPromptInfoListener and record analytics events, leaving any
 * dismissal to the listener, while the close icon records an event and dismisses the dialog
 * itself. The listener is read at click time, so it can be set after the dialog is created.
 */
package com.belrero.carclub.unitollbill.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.bean.UnitollPromptInfoBean;
import com.belrero.carclub.util.StringUtils;

/**
 * 修改ETC卡片信息的提示
 */
public class UnitollPromptInfoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private UnitollPromptInfoBean promptInfoBean;

    private TextView unitoll_info_card_number, unitoll_info_plate_number, unitoll_info_certificate_type, unitoll_info_certificate_number;//基本信息
    private TextView unitoll_info_receive_notify, unitoll_info_receive_notify_number;//是否开启消息推送和消息推送手机号
    private TextView unitoll_info_sure;
    private TextView unitoll_info_moidify;
    private ImageView close_unitoll_info_dialog;
    private LinearLayout receive_notify_number_layout;

    public UnitollPromptInfoDialog(Context context, UnitollPromptInfoBean promptInfoBean) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.promptInfoBean = promptInfoBean;
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView; Android rejects
        // requestFeature once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unitoll_infos_prompt);
        Window window = getWindow();
        // The layout size is applied after the content is set so the dialog window fills the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        setData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        unitoll_info_card_number = (TextView) findViewById(R.id.unitoll_info_card_number);
        unitoll_info_plate_number = (TextView) findViewById(R.id.unitoll_info_plate_number);
        unitoll_info_certificate_type = (TextView) findViewById(R.id.unitoll_info_certificate_type);
        unitoll_info_certificate_number = (TextView) findViewById(R.id.unitoll_info_certificate_number);
        unitoll_info_receive_notify = (TextView) findViewById(R.id.unitoll_info_receive_notify);
        receive_notify_number_layout = (LinearLayout) findViewById(R.id.receive_notify_number_layout);
        unitoll_info_receive_notify_number = (TextView) findViewById(R.id.unitoll_info_receive_notify_number);
        unitoll_info_sure = (TextView) findViewById(R.id.unitoll_info_sure);
        unitoll_info_moidify = (TextView) findViewById(R.id.unitoll_info_moidify);
        close_unitoll_info_dialog = (ImageView) findViewById(R.id.close_unitoll_info_dialog);
        // This dialog handles all three clicks in onClick.
        unitoll_info_sure.setOnClickListener(this);
        unitoll_info_moidify.setOnClickListener(this);
        close_unitoll_info_dialog.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // With a null bean the views keep their layout defaults, and the analytics event at the
        // end of setData is not sent.
        if (promptInfoBean == null)
            return;
        // Text is set through the StringUtils helper rather than directly.
        StringUtils.setStringText(unitoll_info_card_number, promptInfoBean.getCardNo());
        StringUtils.setStringText(unitoll_info_plate_number, promptInfoBean.getPlate());
        StringUtils.setStringText(unitoll_info_certificate_type, promptInfoBean.getId_type());
        StringUtils.setStringText(unitoll_info_certificate_number, promptInfoBean.getId_code());
        int is_app = promptInfoBean.getIs_app();
        // Only the value 1 counts as enabled: it shows the phone row and the text "开启" (on), while
        // any other value, e.g. 0 or 2, hides the row and shows "关闭" (off).
        receive_notify_number_layout.setVisibility(is_app == 1 ? View.VISIBLE : View.GONE);
        unitoll_info_receive_notify.setText(is_app == 1 ? "开启" : "关闭");
        // The phone text is set even when its row is hidden, so it is already in place if the row
        // is shown.
        unitoll_info_receive_notify_number.setText(promptInfoBean.getRec_phone());
        MobclickAgent.onEvent(context, "YTKZD_APP_008_200");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.unitoll_info_sure:
                // With no listener the tap does nothing, not even the analytics events, and the
                // dialog stays open.
                if (listener != null) {
                    listener.doSurePromptInfo();
                    MobclickAgent.onEvent(context, "YTKZD_001_187");
                    MobclickAgent.onEvent(context, "YTKZD_APP_010_200");
                }
                break;
            case R.id.unitoll_info_moidify:
                if (listener != null) {
                    listener.doModifyPromptInfo();
                    MobclickAgent.onEvent(context, "YTKZD_002_187");
                    MobclickAgent.onEvent(context, "YTKZD_APP_011_200");
                }
                break;
            // Close works without a listener and always dismisses the dialog.
            case R.id.close_unitoll_info_dialog:
                MobclickAgent.onEvent(context, "YTKZD_APP_009_200");
                dismiss();
                break;
        }
    }


    /**
     * 事件回掉
     */
    private UnitollPromptInfoListener listener;

    public void setUnitollPromptInfoListener(UnitollPromptInfoListener listener) {
        this.listener = listener;
    }

    public interface UnitollPromptInfoListener {
        /**
         * 确定信息
         */
        void doSurePromptInfo();

        /**
         * 修改信息
         */
        void doModifyPromptInfo();

    }


}
