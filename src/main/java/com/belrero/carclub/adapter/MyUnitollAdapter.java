/*
 * Lists cards, labels each one as one of two types by a single digit of its number, and shows the
 * number with its middle digits masked.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.CardMDL;

import java.util.List;

public class MyUnitollAdapter extends BaseAdapter {

	private List<CardMDL> lists;
	Context ct;
	LayoutInflater linflater;
	
	public MyUnitollAdapter(List<CardMDL> lists,Context ct){
		this.lists = lists;
		this.ct = ct;
		linflater = LayoutInflater.from(ct);
	}
	
	
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vholder;
		if(convertView==null){
			convertView=linflater.inflate(R.layout.myunitollcarditemlayout, null);
			vholder=new ViewHolder();
			vholder.ivicon=(ImageView)convertView.findViewById(R.id.ivicon);
			vholder.tvcardnum=(TextView)convertView.findViewById(R.id.tvcardnum);
			vholder.tvcardtype=(TextView)convertView.findViewById(R.id.tvcardtype);
			convertView.setTag(vholder);
		}else{
			vholder=(ViewHolder)convertView.getTag();
		}
		CardMDL cardmdl=lists.get(position);
		if(cardmdl!=null){
			String cardno=cardmdl.getCardno();
			// The sixth character decides the type: "2" gives the first label with cardicon, and
			// anything else gives the second label with cardiconjz. The number needs at least six
			// characters here.
			if(cardno.substring(5, 6).equals("2")){
				vholder.tvcardtype.setText("储值卡：");
				vholder.ivicon.setImageResource(R.drawable.cardicon);
			}else{
				vholder.tvcardtype.setText("记账卡：");
				vholder.ivicon.setImageResource(R.drawable.cardiconjz);
			}
			// Characters 9 to 12 are replaced by four asterisks, so the number needs at least 12
			// characters. For example, 1234567890123456 becomes 12345678****3456.
			cardno=cardno.substring(0, 8)+"****"+cardno.substring(12);
			vholder.tvcardnum.setText(cardno);
		}
		return convertView;
	}
	
	class ViewHolder{
		ImageView ivicon;
		TextView tvcardnum,tvcardtype;
	}
}
