/*
 * One-column wheel picker over a list of SingleWheelDialogBean. The constructor only stores data.
 * onCreate builds the label list, finds the start position by matching currentLabel, and wires a
 * change listener that keeps currentItem and the adapter's marked row in step with the wheel. Sure
 * reads currentItem back into the list and hands that bean to the listener. The window setters act
 * only after onCreate, that is, once the dialog has been shown.
 */
package com.belrero.carclub.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.SingleWheelDialogBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.carclub.wheel.WheelView;
import com.belrero.carclub.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * 描述：单列滚轮选择对话框（车辆类型、车牌颜色、账单月份）. The wheel shows the labels and starts on
 * the given label; sure hands the chosen bean to the listener, which dismisses the dialog.
 */
public class ChangeVehicleTypeDialog extends Dialog implements View.OnClickListener {

    /**
     * All three values are white with zero alpha in Android's ARGB form, so the wheel's top and
     * bottom shading is fully transparent.
     */
    private static final int[] SHADOWS_COLORS = new int[]{
            0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF
    };
    private static final int MAX_VISIBLE_COUNT = 5;

    private Context context;
    private ArrayList<SingleWheelDialogBean> datas;
    private VehicleTypeListener typeListener;
    private String currentLabel;
    private String dialogTitle;
    /**
     * Index of the wheel's selected row into datas. It stays 0 when currentLabel matches no label,
     * so the wheel then starts on the first row.
     */
    private int currentItem;

    private WheelView wvType;
    private TextView tvTitle;
    private ArrayWheelAdapter<String> typeAdapter;
    private Window window;

    public interface VehicleTypeListener {
        void onSureClick(SingleWheelDialogBean typeMessage);

        void onCancelClick();
    }

    public ChangeVehicleTypeDialog(Context context, ArrayList<SingleWheelDialogBean> datas,
                                   VehicleTypeListener typeListener, String currentLabel) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.datas = datas;
        this.typeListener = typeListener;
        this.currentLabel = currentLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_peccancy_vehicletype_dialog);
        window = getWindow();
        tvTitle = findViewById(R.id.tv_dialog_title);
        // A title set before onCreate is kept in dialogTitle and applied here, because tvTitle did
        // not exist yet when it was set.
        if (dialogTitle != null) {
            StringUtils.setStringText(tvTitle, dialogTitle);
        }
        findViewById(R.id.peccancy_vehicletype_sure_btn).setOnClickListener(this);
        findViewById(R.id.peccancy_vehicletype_cancel_btn).setOnClickListener(this);

        ArrayList<String> labels = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                SingleWheelDialogBean bean = datas.get(i);
                // A null bean becomes an empty label so that the wheel and datas keep the same
                // indexes. With duplicate labels the last match wins, because the loop keeps
                // overwriting currentItem.
                String label = bean == null ? "" : StringUtils.getStringText(bean.getLabel());
                if (label.equals(currentLabel)) {
                    currentItem = i;
                }
                labels.add(label);
            }
        }
        wvType = findViewById(R.id.peccancy_vehicletype_wv);
        wvType.setTopBottomColor(SHADOWS_COLORS);
        typeAdapter = new ArrayWheelAdapter<>(context, labels.toArray(new String[labels.size()]),
                R.layout.item_peccany_carcode_layout, R.id.peccancy_carcode_item_text, 16, 14);
        wvType.setVisibleItems(MAX_VISIBLE_COUNT);
        wvType.setViewAdapter(typeAdapter);
        // Both the wheel and the adapter get the start index: the wheel scrolls there, and the
        // adapter marks that row as current.
        wvType.setCurrentItem(currentItem);
        typeAdapter.setCurrentIndex(currentItem);
        typeAdapter.initTextStyle(0xFF222222, 0xFF666666, true);
        wvType.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                currentItem = wheel.getCurrentItem();
                typeAdapter.setCurrentIndex(currentItem);
                typeAdapter.notifyDataChangedEvent();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // With no listener, neither button does anything, and the dialog does not close itself.
        if (typeListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.peccancy_vehicletype_sure_btn:
                SingleWheelDialogBean bean = null;
                // The bounds check passes null to onSureClick when datas is null or empty, rather
                // than throwing.
                if (datas != null && currentItem >= 0 && currentItem < datas.size()) {
                    bean = datas.get(currentItem);
                }
                typeListener.onSureClick(bean);
                break;
            case R.id.peccancy_vehicletype_cancel_btn:
                typeListener.onCancelClick();
                break;
        }
    }

    /**
     * 设置标题
     */
    public void setDialogTitle(String title) {
        dialogTitle = title;
        if (tvTitle != null) {
            StringUtils.setStringText(tvTitle, title);
        }
    }

    /**
     * 设置 dialog 高度和宽度
     */
    public void setDialogWidthAndHeight() {
        // window is set only in onCreate, so this and the two setters below do nothing if called
        // before the dialog is first shown.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 设置位置
     */
    public void setGravity(int gravity) {
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
    }

    /**
     * 设置出现、隐藏的动画效果
     */
    public void setWindowAnimations(int style) {
        if (window == null) {
            return;
        }
        window.setWindowAnimations(style);
    }
}
