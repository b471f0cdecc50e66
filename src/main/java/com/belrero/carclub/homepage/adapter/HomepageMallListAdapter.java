/*
 * Binds a list of HomepageProductBean entries to rows of the homepage shopping-mall layout for a
 * list widget. The constructor keeps the caller's list by reference and creates its own
 * BitmapUtils image loader. getView reuses rows through a tag-held ViewHolder. It chooses which
 * text views are shown from the bean's type, then loads the image and sets the title.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.HomepageProductBean;

import java.util.List;

public class HomepageMallListAdapter extends BaseAdapter {
	
	private Context mContext;
	private BitmapUtils mBitmapUtils;
	private List<HomepageProductBean> mData;
	
	public HomepageMallListAdapter(Context context,List<HomepageProductBean> list){
		this.mContext = context;
		this.mData = list;
		this.mBitmapUtils = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows, so getView is not asked for any
		// position.
		return mData!=null&&mData.size()>0?mData.size():0;
	}

	@Override
	public Object getItem(int position) {
		return mData!=null&&mData.size()>0?mData.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder= null;
		// Child views are inflated and looked up only for a fresh row. A recycled row carries its
		// ViewHolder in the tag set below, which avoids repeating the findViewById calls.
		if (convertView == null ) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_shopping_mall, null);
			
			viewHolder.productImageIv = (RoundImageView) convertView.findViewById(R.id.product_image_iv);
			viewHolder.productNameTv = (TextView) convertView.findViewById(R.id.product_name_tv);
			viewHolder.adDescTv = (TextView) convertView.findViewById(R.id.ad_desc_tv);
			viewHolder.productMonthlySalesTv = (TextView) convertView.findViewById(R.id.product_monthly_sales_tv);
			viewHolder.productPriceSymbolTv = (TextView) convertView.findViewById(R.id.product_price_symbol_tv);
			viewHolder.productPriceTv = (TextView) convertView.findViewById(R.id.product_price_tv);
			
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		HomepageProductBean homepageProductBean = mData.get(position);
		if (homepageProductBean!=null) {
			
			// Type 1 shows the remark as ad text and hides the sales and price views. Type 2 does
			// the opposite: it shows monthly sales and price and hides the ad text.
			if (homepageProductBean.getType() == 1) {
				viewHolder.adDescTv.setVisibility(View.VISIBLE);
				viewHolder.productMonthlySalesTv.setVisibility(View.GONE);
				viewHolder.productPriceSymbolTv.setVisibility(View.GONE);
				viewHolder.productPriceTv.setVisibility(View.GONE);
				viewHolder.adDescTv.setText(homepageProductBean.getRemark());
			} else if(homepageProductBean.getType() == 2) {
				viewHolder.adDescTv.setVisibility(View.GONE);
				viewHolder.productMonthlySalesTv.setVisibility(View.VISIBLE);
				viewHolder.productPriceSymbolTv.setVisibility(View.VISIBLE);
				viewHolder.productPriceTv.setVisibility(View.VISIBLE);
				viewHolder.productMonthlySalesTv.setText("月销量："+homepageProductBean.getSales());
				viewHolder.productPriceTv.setText(homepageProductBean.getPrice());
			}
			
			// The image and title are set for every non-null bean, whatever its type.
			mBitmapUtils.display(viewHolder.productImageIv, homepageProductBean.getImgUrl());
			viewHolder.productNameTv.setText(homepageProductBean.getTitle());
		}
		
		return convertView;
	}
	
	private static class ViewHolder {
		private RoundImageView productImageIv;
		private TextView productNameTv;
		private TextView adDescTv;
		private TextView productMonthlySalesTv;
		private TextView productPriceSymbolTv;
		private TextView productPriceTv;
	}

}
