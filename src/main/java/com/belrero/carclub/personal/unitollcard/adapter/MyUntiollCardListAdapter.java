/*
 * Binds a list of CardInfoBean records to card rows and lets the user act on a row. Each row shows
 * the card number, a type label built from the str_unitoll prefix and the bank name, an icon
 * loaded from the card's URL, and a plate line when one exists. Tapping the row opens
 * MyUnitollDetailActivity with the card fields in a bundle. The balance button either opens
 * CheckBalanceActivity or posts the card number to a bind check. The adapter is its own HTTP
 * callback: sendRequest shows the shared loading dialog, onSuccess or onFailure dismisses it, and
 * handleGetCardData opens UnitollVerifyAccountActivity when the reply reports type 2.
 */
package com.belrero.carclub.personal.unitollcard.adapter;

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
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.unitollcard.activity.CheckBalanceActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollDetailActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUntiollCardListActivity;
import com.belrero.carclub.personal.unitollcard.bean.UnitollCardPhoneBean;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.List;

public class MyUntiollCardListAdapter extends BaseAdapter implements HttpUtil.CustomRequestCallback {

    private LayoutInflater inflater;
    private List<CardInfoBean> cardInfos;
    /**
     * Typed as the concrete list activity so the adapter can call isFinishing and startActivity on
     * it and pass it as the request host.
     */
    private MyUntiollCardListActivity context;
    private BitmapUtils bitmapUtils;
    /**
     * Read once from resources in the constructor and prepended, followed by two spaces, to every
     * row's type label.
     */
    private String str_unitoll = "";
    /**
     * A single loading dialog is created here and reused for every balance request made from any
     * row.
     */
    private MyProgressDialog dialog;

    public MyUntiollCardListAdapter(MyUntiollCardListActivity context, List<CardInfoBean> cardInfos) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.cardInfos = cardInfos;
        dialog = MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
        str_unitoll = context.getResources().getString(R.string.str_unitoll);
        bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.default_image);
        // A failed download shows logo_bill, the same image getView sets directly when a card has
        // no URL.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.logo_bill);
    }

    /**
     * Keeps the caller's list by reference and redraws, so later edits to that list show after the
     * next notifyDataSetChanged.
     */
    public void changeStatue(List<CardInfoBean> cardInfos) {
        this.cardInfos = cardInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView is never asked for a position in that
        // case.
        return cardInfos != null && cardInfos.size() > 0 ? cardInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cardInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CardInfoBean cardInfo = cardInfos.get(position);
        ViewHolder viewHolder = null;
        // Rows are recycled: a new view is inflated and its children are looked up only once, then
        // the ViewHolder is kept in the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.myuntiollcardlist_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.myuntiollcardlist_cardname = (TextView) convertView.findViewById(R.id.myuntiollcardlist_cardname);
            viewHolder.myuntiollcardlist_checkmoney = (TextView) convertView.findViewById(R.id.myuntiollcardlist_checkmoney);
            viewHolder.myuntiollcardlist_cardtype = (TextView) convertView.findViewById(R.id.myuntiollcardlist_cardtype);
            viewHolder.myuntiollcardlist_content_ll = (LinearLayout) convertView.findViewById(R.id.myuntiollcardlist_content_ll);
            viewHolder.myuntiollcardlist_icon = (ImageView) convertView.findViewById(R.id.myuntiollcardlist_icon);
            viewHolder.item_untiollme_plate = (TextView) convertView.findViewById(R.id.item_untiollme_plate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The default colours are reset on every bind because a recycled row may still carry the
        // alternate styling set for a type 2 or type 4 card.
        viewHolder.myuntiollcardlist_checkmoney.setBackgroundResource(R.drawable.bg_circle_3dp_eabf50);
        viewHolder.myuntiollcardlist_checkmoney.setTextColor(0xffeabf50);

        // Types 1 and 3 and any unknown value get the same label with the default colours, while 2
        // and 4 get their own labels and the alternate colours. For example, type 4 with bank "X"
        // shows str_unitoll + "  X" + the type 4 label.
        final int cardType = cardInfo.getType();//1- 储值卡，2-记账卡
        final String bank = StringUtils.getStringText(cardInfo.getBank());
        if (cardType == 1) {
            viewHolder.myuntiollcardlist_cardtype.setText(str_unitoll + "  " + bank + "储值卡");
        } else if (cardType == 2) {
            viewHolder.myuntiollcardlist_cardtype.setText(str_unitoll + "  " + bank + "记账卡");
            viewHolder.myuntiollcardlist_checkmoney.setBackgroundResource(R.drawable.bg_circle_3dp_8f8f98);
            viewHolder.myuntiollcardlist_checkmoney.setTextColor(0xff898998);
        } else if (cardType == 3) {
            viewHolder.myuntiollcardlist_cardtype.setText(str_unitoll + "  " + bank + "储值卡");
        } else if (cardType == 4) {
            viewHolder.myuntiollcardlist_cardtype.setText(str_unitoll + "  " + bank + "地标卡");
            viewHolder.myuntiollcardlist_checkmoney.setBackgroundResource(R.drawable.bg_circle_3dp_8f8f98);
            viewHolder.myuntiollcardlist_checkmoney.setTextColor(0xff898998);
        } else {
            viewHolder.myuntiollcardlist_cardtype.setText(str_unitoll + "  " + bank + "储值卡");
        }
        final String cardnum = StringUtils.getStringText(cardInfo.getCard_num());
        final String imageUrl = StringUtils.getStringText(cardInfo.getUrl());
        final String plateNum = StringUtils.getStringText(cardInfo.getPlate());
        viewHolder.myuntiollcardlist_cardname.setText(cardnum);
        // An empty URL skips BitmapUtils and shows logo_bill at once.
        if (!TextUtils.isEmpty(imageUrl)) {
            bitmapUtils.display(viewHolder.myuntiollcardlist_icon, imageUrl);
        } else {
            viewHolder.myuntiollcardlist_icon.setImageResource(R.drawable.logo_bill);
        }

        // GONE rather than INVISIBLE, so rows without a plate take no space for that line.
        if (TextUtils.isEmpty(cardInfo.getPlate())) {
            viewHolder.item_untiollme_plate.setVisibility(View.GONE);
        } else {
            viewHolder.item_untiollme_plate.setVisibility(View.VISIBLE);
            viewHolder.item_untiollme_plate.setText("车牌号: " + cardInfo.getPlate());
        }
        // Listeners are set again on each bind so that a recycled row acts on the final values
        // captured for this position, not the ones from its previous card.
        viewHolder.myuntiollcardlist_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("cardnum", cardnum);
				mBundle.putInt("cardType", cardType);
                mBundle.putString("bank", bank);
                mBundle.putString("imageUrl", imageUrl);
                mBundle.putString("plateNum", plateNum);
                UIUtil.skipToNextActivity(context, MyUnitollDetailActivity.class, mBundle, "myunitoll_detail_bundle", false);
            }
        });
        viewHolder.myuntiollcardlist_checkmoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The type is read again at click time. Type 1 starts the bind check for this card
                // number, and type 3 opens the balance screen with the number passed as "cardNo".
                int type = cardInfo.getType();
                //1- 储值卡，2-记账卡
                if (type == 1) {
                    doPostUnitoll(cardnum);
                } else if (type == 2) {

                } else if (type == 4) {

                } else if (type == 3) {
                    Intent intent = new Intent(context, CheckBalanceActivity.class);
                    intent.putExtra("cardNo", cardnum);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found when the row was inflated, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    private static class ViewHolder {
        private LinearLayout myuntiollcardlist_content_ll;
        private ImageView myuntiollcardlist_icon;
        private TextView myuntiollcardlist_cardname, item_untiollme_plate;
        private TextView myuntiollcardlist_cardtype;
        private TextView myuntiollcardlist_checkmoney;
    }

    /**
     * 拉取类型，是记账卡还是储值卡
     */
    private void doPostUnitoll(String cardNo) {
        String url = "https://m.api.example/unitoll/v1/card/isBindCard";
        RequestParams params = new RequestParams();
        // The card number travels as a query parameter even though the request is sent as POST.
        params.addQueryStringParameter("cardNo", cardNo);
        sendRequest(url, params, cardNo);
    }

    private void sendRequest(String url, RequestParams params, String cardNo) {
        // Showing a dialog while the activity is finishing can fail because its window is going
        // away, so the dialog is shown only while the activity is still live.
        if (!context.isFinishing() && dialog != null) {
            dialog.show();
        }
        // The card number rides in CallbackParams and comes back in onSuccess as params.value. The
        // type tag 0 is not checked there.
        HttpUtil.sendRequest(url, params, new CallbackParams(0, cardNo), HttpRequest.HttpMethod.POST, this, context);
    }

    private void handleGetCardData(String result, String cardNo) {
        // A non-zero code shows the server's msg. With code 0, the data object is parsed, and only
        // type 2 leads on. For example, data {"type":2,"phone":"p"} stores "p" in the Constant
        // singleton and opens the verify screen with the card number as bound_editTextString. Any
        // other type, or unparseable data, does nothing further.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
        } else {
            String dataList = StringUtils.getStringFromJson(result, "data");
            UnitollCardPhoneBean unitollBean = StringUtils.getObjFromJsonString(dataList, UnitollCardPhoneBean.class);
            if (unitollBean != null) {
                if (unitollBean.getType() == 2) {
                    String telPhones = unitollBean.getPhone();
                    Constant.getInstance().setTelPhones(telPhones);
                    Intent intent = new Intent(context, UnitollVerifyAccountActivity.class);
                    intent.putExtra("bound_editTextString", cardNo);
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // The dialog is dismissed before the result is handled, so it closes even when handling
        // starts another activity.
        dimissDialog();
        String result = responseInfo.result;
        String value = params.value;
        handleGetCardData(result, value);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        dimissDialog();
        // An empty failure message falls back to a generic network-error text.
        UIUtil.showMessage(context, TextUtils.isEmpty(msg) ? "网络异常,请稍后重试" : msg);
    }

    /**
     * The isShowing check makes repeated calls harmless, for example a dismiss after the dialog
     * was never shown.
     */
    private void dimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
