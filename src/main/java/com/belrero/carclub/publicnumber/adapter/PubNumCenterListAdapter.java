/*
 * Binds entries with a name, description and round image to list rows, recycling rows through a
 * ViewHolder held in the view tag. changeStatue replaces the backing list and redraws. Tapping a
 * row starts PublicNumCenterItemActivity, passing the entry's id under "pubnumcenterId" and its
 * name under "pubnumcenterStr". No link check is made before the activity starts.
 */
package com.belrero.carclub.publicnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.PublicNumCenterItemBean;
import com.belrero.carclub.publicnumber.activity.PublicNumCenterItemActivity;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.common.widget.RoundImageView;

import java.util.List;

public class PubNumCenterListAdapter extends BaseAdapter{
	private Context context;
	private List<PublicNumCenterItemBean> datas;
	BitmapUtils bitmapUtils;
	public PubNumCenterListAdapter(Context context,List<PublicNumCenterItemBean> datas){
		this.context=context;
		this.datas=datas;
		// One BitmapUtils is shared by all rows for image loading.
		this.bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}
	
	public void changeStatue(List<PublicNumCenterItemBean> datas){
		this.datas=datas;
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return datas!=null ? datas.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a position at or past the end instead of throwing.
		return (datas!=null && position<datas.size())? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return datas!=null ? position:0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hodler = null;
		if (convertView==null) {
			hodler=new ViewHolder();
			// The row is inflated with the parent's layout params but left unattached for the
			// ListView to add.
			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_publicnumbercenter_item, parent,false);
			hodler.publicnumcenter_image=(RoundImageView) convertView.findViewById(R.id.publicnumcenter_image);
			hodler.publicnumcenter_name=(TextView) convertView.findViewById(R.id.publicnumcenter_name);
			hodler.publicnumcenter_text=(TextView) convertView.findViewById(R.id.publicnumcenter_text);
			// The tag keeps the holder so that recycled rows reuse their looked-up child views.
			convertView.setTag(hodler);
		}else {  
			hodler=(ViewHolder) convertView.getTag();
		}
		// Declared final so the click listener below can capture this position's entry.
		final PublicNumCenterItemBean publicNumCenterItemBean=datas.get(position);
		StringUtils.setStringText(hodler.publicnumcenter_name, StringUtils.getStringText(publicNumCenterItemBean.getName()));
		StringUtils.setStringText(hodler.publicnumcenter_text, StringUtils.getStringText(publicNumCenterItemBean.getDescription()));
		bitmapUtils.display(hodler.publicnumcenter_image, StringUtils.getStringText(publicNumCenterItemBean.getImg()));
		
		// The listener is reassigned on every bind, so a recycled row opens the entry it now
		// shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,PublicNumCenterItemActivity.class);
				intent.putExtra("pubnumcenterId", publicNumCenterItemBean.getId());
				intent.putExtra("pubnumcenterStr", publicNumCenterItemBean.getName());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	
	private class  ViewHolder{
		public RoundImageView publicnumcenter_image;
		public TextView publicnumcenter_name;
		public TextView publicnumcenter_text;
	}
	
	
}
