/*
 * Shows a list of matched toll cards, one row per MatchUnitollCardBean, using the same row layout
 * as the recharge card list. getView binds a logo, a background image, the card name, the card
 * number passed through StringUtils.addBlankInMiddle with 4, the plate and a fixed notice, and
 * hides the balance view that the layout carries. Tapping a row hands that row's card number and
 * bean to UnitollManager.doPostIsBindCard, together with the source, priority, jlyNo and
 * bindTypeSource strings given to the constructor. changeStatue swaps in a new list and redraws.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.unitollrecharge.bean.MatchUnitollCardBean;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * 匹配的ETC卡列表显示适配器
 */
public class MatchUnitollCardListAdapter extends BaseAdapter {
    private Context context;
    private List<MatchUnitollCardBean> list;
    //点击进入页面的来源
    private String source;
    //绑定卡片、车辆来源
    private String bindTypeSource;
    private String priority;//卡片识别优先级
    private String jlyNo;
    /**
     * The four strings are stored once and read only when a row is clicked, so every row of one
     * adapter passes the same source, priority, jlyNo and bindTypeSource.
     */
    public MatchUnitollCardListAdapter(Context mContext, List<MatchUnitollCardBean> list, String source, String priority,String jlyNo,String bindTypeSource) {
        this.context = mContext;
        this.list = list;
        this.source = source;
        this.bindTypeSource = bindTypeSource;
        this.priority = priority;
        this.jlyNo = jlyNo;
    }

    /**
     * Replaces the backing list reference and asks the list view to rebind its rows; passing null
     * makes getCount return 0, so the list shows empty.
     */
    public void changeStatue(List<MatchUnitollCardBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for an index at or past the end, for example position 3 on a two-item list,
     * instead of throwing.
     */
    @Override
    public Object getItem(int position) {
        if (list != null && position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (list != null) {
            return position;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row inflates the layout once and caches its child views in a ViewHolder stored as
        // the view's tag. A recycled row reads that holder back, so every view below is set again
        // on each call or it would keep the previous card's values.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unitoll_recharge_list_layout, parent, false);
            //item_unitoll_recharge_account_balance在此列表中不显示
            mViewHolder.item_unitoll_recharge_account_balance = convertView.findViewById(R.id.item_unitoll_recharge_account_balance);
            mViewHolder.unitoll_recharge_card_name = convertView.findViewById(R.id.unitoll_recharge_card_name);
            mViewHolder.unitoll_recharge_card_number = convertView.findViewById(R.id.unitoll_recharge_card_number);
            mViewHolder.unitoll_recharge_plate_number = convertView.findViewById(R.id.unitoll_recharge_plate_number);
            mViewHolder.item_unitoll_recharge_logo = convertView.findViewById(R.id.item_unitoll_recharge_logo);
            //item_unitoll_recharge_btn是用来显示温馨提示的('请确认粤通卡信息')
            mViewHolder.item_unitoll_recharge_btn = convertView.findViewById(R.id.item_unitoll_recharge_btn);
            mViewHolder.item_background_ll = convertView.findViewById(R.id.item_background_ll);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final MatchUnitollCardBean cardInfo = list.get(position);
        //做一下兼容图片地址为空白字符的时候。
        String logo = StringUtils.getStringText(cardInfo.getUrl());

        loadingIcon(mViewHolder.item_unitoll_recharge_logo, logo, R.drawable.logo_bill);

        final String baseUrl = cardInfo.getBase_img_url();
        // With no background URL the row gets the local list background; otherwise ImageLoader
        // fetches the remote image, with default_image passed alongside.
        if (TextUtils.isEmpty(baseUrl)) {
            mViewHolder.item_background_ll.setBackgroundResource(R.drawable.unitoll_recharge_list_bj_img);
        } else {
            ImageLoader.loadBackground(context, mViewHolder.item_background_ll, baseUrl, R.drawable.default_image);
        }

        // Hidden on every bind because the same layout shows a balance in the recharge list.
        mViewHolder.item_unitoll_recharge_account_balance.setVisibility(View.GONE);

        mViewHolder.unitoll_recharge_card_name.setText(cardInfo.getCard_name());

        final String jtztcard = cardInfo.getCard_no();
        String number = StringUtils.addBlankInMiddle(jtztcard, 4);
        StringUtils.setStringText(mViewHolder.unitoll_recharge_card_number, number);

        String plate = cardInfo.getLicense();
        mViewHolder.unitoll_recharge_plate_number.setText(plate);
        mViewHolder.unitoll_recharge_plate_number.setVisibility(TextUtils.isEmpty(plate) ? View.GONE : View.VISIBLE);

        mViewHolder.item_unitoll_recharge_btn.setVisibility(View.VISIBLE);
        //请确认粤通卡信息
        mViewHolder.item_unitoll_recharge_btn.setText("请确认粤通卡信息");
        final String panColor = cardInfo.getColor_text();


        // A new listener is set on each bind so that a recycled row acts on the card it now shows;
        // the card number and bean are captured as final locals for that reason.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitollManager manager = UnitollManager.getInstance();
                manager.doPostIsBindCard(context,jtztcard,cardInfo,source,priority,jlyNo,bindTypeSource);
            }
        });
        return convertView;

    }


    /**
     * Loads the row logo: a null view is skipped, an empty URL shows the local drawable IconId,
     * and any other URL goes to ImageLoader with default_image.
     */
    private void loadingIcon(ImageView mLogoIcon, String logoUrl, int IconId) {
        if (mLogoIcon == null) {
            return;
        }
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoader.load(context, mLogoIcon, logoUrl, R.drawable.default_image);
        } else {
            mLogoIcon.setImageResource(IconId);
        }
    }

    private static class ViewHolder {
        private TextView item_unitoll_recharge_account_balance;
        private TextView unitoll_recharge_card_name;
        private TextView unitoll_recharge_card_number;
        private TextView unitoll_recharge_plate_number;
        private RoundedCornerImageView item_unitoll_recharge_logo;
        private TextView item_unitoll_recharge_btn;
        private LinearLayout item_background_ll;
    }

}
