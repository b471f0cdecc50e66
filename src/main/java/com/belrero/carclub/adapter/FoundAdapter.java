/*
 * Supplies list rows for products, showing each product's name, a validity-period line and a cover
 * picture. Row views are inflated from R.layout.founditemviewlayout, and their child views are
 * cached in a ViewHolder stored as the tag. Start and end times pass through one shared date
 * format so that only their date part is displayed. Cover images load through the shared
 * ImageLoader when a URL is present; otherwise a bundled drawable is shown.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.R;
import com.belrero.carclub.model.ProductsMDL;
import com.belrero.carclub.util.ImageLoadHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FoundAdapter extends BaseAdapter{
	
	private List<ProductsMDL> list;
	private Context ct;
	private LayoutInflater lflter;
	private ImageLoader imageloader = ImageLoader.getInstance();
	/**
	 * One pattern is used both to parse and to format, so each time string comes back in
	 * yyyy-MM-dd form.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	public FoundAdapter(Context ct,List<ProductsMDL> data){
		this.ct = ct;
		this.list = data;
		lflter = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vholder;
		if(convertView == null){
			convertView = lflter.inflate(R.layout.founditemviewlayout, null);
			
			vholder = new ViewHolder();
			vholder.tvpname = (TextView) convertView.findViewById(R.id.tvpname);
			vholder.tvptimes = (TextView) convertView.findViewById(R.id.tvptimes);
			vholder.ivpimg = (ImageView) convertView.findViewById(R.id.ivpimg);
			
			convertView.setTag(vholder);
		}else{
			vholder = (ViewHolder) convertView.getTag();
		}
		
		ProductsMDL productmdl = list.get(position);
		vholder.tvpname.setText(productmdl.getItemname());
		
		String startTime = productmdl.getStarttime();
		String overTime  = productmdl.getOvertime();
		
		// parse(String) reads only as much text as the pattern needs and ignores the rest, so a
		// value with a time after the date is shown with only its date. If parsing throws,
		// including on null, the string is shown as it was received.
		try {
			Date startDate = dateFormat.parse(startTime);
			startTime = dateFormat.format(startDate);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			Date overDate = dateFormat.parse(overTime);
			overTime = dateFormat.format(overDate);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		vholder.tvptimes.setText("活动有效时间:"+startTime+"~"+overTime);
		
		// A null or empty cover URL falls back to the bundled drawable instead of a network load.
		// In both branches the ImageView is assigned, so a recycled row never keeps the earlier
		// row's setting unchanged.
		if(!(productmdl.getCoverpic()==null || productmdl.getCoverpic().equals(""))){
			imageloader.displayImage(productmdl.getCoverpic(),vholder.ivpimg, ImageLoadHelper.getoptions(ct));
		}else{
			vholder.ivpimg.setImageResource(R.drawable.foundtest1);
		}
		
		return convertView;
	}

	class ViewHolder{
		TextView tvpname;
		TextView tvptimes;
		ImageView ivpimg;
	}
}
