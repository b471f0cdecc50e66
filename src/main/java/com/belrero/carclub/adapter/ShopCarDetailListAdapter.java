/*
 * Shows a goods item's large images in a list, one screen-wide image per row. getView sizes each
 * ImageView from the image's declared width and height so that the height keeps their ratio, then
 * hands the URL to the BitmapUtils built in the constructor through UIUtil. A separate path,
 * CustomBitmapLoadCallBack with fadeInDisplay, rescales a loaded Bitmap by screen width over
 * declared width and sets it on the view, sharing the adapter's single Matrix.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.GoodsBigImage;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class ShopCarDetailListAdapter extends BaseAdapter {
	BitmapUtils bitmapUtils;
	/**
	 * Reused for every rescale; fadeInDisplay resets it before each use so no earlier scale
	 * carries over.
	 */
	Matrix matrix = new Matrix();
	private LayoutInflater inflater;
	private List<GoodsBigImage> good_bigimg;

	public ShopCarDetailListAdapter(Context context,List<GoodsBigImage> good_bigimg) {
		this.inflater = LayoutInflater.from(context);
		this.good_bigimg = good_bigimg;
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	public void changeStatue(List<GoodsBigImage> good_bigimg) {
		this.good_bigimg = good_bigimg;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is only reached when the list exists.
		return good_bigimg != null && good_bigimg.size() > 0 ? good_bigimg.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return good_bigimg.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GoodsBigImage goodsBigImage = good_bigimg.get(position);
		ViewHodler viewHodler;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.shopcardel_liset_item, parent, false);

			viewHodler = new ViewHodler();

			viewHodler.shopcar_xq_bigpic = (ImageView) convertView.findViewById(R.id.shopcar_xq_bigpic);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}

		// 按屏幕宽度等比设置图片控件尺寸
		float viewWidth = UIUtil.SCREEN_WIDTH;
		// Height follows the declared aspect ratio: declared 750 wide by 1000 high on a 1080-pixel
		// screen gives 1000 / 750 × 1080 = 1440.
		float width = StringUtils.stringToFloat(goodsBigImage.getWidth());
		float height = StringUtils.stringToFloat(goodsBigImage.getHeight());
		float viewHeight = (height / width) * viewWidth;
		ViewGroup.LayoutParams para = viewHodler.shopcar_xq_bigpic.getLayoutParams();
		// A declared width of zero or less would make the ratio infinite or NaN, so the height
		// then falls back to WRAP_CONTENT while the width stays at screen width.
		para.height = width > 0 ? (int) viewHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
		para.width = (int) viewWidth;
		viewHodler.shopcar_xq_bigpic.setLayoutParams(para);

		String bigurl = StringUtils.getStringText(goodsBigImage.getUrl());
		bitmapUtils.display(viewHodler.shopcar_xq_bigpic, bigurl);

		return convertView;
	}

	/**
	 * 按屏幕宽度缩放后显示Bitmap
	 * 
	 * @param imageView
	 * @param bitmap
	 * @param good_bigimg
	 */
	private void fadeInDisplay(ImageView imageView, Bitmap bitmap, GoodsBigImage good_bigimg) {
		// Returns without touching the view when the bitmap or image data is missing, the declared
		// width is zero or less, or the bitmap has no size.
		if (bitmap == null || good_bigimg == null) {
			return;
		}
		
		float originalWidth = bitmap.getWidth();
		float originalHeight = bitmap.getHeight();
		
		float viewWidth = UIUtil.SCREEN_WIDTH;
		
		float width = StringUtils.stringToFloat(good_bigimg.getWidth());
		if(width<=0){
			return ;
		}
	
		float minScale_bigImage = 0;
		if(originalWidth<=0||originalHeight<=0){
			return ;
		}else{
			// One factor for both axes keeps the bitmap's proportions: a declared width of 540 on
			// a 1080 screen gives 2, turning a 540 × 300 bitmap into 1080 × 600.
			float scaleWidth = viewWidth/width;
			minScale_bigImage = scaleWidth;
		}
		matrix.reset();
		matrix.postScale(minScale_bigImage, minScale_bigImage);
		// Builds the scaled bitmap from the full source area with filtering turned on.
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		
		imageView.setImageBitmap(resizeBmp);
		
	}

	/**
	 * Holds the GoodsBigImage whose declared width drives the rescale; only load completion acts,
	 * while progress and failure are ignored.
	 */
	public class CustomBitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView> {

		GoodsBigImage image;
		
		public CustomBitmapLoadCallBack(GoodsBigImage image){
			this.image = image;
		}
		
		@Override
		public void onLoading(ImageView container, String uri, BitmapDisplayConfig config, long total, long current) {
		}

		@Override
		public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
			
			fadeInDisplay(container, bitmap, image);
		}

		@Override
		public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
		}

	}
	
	/**
	 * Caches the row's image view found once per inflated row.
	 */
	public class ViewHodler {
		public ImageView shopcar_xq_bigpic;
	}
}
