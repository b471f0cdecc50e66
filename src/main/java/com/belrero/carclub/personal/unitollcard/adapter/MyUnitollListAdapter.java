/*
 * Lists the user's toll cards, each row showing the card's name, number, plate and two images
 * loaded through ImageLoader. Tapping a row opens the detail page, and the "查看余额" button acts on
 * the card's type. For type 1, the adapter posts the card number to a bind-check endpoint while a
 * shared progress dialog is shown. The adapter is also the OKHttpUtil callback: it closes the
 * dialog on either outcome, and on success it parses the JSON reply and, when the data type is 2,
 * stores the bound phone in Constant and opens phone verification. The tapped card number is
 * carried in CallbackMessage, so the reply is handled for that card.
 */
package com.belrero.carclub.personal.unitollcard.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollDetailActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollListActivity;
import com.belrero.carclub.personal.unitollcard.activity.SelectReadCardBalance;
import com.belrero.carclub.personal.unitollcard.bean.UnitollCardPhoneBean;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyUnitollListAdapter extends BaseAdapter implements
        OKHttpUtil.CustomRequestCallback {
    private MyUnitollListActivity context;
    private List<CardInfoBean> cardInfos;
    /**
     * A single dialog is created in the constructor, shown before each request and closed in both
     * onSuccess and onFailure.
     */
    private MyProgressDialog dialog;

    public MyUnitollListAdapter(MyUnitollListActivity context,
            List<CardInfoBean> cardInfos) {
        super();
        this.context = context;
        this.cardInfos = cardInfos;
        dialog = MyProgressDialog.createLoadingDialog(context,"玩命加载中,请稍后...");
    }

    /**
     * Replaces the list reference with the one given and redraws all rows through getView.
     */
    public void changeStatue(List<CardInfoBean> cardInfos) {
        this.cardInfos = cardInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0.
        if (cardInfos != null && cardInfos.size() > 0) {
            return cardInfos.size();
        }
        return 0;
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
        ViewHolder holder=null;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_unitoll_recharge_list_layout, parent, false);
            holder.item_my_unitonll_card_name = (TextView) convertView
                    .findViewById(R.id.unitoll_recharge_card_name);
            holder.item_my_unitonll_card_number = (TextView) convertView
                    .findViewById(R.id.unitoll_recharge_card_number);
            holder.item_my_unitonll_plate_number = (TextView) convertView
                    .findViewById(R.id.unitoll_recharge_plate_number);
            holder.item_my_unitonll_icon = (RoundedCornerImageView) convertView
                    .findViewById(R.id.item_unitoll_recharge_logo);
            holder.item_my_unitonll_background_ll = (LinearLayout) convertView
                    .findViewById(R.id.item_background_ll);
            holder.item_my_unitonll_check_balance_btn = (TextView) convertView
                    .findViewById(R.id.item_unitoll_recharge_btn);
            holder.item_unitoll_recharge_account_balance =(TextView) convertView
            		.findViewById(R.id.item_unitoll_recharge_account_balance);
            convertView.setTag(holder);
        }else{
        	holder=(ViewHolder) convertView.getTag();
        }

        final CardInfoBean cardInfo = cardInfos.get(position);
        /**
         * 初始化
         */
        holder.item_my_unitonll_check_balance_btn.setText("查看余额");
        holder.item_unitoll_recharge_account_balance.setVisibility(View.GONE);
        /**
         * 赋值
         */
        final String cardNum = StringUtils.getStringText(cardInfo.getCard_num());
        showItemView(holder, cardInfo);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUnitollDetail(cardNum);
            }
        });
        
        holder.item_my_unitonll_check_balance_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int type=cardInfo.getType();
				// Type 1 runs the bind check over the network, and type 3 opens the card-reading
				// balance page with the extra "cardNumber". Types 2 and 4, and any other value, do
				// nothing.
				if(type==1){//判断卡号是否被绑定
					doPostUnitoll(cardNum);
				}else if(type==2){
				}else if(type==3){//跳转到读卡页面
					Intent intent = new Intent(context,
	        				SelectReadCardBalance.class);
	        		intent.putExtra("cardNumber",cardNum);
	                context.startActivity(intent);
				}else if(type==4){
				}
			}
		});

        return convertView;
    }

   
    
    /**
     * 
     *  功能：点击跳转到详情页面
     */
    private void toUnitollDetail(String cardNum){
    	Intent intent=new Intent(context,MyUnitollDetailActivity.class);
    	// The detail page gets the extra key "cardNum", while the balance page is given
    	// "cardNumber".
    	intent.putExtra("cardNum", cardNum);
    	context.startActivity(intent);
    }
    
    /**
     * 
     * 功能：展示UI
     * 
     * @param cardInfo
     */
    private void showItemView(ViewHolder holder, CardInfoBean cardInfo) {
        // With a null holder or card, nothing is set and the row keeps its earlier content.
        if (holder == null || cardInfo == null) {
            return;
        }
        holder.item_my_unitonll_card_name.setText(cardInfo.getCard_name());
        String cardNum = StringUtils.getStringText(cardInfo.getCard_num());
        holder.item_my_unitonll_card_number.setText(cardNum);
        /**
         * 显示请求到的图片
         */
        String url = StringUtils.getStringText(cardInfo.getUrl());
        ImageLoader.load(context, holder.item_my_unitonll_icon, url,
                R.drawable.logo_bill);
        /**
         * 显示车牌号
         */
        String plate_number = cardInfo.getPlate();
        holder.item_my_unitonll_plate_number.setText(plate_number);
        // An empty or null plate hides the plate view, so no blank line is left in the row.
        if (TextUtils.isEmpty(plate_number)) {
            holder.item_my_unitonll_plate_number.setVisibility(View.GONE);
        } else {
            holder.item_my_unitonll_plate_number.setVisibility(View.VISIBLE);
        }

        /**
         * 显示请求到的背景图片
         */
        String baseUrl = cardInfo.getBase_img_url();
        ImageLoader.loadBackground(
                context,
                holder.item_my_unitonll_background_ll,
                baseUrl,
                R.drawable.unitoll_recharge_list_bj_img);
    }
    
	/**
	 * 
	 * 功能：判断卡号是否被绑定
	 */
	private void doPostUnitoll(String cardNum) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The server receives the card number under the form key "cardNo".
		map.put("cardNo", cardNum);
		String url="https://api.example/card/isBindCard";
		// The card number is passed a second time as the third argument, so it comes back as
		// message.value in onSuccess.
		this.sendRequest(url, map, cardNum);
	}
    
    /**
     * 
     * 功能：发送请求
     */
    private void sendRequest(String url,HashMap<String, String> hashMap,String boundCardNo){
    	// The dialog is shown before sending; only the callbacks close it.
    	UIUtil.showDialog(context, dialog);
    	// The CallbackMessage is given this adapter as the receiver, so the reply arrives in
    	// onSuccess or onFailure below.
    	OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, hashMap, new CallbackMessage(
				0, context, this, boundCardNo));
    }
    /**
     * 
     * 功能：处理请求数据
     */
    private void handleGetCardData(String json,String boundCardNo){
    	// Any non-zero code passes the server's msg to UIUtil.showMessage and stops there; for
    	// example, code 1 with msg "x" shows "x" and opens no page.
    	int code=StringUtils.getIntFromJson(json, "code");
    	String msg=StringUtils.getStringFromJson(json, "msg");
    	if(code!=0){
    		UIUtil.showMessage(context, msg);
    		return;
    	}
    	String dataString=StringUtils.getStringFromJson(json, "data");
    	// If the data field cannot be turned into a UnitollCardPhoneBean, the reply is dropped
    	// without any message.
    	UnitollCardPhoneBean bean=StringUtils.getObjFromJsonString(dataString, UnitollCardPhoneBean.class);
    	if(bean==null){
    		return;
    	}
    	int type=bean.getType();
    	// Only data type 2 leads on. The phone is stored in the Constant singleton before the
    	// verification page starts, and the page also gets "type" and the tapped card number as
    	// "bound_editTextString".
    	if(type==2){//手机号绑定卡跳转到验证页面
    		String phone=bean.getPhone();//得到卡绑定的手机号
    		Constant.getInstance().setTelPhones(phone);
    		//进入到电话验证界面
    		Intent intent=new Intent(context, UnitollVerifyAccountActivity.class);
			intent.putExtra("type", bean.getType());
			intent.putExtra("bound_editTextString", boundCardNo);
			context.startActivity(intent);
    	}
    	
    }
    private void dimissDialog(){
    	UIUtil.dismissDialog(context, dialog);
    }
    
	@Override
	public void onSuccess(String returnInfo, CallbackMessage message) {
		// The dialog is closed before the reply is handled, so it does not stay open behind a
		// started activity or a shown message.
		dimissDialog();
		handleGetCardData(returnInfo, message.value);
	}

	@Override
	public void onFailure(Call call, Exception e, CallbackMessage message) {
		// On failure the dialog is closed and nothing else happens; no message is shown.
		dimissDialog();
	}

    /**
     * 卡信息view
     */
    private static class ViewHolder {
        private TextView item_my_unitonll_card_name;
        private TextView item_my_unitonll_card_number;
        private TextView item_my_unitonll_plate_number;
        private RoundedCornerImageView item_my_unitonll_icon;
        private TextView item_my_unitonll_check_balance_btn;
        private LinearLayout item_my_unitonll_background_ll;
        private TextView item_unitoll_recharge_account_balance;
    };
}
