/*
 * Backs a ListView of weekly toll bill cards, one per MyUnitollWeekBillBean, and reuses inflated
 * rows through a ViewHolder kept in each row's tag. getView inflates or recycles a row and hands
 * it to updateDeposit. That method resets view visibilities, adjusts them from the bean's map
 * flags and trade type, then fills in the texts. Tapping the map background opens the bean's map
 * URL. Tapping the detail button posts a click count and starts PassDetailActivity with extras
 * read back from the bound TextViews, so the extras match what the card shows. setData replaces
 * the list and refreshes the view.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.message.CustomMapView;
import com.belrero.carclub.unitollbill.activity.PassDetailActivity;
import com.belrero.carclub.unitollbill.bean.MyUnitollWeekBillBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class UnitollWeekBillAdapter extends BaseAdapter {

    private List<MyUnitollWeekBillBean> dataList;
    private Context mContext;

    /**
     * Screen point passed to every mapView.setCenter call together with the marker drawable.
     */
    private int mTargetScreenPointY;
    private int mTargetScreenPointX;

    public UnitollWeekBillAdapter(Context mContext, List<MyUnitollWeekBillBean> dataList) {
        super();
        this.mContext = mContext;
        this.dataList = dataList;

        // Integer division runs first: a 1080px-wide screen gives 1080 / 3 * 2 = 720, and a 1000px
        // screen gives 333 * 2 = 666.
        mTargetScreenPointX = DisplayUtil.getScreenWidthInPx(mContext) / 3 * 2;
        mTargetScreenPointY = DisplayUtil.formatDipToPx(mContext, 100.0F);
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end of the list returns null instead of throwing.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A null convertView means there is no row to recycle; the new row's ViewHolder is stored
        // as its tag so later reuse skips the findViewById lookups.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_card_details, parent, false);

            mViewHolder.wholeItemCl = convertView.findViewById(R.id.whole_item_cl);
            mViewHolder.mapView = convertView.findViewById(R.id.custom_map_view);
            mViewHolder.mapBgIV = convertView.findViewById(R.id.map_bg_iv);

            mViewHolder.m_titleLayout = (LinearLayout) convertView.findViewById(R.id.item_bill_card_details_title_ll);
            mViewHolder.m_line = convertView.findViewById(R.id.item_bill_card_details_line);
            mViewHolder.m_title = (TextView) convertView.findViewById(R.id.item_bill_card_details_title);
            mViewHolder.m_instation = (TextView) convertView.findViewById(R.id.item_bill_card_text_insi);
            mViewHolder.m_instationTime = (TextView) convertView.findViewById(R.id.item_bill_card_insi_time);
            mViewHolder.m_outStation = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_posi);
            mViewHolder.m_outStationTime = (TextView) convertView.findViewById(R.id.item_bill_card_titile_ex_time);
            mViewHolder.m_thoughNum = (TextView) convertView.findViewById(R.id.item_bill_card_pay_num);
            mViewHolder.item_bill_card_integral_layout = convertView.findViewById(R.id.item_bill_card_integral_layout);
            mViewHolder.passDetailBtn = convertView.findViewById(R.id.item_pass_detail_btn);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Every bind goes through updateDeposit, new rows and recycled ones alike.
        updateDeposit(mViewHolder, position);


        return convertView;

    }

    public void setData(List<MyUnitollWeekBillBean> list) {
        this.dataList = list;
        this.notifyDataSetChanged();
    }

    private void updateDeposit(final ViewHolder holder, int position) {
        // A null bean returns early, so the row keeps the content and visibility it was last bound
        // with.
        final MyUnitollWeekBillBean bean = dataList.get(position);
        if (bean == null)
            return;

        // Each flag treats only the value 1 as true. showMap selects the transparent card
        // background and shows the map image layer. The live map view needs both flags, and
        // mapType also chooses which background the map image uses.
        boolean showMap = bean.getShowMap() == 1;
        boolean mapType = bean.getMapType() == 1;

        holder.wholeItemCl.setBackgroundResource(showMap ? R.drawable.bg_00000000_corners4 : R.drawable.bg_ffffff_corners4);
        holder.mapBgIV.setVisibility(showMap ? View.VISIBLE : View.GONE);
        holder.mapView.setVisibility(showMap && mapType ? View.VISIBLE : View.GONE);
        holder.mapBgIV.setBackgroundResource(mapType ? R.drawable.bg_bill_map_transparent : R.drawable.bg_bill_map);

        // Missing latitude or longitude hides the map view even when both flags would show it;
        // otherwise the strings are converted to doubles for centring.
        if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
            holder.mapView.setCenter(StringUtils.stringToDouble(bean.getLat()), StringUtils.stringToDouble(bean.getLng()),
                    R.drawable.icon_mark_gray, mTargetScreenPointX, mTargetScreenPointY);
        } else {
            holder.mapView.setVisibility(View.GONE);
        }

        // These views are set back to their default state before the trade-type switch, because a
        // recycled row may still have them hidden by an earlier bean.
        holder.item_bill_card_integral_layout.setVisibility(View.GONE);
        holder.m_line.setVisibility(View.VISIBLE);
        holder.m_titleLayout.setVisibility(View.VISIBLE);
        holder.m_outStation.setVisibility(View.VISIBLE);
        holder.m_outStationTime.setVisibility(View.VISIBLE);

        holder.m_instationTime.setVisibility(View.VISIBLE);
        holder.m_outStation.setVisibility(View.VISIBLE);
        holder.m_outStationTime.setVisibility(View.VISIBLE);

        String inStr = bean.getEnStation();
        String outStr = "";
        // The amount colour is reset on every bind so that the green set for types 94 to 98 does
        // not carry over to a recycled row.
        holder.m_thoughNum.setTextColor(0xFFFF5C2A);
        // Types 3 and 11 add the province to the title. Types 8, 9, 10 and 97 hide the exit
        // fields. Types 94, 95, 96 and 98 use the bean name as entry text, colour the amount green
        // and hide the title row, divider and exit fields. Type 99 hides the entry time and exit
        // fields. Any other type keeps the defaults.
        switch (bean.getTradeType()) {
            case 3:
                outStr = " " + StringUtils.getStringText(bean.getProvince());
                holder.m_outStation.setVisibility(View.VISIBLE);
                holder.m_outStationTime.setVisibility(View.VISIBLE);
                break;
            case 8:
            case 9:
            case 10:
            case 97:
                holder.m_outStation.setVisibility(View.GONE);
                holder.m_outStationTime.setVisibility(View.GONE);
                break;
            case 11:
                outStr = " " + StringUtils.getStringText(bean.getProvince());
                holder.m_outStation.setVisibility(View.VISIBLE);
                holder.m_outStationTime.setVisibility(View.VISIBLE);
                break;
            case 94:
            case 95:
            case 96:
            case 98:
                inStr = bean.getName();
                holder.m_thoughNum.setTextColor(0xFF20AE48);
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
            default:
        }


        // outStr is empty except for types 3 and 11, where it is a space followed by the province
        // text.
        holder.m_title.setText(bean.getName() + outStr);
        FontUtil.setUnitollBillFont(mContext, holder.m_thoughNum);
        holder.m_thoughNum.setText("¥" + bean.getAmount());
        holder.m_instation.setText(inStr);
        holder.m_instationTime.setText(bean.getEnTime());
        holder.m_outStation.setText(bean.getExitStation());
        holder.m_outStationTime.setText(bean.getExitTime());

        holder.mapBgIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no map URL the tap does nothing and no click is counted.
                if (TextUtils.isEmpty(bean.getMapUrl()))
                    return;

                UIUtil.gotoJpWeb(mContext, bean.getMapUrl(), null, null);
                NewDataCountManager.getInstance(mContext)
                        .doPostClickCount("YTKWeeklyBill_List_YTK_Other_199_Map_click");
            }
        });

        // The detail button is shown only when the bean reports that it has a detail.
        holder.passDetailBtn.setVisibility(bean.isHasDetail() ? View.VISIBLE : View.GONE);
        holder.passDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> postParamsMap = new HashMap<>();
                postParamsMap.put("bill_no", StringUtils.getStringText(bean.getSerialNo()));
                NewDataCountManager.getInstance(mContext).doPostClickCount("YTKWeeklyBill_List_YTK_Other_199_Link_click",
                        postParamsMap);

                Intent intent = new Intent(mContext, PassDetailActivity.class);
                intent.putExtra("tradeType", bean.getTradeType());
                intent.putExtra("name", getTextViewStr(holder.m_title));
                intent.putExtra("inStation", getTextViewStr(holder.m_instation));
                intent.putExtra("inTime", getTextViewStr(holder.m_instationTime));
                // These values are read from the views at click time, so they follow the
                // visibility and text set during binding, including the trade-type changes.
                intent.putExtra("isShowOutInfo", holder.m_outStation.getVisibility() == View.VISIBLE);
                intent.putExtra("outStation", getTextViewStr(holder.m_outStation));
                intent.putExtra("outTime", getTextViewStr(holder.m_outStationTime));
                // An empty amount text falls back to "¥0.00"; after a normal bind the text is "¥"
                // followed by the bean's amount.
                intent.putExtra("amountStr", TextUtils.isEmpty(getTextViewStr(holder.m_thoughNum)) ? "¥0.00" : getTextViewStr(holder.m_thoughNum));
                intent.putExtra("isWeekBill", true);
                intent.putExtra("itemBean", bean);

                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Returns an empty string for a null view or null text, so the intent extras never receive
     * null from here.
     */
    private String getTextViewStr(TextView textView) {
        if (textView != null && textView.getText() != null)
            return textView.getText().toString();
        return "";
    }

    /**
     * Holds the row's views, looked up once when the row is inflated and kept in its tag.
     */
    private static class ViewHolder {

        private ConstraintLayout wholeItemCl;
        private CustomMapView mapView;
        private RoundImageView mapBgIV;

        private LinearLayout m_titleLayout;
        private TextView m_title;
        private TextView m_instation;
        private TextView m_instationTime;
        private TextView m_outStation;
        private TextView m_outStationTime;
        private TextView m_thoughNum;
        private View m_line;
        private LinearLayout item_bill_card_integral_layout;
        private TextView passDetailBtn;
    }

}
