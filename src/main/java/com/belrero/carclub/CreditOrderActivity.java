/*
 * Confirms a points exchange for one product, which arrives in the launching intent under
 * "jifengmdl". init binds the views and fills them from that model. Exchange type "1" shows the
 * address section and needs a delivery address; type "2" hides that section. The modify label
 * opens the address picker, and its result replaces the held address through setaddress. Confirm
 * opens a dialog whose positive button starts bugIntrgralProduct, which submits the order through
 * OrderService and, on success, opens the exchange log and closes this screen.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.AddressMDL;
import com.belrero.carclub.model.JiFengDetailMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.OrderService;

import org.json.JSONObject;

public class CreditOrderActivity extends BaseActivity{
	TextView tvpname, tvpcount, tvusername, tvaddress, tvdhsxjf,tvcanusejifeng, tvmodify;
	LinearLayout llnoaddress, llhasaddress, lladdress;
	Button btnconfirmbuy;
    /**
     * Product being exchanged, read from the intent in init; loadorderinfo fills nothing when it
     * is null.
     */
    JiFengDetailMDL jifengmdl = null;
    /**
     * Delivery address sent with a type "1" order. It starts as the product's stored address and
     * is replaced by the picker result; while it is null, a type "1" confirmation only shows a
     * toast.
     */
    AddressMDL addressmdl = null;
    private static final int DIALOG_OK = 1;
    /**
     * Exchange-type codes compared with getExchangetype(): "1" ships to an address, "2" needs
     * none.
     */
    private static final String EX_CHANGE_TYPE_ENTITY = "1";
	private static final String EX_CHANGE_TYPE_CDKEY = "2";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setBaseContentLayout(R.layout.jifenglayoutdetail);
		super.onCreate(savedInstanceState);
		// init runs after super.onCreate, so the views it looks up already exist.
		init();
	}
	
	private void init()
	{
		this.setCenterTitle("订单确认");
		jifengmdl = (JiFengDetailMDL)getIntent().getSerializableExtra("jifengmdl");
		tvpname = (TextView)findViewById(R.id.tvpname);
		tvpcount = (TextView)findViewById(R.id.tvpcount);
		tvusername = (TextView)findViewById(R.id.tvusername);
		tvaddress = (TextView)findViewById(R.id.tvaddress);
		tvdhsxjf = (TextView)findViewById(R.id.tvdhsxjf);
		tvcanusejifeng = (TextView)findViewById(R.id.tvcanusejifeng);
		tvmodify  = (TextView)findViewById(R.id.tvmodify);
		llnoaddress = (LinearLayout) findViewById(R.id.llnoaddress);
		llhasaddress = (LinearLayout) findViewById(R.id.llhasaddress);
		lladdress = (LinearLayout) findViewById(R.id.lladdress);
		btnconfirmbuy= (Button)findViewById(R.id.confirmbuy);
		btnconfirmbuy.setOnClickListener(clicklistener);
		tvmodify.setOnClickListener(clicklistener);
		
		loadorderinfo();
	}
	
	private void loadorderinfo()
	{
		if(jifengmdl != null)
		{
			tvpname.setText(jifengmdl.getName());
			// The quantity is always one item per order.
			tvpcount.setText("x1");
			// When the product already carries an address, it is both kept in addressmdl and
			// shown, with name and phone separated by two tabs.
			if(jifengmdl.getAddress()!=null)
			{
				addressmdl = jifengmdl.getAddress();
				tvusername.setText(jifengmdl.getAddress().getName()+"\t\t"+jifengmdl.getAddress().getPhone());
			    tvaddress.setText(jifengmdl.getAddress().getFulladdress());
			}
			// Type "2" hides the whole address block. Type "1" shows it and, with no address,
			// reveals the empty panel and relabels the link. Any other type leaves the visibility
			// as the layout defines it.
			if(EX_CHANGE_TYPE_CDKEY.equals(jifengmdl.getExchangetype()))
			{
				lladdress.setVisibility(View.GONE);
			}else if(EX_CHANGE_TYPE_ENTITY.equals(jifengmdl.getExchangetype()))
			{
				lladdress.setVisibility(View.VISIBLE);
				if(jifengmdl.getAddress()==null)
				{
					llnoaddress.setVisibility(View.VISIBLE);
				    tvmodify.setText("添加");
				}
			}
			// The required points are shown through Html.fromHtml, with the label and the value in
			// different font colours.
			tvdhsxjf.setText(Html.fromHtml("<font color='#333333'>兑换所需积分:</font><font color='#FF4600'>"+jifengmdl.getIntrgral()+"</font>"));
			tvcanusejifeng.setText("当前可用积分:10000");
			
		}
		
	}
	
	/**
	 * Applies a picked address. A null pick is ignored and the previous address stays. Otherwise
	 * the address is stored, the empty panel is hidden and the link switches back to "modify".
	 */
	private void setaddress(AddressMDL address)
	{
		if(address!=null)
		{
			addressmdl = address;
			tvusername.setText(address.getName()+"\t\t"+address.getPhone());
		    tvaddress.setText(address.getFulladdress());
		    if(llnoaddress.getVisibility()!=View.GONE)
		    {
		    	llnoaddress.setVisibility(View.GONE);
		    }
		    tvmodify.setText("修改");
		}
	}
	
	private View.OnClickListener clicklistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.confirmbuy)
			{
				// With no logged-in user, the tap does nothing. A type "2" order goes straight to
				// the dialog; a type "1" order needs addressmdl first; other types do nothing.
				if(CurrApplication.getInstance_2().getUsermdl()==null)
				{
					return;
				}else
				{
				 if(EX_CHANGE_TYPE_CDKEY.equals(jifengmdl.getExchangetype()))
				 {
					 //直接公兑
					 showDialog(DIALOG_OK);
				 }else if(EX_CHANGE_TYPE_ENTITY.equals(jifengmdl.getExchangetype()))
				 {
					 //地址不为空的实物兑换
					 if(addressmdl!=null)
					 {
						 showDialog(DIALOG_OK);
					 }else
					 {
						 DialogHelper.showTost(CreditOrderActivity.this, "请添加收获地址");
					 }
				 }
				}
				}else if(v.getId()==R.id.tvmodify)
			{
				Intent intent = new Intent(CreditOrderActivity.this,CreditOrderModifyAddressActivity.class);
				// Sends "0" when no address is held; the picker uses this id to pre-check a row.
				intent.putExtra("id", addressmdl==null ? "0" : addressmdl.getId());
				// The result handler only checks resultCode, so request code 1 is not compared
				// anywhere.
				startActivityForResult(intent, 1);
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

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
			Dialog dialog;
			if(id ==DIALOG_OK)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("下决心兑换了吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int which)
					 {
						 if(EX_CHANGE_TYPE_CDKEY.equals(jifengmdl.getExchangetype()))
						 {
							 // Type "2" passes nulls in the four address slots, so doInBackground
							 // can still read indices 0 to 5.
							 new bugIntrgralProduct().execute(new String[]{CurrApplication.getInstance_2().getUsermdl().getMemberid(),jifengmdl.getId(),null,null,null,null});
						 }
						 else if(EX_CHANGE_TYPE_ENTITY.equals(jifengmdl.getExchangetype()))
						 {
							 // Type "1" fills slots 2 to 5 with name, phone, postno and
							 // getAddress(), in that order.
							 new bugIntrgralProduct().execute(new String[]{CurrApplication.getInstance_2().getUsermdl().getMemberid(),jifengmdl.getId(),
									 addressmdl.getName(),addressmdl.getPhone(),addressmdl.getPostno(),addressmdl.getAddress()});
						 }
				}
				});
				builder.setNegativeButton("取消", null);
				dialog = builder.create();
			}
			else
			{
				dialog = super.onCreateDialog(id);
			}
			return dialog;
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2: an address was picked in CreditOrderModifyAddressActivity
		if(resultCode==2)
		{
			AddressMDL mdl = (AddressMDL)data.getExtras().getSerializable("addressmdl");
			setaddress(mdl);
		}
	}
	
	/**
	 * onPreExecute shows a loading dialog, doInBackground calls OrderService off the UI thread,
	 * and onPostExecute closes the dialog. A null result closes it without any message.
	 */
	private class bugIntrgralProduct extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				// On success the exchange log opens and this screen finishes. Otherwise the
				// server's "msg" text is shown and the order screen stays.
				if (JUtil.GetJsonStatu(result)) {
					    DialogHelper.showTost(CreditOrderActivity.this, "下单成功!");
					    Intent intent=new Intent(CreditOrderActivity.this,DuiHuangLogActivity.class);
						startActivity(intent);
						CreditOrderActivity.this.finish();
					
					
				}else
				{
					DialogHelper.showTost(CreditOrderActivity.this, JUtil.GetErrorString(result,"msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(CreditOrderActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// The slot order must match the arrays built in onCreateDialog.
			String memberid = params[0];
            String productid  = params[1];
            String name = params[2];
            String phone = params[3];
            String postno = params[4];
            String address = params[5];
			return new OrderService(CreditOrderActivity.this).bugIntrgralProduct(memberid, productid, name, phone, postno,address);
		}
	}
}
