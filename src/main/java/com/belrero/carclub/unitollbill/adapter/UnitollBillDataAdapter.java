/*
 * Binds toll bill records into card rows of a list and wires each card's buttons. getView inflates
 * or reuses a row and hands its cached views to updateDeposit, which sets the map area, station
 * texts and amount according to the record's trade type, and shows a reward button for some
 * records. The setters for canSend, apiFlag, coinSmallIcon and button config do not refresh the
 * list, so they affect only rows bound after they are called. Tapping a claimable reward button
 * stores the row in clickPosition, and a later updateItemView call marks that record as claimed
 * and redraws. The pass-detail button opens PassDetailActivity with the texts the row currently
 * shows.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.message.CustomMapView;
import com.belrero.carclub.unitollbill.activity.MyUnitollBillActivity;
import com.belrero.carclub.unitollbill.activity.PassDetailActivity;
import com.belrero.carclub.unitollbill.bean.NowBillData;
import com.belrero.carclub.unitollbill.bean.UnitollBillBtnConfigBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class UnitollBillDataAdapter extends BaseAdapter {

	/**
	 * Holds the button text and jump target for each status in coin mode. When it is null,
	 * showViewCoins hides the reward area, and the claimed and expired buttons have no jump.
	 */
	private UnitollBillBtnConfigBean mBtnConfigBean;
	private Context mContext;
	private List<NowBillData> dataList;
	/**
	 * Only the value 1 allows the reward area, and only on records whose trade type is 3.
	 */
	private int canSend;
	/**
	 * Any value other than 1 takes the points path, both for styling and for clicks.
	 */
	private int apiFlag;// 1是新接口，0是老接口
	/**
	 * Loaded into the reward icon in coin mode, with icon_gold_coin_y as the fallback when loading
	 * fails.
	 */
	private String coinSmallIcon;// 金币小图标

    private BillCoinsBtnClickListener billCoinsBtnClickListener;
    /**
     * -1 means no claim is pending. It is set when a claimable button is tapped and read by
     * updateItemView.
     */
    private int clickPosition = -1;
    /**
     * Screen point passed to the map view with the marker. X is two thirds of the screen width,
     * with the division done first: 1080 px gives 1080 / 3 * 2 = 720. Y is 100 dp converted to
     * pixels.
     */
    private int mTargetScreenPointX;
    private int mTargetScreenPointY;
	// 领取状态
	private static final int INTEGRAL_STATUS_YES = 0;// 可领取
	private static final int INTEGRAL_STATUS_NO = 1;// 已领取
	private static final int INTEGRAL_STATUS_EXPIRE = 3;// 已过期

	/**
	 * Keeps the given list reference. Later changes to that list show up only after a refresh.
	 */
	public UnitollBillDataAdapter(Context context, List<NowBillData> dataList) {
		this.mContext = context;
		this.dataList = dataList;
		mTargetScreenPointX = DisplayUtil.getScreenWidthInPx(context) / 3 * 2;
		mTargetScreenPointY = DisplayUtil.formatDipToPx(mContext, 100.0F);
	}

	public void setCanSend(int canSend) {
		this.canSend = canSend;
	}

	public void setApiFlag(int apiFlag) {
		this.apiFlag = apiFlag;
	}

	public void setCoinSmallIcon(String coinSmallIcon) {
		this.coinSmallIcon = coinSmallIcon;
	}

	public void setBtnConfig(UnitollBillBtnConfigBean mBtnConfigBean) {
		this.mBtnConfigBean = mBtnConfigBean;
	}

	@Override
	public int getCount() {
		// A null list gives an empty adapter rather than an error.
		if (dataList != null) {
			return dataList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the list is null or the position is past its end.
		if (dataList != null && position < dataList.size()) {
			return dataList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		if (dataList != null) {
			return position;
		}
		return 0;
	}

	/**
	 * Reuses the row view when possible, with the ViewHolder stored in its tag. A reused row still
	 * carries the previous row's visibility, colors and listeners, so updateDeposit resets or
	 * rebinds every view on each call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_bill_card_details, parent, false);
			holder.wholeItemCl = convertView.findViewById(R.id.whole_item_cl);
			holder.mapView = convertView.findViewById(R.id.custom_map_view);
			holder.mapBgIV = convertView.findViewById(R.id.map_bg_iv);
			holder.m_titleLayout = convertView
					.findViewById(R.id.item_bill_card_details_title_ll);
			holder.m_line = convertView
					.findViewById(R.id.item_bill_card_details_line);
			holder.m_title = (TextView) convertView
					.findViewById(R.id.item_bill_card_details_title);
			holder.m_instation = (TextView) convertView
					.findViewById(R.id.item_bill_card_text_insi);
			holder.m_instationTime = (TextView) convertView
					.findViewById(R.id.item_bill_card_insi_time);
			holder.m_outStation = (TextView) convertView
					.findViewById(R.id.item_bill_card_titile_ex_posi);
			holder.m_outStationTime = (TextView) convertView
					.findViewById(R.id.item_bill_card_titile_ex_time);
			holder.m_thoughNum = (TextView) convertView
					.findViewById(R.id.item_bill_card_pay_num);

			holder.item_bill_card_integral_layout = (LinearLayout) convertView
					.findViewById(R.id.item_bill_card_integral_layout);
			holder.item_bill_card_integral_num = (TextView) convertView
					.findViewById(R.id.item_bill_card_integral_num);
			holder.item_bill_card_integral_get = (TextView) convertView
					.findViewById(R.id.item_bill_card_integral_get);
			holder.item_bill_card_integral_icon = (ImageView) convertView
					.findViewById(R.id.item_bill_card_integral_icon);
			holder.passDetailBtn = convertView.findViewById(R.id.item_pass_detail_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		updateDeposit(holder, position);
		return convertView;
	}

	/**
	 * Replaces the backing list and redraws all visible rows.
	 */
	public void setDatas(List<NowBillData> dataList) {
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	/**
	 * Fills one card from the record at the given position. A null record returns before any view
	 * is touched or any listener is set.
	 */
	private void updateDeposit(final ViewHolder holder, final int position) {
		final NowBillData bean = dataList.get(position);
		if (bean == null) {
			return;
		}
		// When showMap is 1 the card gets a transparent background and the map image is shown.
		// When mapType is also 1 the live map is shown as well, with a transparent overlay
		// drawable on top of it.
		boolean showMapFlag = bean.getShowMap() == 1;
		boolean mapTypeFlag = bean.getMapType() == 1;
		holder.wholeItemCl
				.setBackgroundResource(showMapFlag ? R.drawable.bg_00000000_corners4
						: R.drawable.bg_ffffff_corners4);
		holder.mapBgIV.setVisibility(showMapFlag ? View.VISIBLE : View.GONE);
		holder.mapView
				.setVisibility(showMapFlag && mapTypeFlag ? View.VISIBLE : View.GONE);
		holder.mapBgIV
				.setBackgroundResource(mapTypeFlag ? R.drawable.bg_bill_map_transparent
						: R.drawable.bg_bill_map);

		// setCenter runs only when both coordinates are non-empty. Otherwise the map view is
		// hidden for this row.
		if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
			// Both coordinate strings are parsed to doubles. The marker is centred using the
			// target screen point set in the constructor.
			holder.mapView.setCenter(StringUtils.stringToDouble(bean.getLat()),
					StringUtils.stringToDouble(bean.getLng()), R.drawable.icon_mark_gray, mTargetScreenPointX,
                    mTargetScreenPointY);
		} else {
			holder.mapView.setVisibility(View.GONE);
		}
		// Turns every optional view back on before the trade-type switch, because a reused row may
		// have had some of them hidden by a different trade type.
		holder.m_line.setVisibility(View.VISIBLE);
		holder.m_titleLayout.setVisibility(View.VISIBLE);
		holder.m_outStation.setVisibility(View.VISIBLE);
		holder.m_outStationTime.setVisibility(View.VISIBLE);

		holder.m_instationTime.setVisibility(View.VISIBLE);
		holder.m_outStation.setVisibility(View.VISIBLE);
		holder.m_outStationTime.setVisibility(View.VISIBLE);

		// Defaults to the entry station and the default amount color. Trade types 94, 95, 96 and
		// 98 replace this text with the record name and switch to the alternate color.
		String inStationStr = bean.getEnStation();
		holder.m_thoughNum.setTextColor(0xFFff5c2a);
		String exitStationNameStatue = "";
		// Types 3 and 11 add a space and the province to the title: name "A" with province "B"
		// gives "A B". The other listed types hide the exit fields, and 94 to 98 also hide the
		// title and divider. Unlisted types keep the defaults.
		switch (bean.getTradeType()) {
		case 3:// 出站
		case 11:
			exitStationNameStatue = " "
					+ StringUtils.getStringText(bean.getProvince());
			holder.m_outStation.setVisibility(View.VISIBLE);
			holder.m_outStationTime.setVisibility(View.VISIBLE);
			break;
		case 8:
			holder.m_outStation.setVisibility(View.GONE);
			holder.m_outStationTime.setVisibility(View.GONE);
			break;
		case 9:
		case 10:
		case 97:
			holder.m_outStation.setVisibility(View.GONE);
			holder.m_outStationTime.setVisibility(View.GONE);
			break;
		case 94:
		case 95:
		case 96:
		case 98:
			inStationStr = bean.getName();
			holder.m_thoughNum.setTextColor(0xFF20ae48);
			holder.m_line.setVisibility(View.GONE);
			holder.m_titleLayout.setVisibility(View.GONE);
			holder.m_outStation.setVisibility(View.GONE);
			holder.m_outStationTime.setVisibility(View.GONE);
			break;
		case 99:
			holder.m_instationTime.setVisibility(View.GONE);
			holder.m_outStation.setVisibility(View.GONE);
			holder.m_outStationTime.setVisibility(View.GONE);
			break;
		}
		holder.m_title.setText(bean.getName() + exitStationNameStatue);
		FontUtil.setUnitollBillFont(mContext, holder.m_thoughNum);
		// The amount is shown exactly as the record gives it, after the ¥ sign, without number
		// formatting.
		holder.m_thoughNum.setText("¥" + bean.getAmount());
		holder.m_instation.setText(inStationStr);
		holder.m_instationTime.setText(bean.getEnTime());
		holder.m_outStation.setText(bean.getExitStation());
		holder.m_outStationTime.setText(bean.getExitTime());
		holder.item_bill_card_integral_num.setText(bean.getIntegral());

		// The record status sets both the reward button's style and what a tap on it does.
		int integralStatus = bean.getStatus();
		final String serialNo = StringUtils.getStringText(bean.getSerialNo());

		// Type 11 gets the province suffix but never the reward area, because only type 3 passes
		// this check.
		if (this.canSend == 1 && bean.getTradeType() == 3) {// 出站
			// 需要区分金币与积分
			if (apiFlag == 1) {// 新接口，显示金币
				showViewCoins(holder, integralStatus);
			} else {// 老接口，显示积分
				showViewIntegral(holder, integralStatus);
			}
			holder.item_bill_card_integral_layout.setVisibility(View.VISIBLE);
			// 点击按钮
			handleClickBtn(holder, position, integralStatus, serialNo,
					bean.getIntegral());
		} else {
			holder.item_bill_card_integral_layout.setVisibility(View.GONE);
		}

		// Opens the record's map URL in a web page and posts a click count. An empty URL does
		// nothing, not even the count.
		holder.mapBgIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(bean.getMapUrl())) {
					return;
				}
				UIUtil.gotoJpWeb(mContext, bean.getMapUrl(), null, null);
				NewDataCountManager.getInstance(mContext).doPostClickCount("YTKMonthlyBill_List_YTK_Other_198_Map_click");
			}
		});

		holder.passDetailBtn.setVisibility(bean.isHasDetail() ? View.VISIBLE : View.GONE);
		// Because the listener is set again on every bind, it always reads the views of the row as
		// it is now bound.
		holder.passDetailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bean == null) {
					return;
				}
				// Sends the texts shown in the row rather than the raw fields, so the detail
				// screen gets the province suffix, the replaced station name and the exit-field
				// visibility that this trade type produced.
				HashMap<String, String> params = new HashMap<>();
				params.put("bill_no", serialNo);
				NewDataCountManager.getInstance(mContext).doPostClickCount("YTKMonthlyBill_List_YTK_Other_198_Link_click", params);
				Intent intent = new Intent(mContext, PassDetailActivity.class);
				intent.putExtra("tradeType", bean.getTradeType());
				intent.putExtra("name", getTextViewStr(holder.m_title));
				intent.putExtra("inStation", getTextViewStr(holder.m_instation));
				intent.putExtra("inTime", getTextViewStr(holder.m_instationTime));
				intent.putExtra("isShowOutInfo", holder.m_outStation.getVisibility() == View.VISIBLE);
				intent.putExtra("outStation", getTextViewStr(holder.m_outStation));
				intent.putExtra("outTime", getTextViewStr(holder.m_outStationTime));
				// Falls back to "¥0.00" when the amount view's text is empty.
				intent.putExtra("amountStr", TextUtils.isEmpty(getTextViewStr(holder.m_thoughNum)) ? "¥0.00" : getTextViewStr(holder.m_thoughNum));
				intent.putExtra("isMonthBill", true);
				intent.putExtra("itemBean", bean);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Returns an empty string for a null view or null text, so the intent extras are never null.
	 */
	private String getTextViewStr(TextView textView) {
		return textView != null && textView.getText() != null ? textView.getText().toString() : "";
	}

	/**
	 * Points mode. Alpha is reset to full because coin mode may have dimmed this reused icon. A
	 * claimable record gets the highlighted style; claimed and expired records get the grey style
	 * and differ only in label.
	 */
	private void showViewIntegral(ViewHolder holder, int integralStatus) {
		holder.item_bill_card_integral_icon.setImageAlpha(255);
		switch (integralStatus) {
		case INTEGRAL_STATUS_YES:
			holder.item_bill_card_integral_num.setTextColor(ContextCompat.getColor(mContext, R.color.my_666666));
			holder.item_bill_card_integral_icon.setBackgroundResource(R.drawable.unitoll_now_bill_integral_y_icon);
			holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.bg_ff5c2a_corners23);
			holder.item_bill_card_integral_get.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			holder.item_bill_card_integral_get.setText("领取");
			break;
		case INTEGRAL_STATUS_NO:
		case INTEGRAL_STATUS_EXPIRE:
			holder.item_bill_card_integral_num.setTextColor(ContextCompat.getColor(mContext, R.color.my_cccccc));
			holder.item_bill_card_integral_icon.setBackgroundResource(R.drawable.unitoll_now_bill_integral_n_icon);
			holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.border_cccccc_corners23_1px);
			holder.item_bill_card_integral_get.setTextColor(ContextCompat.getColor(mContext, R.color.my_cccccc));
			String text = "已领取";
			if (integralStatus == INTEGRAL_STATUS_EXPIRE ) {
				text = "已过期";
			}
			holder.item_bill_card_integral_get.setText(text);
			break;
		}
	}

	/**
	 * Coin mode. Each status is styled only when its config entry exists, and a non-empty config
	 * label replaces the default text. If the entry is missing, the reused views keep their
	 * earlier styling, apart from the icon, which is reloaded here every time.
	 */
	private void showViewCoins(ViewHolder holder, int integralStatus) {
		if (mBtnConfigBean == null) {
			holder.item_bill_card_integral_layout.setVisibility(View.GONE);
			return;
		}
		UnitollBillBtnConfigBean.UngetConfigBean ungetConfigBean = mBtnConfigBean.getUngetConfig();
		UnitollBillBtnConfigBean.GetConfigBean getConfigBean = mBtnConfigBean.getGetConfig();
		UnitollBillBtnConfigBean.ExpireConfigBean expireConfigBean = mBtnConfigBean.getExpireConfig();

		ImageLoader.load(mContext, holder.item_bill_card_integral_icon,
				coinSmallIcon, R.drawable.icon_gold_coin_y);

		switch (integralStatus) {
			case INTEGRAL_STATUS_YES:
				if (ungetConfigBean != null) {
					holder.item_bill_card_integral_num.setTextColor(ContextCompat.getColor(mContext, R.color.my_666666));
					holder.item_bill_card_integral_icon.setImageAlpha(255);
					holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.bg_ff5c2a_corners23);
					holder.item_bill_card_integral_get.setTextColor(ContextCompat.getColor(mContext, R.color.white));
					holder.item_bill_card_integral_get.setText(TextUtils.isEmpty(ungetConfigBean.getBtnTxt()) ? "领取" : ungetConfigBean.getBtnTxt());
				}
				break;
			case INTEGRAL_STATUS_NO:
				if (getConfigBean != null) {
					holder.item_bill_card_integral_num.setTextColor(ContextCompat.getColor(mContext, R.color.my_cccccc));
					// Half alpha dims the coin icon for records that are claimed or expired.
					holder.item_bill_card_integral_icon.setImageAlpha(128);
					holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.border_cccccc_corners23_1px);
					holder.item_bill_card_integral_get.setTextColor(ContextCompat.getColor(mContext, R.color.my_cccccc));
					holder.item_bill_card_integral_get.setText(TextUtils.isEmpty(getConfigBean.getBtnTxt()) ? "已领取" : getConfigBean.getBtnTxt());
				}
				break;
			case INTEGRAL_STATUS_EXPIRE:
				if (expireConfigBean != null) {
					holder.item_bill_card_integral_num.setTextColor(ContextCompat.getColor(mContext, R.color.my_cccccc));
					holder.item_bill_card_integral_icon.setImageAlpha(128);
					holder.item_bill_card_integral_get.setBackgroundResource(R.drawable.border_cccccc_corners23_1px);
					holder.item_bill_card_integral_get.setTextColor(ContextCompat.getColor(mContext, R.color.my_cccccc));
					holder.item_bill_card_integral_get.setText(TextUtils.isEmpty(expireConfigBean.getBtnTxt()) ? "已过期" : expireConfigBean.getBtnTxt());
				}
				break;
		}
	}

	/**
	 * 按钮点击事件
	 */
	private void handleClickBtn(final ViewHolder holder, final int position,
			final int integralStatus, final String serialNo, final String bcSize) {
		holder.item_bill_card_integral_get.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewDataCountManager.getInstance(mContext).doPostClickCount("YTKMonthlyBill_List_YTK_Other_198_Button_click");
				if (apiFlag == 1) {// 新接口
					switch (integralStatus) {
						case INTEGRAL_STATUS_YES:// 可领取
							setClickPosition(position);
							if (billCoinsBtnClickListener != null) {
								billCoinsBtnClickListener.toGetCoinsBtn(serialNo);
							}
							break;
						case INTEGRAL_STATUS_EXPIRE:// 过期
							if (mBtnConfigBean != null && mBtnConfigBean.getExpireConfig() != null) {
								UIUtil.jump(mContext, mBtnConfigBean.getExpireConfig().getJumpType(), mBtnConfigBean.getExpireConfig().getJumpUrl());
							}
							break;
						case INTEGRAL_STATUS_NO:// 已领取
							if (mBtnConfigBean != null && mBtnConfigBean.getGetConfig() != null) {
								UIUtil.jump(mContext, mBtnConfigBean.getGetConfig().getJumpType(), mBtnConfigBean.getGetConfig().getJumpUrl());
							}
							break;
					}
				} else {
					if (integralStatus == 0) {
						setClickPosition(position);
						if (mContext instanceof MyUnitollBillActivity) {
							((MyUnitollBillActivity) mContext).getYtkDiscountInfo(serialNo, bcSize);
						}
					}
				}
			}
		});
	}

	/**
	 * Called after a claim succeeds. It sets the tapped record's status to 1 (claimed) and
	 * redraws. Example: clickPosition 2 with 5 records marks record 2 and resets clickPosition to
	 * -1. A position of 7 with 5 records changes nothing, and clickPosition stays 7.
	 */
	public void updateItemView() {
		int position = getClickPosition();
		if (null != dataList && dataList.size() > 0 && position != -1 && position < dataList.size()) {
			NowBillData data = dataList.get(position);
			if (data != null) {
				data.setStatus(1);
				notifyDataSetChanged();
			}
			setClickPosition(-1);
		}
	}

	public int getClickPosition() {
		return clickPosition;
	}

	public void setClickPosition(int clickPosition) {
		this.clickPosition = clickPosition;
	}

	/**
	 * Receives the serial number of the record whose claimable coin button was tapped. It is
	 * called only when apiFlag is 1.
	 */
	public interface BillCoinsBtnClickListener {
        void toGetCoinsBtn(String serialNo);
    }

    public void setBillCoinsBtnClickListener(BillCoinsBtnClickListener billCoinsBtnClickListener) {
        this.billCoinsBtnClickListener = billCoinsBtnClickListener;
    }

	/**
	 * Caches the view lookups for one inflated card so that reused rows skip findViewById.
	 */
	private static class ViewHolder {
		private ConstraintLayout wholeItemCl;
		private CustomMapView mapView;
		private RoundImageView mapBgIV;
		private LinearLayout m_titleLayout;
		private View m_line;
        private TextView m_title,
				m_instation,
                m_instationTime,
                m_outStation,
                m_outStationTime,
                m_thoughNum;
        
        private TextView passDetailBtn;// 通行详情

		private LinearLayout item_bill_card_integral_layout;
		private TextView item_bill_card_integral_num, item_bill_card_integral_get;
		private ImageView item_bill_card_integral_icon;
	}

}
