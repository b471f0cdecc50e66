/*
 * Shows a list of devices, each row with its serial number, name and logo, and lets the user
 * unbind a device with a long press. A long press builds an UnBundListener holding that row's
 * serial number and shows the shared prompt dialog. Confirming sends a POST to the unbind endpoint
 * while the progress dialog is up. The reply arrives in onSuccess or onFailure, which this adapter
 * implements. On code 0 the owning activity reloads its device list; any other code shows the
 * server message as a toast.
 */
package com.belrero.carclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.R;
import com.belrero.carclub.personal.device.bean.MyDeciveData;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.MyDeciveActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.UnifiedPromptDialog;

import java.util.List;

public class MyDeviceAdapter extends BaseAdapter implements HttpUtil.CustomRequestCallback {
	private List<MyDeciveData.MyDeciveDataInfo> cardInfos;
	private MyDeciveActivity context;
	private LayoutInflater inflater;
	private MyProgressDialog dialog;
	private UnifiedPromptDialog dialogMessage;
	private BitmapUtils mBitmapUtils;
	/**
	 * Replaced on every long press, so the prompt dialog always acts on the serial number of the
	 * row pressed last.
	 */
	private MyDeviceAdapter.UnBundListener bundListener;

	public MyDeviceAdapter(MyDeciveActivity context, List<MyDeciveData.MyDeciveDataInfo> devicelist) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.cardInfos = devicelist;
		this.mBitmapUtils = new BitmapUtils(context);

		// Rows whose logo is still loading, or fails to load, show the same placeholder drawable.
		this.mBitmapUtils.configDefaultLoadingImage(R.drawable.czy_list);
		this.mBitmapUtils.configDefaultLoadFailedImage(R.drawable.czy_list);
		// One prompt dialog and one progress dialog are created here and shared by all rows.
		this.dialogMessage = new UnifiedPromptDialog(context);
		this.dialog = MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
	}

	// 改变数据
	public void changeStatue(List<MyDeciveData.MyDeciveDataInfo> cardInfos) {
		// Keeps the caller's list reference and redraws all rows from it.
		this.cardInfos = cardInfos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows, so the list shows nothing.
		if (cardInfos != null && cardInfos.size() > 0) {
			return cardInfos.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return this.cardInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyDeviceAdapter.ViewHodler viewHodler;
		final MyDeciveData.MyDeciveDataInfo myDeciveDataInfo = cardInfos.get(position);
		// A row is inflated only when there is no view to recycle; its child lookups are cached in
		// a ViewHodler stored as the view's tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.mydevice_item, parent, false);
			viewHodler = new MyDeviceAdapter.ViewHodler();
			viewHodler.mydeivce_icon = (ImageView) convertView.findViewById(R.id.mydeivce_icon);
			viewHodler.mydeivce_cardname = (TextView) convertView.findViewById(R.id.mydeivce_cardname);
			viewHodler.mydeivce_devicename = (TextView) convertView.findViewById(R.id.mydeivce_devicename);

			convertView.setTag(viewHodler);
		} else {
			viewHodler = (MyDeviceAdapter.ViewHodler) convertView.getTag();
		}

		// Final so the long-press listener below can capture it; it is the device number sent to
		// the unbind request.
		final String senumber = StringUtils.getStringText(myDeciveDataInfo.getSenumber());
		String name = StringUtils.getStringText(myDeciveDataInfo.getName());
		String url = StringUtils.getStringText(myDeciveDataInfo.getLogo_url());
		viewHodler.mydeivce_cardname.setText(senumber);
		viewHodler.mydeivce_devicename.setText(name);
		mBitmapUtils.display(viewHodler.mydeivce_icon, url);

		// A new listener is attached on every bind, so a recycled row unbinds the device it now
		// shows, not the one it first showed.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				bundListener  = new MyDeviceAdapter.UnBundListener(senumber);
				dialogMessage.setClicklistener(bundListener);
				if (dialogMessage != null) {
					dialogMessage.show();
					dialogMessage.setTitleText("是否解绑该设备");
					dialogMessage.setSecondbtnText("确定");
				}
				// Returning false reports the long press as not consumed.
				return false;
			}
		});
		return convertView;
	}
	/**
	 * 请求解绑设备
	 * @param senumber 设备号
	 */
	public void doUnBindResult(String senumber) {
		String url = "https://api.example/unitoll/card/unBindDevice";
		RequestParams params = new RequestParams();
		// The session token from LoginManager and the serial number are sent as query parameters,
		// even though the request is a POST.
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("senumber", senumber);
		sendRequest(url, params);
	}

	/**
	 * 处理解绑结果
	 */
	public void handUnDeviceResult(String result) {
		// Code 0 means success; any other code shows the server's msg text as a toast.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(context).show(msg, Toast.LENGTH_SHORT);
		} else {
			// Reloading the device list in the activity drops the unbound device from the rows.
			context.getDeciveMessage();
			UIUtil.ShowMessage(context, "设备解绑成功");
		}
	}


	public class ViewHodler {
		public ImageView mydeivce_icon;
		public TextView mydeivce_cardname;
		public TextView mydeivce_devicename;

	}

	/**
	 * The progress dialog shown here is dismissed in both onSuccess and onFailure; this adapter is
	 * passed as the callback.
	 */
	private void sendRequest(String url, RequestParams params) {
		dialog.show();
		HttpUtil.sendRequest(url, params, new CallbackParams(0), HttpRequest.HttpMethod.POST, this, context);
	}

	private void dimissDialog() {
		// The isShowing check makes a dismiss with no visible dialog do nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		dimissDialog();
		handUnDeviceResult(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// On failure the progress dialog is hidden and no message is shown.
		dimissDialog();
	}

	/**
	 * Holds one serial number per prompt. Confirming closes the prompt and sends the unbind
	 * request for that number; cancelling only closes the prompt.
	 */
	private class UnBundListener implements UnifiedPromptDialog.ClickListenerInterfaces {
		private String cardNo = "";

		public UnBundListener(String cardNo) {
			this.cardNo = cardNo;
		}

		@Override
		public void doConfirm() {
			if(dialogMessage != null && dialogMessage.isShowing())
				dialogMessage.dismiss();
			doUnBindResult(cardNo);
		}

		@Override
		public void doCancel() {
			if(dialogMessage != null && dialogMessage.isShowing())
				dialogMessage.dismiss();
		}
	}

}
