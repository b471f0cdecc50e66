/*
 * Shows a bottom sheet that offers map apps for driving directions to one MapBean destination.
 * onCreate inflates the layout, hides the Baidu and AutoNavi buttons when their packages are not
 * installed, then pins the window to the bottom at full screen width. A click always dismisses the
 * dialog first. For those two apps it then builds a route URI from the matching coordinate pair
 * and hands it to MapListDialogListener. The tencent and cancel buttons only dismiss.
 */
package com.belrero.carclub.baidumap.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.baidumap.bean.MapBean;
import com.belrero.carclub.util.InstallMapUtils;

public class MapListDialog extends AlertDialog implements View.OnClickListener {
    private TextView baidu_btn;
    private TextView autonavi_btn;
    private TextView tencent_btn;
    private TextView cancel;
    private MapListDialogListener listener;
    private Context mContext;
    private MapBean mapBean;

    public MapListDialog(Context context, MapListDialogListener listener, MapBean mapBean) {
        // R.style.viewDialog supplies the theme; mContext is kept for the package checks and
        // display metrics used in onCreate.
        super(context, R.style.viewDialog);
        this.listener = listener;
        this.mContext = context;
        this.mapBean = mapBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maplist_dialog);
        baidu_btn = (TextView) findViewById(R.id.baidu_btn);
        autonavi_btn = (TextView) findViewById(R.id.autonavi_btn);
        tencent_btn = (TextView) findViewById(R.id.tencent_btn);
        cancel = (TextView) findViewById(R.id.maplist_cancel_btn);
        // Visibility is decided before listeners are attached; a button set to GONE still gets a
        // listener but cannot be clicked.
        isShowDialogList();
        Window dialogWindow = getWindow();
        // Raw pixel width of the display, so setLayout makes the window span it whatever width the
        // theme would give.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // 底部弹出，宽度铺满屏幕
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        baidu_btn.setOnClickListener(this);
        autonavi_btn.setOnClickListener(this);
        tencent_btn.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * 判断三方地图是否显示
     */
    private void isShowDialogList() {
        // Checked each time the dialog is created, so an app installed or removed since the last
        // showing is reflected; the tencent button is never hidden here.
        boolean isBaiduMapInstalled = InstallMapUtils.getInstance().isAppInstall(mContext, "com.baidu.BaiduMap");
        boolean isGaodeMapInstalled = InstallMapUtils.getInstance().isAppInstall(mContext, "com.autonavi.minimap");

        if (isBaiduMapInstalled)
            baidu_btn.setVisibility(View.VISIBLE);
        else
            baidu_btn.setVisibility(View.GONE);

        if (isGaodeMapInstalled)
            autonavi_btn.setVisibility(View.VISIBLE);
        else
            autonavi_btn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baidu_btn:
                dismiss();
                // With no listener or no bean the click still closes the dialog but nothing is
                // passed on.
                if (listener != null && mapBean != null) {
                    // The destination is encoded because it sits inside the query string: a name
                    // like "A&B" becomes "A%26B" and so does not split off a new parameter.
                    String path = "baidumap://map/direction?region=guangzhou&destination=name:"+ Uri.encode(mapBean.getDestination()) + "|latlng:" + mapBean.getLatitudeBD()
                            + "," + mapBean.getLongitudeBD() + "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo";
                    listener.onOpenBaiduMapApp(v, path);
                }
                break;
            case R.id.autonavi_btn:
                dismiss();
                if (listener != null && mapBean != null) {
                    // Uses the GD pair, latitude first as dlat then longitude as dlon; dname is
                    // encoded for the same reason as above.
                    String path = "amapuri://route/plan/?dlat=" + mapBean.getLatitudeGD()
                            + "&dlon=" + mapBean.getLongitudeGD() + "&dname="+ Uri.encode(mapBean.getDestination()) + "&dev=0&t=0";
                    listener.onOpenAutoNaviMapApp(v, path);
                }
                break;
            // Only closes the dialog; no URI is built and the listener is not called.
            case R.id.tencent_btn:
                dismiss();
                break;
            case R.id.maplist_cancel_btn:
                dismiss();
                break;
        }
    }


    /**
     * Receives the clicked view and the finished URI string; this dialog never launches another
     * app itself.
     */
    public interface MapListDialogListener {
        void onOpenBaiduMapApp(View v, String path);
        void onOpenAutoNaviMapApp(View v, String path);
    }

}
