/*
 * Binds the sub-service entries of one parent service to icon-and-name cells. A tap either shows
 * the entry's prompt or jumps straight to its target, and then records statistics. The statistics
 * name combines the parent's position, stored through setParentServicePosition, with the tapped
 * cell's own position. If no parent position is set, it stays at the default 0.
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
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class HomeSubServiceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<HomeSubServiceBean> data;

	/**
	 * With a null context the constructor returns early and leaves data null, so getCount reports
	 * 0.
	 */
	public HomeSubServiceAdapter(Context context, List<HomeSubServiceBean> data) {
		if (context == null) {
			return;
		}
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
	}

	/**
	 * Replaces the list and redraws. Unlike the top-level adapter, there is no label color to
	 * pass.
	 */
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_home_subservice,
					parent, false);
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
		ImageLoader.load(context, holder.iv, homeSubServiceBean.getImgUrl(),
				R.drawable.default_service);

		StringUtils.setStringText(holder.tv, homeSubServiceBean.getName());
		// The listener is re-created on each bind, so a recycled cell captures its current entry
		// and position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "0" shows the prompt and "1" jumps. Other values skip both, but the click is
				// still counted.
				String isOpen = homeSubServiceBean.getIsOpen();
				if ("0".equals(isOpen)) {
					MyToast.show(context, homeSubServiceBean.getPrompt(),
							Toast.LENGTH_LONG);
				} else if ("1".equals(isOpen)) {

					// "H5" selects type 1 and anything else selects 2. Only a type 2 jump with a
					// non-empty url gets the lastPage suffix appended.
					int jumpType = 2;
					if ("H5".equals(homeSubServiceBean.getJumpType())) {
						jumpType = 1;
					}
					String jumpUrl = StringUtils.getStringText(homeSubServiceBean.getJumpUrl());
					if (jumpType == 2 && !TextUtils.isEmpty(jumpUrl)) {
						jumpUrl = jumpUrl + "||lastPage==APP_HomePage_01_V210";
					}
					// Passes null in the two slots where the top-level adapter passes empty
					// strings.
					UIUtil.handlePageJump(context, jumpType, jumpUrl, null,
							"jumpCmd", null);
				}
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
		// Both positions become 1-based. With parent 2 and position 0, the event is built from
		// formatNumber(3), "_" and formatNumber(1).
		int pPosition = mParentServicePosition + 1;
		position += 1;
		String event = "DBDHLZ_ICON_" + MathUtil.formatNumber(pPosition) + "_"
				+ MathUtil.formatNumber(position);
		CountClickManager.getInstance().countIconClick(context, event,
				"iconId", id);
		// The extra carries only the child's 1-based position, tagged "sub_icon". The parent
		// position appears only in the event name.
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
	 * Defaults to 0 and is read only when a click is counted, so it must be set before taps to
	 * label the right parent.
	 */
	private int mParentServicePosition;
	public void setParentServicePosition(int parentPosition) {
		mParentServicePosition = parentPosition;
	}
}
