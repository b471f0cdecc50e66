/*
 * Drives a home-screen icon grid, and a list can be split across pages. setDataValue copies only
 * the slice of HomeIcon entries for the requested page into homeIcons. getView binds each icon as
 * a static image or a GIF, depending on the URL suffix, and sets a red-dot badge. Clicks go
 * through processViewClick, which checks the business switch and then either opens an H5 page or
 * routes by icon type to a screen, often through a login check. Before some screens launch, the
 * adapter writes a destination type into the shared Constant singleton.
 */
package com.belrero.carclub.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.activity.opencard.bank.BankOpenCardActivity;
import com.belrero.carclub.activity.unitollbill.UnitollBillManager;
import com.belrero.carclub.bean.HomeIcon;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.meshpoint.MeshPointActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositActivity;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.widget.GifView;
import com.belrero.carclub.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class GridViewAdapter extends BaseAdapter {

	private Context context = null;
	private List<HomeIcon> homeIcons = new ArrayList<HomeIcon>();
	private Animation animation;
	/**
	 * Read only in getView, so after changing it through setPeccancyPointState the caller has to
	 * redraw the grid for the badge to update.
	 */
	private boolean isShowPeccancyRedPoint = false;
	BitmapUtils bitmapUtils;

	public GridViewAdapter(Context context, List<?> icons) {
		this.context = context;
		// Keeps the caller's list itself instead of a copy, so a later setData clears that same
		// list before filling it.
		homeIcons = (List<HomeIcon>) icons;
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	public GridViewAdapter(Context context, List<HomeIcon> data, int currentPage, int pageItemSize) {
		this.context = context;
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
		setDataValue(data, currentPage, pageItemSize);
	}

	public void setData(List<HomeIcon> data, int currentPage, int pageItemSize) {
		homeIcons.clear();
		setDataValue(data, currentPage, pageItemSize);
		notifyDataSetChanged();
	}

	/**
	 * Appends the page's slice to homeIcons. For example, with 10 items and 8 per page, page 0
	 * copies indices 0 to 7 and page 1 copies indices 8 and 9.
	 */
	private void setDataValue(List<HomeIcon> data, int currentPage, int pageItemSize) {

		int list_index = currentPage * pageItemSize;
		int pageSize = getPageCount(currentPage, pageItemSize, data.size());
		for (int i = list_index; i < pageSize + list_index; i++) {
			homeIcons.add(data.get(i));
		}
	}

	private int getPageCount(int pageIndex, int pageSize, int totalSize) {
		int currentSize = 0;
		int list_index = pageIndex * pageSize;

		// Returns a full page while more than pageSize items remain past the page start, and
		// otherwise returns the remainder. A start past the end gives a negative count, so the
		// copy loop adds nothing.
		if (totalSize - list_index > pageSize) {
			currentSize = pageSize;
		} else {
			currentSize = totalSize - list_index;
		}

		return currentSize;
	}

	@Override
	public int getCount() {
		return homeIcons.size();
	}

	@Override
	public Object getItem(int position) {
		return homeIcons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final HomeIcon homeIcon = homeIcons.get(position);
		Holder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_shouye, null);
			holder = new Holder();
			holder.tv = (TextView) convertView.findViewById(R.id.gridview_text);
			holder.img = (ImageView) convertView.findViewById(R.id.gridview_img);
			holder.gifView = (GifView) convertView.findViewById(R.id.gridview_gifview);
			holder.redPointImg = (ImageView) convertView.findViewById(R.id.gridview_redpoint);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// During the custom grid's measure pass the view is returned without being bound, so
		// measuring does not start image or GIF loads or attach listeners.
		if (parent instanceof MyGridView) {
			MyGridView grid = (MyGridView) parent;
			if (grid.isOnMeasure()) {
				return convertView;
			}
		}

		String imgPath = StringUtils.getStringText(homeIcon.getImg());
		String iconSwitch = StringUtils.getStringText(homeIcon.getIconSwitch());

		// Visibility is reset first because recycled views keep the state of whichever icon they
		// showed before.
		holder.img.setVisibility(View.VISIBLE);
		holder.gifView.setVisibility(View.GONE);
		// A switch of "0" hides both the image and the label and leaves an empty cell. Only "1"
		// binds the name and the picture.
		if (iconSwitch.equals("0")) {// 0标识不显示 1标识显示
			holder.img.setVisibility(View.GONE);
			holder.tv.setVisibility(View.GONE);
		} else if (iconSwitch.equals("1")) {
			holder.tv.setVisibility(View.VISIBLE);
			holder.tv.setText(homeIcon.getName());
			String suffix = FileUtils.parseSuffix(imgPath);
			// The suffix check is case-insensitive, so ".GIF" and ".gif" both go to the GifView
			// and any other suffix goes to the bitmap loader.
			if (StringUtils.stringToLower(suffix).equals("gif")) {
				holder.img.setVisibility(View.GONE);
				holder.gifView.setVisibility(View.VISIBLE);
				holder.gifView.displayWebGif(imgPath);
			} else {
				holder.img.setVisibility(View.VISIBLE);
				holder.gifView.setVisibility(View.GONE);
				bitmapUtils.display(holder.img, imgPath);
			}
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.animSale(context, v, animation);
				processViewClick(homeIcon);
			}
		});
		// The per-icon red-point flag wins. Otherwise only type 1 shows a badge, and only when the
		// peccancy flag is set.
		if (homeIcon.isShowRedPoint()) {
			holder.redPointImg.setVisibility(View.VISIBLE);
		} else {
			int type = StringUtils.stringToInt(homeIcon.getType(), 9);
			if (type == 1) {
				if (isShowPeccancyRedPoint) {
					holder.redPointImg.setVisibility(View.VISIBLE);
				} else {
					holder.redPointImg.setVisibility(View.GONE);
				}
			} else {
				holder.redPointImg.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	private void processViewClick(HomeIcon homeIcon) {
		int appType = StringUtils.stringToInt(homeIcon.getType(), 9);
		int showtype = homeIcon.getShowtype();
		String h5Url = StringUtils.getStringText(homeIcon.getH5Url());
		String iconName = StringUtils.getStringText(homeIcon.getName());
		String b_Switch = StringUtils.getStringText(homeIcon.getBusinessSwitch());
		String b_Prompt = StringUtils.getStringText(homeIcon.getPrompt());
		// A switch of "0" shows the icon's prompt as a toast and stops the click. Any other value,
		// including empty, lets it through.
		if (isOpen(b_Switch, b_Prompt)) {
			// Showtype 2 opens the H5 URL in the web screen, and showtype 1 routes by icon type.
			// Other showtype values do nothing.
			if (showtype == 2) {// 跳转Web页面
				MobclickAgent.onEvent(context, "autoinsurance_4");
				gotoWeb(h5Url, iconName);
			} else if (showtype == 1) { // 跳转app页面
				clickBusiness(appType, homeIcon.getState());
			}
		}
	}

	private void clickBusiness(int typeId, int activityState) {
		switch (typeId) {
		case 5: {// 一站式办卡
			MobclickAgent.onEvent(context, "unitollcard_5");
			UIUtil.checkLogin(context, BankOpenCardActivity.class);
			break;
		}

		case 6: {// 一站式充值
			MobclickAgent.onEvent(context, "unitollcardrecharge_6");
			// The shared Constant type is set before the screen launches: 1 for the deposit path
			// here and 0 for the bill path below.
			Constant.getInstance().setToType(1);
			UIUtil.checkLogin(context, DepositActivity.class);
			break;
		}

		case 8: {// 一体卡账单
			MobclickAgent.onEvent(context, "unitollcardbill_8");
			Constant.getInstance().setToType(0);
			clickBill();
			break;
		}
		case 7: {// 网点
			MobclickAgent.onEvent(context, "unitollpoint_7");
			UIUtil.checkLogin(context, MeshPointActivity.class);
			break;
		}
		case 1: {// 违章代办
			MobclickAgent.onEvent(context, "peccancy_1");
			UIUtil.isVerifyCar(context);
			break;
		}
		case 2: // 洗车
			MobclickAgent.onEvent(context, "washcar_2");
			MobclickAgent.onEvent(context, "XC04_171");
			// This case has no login check; it passes the icon's state to the wash screen as the
			// "activityState" extra.
			Intent intent = new Intent(context, CleanCarActivity.class);
			intent.putExtra("activityState", activityState);
			context.startActivity(intent);
			break;
		case 9: {// 车品
			// The store URL is copied into DataManager as the mall URL before MainActivity opens
			// with "pos" 1, so the destination can read it.
			String shoppingMall_main_url = DataManager.getInstance().getStore_url();
			DataManager.getInstance().setShoppingMall_url(shoppingMall_main_url);
			Intent carProduct = new Intent(context, MainActivity.class);
			carProduct.putExtra("pos", 1);
			context.startActivity(carProduct);
			MobclickAgent.onEvent(context, "carshop_1");
			break;
		}

		}
	}

	private void gotoWeb(String url, String title) {
		// An empty or null URL makes the click do nothing.
		if (url == null || url.equals("")) {
			return;
		}
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	private boolean isOpen(String sw, String prompt) {
		boolean isOpen = true;
		if (sw.equals("0")) {
			MyToast.getInstance(context).show(prompt, Toast.LENGTH_LONG);
			isOpen = false;
		}
		return isOpen;
	}

	private void clickBill() {
		// An empty token sends the user to login. Otherwise the bill list request goes out with
		// arguments 1 and "".
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(context, LoginMainActivity.class);
			context.startActivity(intent);
		} else {
			UnitollBillManager.getInstance().getUnitollBillListMessage(context, 1, "");
		}
	}

	public void setPeccancyPointState(boolean isShow) {
		this.isShowPeccancyRedPoint = isShow;
	}

	public class Holder {
		TextView tv = null;
		ImageView img = null;
		GifView gifView;
		ImageView redPointImg = null;
	}

}
