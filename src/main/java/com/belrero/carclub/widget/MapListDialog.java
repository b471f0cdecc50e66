/*
 * Shows a full-width dialog at the bottom of the screen that offers to open one of three map apps,
 * plus a cancel button. onCreate inflates the layout and looks up the four buttons. It then hides
 * the entries for map apps that are not installed, sizes the window and registers the dialog as
 * their click handler. onClick passes each map choice to the MapListDialogListener given at
 * construction, while cancel dismisses the dialog itself.
 */
package com.belrero.carclub.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;

import com.belrero.carclub.R;
import com.belrero.carclub.util.InstallMapUtils;

public class MapListDialog extends AlertDialog implements View.OnClickListener {
	private Context mContext;
	/**
	 * The host supplies this callback; each method receives the button that was clicked.
	 */
	public interface MapListDialogListener {
		void onOpenBaiduMapApp(View view);
		void onOpenAutoNaviMapApp(View view);
		void onOpenTencentMapApp(View view);
	}

	private Button baidu_btn,autonavi_btn,tencent_btn,cancel;
	private MapListDialogListener listener;

	public MapListDialog(Context context,MapListDialogListener listener) {
		super(context);
		this.listener = listener;
		this.mContext = context;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baidu_btn:
			// A null listener is allowed; the map buttons then do nothing and the dialog stays
			// open.
			if (listener != null){
				listener.onOpenBaiduMapApp(v);
			}
			break;
		case R.id.autonavi_btn:
			if (listener != null){
				listener.onOpenAutoNaviMapApp(v);
			}
			break;
		case R.id.tencent_btn:
			if (listener != null){
				listener.onOpenTencentMapApp(v);
			}
			break;
		case R.id.maplist_cancel_btn:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maplist_dialog);

		baidu_btn = (Button) findViewById(R.id.baidu_btn);
		autonavi_btn = (Button) findViewById(R.id.autonavi_btn);
		tencent_btn = (Button) findViewById(R.id.tencent_btn);
		cancel = (Button) findViewById(R.id.maplist_cancel_btn);

		// Must run after the findViewById calls above because it sets visibility on those buttons.
		isShowDialogList(); //是否显示

        Window dialogWindow = getWindow();
		DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
		int width = d.widthPixels;
		dialogWindow.setGravity(Gravity.BOTTOM);
		// Full screen width with wrapped height, combined with bottom gravity, makes the dialog a
		// sheet along the screen's bottom edge.
		dialogWindow.setLayout(width,  LayoutParams.WRAP_CONTENT);

		baidu_btn.setOnClickListener(this);
		autonavi_btn.setOnClickListener(this);
		tencent_btn.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	/**
	 * 根据已安装的地图应用决定是否显示地图列表项
	 */
	private void isShowDialogList(){
		// Installation is checked by package name; a button for a missing app is set GONE so it
		// takes no space. Only these two apps are checked, so the Tencent button keeps the
		// visibility the layout gives it.
		boolean isBaiduApp = InstallMapUtils.getInstance().isAppInstall(mContext,"com.baidu.BaiduMap");
		boolean isAutoNaviApp = InstallMapUtils.getInstance().isAppInstall(mContext,"com.autonavi.minimap");

		if (isBaiduApp){
			baidu_btn.setVisibility(View.VISIBLE);
		}else{
			baidu_btn.setVisibility(View.GONE);
		}

		if (isAutoNaviApp){
			autonavi_btn.setVisibility(View.VISIBLE);
		}else{
			autonavi_btn.setVisibility(View.GONE);
		}
	}
}
