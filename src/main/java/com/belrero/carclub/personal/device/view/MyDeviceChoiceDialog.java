/*
 * Dialog that lists device types in a ListView and reports which one the user taps. The
 * constructor only stores the context and list; onCreate inflates the layout, binds a
 * MydevicechoiceLvAdapter to that list and wires the close icon. A tap reads the bean from the
 * adapter and forwards its position and the bean to the listener set through setListener. With
 * three or more entries the list gets a fixed height instead of its layout height.
 */
package com.belrero.carclub.personal.device.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.device.adapter.MydevicechoiceLvAdapter;
import com.belrero.carclub.personal.device.bean.DeviceTypeInfoBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MyDeviceChoiceDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final int ITEM_HEIGHT = 65;
    private final int SPLIT_LINE = 1;
    /**
     * Equals three rows of ITEM_HEIGHT plus three SPLIT_LINE lines: 3 × (65 + 1) = 198 dp.
     */
    private final int LIST_ALL_HEIGHT = 198; // 总高度
    private MyDeviceChoiceListener listener;
    private MydevicechoiceLvAdapter adapter;
    private List<DeviceTypeInfoBean> mDatas;
    private ListView mydevicechoice_lv;
    private ImageView close_device_choice_dialog;

    private Context mContext;

    /**
     * The list is kept by reference and only read in onCreate, so it must be filled before the
     * dialog is first shown.
     */
    public MyDeviceChoiceDialog(Context context, List<DeviceTypeInfoBean> datalist) {
        super(context, R.style.viewDialog);
        this.mContext = context;
        this.mDatas = datalist;
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_mydevicechoice, null);
        setContentView(view);

        mydevicechoice_lv = (ListView) view.findViewById(R.id.dialog_mydevicechoice_lv);
        close_device_choice_dialog = (ImageView) view.findViewById(R.id.close_device_choice_dialog);
        adapter = new MydevicechoiceLvAdapter(mContext, mDatas);
        mydevicechoice_lv.setAdapter(adapter);
        mydevicechoice_lv.setOnItemClickListener(this);
        // Applies side margins of 25 to the dialog window through UIUtil.
        UIUtil.dialogSetMarginLeftAndRight(getWindow(), mContext, 25);

        // Example: 5 entries get a 198 dp list showing about three rows, and the rest scroll. Two
        // entries keep the layout's own height.
        if (mDatas != null && mDatas.size() >= 3) {
            float density = mContext.getResources().getDisplayMetrics().density;
            // Converts dp to pixels with the screen density, so the cap looks the same size on
            // every screen.
            int heightPx = DisplayUtil.dip2px(LIST_ALL_HEIGHT, density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            mydevicechoice_lv.setLayoutParams(layoutParams);
        }
        close_device_choice_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public MyDeviceChoiceListener getListener() {
        return listener;
    }

    public void setListener(MyDeviceChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the bean from the adapter at the tapped position. The dialog stays open, so the
        // listener must dismiss it if needed.
        DeviceTypeInfoBean item = (DeviceTypeInfoBean) adapterView.getAdapter().getItem(i);
        // With no listener set, taps do nothing.
        if (item!=null&&listener!=null){
            listener.onItemClick(i,item);
        }
    }

    /**
     * Receives the tapped position and its device-type bean.
     */
    public interface MyDeviceChoiceListener {
        void onItemClick(int po,DeviceTypeInfoBean bean);
    }
}
