/*
 * Shows a list of toll cards, each row with its card number, a label built from a resource prefix,
 * the bank and the card type, and an icon. Each row sends taps to other screens according to the
 * card type. Tapping a row's content area opens the delete screen with the card's fields in a
 * bundle. Tapping the balance button on a type 1 card posts a bind check, and on a type 3 card
 * opens the balance screen. The bind-check reply comes back through onSuccess with the card number
 * carried in CallbackParams. If that reply's data has type 2, the phone number is stored and the
 * account verification screen opens.
 */
package com.belrero.carclub.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.CheckBalanceActivity;
import com.belrero.carclub.activity.MyUntiollCardListActivity;
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.activity.unitoll.bean.UnitollBean;
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.myuntioll.MyUnitollDeleteActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.List;

public class MyUntiollCardListAdapter extends BaseAdapter implements HttpUtil.CustomRequestCallback {
	private List<BillCardListBean.CardInfo> cardInfos;
	private MyUntiollCardListActivity context;
	private LayoutInflater inflater;
	private MyProgressDialog dialog;
	private BitmapUtils bitmapUtils;
	/**
	 * Prefix for every card type label, read once from resources in the constructor.
	 */
	private String str_unitoll = "";

	public MyUntiollCardListAdapter(MyUntiollCardListActivity context, List<BillCardListBean.CardInfo> cardInfos) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.cardInfos = cardInfos;
		dialog = MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
		str_unitoll = context.getResources().getString(R.string.str_unitoll);
		// One drawable shows while an icon loads and logo_bill shows on failure; rows with no URL
		// also get logo_bill, set directly below.
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.logo_bill);
	}

	//改变数据
	public void changeStatue(List<BillCardListBean.CardInfo> cardInfos) {
		this.cardInfos = cardInfos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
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
		MyUntiollCardListAdapter.ViewHodler viewHodler;
		final BillCardListBean.CardInfo cardInfo = cardInfos.get(position);
		// A row is inflated only when there is no view to recycle; its five child views are cached
		// in a ViewHodler tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.myuntiollcardlist_item, parent, false);
			viewHodler = new MyUntiollCardListAdapter.ViewHodler();
			viewHodler.myuntiollcardlist_cardname = (TextView) convertView.findViewById(R.id.myuntiollcardlist_cardname);
			viewHodler.myuntiollcardlist_checkmoney = (TextView) convertView.findViewById(R.id.myuntiollcardlist_checkmoney);
			viewHodler.myuntiollcardlist_cardtype = (TextView) convertView.findViewById(R.id.myuntiollcardlist_cardtype);
			viewHodler.myuntiollcardlist_content_ll = (LinearLayout) convertView.findViewById(R.id.myuntiollcardlist_content_ll);
			viewHodler.myuntiollcardlist_icon = (ImageView) convertView.findViewById(R.id.myuntiollcardlist_icon);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (MyUntiollCardListAdapter.ViewHodler) convertView.getTag();
		}

		// The gold background and text colour are reset on every bind first, because a recycled
		// row may still carry the grey style set below for types 2 and 4.
		viewHodler.myuntiollcardlist_checkmoney.setBackgroundResource(R.drawable.bg_circle_3dp_eabf50);
		viewHodler.myuntiollcardlist_checkmoney.setTextColor(0xFFEABF50);

		// The type picks the label suffix: 1, 3 and any unknown value read as a stored-value card,
		// 2 as an account card and 4 as a landmark card. For example, type 2 gives the prefix, two
		// spaces, the bank name and the account-card suffix, and also greys the balance button.
		final int cardType = cardInfo.getType();
		final String bank = StringUtils.getStringText(cardInfo.getBank());

		if (cardType == 1) {
			viewHodler.myuntiollcardlist_cardtype.setText(str_unitoll+"  "+bank+"储值卡");
		} else if (cardType == 2) {
			viewHodler.myuntiollcardlist_cardtype.setText(str_unitoll+"  "+bank+"记账卡");
			viewHodler.myuntiollcardlist_checkmoney.setBackgroundResource(R.drawable.bg_circle_3dp_8f8f98);
			viewHodler.myuntiollcardlist_checkmoney.setTextColor(0xFF898998);
		} else if (cardType == 3) {
			viewHodler.myuntiollcardlist_cardtype.setText(str_unitoll+"  "+bank+"储值卡");
		} else if (cardType == 4) {
			viewHodler.myuntiollcardlist_cardtype.setText(str_unitoll+"  "+bank+"地标卡");
			viewHodler.myuntiollcardlist_checkmoney.setBackgroundResource(R.drawable.bg_circle_3dp_8f8f98);
			viewHodler.myuntiollcardlist_checkmoney.setTextColor(0xFF898998);
		} else {
			viewHodler.myuntiollcardlist_cardtype.setText(str_unitoll+"  "+bank+"储值卡");
		}

		// Kept as finals so the click listeners below carry this row's values; the listeners are
		// replaced on every bind.
		final String cardnum = StringUtils.getStringText(cardInfo.getCard_num());
		final String imageUrl = StringUtils.getStringText(cardInfo.getUrl());
		viewHodler.myuntiollcardlist_cardname.setText(cardnum);

		// An empty URL skips the network load and sets logo_bill, so a recycled row never keeps
		// the previous card's icon.
		if (!TextUtils.isEmpty(imageUrl)) {
			bitmapUtils.display(viewHodler.myuntiollcardlist_icon, imageUrl);
		} else {
			viewHodler.myuntiollcardlist_icon.setImageResource(R.drawable.logo_bill);
		}

		// The delete screen gets card number, type, bank and image URL in a bundle, passed with
		// the key myunitoll_delete_bundle.
		viewHodler.myuntiollcardlist_content_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				mBundle.putString("cardnum", cardnum);
				mBundle.putInt("cardType", cardType);
				mBundle.putString("bank", bank);
				mBundle.putString("imageUrl", imageUrl);
				UIUtil.skipToNextActivity(context, MyUnitollDeleteActivity.class, mBundle , "myunitoll_delete_bundle", false);
			}
		});

		viewHodler.myuntiollcardlist_checkmoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the type again from the captured item at click time; only types 1 and 3
				// lead to an action.
				int type = cardInfo.getType();
				if (type == 1) {
					// Type 1 first asks the server whether the card is bound; the reply is handled
					// in handleGetCardData.
					doPostUnitoll(cardnum);
				} else if (type == 2) {
				} else if (type == 4) {
				} else if (type == 3) {
					// Type 3 opens the balance screen directly, with the card number as cardNo.
					Intent intent = new Intent(context, CheckBalanceActivity.class);
					intent.putExtra("cardNo", cardnum);
					context.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	public void doPostUnitoll(String cardNo) {
		String url = "https://api.example/unitoll/v1/card/isBindCard";
		RequestParams params = new RequestParams();
		// The token and card number are sent as query parameters on a POST.
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("cardNo", cardNo);
		sendRequest(url, params, cardNo);
	}

	private void sendRequest(String url, RequestParams params, String cardNo) {
		dialog.show();
		// The card number travels in CallbackParams so that onSuccess can pass it back; the
		// progress dialog shown here is dismissed in both callbacks.
		HttpUtil.sendRequest(url, params, new CallbackParams(0, cardNo), HttpRequest.HttpMethod.POST, this, context);
	}

	/**
	 * A non-zero code shows the server msg. On code 0 the data field is parsed into a UnitollBean.
	 * Only type 2 goes further: its phone number is stored and the verification screen opens with
	 * the card number as bound_editTextString. A null bean or any other type ends here.
	 */
	private void handleGetCardData(String result, String cardNo) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			UIUtil.ShowMessage(context, msg);
		} else {
			String dataList = StringUtils.getStringFromJson(result, "data");
			UnitollBean unitollBean = StringUtils.getObjFromJsonString(dataList, UnitollBean.class);
			if (unitollBean != null) {
				int type = unitollBean.getType();
				if (type == 2) {
					String telPhones = unitollBean.getPhone();
					// The phone number is stored in the shared Constant instance, not in the
					// intent extras.
					Constant.getInstance().setTelPhones(telPhones);
					Intent intent = new Intent(context, UnitollVerifyAccountActivity.class);
					intent.putExtra("bound_editTextString",cardNo);
					context.startActivity(intent);
				}
			}
		}
	}


	/**
	 * Holds the five child views of one row; the outer adapter can reach the private fields
	 * because the class is nested.
	 */
	public class ViewHodler {
		private ImageView myuntiollcardlist_icon;
		private TextView myuntiollcardlist_cardname;
		private TextView myuntiollcardlist_cardtype;
		private TextView myuntiollcardlist_checkmoney;
		private LinearLayout myuntiollcardlist_content_ll;

	}

	private void dimissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		dimissDialog();
		// params.value is read as the card number stored by sendRequest.
		handleGetCardData(responseInfo.result, params.value);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// On failure the progress dialog is hidden and no message is shown.
		dimissDialog();
	}

}
