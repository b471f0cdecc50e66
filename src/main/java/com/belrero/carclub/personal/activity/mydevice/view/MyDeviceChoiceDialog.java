/*
 * Shows DeviceTypeInfoBean entries as a list inside a styled dialog and reports the tapped entry,
 * with its position, to a MyDeviceChoiceListener. The adapter is built in onCreate from the list
 * passed to the constructor, so the data must be in place before the dialog is first shown. With
 * five or more entries, the list height is fixed to LIST_ALL_HEIGHT in dp, converted with the
 * screen density, so the list scrolls instead of growing; shorter lists keep the height set in the
 * layout.
 */
package com.belrero.carclub.personal.activity.mydevice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.device.adapter.MydevicechoiceLvAdapter;
import com.belrero.carclub.personal.device.bean.DeviceTypeInfoBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MyDeviceChoiceDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Context mContext;
    private ListView mydevicechoice_lv;
    private MydevicechoiceLvAdapter adapter;
    private List<DeviceTypeInfoBean> mDatas;
    private final int ITEM_HEIGHT=65;
    private final int SPLIT_LINE=10;
    /**
     * List height in dp, applied only when the list holds five or more entries.
     */
    private final int LIST_ALL_HEIGHT=365;

    public MyDeviceChoiceDialog(Context context, List<DeviceTypeInfoBean> datas) {
        super(context, R.style.viewDialog);
        this.mContext = context;
        this.mDatas=datas;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_mydevicechoice, null);
        setContentView(v);
        mydevicechoice_lv= (ListView) v.findViewById(R.id.dialog_mydevicechoice_lv);
        adapter = new MydevicechoiceLvAdapter(mContext, mDatas);
        mydevicechoice_lv.setAdapter(adapter);
        mydevicechoice_lv.setOnItemClickListener(this);
        UIUtil.dialogSetMarginLeftAndRight(getWindow(),mContext,25);
        // A null list skips this check and keeps the layout height, because the null test comes
        // before size().
        if(mDatas!=null&&mDatas.size()>=5){
            float density = mContext.getResources().getDisplayMetrics().density;
            int height = DisplayUtil.dip2px(LIST_ALL_HEIGHT, density);
            // LinearLayout params are used, so the ListView's parent in dialog_mydevicechoice must
            // be a LinearLayout; the width stays match-parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    height);
            mydevicechoice_lv.setLayoutParams(params);
        }
    }

    /**
     * Null until setListener is called; it is read only when a row is tapped, so it can be set
     * before or after show().
     */
    private MyDeviceChoiceListener listener;

    public MyDeviceChoiceListener getListener() {
        return listener;
    }

    public void setListener(MyDeviceChoiceListener listener) {
        this.listener = listener;
    }

    public interface MyDeviceChoiceListener{
        void onItemClick(int position,DeviceTypeInfoBean data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the adapter, not from mDatas. If the item is null or no listener
        // is set, the tap does nothing, and the dialog is never dismissed here.
        DeviceTypeInfoBean bean= (DeviceTypeInfoBean) parent.getAdapter().getItem(position);
        if(bean!=null&&listener!=null){
            listener.onItemClick(position,bean);
        }
    }
}
