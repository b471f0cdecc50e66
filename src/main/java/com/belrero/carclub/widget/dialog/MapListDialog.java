/*
 * Shows a bottom-anchored, screen-wide list of map-app buttons plus a cancel button. onCreate
 * inflates the layout, hides the buttons for the two checked apps when they are not installed,
 * sizes and places the window, then attaches the dialog itself as the click listener. Each map
 * button forwards its view to the matching MapListDialogListener method, while cancel dismisses
 * the dialog.
 */
package com.belrero.carclub.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.util.InstallMapUtils;

public class MapListDialog extends AlertDialog implements View.OnClickListener {

    private MapListDialogListener listener;
    private Context mContext;
    /**
     * listener may be null; the map buttons then do nothing and only cancel has an effect.
     */
    public MapListDialog(Context context,MapListDialogListener listener) {
        super(context);
        this.listener=listener;
        mContext=context;
    }
    private Button baidu_btn,autonavi_btn,tencent_btn;
    private Button cancel;
    /**
     * Each method receives the clicked button. The dialog does not dismiss itself after a map
     * choice, so closing it is left to the implementer.
     */
    public interface MapListDialogListener {
        void onOpenBaiduMapApp(View v);
        void onOpenAutoNaviMapApp(View v);
        void onOpenTencentMapApp(View v);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.baidu_btn:
                if (listener!=null){
                    listener.onOpenBaiduMapApp(view);
                }
                break;
            case R.id.autonavi_btn:
                if (listener!=null){
                    listener.onOpenAutoNaviMapApp(view);
                }
                break;
            case R.id.tencent_btn:
                if (listener!=null){
                    listener.onOpenTencentMapApp(view);
                }
                break;
            case R.id.maplist_cancel_btn:
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maplist_dialog);
        baidu_btn=(Button)findViewById(R.id.baidu_btn);
        autonavi_btn=(Button)findViewById(R.id.autonavi_btn);
        tencent_btn=(Button)findViewById(R.id.tencent_btn);
        cancel=(Button)findViewById(R.id.maplist_cancel_btn);
        // Visibility is decided before the click listeners are attached, so hidden buttons still
        // get a listener but cannot be tapped while gone.
        isShowDialogList();
        //获得当前窗体对象
        Window dialogWindow = this.getWindow();
        //获得屏幕宽高
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        int width = d.widthPixels;  //宽度等于屏幕宽度
        dialogWindow.setGravity(Gravity.BOTTOM);  //设置显示在底部
        dialogWindow.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT); //设置dialog宽度为屏幕宽度，高度自适应
        baidu_btn.setOnClickListener(this);
        autonavi_btn.setOnClickListener(this);
        tencent_btn.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * 根据手机上是否安装百度地图、高德地图客户端显示对应按钮
     */
    private void isShowDialogList() {
        // Only two packages are checked, so the third map button keeps the visibility given by the
        // layout. Installation is checked only when onCreate runs, not each time the dialog is
        // shown.
        boolean isBaiduApp = InstallMapUtils.getInstance().isAppInstall(mContext, "com.baidu.BaiduMap");
        boolean isAutoNaviApp = InstallMapUtils.getInstance().isAppInstall(mContext, "com.autonavi.minimap");
        if (isBaiduApp) {
            baidu_btn.setVisibility(View.VISIBLE);
        } else {
            baidu_btn.setVisibility(View.GONE);
        }
        if (isAutoNaviApp){
            autonavi_btn.setVisibility(View.VISIBLE);
        }else {
            autonavi_btn.setVisibility(View.GONE);
        }

    }


}
