/*
 * Grid adapter for choosing images from one folder, where each item is a file name. The full path,
 * dirPath + "/" + item, is the key stored in mSelectedImage. Tapping an image toggles its
 * selection: the check icon changes, a translucent black filter is added or cleared, and the whole
 * list is passed to the listener. A new selection is refused once the list holds maxCount paths.
 */
package com.belrero.carclub.img.search;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DialogHelper;

import java.util.LinkedList;
import java.util.List;

public class ImgSearchAdapter extends CommonAdapter<String> {

	/**
	 * Full paths of selected images. The getter and setter share this list by reference, so
	 * callers see each change the adapter makes.
	 */
	private List<String> mSelectedImage = new LinkedList<String>();

	/**
	 * 文件夹路径
	 */
	private String mDirPath;
	/**
	 * Upper bound on the selection size, checked before each add.
	 */
	private int maxCount;
	
	public List<String> getmSelectedImage() {
		return mSelectedImage;
	}

	public void setmSelectedImage(List<String> mSelectedImage) {
		this.mSelectedImage = mSelectedImage;
	}

	public ImgSearchAdapter(Context context, List<String> mDatas,
			int itemLayoutId, String dirPath,int maxCount) {
		super(context, mDatas, itemLayoutId);
		this.mDirPath = dirPath;
		this.maxCount = maxCount;
	}

	@Override
	public void convert(final ViewHolder helper, final String item) {
		// 设置no_pic
		helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		// 设置no_selected
		helper.setImageResource(R.id.id_item_select,
				R.drawable.picture_unselected);
		// 设置图片
		helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);

		final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
		final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

		// Rows are recycled, so the default images above and this cleared filter reset the row;
		// the check at the end restores the selected look.
		mImageView.setColorFilter(null);
		// 设置ImageView的点击事件
		mImageView.setOnClickListener(new View.OnClickListener() {
			// 选择，则将图片变暗，反之则反之
			@Override
			public void onClick(View v) {
				// 已经选择过该图片
				if (mSelectedImage.contains(mDirPath + "/" + item)) {
					mSelectedImage.remove(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.picture_unselected);
					mImageView.setColorFilter(null);
					// The listener is called without a null check, so it must be set before any
					// tap.
					mImgCountListener.selectedData(mSelectedImage);
				} else
				// 未选择该图片
				{
					// With maxCount 9 and nine paths already chosen, a tenth tap shows a toast and
					// returns with no change.
					if(mSelectedImage.size() == maxCount){
						DialogHelper.showTost(mContext, "你最多只能选择"+maxCount+"张相片");
						return;
					}
					mSelectedImage.add(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.pictures_selected);
					// Alpha 0x77 over black darkens the image to mark it as chosen.
					mImageView.setColorFilter(Color.parseColor("#77000000"));
					mImgCountListener.selectedData(mSelectedImage);
				}

			}
		});

		/**
		 * 已经选择过的图片，显示出选择过的效果
		 */
		if (mSelectedImage.contains(mDirPath + "/" + item)) {
			mSelect.setImageResource(R.drawable.pictures_selected);
			mImageView.setColorFilter(Color.parseColor("#77000000"));
		}

	}

	/**
	 * Called with the current selection list after every add or remove.
	 */
	public interface OnImgCountListener{
		public void selectedData(List<String> mSelectedImage);
	}
	private OnImgCountListener mImgCountListener;

	public void setOnImgCountListener(OnImgCountListener onImgCountListener){
		mImgCountListener = onImgCountListener;
	}
}
