/*
 * Lists scanned devices in a dialog sized to 80% of the screen width and reports a tapped entry to
 * an optional listener. The list passed to the constructor is handed to MyDeviceListAdapter in
 * onCreate. A tap looks up the item through the adapter and forwards its position and
 * ScanDeviceInfoMDL, and the dialog itself stays open.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.adapter.MyDeviceListAdapter;

import java.util.List;

public class MyDeviceListDialog extends Dialog implements AdapterView.OnItemClickListener {

    private ListView listview;

    private MyDeviceListAdapter adapter;
    private Context context;
    private List<ScanDeviceInfoMDL> mDatas;
    private MyDeviceListDialogListener listener;

    public MyDeviceListDialog(Context context, List<ScanDeviceInfoMDL> mDatas) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.mDatas = mDatas;
    }

    public interface MyDeviceListDialogListener {
        void onItemClick(int position, ScanDeviceInfoMDL mdl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_device_list_layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width follows the screen, e.g. 1080 px gives (int)(1080 * 0.80) = 864 px; the height is
        // left unchanged.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
        window.setAttributes(layoutParams);

        listview = findViewById(R.id.dialog_mydevice_listview);
        adapter = new MyDeviceListAdapter(context, mDatas);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(this);
    }

    public MyDeviceListDialogListener getListener() {
        return listener;
    }

    public void setListener(MyDeviceListDialogListener listener) {
        // Can be set before or after the dialog is shown, because the click handler reads the
        // field at tap time.
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter rather than from mDatas, and a null item is dropped
        // instead of being forwarded.
        ScanDeviceInfoMDL mdl = (ScanDeviceInfoMDL) parent.getAdapter().getItem(position);
        if (mdl == null) {
            return;
        }

        if (listener != null) {
            listener.onItemClick(position, mdl);
        }
    }
}
