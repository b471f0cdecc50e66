/*
 * Owner-privilege screen that sends a GET for the member auth page as soon as it is created. On
 * code 0 it parses the response's "data" field into RenZhengDao, shows its ad image in owner_image
 * and feeds its list to OwnerAdapter. Tapping the image opens CarAuthenActivity, and the back
 * arrow finishes the screen.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.OwnerAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.RenZhengDao;
import com.belrero.carclub.bean.RzDataList;
import com.belrero.carclub.personal.activity.mycar.CarAuthenActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MyRightActivity extends BaseActivity {

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.owner_image)
	private ImageView owner_image;
	@ViewInject(R.id.owner_list)
	private ListView owner_list;	
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	BitmapUtils bitmapUtils;
	private List<RzDataList> mRzDataLists;
	private OwnerAdapter mOwnerAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ownerprivilege);		
		init();
		// bitmapUtils is created after init has started the request. The request is asynchronous,
		// so its callback, which uses bitmapUtils, normally arrives after this line.
		bitmapUtils = UIUtil.bitmapUtils(this, R.drawable.image_rtyu);
	}

	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("车主特权");

		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);		
		doPostPersonMessage();
	}

	@OnClick(R.id.owner_image)
	private void owenerImage(View v) {
		startActivity(new Intent(this, CarAuthenActivity.class));
	}
	

	private void sendRequest(String url) {
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		// GET with no parameters; a successful response goes to handRenZCarInfo.
		http.send(HttpRequest.HttpMethod.GET, url,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoading();
				handRenZCarInfo(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideLoading();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
			}
		});
	}
	
	//车主特权
	public void doPostPersonMessage() {
		String url = "http://m.vendor.example/usercenter/member/authPage";	
		sendRequest(url);
	}
	
	//车主特权
	private void handRenZCarInfo(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A non-zero code shows the server's msg. A data field that does not parse gives a null
		// RenZhengDao and leaves the screen unchanged.
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			// "data" is first pulled out as a string, then parsed again into RenZhengDao.
			String data = StringUtils.getStringFromJson(result, "data");
			RenZhengDao renZhengDao = StringUtils.getObjFromJsonString(data, RenZhengDao.class);
			if (renZhengDao != null) {
				mRzDataLists = renZhengDao.getLists();
				bitmapUtils.display(owner_image, renZhengDao.getAd_url());
				showData();

			} 

			}
	}

	public void showData() {
		// The first response creates and attaches the adapter. Later responses hand the new list
		// to changeStatue instead of replacing the adapter.
		if (mOwnerAdapter == null) {
			mOwnerAdapter = new OwnerAdapter(this, mRzDataLists);
			owner_list.setAdapter(mOwnerAdapter);		
		}else {
			mOwnerAdapter.changeStatue(mRzDataLists);
		}
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

}
