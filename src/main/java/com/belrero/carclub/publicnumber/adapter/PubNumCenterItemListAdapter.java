/*
 * Binds public-account entries to list rows, showing the name, introduction and round image. A
 * button is shown for items whose is_subscribe is 0, but only when a login token exists. Rows are
 * recycled through a ViewHolder kept in the view tag, and changeStatue replaces the backing list
 * and redraws. Both a row tap and a button tap call gotoJpWeb with the same link and name, which
 * opens WebViewActivity unless the link is empty.
 */
package com.belrero.carclub.publicnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.bean.PubNumCentItem;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.common.widget.RoundImageView;

import java.util.List;

public class PubNumCenterItemListAdapter extends BaseAdapter{
	private Context context;
	private List<PubNumCentItem> datas;
	BitmapUtils bitmapUtils;
	public PubNumCenterItemListAdapter(Context context,List<PubNumCentItem> datas){
		this.context=context;
		this.datas=datas;
		// One BitmapUtils per adapter loads the image for every row.
		this.bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}
	
	public void changeStatue(List<PubNumCentItem> datas){
		this.datas=datas;
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return datas!=null ? datas.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null rather than throwing.
		return (datas!=null && position<datas.size())? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so ids are not tied to particular entries.
		return datas!=null ? position:0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hodler = null;
		if (convertView==null) {
			hodler=new ViewHolder();
			// The row is inflated against the parent for layout params but not attached, because
			// the ListView attaches it.
			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_publicnubcenter_item_deltail, parent,false);
			hodler.pubcenitem_image=(RoundImageView) convertView.findViewById(R.id.pubcenitem_image);
			hodler.pubcenitem_name=(TextView) convertView.findViewById(R.id.pubcenitem_name);
			hodler.pubcenitem_text=(TextView) convertView.findViewById(R.id.pubcenitem_text);
			hodler.pubcenitem_btn=(Button) convertView.findViewById(R.id.pubcenitem_btn);
			// The holder stored as the tag saves the findViewById lookups when a row is recycled.
			convertView.setTag(hodler);
		}else {  
			hodler=(ViewHolder) convertView.getTag();
		}
		final PubNumCentItem pubNumCentItem=datas.get(position);
		StringUtils.setStringText(hodler.pubcenitem_name, StringUtils.getStringText(pubNumCentItem.getName()));
		StringUtils.setStringText(hodler.pubcenitem_text, StringUtils.getStringText(pubNumCentItem.getIntroduction()));
		bitmapUtils.display(hodler.pubcenitem_image, StringUtils.getStringText(pubNumCentItem.getImg()));
		
		// The link is read once and kept final so that both click listeners below can capture the
		// same value.
		final String linkurl=StringUtils.getStringText(pubNumCentItem.getLink());
		// With an empty LoginManager.token this block is skipped and the button's visibility is
		// not touched here, so it keeps the layout's state or the state a recycled row last set.
		if (!LoginManager.token.equals("")) {
			int is_subscribe=pubNumCentItem.getIs_subscribe();
			// An is_subscribe of 0 shows the button; any other value, such as 1, hides it.
			if (is_subscribe==0) {
				hodler.pubcenitem_btn.setVisibility(View.VISIBLE);
			}else {
				hodler.pubcenitem_btn.setVisibility(View.GONE);
			}
		}
		// The listener is replaced on every bind, so it always refers to the entry now at this
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoJpWeb(linkurl,StringUtils.getStringText(pubNumCentItem.getName()));
			}
		});
		// The button leads to the same page and title as a row tap.
		hodler.pubcenitem_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoJpWeb(linkurl,StringUtils.getStringText(pubNumCentItem.getName()));
			}
		});
		return convertView;
	}
	
	/**
	 * 跳转到网页
	 * @param url 跳转地址
	 * @param title 标题
	 */
	private void gotoJpWeb(String url,String title){
		// An empty or null link returns before any Intent is built, so the tap has no effect.
		if(url==null||url.equals("")){
			return;
		}
		Intent intent=new Intent(context,WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
	
	
	private class  ViewHolder{
		public RoundImageView pubcenitem_image;
		public TextView pubcenitem_name;
		public TextView pubcenitem_text;
		public Button pubcenitem_btn;
	}
	
	
}
