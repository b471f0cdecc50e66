/*
 * Lets the user search car models by keyword and hands the chosen text back to the activity that
 * started it. Each non-blank edit of the input box is POSTed to a car-type search endpoint, and
 * the returned items fill the list. A sequence counter drops replies from searches that a newer
 * search has replaced. Picking a list item, pressing back, or tapping the title-bar button copies
 * the input box text into a result bundle and then finishes. Results returned under request code
 * 1010 with a "datas" bundle holding "car_model_text" are written into the input box.
 */
package com.belrero.carclub.activity.shopparity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopparity.adapter.ParityBrandModelListviewAdapter;
import com.belrero.carclub.activity.shopparity.bean.ParityCarTypeBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ParityBrandModelPromptDialog;

import java.util.List;

public class ParityBrandModelActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.parity_brand_model_edit)
	private EditText parity_brand_model_edit;
	@ViewInject(R.id.parity_brand_model_listview)
	private ListView parity_brand_model_listview;
	@ViewInject(R.id.parity_brand_model_the_second_ui)
	private LinearLayout the_second_ui;

	/**
	 * Search endpoint; doPostCarType sends it the keyword, page and page_size form fields.
	 */
	private String url = "http://m.carshop.example/insurance/data/cartype";

	/**
	 * These are sent unchanged with every search, so each search asks only for page 1 with up to
	 * 50 items, and no later page is ever requested.
	 */
	private String page = "1";
	private String page_size = "50";

	/**
	 * Compared against the request code in onActivityResult; the result's code is not checked.
	 */
	private static final int mRequestCode = 1010;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parity_brand_model);
		isShowTabActionBar(false);
		// Must run after setContentView and before initView, because the @ViewInject fields stay
		// null until the views are injected.
		ViewUtils.inject(this);
		initView();
		initDatas();
		initListener();
	}

	private void initView() {
		actiobarTitle.setText("品牌型号");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}

	private void initDatas() {
	}

	private void initListener() {
		parity_brand_model_edit.addTextChangedListener(watcher);
		parity_brand_model_listview.setOnItemClickListener(mListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code is accepted for request 1010, including a cancel; a missing intent or
		// bundle yields "", which setEditTextAndHidden2UI ignores.
		switch (requestCode) {
		case mRequestCode:
			String car_model_text = returnCarModelText(data);
			setEditTextAndHidden2UI(car_model_text);
			break;
		default:
			break;
		}
	}

	/**
	 * Never returns null: a null intent, a missing "datas" bundle or a missing "car_model_text"
	 * key all give "".
	 */
	private String returnCarModelText(Intent data) {
		String car_model_text = "";
		if (data == null) {
			return car_model_text;
		}
		Bundle bundle = data.getBundleExtra("datas");
		if (bundle == null) {
			return car_model_text;
		}
		car_model_text = bundle.getString("car_model_text");
		if (car_model_text == null) {
			car_model_text = "";
		}
		return car_model_text;
	}

	/**
	 * setText also fires the TextWatcher, so a non-empty value starts a new search for that text.
	 * The cursor is then moved to the end, e.g. length 6 for "宝来 2016".
	 */
	private void setEditTextAndHidden2UI(String car_model_text) {
		if (!TextUtils.isEmpty(car_model_text)) {
			parity_brand_model_edit.setText(car_model_text);
			parity_brand_model_edit.setSelection(car_model_text.length());

		}
	}

	private ParityBrandModelPromptDialog promptDialog;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (promptDialog != null && promptDialog.isShowing()) {
			promptDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the result from the current input before finishing; returning true consumes
		// the key, so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			carModelToOneFragment();
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds the result from whatever the input box holds. If the box is empty, no result is set,
	 * and the caller gets the default canceled result with no data.
	 */
	private void carModelToOneFragment() {
		String car_model_text = parity_brand_model_edit.getText().toString();
		if (!TextUtils.isEmpty(car_model_text)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("car_model_text", car_model_text);
			intent.putExtra("car_model_bundle", bundle);
			// The caller reads result code 1 and the bundle key "car_model_bundle", not the
			// "datas" key used for results this activity receives.
			setResult(1, intent);
		}
	}

	// Searches car types whenever the keyword is non-blank
	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String keyword = String.valueOf(s);
			// Empty or whitespace-only input sends nothing, so clearing the box leaves the
			// previous list on screen.
			if (keyword.trim().length() > 0) {
				doPostCarType(keyword, page, page_size);
			}
		}
	};

	private List<ParityCarTypeBean.CarTypeItem> datas;
	private ParityBrandModelListviewAdapter mListviewAdapter;
	/**
	 * Incremented once per request, on the UI thread, so only the most recently sent request's
	 * reply is applied.
	 */
	private int mRequestSeq;

	private void doPostCarType(String keyword, String page, String page_size) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("keyword", keyword);
		params.addBodyParameter("page", page);
		params.addBodyParameter("page_size", page_size);
		sendRequest(url, params);
	}

	private void sendRequest(String url, RequestParams params) {
		HttpUtils http = HttpUtil.createHttpUtils();
		// The callback captures this request's number. For example, typing "a" then "ab" sends seq
		// 1 then 2. If reply 1 arrives after request 2 was sent, 1 != 2 and the reply is dropped.
		final int seq = ++mRequestSeq;
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (seq != mRequestSeq) {
					return;
				}
				getJsonDatas(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Failures are not filtered by sequence, so a failed older request still shows the
				// network error message.
				UIUtil.ShowMessage(ParityBrandModelActivity.this, "网络请求失败,请检查网络!");
			}
		});
	}

	private void getJsonDatas(String result) {
		// Cleared before parsing. If the reply is unparsable or has no data or items, datas stays
		// null but the adapter keeps showing its previous list.
		datas = null;
		ParityCarTypeBean bean = StringUtils.getObjFromJsonString(result,
				ParityCarTypeBean.class);
		if (bean == null) {
			return;
		}
		int code = bean.getCode();
		if (code == 0) {
			ParityCarTypeBean.CarType carType = bean.getData();
			if (carType == null) {
				return;
			}
			List<ParityCarTypeBean.CarTypeItem> items = carType.getItems();
			if (items == null) {
				return;
			}
			datas = items;
			// The first successful reply creates and attaches the adapter; later replies swap the
			// list in through resetDatas.
			if (mListviewAdapter == null) {
				mListviewAdapter = new ParityBrandModelListviewAdapter(this,
						datas);
				parity_brand_model_listview.setAdapter(mListviewAdapter);

			} else {
				mListviewAdapter.resetDatas(datas);
			}
		} else {
			// A non-zero code shows the server's message and leaves the current list unchanged.
			UIUtil.ShowMessage(ParityBrandModelActivity.this, bean.getMsg());
		}
	}

	private AdapterView.OnItemClickListener mListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The cast relies on the adapter returning a CarTypeItem for each position.
			ParityCarTypeBean.CarTypeItem items = ((ParityCarTypeBean.CarTypeItem) parent
					.getAdapter().getItem(position));
			setEditTextAndHidden2UI(items.getName());
			// Runs after the name was written into the box, so the result carries that name,
			// unless the name is empty, in which case no result is set.
			carModelToOneFragment();
			ParityBrandModelActivity.this.finish();
		}
	};

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Same path as the back key: set the result from the input box, then close.
			carModelToOneFragment();
			ParityBrandModelActivity.this.finish();
		}
	};

}
