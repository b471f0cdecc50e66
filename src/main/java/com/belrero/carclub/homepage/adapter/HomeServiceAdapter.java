/*
 * Binds a list of home service entries to cells that each show an icon and a name, and turns a tap
 * on a cell into a prompt toast, a sub-service display or a page jump, and then records click
 * statistics. changeStatue swaps the list and the label color and redraws the cells.
 * setActiveStyle decides whether sub-services open in a popup or through showSubServiceData. The
 * host fragment is cast to HPMainFragment only when an open entry with sub-icons is tapped.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.HomeServiceBean;
import com.belrero.carclub.homepage.bean.HomeSubServiceBean;
import com.belrero.carclub.homepage.fragment.HPMainFragment;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class HomeServiceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<HomeServiceBean> data;
	private Fragment fragment;

	/**
	 * Read inside the click listener, so a change applies to the next tap without a redraw.
	 */
	private boolean isActiveStyle = false;

	/**
	 * With a null context the constructor returns early and leaves data null, so getCount reports
	 * 0.
	 */
	public HomeServiceAdapter(Context context, Fragment fragment,
			List<HomeServiceBean> data) {
		if (context == null) {
			return;
		}
		this.context = context;
		this.fragment = fragment;
		inflater = LayoutInflater.from(context);
		this.data = data;
	}

	/**
	 * Hex color string applied to every label. An empty or null value is replaced with white when
	 * a cell is bound.
	 */
	private String mTextColor;

	/**
	 * notifyDataSetChanged makes the visible cells rebind against the new list and color.
	 */
	public void changeStatue(List<HomeServiceBean> data, String textColor) {
		this.data = data;
		this.mTextColor = textColor;

		notifyDataSetChanged();
	}

	public boolean isActiveStyle() {
		return isActiveStyle;
	}

	public void setActiveStyle(boolean isActiveStyle) {
		this.isActiveStyle = isActiveStyle;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report 0 items.
		if (data != null && data.size() > 0) {
			return data.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new cell stores its views in a ViewHolder tag, so a recycled cell skips the
		// findViewById lookups.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_home_service, parent,
					false);
			holder = new ViewHolder();
			holder.iv = (ImageView) convertView
					.findViewById(R.id.item_home_service_iv);
			holder.tv = (TextView) convertView
					.findViewById(R.id.item_home_service_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null entry returns the cell as it was inflated or last bound, and no new listener is
		// attached to it.
		final HomeServiceBean homeServiceBean = data.get(position);
		if (homeServiceBean == null) {
			return convertView;
		}
		ImageLoader.load(context, holder.iv, homeServiceBean.getImgUrl(),
				R.drawable.default_service);

		StringUtils.setStringText(holder.tv, homeServiceBean.getName());

		// Once defaulted, the field itself holds white until changeStatue sets a different color.
		if (TextUtils.isEmpty(mTextColor)) {
			mTextColor = "#ffffff";
		}

		// Color.parseColor throws on a string it cannot parse. The exception is swallowed, so the
		// label keeps its current color.
		try {
			holder.tv.setTextColor(Color.parseColor(mTextColor));
		} catch (Exception e) {
		}

		// The listener is replaced on every bind and captures the current entry and position, so a
		// recycled cell acts on its new item.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "0" shows the entry's prompt and "1" navigates. Any other value, including null,
				// does neither, but the click is still counted.
				String isOpen = homeServiceBean.getIsOpen();
				if ("0".equals(isOpen)) {
					MyToast.show(context, homeServiceBean.getPrompt(),
							Toast.LENGTH_LONG);
				} else if ("1".equals(isOpen)) {
					List<HomeSubServiceBean> list = homeServiceBean
							.getSubIcon();
					if (list != null && list.size() > 0) {
						// In active style the sub-services open in a popup anchored to the tapped
						// cell. Otherwise they are handed to the fragment with false.
						if (isActiveStyle) {
							((HPMainFragment) fragment)
									.showSubServicePopWindow(position, list, v);
						} else {
							((HPMainFragment) fragment).showSubServiceData(
									position, list, false);
						}
					} else {
						// "H5" selects jump type 1 and anything else selects 2. For type 2, a
						// non-empty url "x" becomes "x" followed by the lastPage suffix, while an
						// empty url gets no suffix.
						int jumpType = 2;
						if ("H5".equals(homeServiceBean.getJumpType())) {
							jumpType = 1;
						}
						String jumpUrl = StringUtils.getStringText(homeServiceBean.getJumpUrl());
						if (jumpType == 2 && !TextUtils.isEmpty(jumpUrl)) {
							jumpUrl = jumpUrl + "||lastPage==APP_HomePage_01_V210";
						}
						UIUtil.handlePageJump(context, jumpType, jumpUrl, "",
								"jumpCmd", "");
					}
				}
				countIconClick(homeServiceBean.getIconId(), position);
			}
		});
		return convertView;
	}

	/**
	 * 点击上车首页icon统计信息
	 * 
	 * @param position
	 */
	private void countIconClick(String id, int position) {
		// Positions are reported 1-based, so the first cell (position 0) is counted as 1.
		position += 1;
		String event = "DBDHLZ_ICON_" + MathUtil.formatNumber(position);
		CountClickManager.getInstance().countIconClick(context, event,
				"iconId", id);
		// The extra tags this click with "top", the 1-based position as a string, and the icon id.
		String extra = CountClickManager.getInstance().getExtra(
				"top", position + "", id);
		CountClickManager.getInstance().doPostNewClickCount(context,
				"SYICON_200", extra, CountClickManager.FROM_OTHER);

		// 点击Icon tapCount
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("icon_id", id);
		NewDataCountManager.getInstance(context).doPostClickCount(
				"SY_Top_Whole_Other_2_Icon_click_5", hashMap, null);
	}

	private static class ViewHolder {
		private ImageView iv;

		private TextView tv;
	}

}
