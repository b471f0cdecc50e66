/*
 * Binds cart items (ShopBean) to rows that show a photo, name, price, a checkbox and a quantity
 * box with minus and plus buttons. The buttons run listeners supplied from outside and carry their
 * row position in the view tag. When a checkbox changes, the flag is written to a static position
 * map and onto the bean, and then the handler gets what=10 with the total price and what=11 with
 * the all-selected state. updateSelectAllPrice marks every bean at once and posts a fresh total.
 * setOnAddNum and setOnSubNum must be called before rows are first inflated, because the listeners
 * are attached only at that point.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.ShopBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class ShopAdapter extends BaseAdapter {
	
	private List<ShopBean> list;
	/**
	 * Static and replaced by each constructor call, so all instances share the flags of the
	 * adapter built last.
	 */
	private static HashMap<Integer,Boolean> isSelected;
	private LayoutInflater inflater;
	private Handler mHandler;
	/**
	 * Attached only when a row is first inflated; setting it after rows exist leaves those rows
	 * with the old listener.
	 */
	private View.OnClickListener onAddNum;
	private View.OnClickListener onSubNum;
	BitmapUtils bitmapUtils ;
	
	public void setOnAddNum(View.OnClickListener onAddNum) {
		this.onAddNum = onAddNum;
	}

	public void setOnSubNum(View.OnClickListener onSubNum) {
		this.onSubNum = onSubNum;
	}

	/**
	 * list must be non-null. initDate then gives every position an initial false.
	 */
	public ShopAdapter(Context context, List<ShopBean> list,Handler mHandler) {
		this.list = list;
		this.mHandler = mHandler;
		inflater = LayoutInflater.from(context);
		isSelected = new HashMap<Integer, Boolean>();
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
		initDate();
	}

	/**
	 * Unlike the constructor, this leaves the flag map as it is. The map must already hold an
	 * entry for each position of the new list, because getView and isAllSelected unbox those
	 * entries.
	 */
	public void changeStatue(List<ShopBean> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	// 初始化isSelected的数据
	private void initDate() {
		for (int i = 0; i < list.size(); i++) {
			getIsSelected().put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		ShopAdapter.isSelected = isSelected;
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
		final ShopBean bean = list.get(position);
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shopcar_gwc_item, null);
			holder = new ViewHolder();
			holder.shopcar_photo = (ImageView) convertView.findViewById(R.id.shopcar_photo);
			holder.shopcar_name = (TextView) convertView.findViewById(R.id.shopcar_name);
			holder.shopcar_moeny = (TextView) convertView.findViewById(R.id.shopcar_moeny);
			holder.shopcar_check = (CheckBox) convertView.findViewById(R.id.shopcar_check);
			holder.shopcar_numSub = (Button) convertView.findViewById(R.id.shopcar_numSub);
			holder.shopcar_numAdd = (Button) convertView.findViewById(R.id.shopcar_numAdd);
			holder.shopcar_edit = (EditText) convertView.findViewById(R.id.shopcar_edit);
			holder.shopcar_numSub.setOnClickListener(onSubNum);
			holder.shopcar_numAdd.setOnClickListener(onAddNum);
			
			// 为view设置标签
			convertView.setTag(holder);

		} else {
			// 取出holder
			holder = (ViewHolder) convertView.getTag();
		}
		// 复用的行也要更新按钮对应的位置
		holder.shopcar_numSub.setTag(position);
		// Reused rows get the current position here, so a tapped button's tag names the row it now
		// shows.
		holder.shopcar_numAdd.setTag(position);
		
		// A null or empty logo loads nothing and shows image_rtyu directly.
		if (!StringUtils.getStringText(bean.getGood_logo()).equals("")) {
			bitmapUtils.display(holder.shopcar_photo, bean.getGood_logo());
		} else {
			holder.shopcar_photo.setImageResource(R.drawable.image_rtyu);
		}
		holder.shopcar_name.setText(bean.getGood_name());
		holder.shopcar_moeny.setText("￥"+bean.getReal_price());
		holder.shopcar_check.setTag(position);
		// The tag is set before setChecked. If a reused row's old listener fires, it then writes
		// the map's own value back to this position, though it still posts both handler messages.
		// A missing map entry throws here when it is unboxed.
		holder.shopcar_check.setChecked(isSelected.get(position));
		// A new listener per bind reads the position from the tag rather than capturing it.
		holder.shopcar_check.setOnCheckedChangeListener(new CheckBoxChangedListener());
		holder.shopcar_edit.setText(bean.getNum());
		
		return convertView;
	}
	
	
	//直接刷新全选价格
	public void updateSelectAllPrice(boolean flag){
		// Sets choosed on every bean but touches neither the flag map nor the checkboxes, then
		// posts what=10 with the recalculated total.
		for (int i = 0; i < list.size(); i++) {
			ShopBean bean = list.get(i);
			bean.setChoosed(flag);
		}
		
		mHandler.sendMessage( mHandler.obtainMessage(10, getTotalPrice()) );
	}
	
	/**
	 * Adds num × price for each chosen bean, converting both strings through StringUtils. For
	 * example, num "2" at price "9.5" adds 19.0, and with no chosen beans the total is 0.
	 */
	public float getTotalPrice() {

		float totalPrice = 0f;
		for (int i = 0; i < list.size(); i++) {
			ShopBean bean = list.get(i);
			if(bean.isChoosed()){
				int num = StringUtils.stringToInt(bean.getNum());
				float price = StringUtils.stringToFloat(bean.getReal_price());
				totalPrice += num * price;
			}
		}
		return totalPrice;
	}

	private final class CheckBoxChangedListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton cb, boolean flag) {
			// The tag must be the Integer that getView set.
			int position = (Integer) cb.getTag();
			getIsSelected().put(position, flag);
			ShopBean bean = list.get(position);
			bean.setChoosed(flag);
			// Two messages in order: what=10 with the total as a Float, then what=11 with the
			// all-selected Boolean.
			mHandler.sendMessage( mHandler.obtainMessage(10, getTotalPrice()) );
			mHandler.sendMessage( mHandler.obtainMessage(11, isAllSelected()) );
		}

	}

	private final class ViewHolder {
		public ImageView shopcar_photo;
		public TextView shopcar_name;
		public TextView shopcar_moeny;
		public CheckBox shopcar_check;
		public Button shopcar_numSub;
		public Button shopcar_numAdd;
		private EditText shopcar_edit;
	}
	
	
	

	/**
	 * Returns false at the first unchecked position; an empty list returns true. Each position
	 * needs an entry in the map, because a null entry cannot be unboxed.
	 */
	private boolean isAllSelected() {
		boolean flag = true;
		for (int i = 0; i < list.size(); i++) {
			if (!getIsSelected().get(i)) {
				flag = false;
				break;
			}
		}
		 return flag;
	}
	

}
