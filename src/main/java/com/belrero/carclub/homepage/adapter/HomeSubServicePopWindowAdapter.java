/*
 * Binds sub-service entries to cells shown inside a HomeSubServicePopupWindow. A tap first closes
 * that window if it is showing. It then shows the entry's prompt or jumps to the entry's target,
 * and finally records statistics. The statistics name is built from the parent position stored
 * through setParentServicePosition and the tapped cell's position. Apart from the popup dismissal,
 * the binding, navigation and counting steps match the plain sub-service adapter.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.HomeSubServiceBean;
import com.belrero.carclub.homepage.widget.HomeSubServicePopupWindow;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class HomeSubServicePopWindowAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<HomeSubServiceBean> data;

	/**
	 * The popup that hosts this adapter's cells. It may be null, which the click handler checks
	 * before dismissing.
	 */
	private HomeSubServicePopupWindow homeSubServicePopWindow;

	/**
	 * With a null context the constructor returns early, so the popup reference and data stay null
	 * and getCount reports 0.
	 */
	public HomeSubServicePopWindowAdapter(Context context,
			HomeSubServicePopupWindow homeSubServicePopWindow,
			List<HomeSubServiceBean> data) {
		if (context == null) {
			return;
		}
		this.context = context;
		this.homeSubServicePopWindow = homeSubServicePopWindow;
		inflater = LayoutInflater.from(context);
		this.data = data;
	}

	public void changeStatue(List<HomeSubServiceBean> data) {
		this.data = data;
		notifyDataSetChanged();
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
		// A new cell caches its views in a ViewHolder tag, so recycled cells reuse them.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_home_sub_service_pop_window, parent, false);
			holder = new ViewHolder();
			holder.iv = (ImageView) convertView
					.findViewById(R.id.item_home_subservice_iv);

			holder.tv = (TextView) convertView
					.findViewById(R.id.item_home_subservice_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null entry returns the cell unchanged and attaches no new listener.
		final HomeSubServiceBean homeSubServiceBean = data.get(position);
		if (homeSubServiceBean == null) {
			return convertView;
		}
		ImageLoader.load(context, holder.iv, homeSubServiceBean.getImgUrl(), R.drawable.default_service);
		StringUtils.setStringText(holder.tv, homeSubServiceBean.getName());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the prompt or the jump is handled, and only when
				// it exists and is showing.
				if (homeSubServicePopWindow != null
						&& homeSubServicePopWindow.isShowing())
					homeSubServicePopWindow.dismiss();

				// "0" shows the prompt and "1" jumps. Other values do neither, but the click is
				// still counted.
				String isOpen = homeSubServiceBean.getIsOpen();
				if ("0".equals(isOpen)) {
					MyToast.show(context, homeSubServiceBean.getPrompt(),
							Toast.LENGTH_LONG);
				} else if ("1".equals(isOpen)) {
					// "H5" selects type 1 and anything else selects 2. A type 2 jump with a
					// non-empty url gets the lastPage suffix appended.
					int jumpType = 2;
					if ("H5".equals(homeSubServiceBean.getJumpType())) {
						jumpType = 1;
					}
					String jumpUrl = StringUtils.getStringText(homeSubServiceBean.getJumpUrl());
					if (jumpType == 2 && !TextUtils.isEmpty(jumpUrl)) {
						jumpUrl = jumpUrl + "||lastPage==APP_HomePage_01_V210";
					}
					// The navigation is delegated to UIUtil.handlePageJump, with null in the two
					// optional slots.
					UIUtil.handlePageJump(context, jumpType, jumpUrl, null,
							"jumpCmd", null);
				}
				// Counting happens after the popup is dismissed and after any navigation call, and
				// it happens on every tap.
				countIconClick(homeSubServiceBean.getIconId(), position);
			}
		});
		return convertView;
	}

	/**
	 * 点击首页子服务icon统计信息
	 * 
	 * @param position
	 */
	private void countIconClick(String id, int position) {
		// With parent 0 (the default) and position 4, the event is built from formatNumber(1), "_"
		// and formatNumber(5).
		int pPosition = mParentServicePosition + 1;
		position += 1;
		String event = "DBDHLZ_ICON_" + MathUtil.formatNumber(pPosition) + "_"
				+ MathUtil.formatNumber(position);
		CountClickManager.getInstance().countIconClick(context, event,
				"iconId", id);
		// The extra holds the child's 1-based position tagged "sub_icon". The parent appears only
		// in the event name.
		String extra = CountClickManager.getInstance().getExtra(
				"sub_icon", position + "", id);
		CountClickManager.getInstance().doPostNewClickCount(context,
				"SYICON_200", extra, CountClickManager.FROM_OTHER);

		// 点击Icon tapCount
		NewDataCountManager.getInstance(context).clickCount(
				"SY_Top_Whole_Other_2_Icon_click_5",
				"icon_id", id);
	}

	private static class ViewHolder {
		private ImageView iv;

		private TextView tv;
	}

	/**
	 * Defaults to 0 until setParentServicePosition is called. It is used only when counting
	 * clicks.
	 */
	private int mParentServicePosition;
	public void setParentServicePosition(int parentPosition) {
		mParentServicePosition = parentPosition;
	}
}
