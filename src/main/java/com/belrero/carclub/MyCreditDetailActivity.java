/*
 * Shows one product that can be redeemed with points, identified by the "pid" extra, once a
 * background request returns its details. init starts that request only when a user is logged in,
 * sending the product id and the member id. The result is parsed into jifengdetailmdl, which fills
 * the text views, builds the image pager from a comma-separated picture list, and shows or hides
 * the two detail tabs. Each tab loads its own text into one shared WebView. Until the model
 * arrives, switching tabs only shows a waiting message, and the buy button hands the same model to
 * the order screen.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.adapter.ViewPageAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.JiFengDetailMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomViewPager;
import com.belrero.webservice.ProductService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCreditDetailActivity extends BaseActivity {

	TextView tvpname,tvjfeng,tvmoney,tvcanusejifeng,tvsysm,tvsmtxt;
	Button btnbuy;
	RadioGroup rgpselect;
	RadioButton rblpdetail,rbsydetail;
	WebView wvdetails;
	/**
	 * Stays null until a request succeeds and parses; the tab listener and the buy button both
	 * read it.
	 */
	JiFengDetailMDL jifengdetailmdl=null;
	ImageLoader imageloader = ImageLoader.getInstance();
	/**
	 * Dialog id handled in onCreateDialog.
	 */
	private static final int DIALOG_EXPECT=1;
	List<View>  vpagers=new ArrayList<View>();
	ViewPageAdapter vpageradapter;
	CustomViewPager cvpager;
	String pid="0";
	ScrollView scrollView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.myjfdetaillayout);
		super.onCreate(savedInstanceState);
		init();
	}
	private void init()
	{
		setCenterTitle("详情");
		// getStringExtra gives null when the extra is absent, and that null id is then sent to the
		// request unchanged.
		pid=this.getIntent().getStringExtra("pid");
		cvpager=(CustomViewPager)findViewById(R.id.cvpager);
		tvpname=(TextView)findViewById(R.id.tvpname);
		tvjfeng=(TextView)findViewById(R.id.tvjfeng);
		tvmoney=(TextView)findViewById(R.id.tvmoney);
		tvcanusejifeng=(TextView)findViewById(R.id.tvcanusejifeng);
		btnbuy=(Button)findViewById(R.id.btnbuy);
		btnbuy.setOnClickListener(clicklistener);
		rgpselect=(RadioGroup)findViewById(R.id.rgpselect);
		rblpdetail=(RadioButton)findViewById(R.id.rblpdetail);
		rbsydetail=(RadioButton)findViewById(R.id.rbsydetail);
		wvdetails=(WebView)findViewById(R.id.wvdetails);
		rgpselect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				if(checkedId==R.id.rblpdetail)
				{//商品详情
					if(jifengdetailmdl==null)
					{
						DialogHelper.showTost(MyCreditDetailActivity.this, "正在加载数据，请稍后");
					}else
					{
						// A missing gift content (its tab is hidden) loads as an empty page.
						String giftcontent=  StringUtils.getStringText(jifengdetailmdl.getGiftcontent());
						// Both characters become a break, so a CRLF pair gives two: "a\r\nb" ends
						// up as "a<br /><br />b".
						giftcontent=giftcontent.replaceAll("\n", "<br />");
						giftcontent=giftcontent.replaceAll("\r", "<br />");
						// The base and history URLs are empty, and the text is loaded as HTML in
						// UTF-8.
						wvdetails.loadDataWithBaseURL("", giftcontent, "text/html", "utf-8","");
					}
				}else if(checkedId==R.id.rbsydetail)
				{
					if(jifengdetailmdl==null)
					{
						DialogHelper.showTost(MyCreditDetailActivity.this, "正在加载数据，请稍后");
					}else
					{
						String exchangecontent=jifengdetailmdl.getExchangecontent();
						exchangecontent=exchangecontent.replaceAll("\n", "<br />");
						exchangecontent=exchangecontent.replaceAll("\r", "<br />");
						wvdetails.loadDataWithBaseURL("", exchangecontent, "text/html", "utf-8","");
					}
				}
			}
		});
		// Without a logged-in member no request is made, so the views stay empty and the tabs keep
		// showing the waiting message.
		if(CurrApplication.getInstance_2().getUsermdl()!=null)
		{
			new getIntrgralProduct().execute(pid,CurrApplication.getInstance_2().getUsermdl().getMemberid());
		}
		scrollView=(ScrollView)findViewById(R.id.scroll_view);
		// While a finger is down or moving on the WebView, the enclosing ScrollView is told not to
		// intercept, so the page scrolls itself; on ACTION_UP interception is allowed again.
		// Returning false leaves the event to the WebView's own handling.
		wvdetails.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
				     scrollView.requestDisallowInterceptTouchEvent(false);
					}
				else
				{
				     scrollView.requestDisallowInterceptTouchEvent(true);
					}
				return false;
			}
		});
	}
	
	/**
	 * Fetches the product off the main thread; params are the product id and then the member id.
	 */
	private class getIntrgralProduct extends AsyncTask<String, Void, JSONObject>
	{
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result only closes the loading dialog and leaves the screen as it was.
			if(result!=null)
			{
				if(JUtil.GetJsonStatu(result))
				{
					jifengdetailmdl=JUtil.fromJson(result, JiFengDetailMDL.class);
					if(jifengdetailmdl!=null)
					{
						initdata();
						// Runs after initdata, so the texts and tabs are set before the pictures
						// start loading.
						setviewpager(jifengdetailmdl.getPic());
					}
				}else
				{
					DialogHelper.showTost(MyCreditDetailActivity.this, "");
				}
			}
			}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyCreditDetailActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String id=params[0];
			String memberid=params[1];
			ProductService productservice=new ProductService(MyCreditDetailActivity.this);
			return productservice.getIntrgralProduct(id, memberid);
		}
	}
	
	private void setviewpager(String urls)
	{
		// With a null or empty list, no adapter is set on the pager.
		if(urls==null||"".equals(urls)) return;
		// "a.jpg,b.jpg" gives two pages; an inner empty piece, as in "a,,b", still becomes its own
		// page.
		String[] imgurls=urls.split(",");
		for(int i=0;i<imgurls.length;i++)
		{
			String urlimg=imgurls[i];
			ImageView image=new ImageView(this);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			imageloader.displayImage(urlimg, image, 	ImageLoadHelper.getoptions(this));
			vpagers.add(image);
		}
		// The adapter is built only after every image view has been added to vpagers.
		vpageradapter=new ViewPageAdapter(this, vpagers);
		cvpager.setAdapter(vpageradapter);
	}
	
	private void initdata()
	{
		tvpname.setText(jifengdetailmdl.getName());
		tvjfeng.setText("积分:"+jifengdetailmdl.getIntrgral());
		tvmoney.setText(jifengdetailmdl.getPrice());
		if(jifengdetailmdl!=null)
		{
			// A tab with no content is hidden rather than left showing an empty page.
			if(jifengdetailmdl.getGiftcontent()==null||jifengdetailmdl.getGiftcontent().equals(""))
			{
				rblpdetail.setVisibility(View.GONE);
			}else
			{
				rblpdetail.setVisibility(View.VISIBLE);
			}
			if(jifengdetailmdl.getExchangecontent()==null||jifengdetailmdl.getExchangecontent().equals(""))
			{
				rbsydetail.setVisibility(View.GONE);
			}else
			{
				rbsydetail.setVisibility(View.VISIBLE);
			}
			// Checking the gift tab fires the checked-change listener above and loads its content,
			// but only if the tab was not already checked.
			rblpdetail.performClick();
		}
	}
	private View.OnClickListener clicklistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// This listener is attached only to btnbuy.
			if(v.getId()==R.id.btnbuy)
			{
				Intent intent=new Intent(MyCreditDetailActivity.this,CreditOrderActivity.class);
				// The whole loaded model goes as the "jifengmdl" extra; it is null if the button
				// is pressed before the data arrives.
				intent.putExtra("jifengmdl", jifengdetailmdl);
				startActivity(intent);
			}
		}
	};
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only DIALOG_EXPECT builds this alert, whose single button just closes it; any other id
		// goes to the superclass.
		if(id==DIALOG_EXPECT)
		{
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setMessage("积分兑换暂未开放，敬请期待");
			builder.setPositiveButton("确定", null);
			dialog=builder.create();
		}else
		{
			dialog=super.onCreateDialog(id);
		}
		return dialog;
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
