/*
 * Binds RzDataList beans to a list view, each row showing an image loaded from the bean's URL, its
 * title and its count value. Rows are inflated from activity_item_ownerprivilege and their child
 * views are cached in a ViewHodler tag. changeStatue replaces the list and triggers a redraw.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.RzDataList;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class OwnerAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<RzDataList>mRzDataLists;
	BitmapUtils bitmapUtils;
	
	public OwnerAdapter(Context context,List<RzDataList>mRzDataLists){
		this.inflater=LayoutInflater.from(context);
		this.mRzDataLists=mRzDataLists;
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}
	
	public void changeStatue(List<RzDataList> mRzDataLists){
		this.mRzDataLists=mRzDataLists;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null or empty list gives 0 rows, so the list view asks for no items or rows until a
		// non-empty list arrives through the constructor or changeStatue.
		return  mRzDataLists!=null&& mRzDataLists.size()>0?mRzDataLists.size(): 0;
	}

	@Override
	public Object getItem(int position) {
		return  mRzDataLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final  RzDataList  rzDataList =mRzDataLists.get(position);
		ViewHodler viewHodler;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.activity_item_ownerprivilege, parent, false);
			viewHodler=new ViewHodler();
			viewHodler.owner_wztxtext=(TextView)convertView.findViewById(R.id.owner_wztxtext);
			viewHodler.owner_numonetime=(TextView)convertView.findViewById(R.id.owner_numonetime);
			viewHodler.owner_imageweizhang=(ImageView)convertView.findViewById(R.id.owner_imageweizhang);
			convertView.setTag(viewHodler);
		}else{
			viewHodler = (ViewHodler)convertView.getTag();
		}
		// The image is requested on each bind; for a recycled row this replaces the earlier row's
		// image with the one for the current position.
		bitmapUtils.display(viewHodler.owner_imageweizhang,rzDataList.getUrl());
		viewHodler.owner_wztxtext.setText(rzDataList.getTitle());
		viewHodler.owner_numonetime.setText(rzDataList.getCnt());
		return convertView;
	}
	public class ViewHodler{
		public TextView owner_wztxtext;
		public ImageView owner_imageweizhang;
		public TextView owner_numonetime;
	}
}
