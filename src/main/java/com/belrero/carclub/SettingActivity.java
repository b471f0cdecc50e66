/*
 * Builds the settings menu. Its rows open detail screens, the feedback and about screens, or a
 * confirmation dialog that empties the image loader's disk cache. The push checkbox mirrors a
 * stored flag ("0" means on) and registers or unregisters with XGPushManager; only the success
 * callbacks write the new flag back through SpUtil. The cache size comes from getFileSize walking
 * the cache directory recursively, formatted by formetFileSize. It is measured in init and reset
 * to 0.00KB after clearing.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.SpUtil;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity {
	RelativeLayout rljfgz, rlubgz, rldjsm, rlyjfk, rlcyyjs, rlAboutWe, rlClear;
	CheckBox cbzk;
	TextView tvFileSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.settinglayout);
		super.onCreate(savedInstanceState);
		init();
	}
	
	/**
	 * Any exception while reading or walking the cache directory is only logged, and the size text
	 * keeps whatever it held before.
	 */
	private void updateFileSize(){
		try {
			long fileSize=getFileSize(imageLoader.getDiskCache().getDirectory());
			String formattedSize=formetFileSize(fileSize);
			tvFileSize.setText(formattedSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		setCenterTitle("设置");
		rljfgz = (RelativeLayout) findViewById(R.id.rljfsm);
		rlubgz = (RelativeLayout) findViewById(R.id.rlubgz);
		rldjsm = (RelativeLayout) findViewById(R.id.rldjsm);
		rlyjfk = (RelativeLayout) findViewById(R.id.rlyjfk);
		rlcyyjs = (RelativeLayout) findViewById(R.id.rlcyyjs);
		rlAboutWe = (RelativeLayout) findViewById(R.id.rl_about_we);
		rlClear=(RelativeLayout)findViewById(R.id.rl_clear);
		cbzk = (CheckBox) findViewById(R.id.cbzk);
		tvFileSize=(TextView)findViewById(R.id.tv_file_size);
		updateFileSize();

		// The box is set before its listener is attached, so restoring the saved state does not
		// trigger a register or unregister call.
		if (SpUtil.getPushinfo(this).equals("0")) {
			cbzk.setChecked(true);
		} else {
			cbzk.setChecked(false);
		}
		cbzk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The stored flag is not changed here. It changes only when a callback reports
				// success, so an unsuccessful call leaves the saved preference as it was.
				if (isChecked) {
					XGPushManager.registerPush(SettingActivity.this,
							registerCallback);
				} else {
					XGPushManager.unregisterPush(SettingActivity.this,
							unRegisterCallback);
				}
			}
		});

		rljfgz.setOnClickListener(clicklistener);
		rlubgz.setOnClickListener(clicklistener);
		rldjsm.setOnClickListener(clicklistener);
		rlyjfk.setOnClickListener(clicklistener);
		rlcyyjs.setOnClickListener(clicklistener);
		rlAboutWe.setOnClickListener(clicklistener);
		rlClear.setOnClickListener(clicklistener);
	}

	private View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The detail rows all open SettingDetailActivity and differ only in the "type" extra,
			// which picks the title and the page fetched there.
			if (v.getId() == R.id.rljfsm) {
				Intent intent = new Intent(SettingActivity.this,
						SettingDetailActivity.class);
				intent.putExtra("type", "2");
				startActivity(intent);
			} else if (v.getId() == R.id.rlubgz) {
				Intent intent = new Intent(SettingActivity.this,
						SettingDetailActivity.class);
				intent.putExtra("type", "3");
				startActivity(intent);
			} else if (v.getId() == R.id.rldjsm) {
				Intent intent = new Intent(SettingActivity.this,
						SettingDetailActivity.class);
				intent.putExtra("type", "4");
				startActivity(intent);
			} else if (v.equals(rlyjfk)) {
				Intent intent = new Intent(SettingActivity.this,
						FeedbackActivity.class);
				startActivity(intent);
			} else if (v.equals(rlcyyjs)) {
				Intent intent = new Intent(SettingActivity.this,
						SettingDetailActivity.class);
				intent.putExtra("type", "1");
				startActivity(intent);
			} else if (v.getId() == R.id.rl_about_we) {
				Intent it = new Intent(SettingActivity.this,
						AboutUsActivity.class);
				startActivity(it);
			} else if (v.getId() == R.id.rl_clear) {
				// onCreateDialog builds the dialog for DIALOG_CLEAR through the activity's
				// managed-dialog mechanism.
				showDialog(DIALOG_CLEAR);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private static final int DIALOG_CLEAR = 0;
	/**
	 * Singleton whose disk cache directory is what updateFileSize measures and what the clear
	 * dialog empties.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case DIALOG_CLEAR:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("确定要清除缓存数据吗?");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							ImageLoader.getInstance().clearDiskCache();
							DialogHelper.showTost(SettingActivity.this,"缓存已清空!");
							// The label is set directly instead of measuring the directory again.
							tvFileSize.setText("0.00KB");							
						}
					});
			builder.setNegativeButton("取消", null);
			dialog = builder.create();
			break;
		}
		// Any id other than DIALOG_CLEAR yields null.
		return dialog;
	}

	XGIOperateCallback registerCallback = new XGIOperateCallback() {
		@Override
		public void onSuccess(Object data, int flag) {
			// Stores "0" for registered, the value init reads as checked.
			SpUtil.savePushinfo("0", SettingActivity.this);
			PtrCLog.e("MainActivity", "RegisterCallback Ok");
		}

		@Override
		public void onFail(Object data, int errCode, String msg) {

		}
	};

	XGIOperateCallback unRegisterCallback = new XGIOperateCallback() {
		@Override
		public void onSuccess(Object flag, int errorParam) {
			// Stores "1" after unregistering, which init reads as unchecked.
			SpUtil.savePushinfo("1", SettingActivity.this);
			PtrCLog.e("MainActivity", "UnRegisterCallback OK");
		}

		@Override
		public void onFail(Object flag, int errorParam, String msg) {

		}
	};
	
  /**
   * Adds up file lengths, recursing into subdirectories; directory entries themselves add nothing.
   * Example: a folder holding a 300-byte file and a subfolder with 724 bytes gives 1024.
   */
  public long getFileSize(File f) throws Exception {
    long size = 0;
    File flist[] = f.listFiles();
    for (int i = 0; i < flist.length; i++) {
      if (flist[i].isDirectory()) {
        size = size + getFileSize(flist[i]);
      } else {
        size = size + flist[i].length();
      }
    }
    return size;
  }

	// 转换文件大小
	public String formetFileSize(long fileS) {
		// The thresholds are powers of 1024, and anything under 1024 bytes shows as 0.00KB. "#.00"
		// keeps two decimals, so 1536 bytes gives 1.50KB, and 1048575 bytes rounds to 1024.00KB
		// while still in the KB band.
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString;

        if (fileS < 1024) {

            fileSizeString = "0.00KB";

        } else if (fileS < 1048576) {

            fileSizeString = df.format((double) fileS / 1024) + "KB";

        } else if (fileS < 1073741824) {

            fileSizeString = df.format((double) fileS / 1048576) + "MB";

        } else {

            fileSizeString = df.format((double) fileS / 1073741824) + "GB";

        }

        return fileSizeString;

    }
    
}
