/*
 * Feeds a car-brand list that mixes single-letter index headers with brand rows. getItemViewType
 * sorts each entry by its name, and getView inflates or reuses the matching layout through a
 * holder kept in the view tag. Brand rows load their logo through the shared ImageLoader, using
 * options from ImageLoadHelper.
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
import com.belrero.carclub.model.CarBrandMDL;
import com.belrero.carclub.util.ImageLoadHelper;

import java.util.List;

public class CarBrandAdapter extends BaseAdapter {
	
	/**
	 * View-type ids returned by getItemViewType; the value 0 is never returned.
	 */
	static final int TYPE_1=1;
	static final int TYPE_2=2;
	
	private List<CarBrandMDL> lists;
	Context ct;
	LayoutInflater linflater;
	
	private ImageLoader imageloader=ImageLoader.getInstance();
	
	/**
	 * Names recognised as header letters. Matching is exact and case-sensitive, so "b" or "AB" is
	 * treated as a brand.
	 */
	String letter[]={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

	
	public CarBrandAdapter(List<CarBrandMDL> lists,Context ct){
		this.lists=lists;
		this.ct=ct;
		linflater=LayoutInflater.from(ct);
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
	public int getItemViewType(int position) {
        // Example: the name "C" matches letter[2] and yields type 1, while "Audi" matches nothing
        // and falls through to type 2.
        int type = 0;  
        CarBrandMDL ca=lists.get(position);
        boolean flag=false;
        for(int i=0;i<letter.length;i++){
        	if(letter[i].equals(ca.getName())){
        		type=1;
        		flag=true;
        		break;
        	}
        }
        if(!flag){
        	type=2;
        }
        return type;  
    } 
	 
	@Override
	public int getViewTypeCount() {
		 // ListView needs every type to be below this count. With types 1 and 2 the count must be
		 // at least 3, so slot 0 is left unused.
		 return 3;  
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		ViewHolderLet vHolderLet=null;
		ViewHolder vholder=null;  
		int type = getItemViewType(position);
		// ListView only passes back a convertView of the same view type, so the tag cast in the
		// else branch matches the holder class created here.
		if(vi==null){
			switch(type){
			case TYPE_1:
				vi=linflater.inflate(R.layout.letter, null);
				vHolderLet=new ViewHolderLet();
				vHolderLet.tvLet=(TextView)vi.findViewById(R.id.letterTextView);
				vi.setTag(vHolderLet);
				break;
			case TYPE_2:
				vi=linflater.inflate(R.layout.searchcarbranditemlayout,null);
				vholder=new ViewHolder();
				vholder.ivicon=(ImageView)vi.findViewById(R.id.ivcaricon);
				vholder.tvname=(TextView)vi.findViewById(R.id.tvcarbrandname);
				vi.setTag(vholder);
				break;
			}
		}else{
			switch(type){
			case TYPE_1:
				vHolderLet=(ViewHolderLet)vi.getTag();
				break;
			case TYPE_2:
				vholder=(ViewHolder)vi.getTag();
				break;
			}
		}
		
		CarBrandMDL carbrandmdl=lists.get(position);
		switch(type){
		case TYPE_1:
			if(carbrandmdl!=null){
				vHolderLet.tvLet.setText(carbrandmdl.getName());
			}
			break;
		case TYPE_2:
			if(carbrandmdl!=null){
				vholder.tvname.setText(carbrandmdl.getName());
				// A null logo hides the icon. Setting VISIBLE on the other branch undoes a GONE
				// left over from a recycled row.
				if(carbrandmdl.getLogo()!=null){
					vholder.ivicon.setVisibility(View.VISIBLE);
					 imageloader.displayImage(carbrandmdl.getLogo(), vholder.ivicon, ImageLoadHelper.getoptions(ct));
				}else{
					vholder.ivicon.setVisibility(View.GONE);
				}
			}
			break;
		}
		return vi;
	}
	
	class ViewHolderLet{
		 TextView tvLet;
	}
	
	
	class ViewHolder{
		ImageView ivicon;
		TextView tvname;
	}
}
