/*
 * Pages through the user's cars in a banner ViewPager, inflating each page fresh from the bean at
 * that position: an add-car prompt, or the car's plate, model, default and certified tags and
 * bound toll card. Tapping a car or the bind-card button first records the bean in clickInfoBean,
 * then either opens the add-card flow, opens the car page directly, or asks UnitollManager to
 * check the card status. In that last case the page opens only when a UnitollCardEvent arrives on
 * the main thread, so the adapter registers with the default EventBus in its constructor and must
 * be released with unRegisterEventBus.
 */
package com.belrero.carclub.personal.mycar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.mycar.bean.CarArchivesBannerBean;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.widget.gallery.views.BannerViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarArchivesBannerAdapter extends PagerAdapter implements BannerViewPager.BannerViewPagerAdapter {

    private Context mContext;
    private List<CarArchivesBannerBean> mList;
    /**
     * Bean of the last tapped page, held until handleItemClick uses it and clears it; it links a
     * click to the card-status event that arrives later.
     */
    private CarArchivesBannerBean clickInfoBean;

    public CarArchivesBannerAdapter(Context context) {
        mContext = context;
        // Registration lasts until unRegisterEventBus is called, so each instance must be released
        // by its owner.
        EventBus.getDefault().register(this);
    }

    public void setData(List<CarArchivesBannerBean> list) {
        mList = list;
    }

    /**
     * Out-of-range positions, including negative ones, return null rather than throwing.
     */
    public CarArchivesBannerBean getCurrentItemBean(int position) {
        if (position >= 0 && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager discard and re-instantiate every page after
        // notifyDataSetChanged, so new data from setData is always rebuilt.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view returned by instantiateItem, which isViewFromObject matches by
        // identity.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.item_car_archives_banner_layout, container, false);

        RelativeLayout addCarInfoLayout = view.findViewById(R.id.add_car_info_layout);
        LinearLayout carInfoAllLayout = view.findViewById(R.id.car_info_all_layout);
        RelativeLayout carInfoLayout = view.findViewById(R.id.car_info_ll);
        ImageView carIconIv = view.findViewById(R.id.car_info_iv);
        TextView plateNumTv = view.findViewById(R.id.plate_number_tv);
        TextView carTypeTv = view.findViewById(R.id.car_type_tv);
        TextView defaultCarTagTv = view.findViewById(R.id.default_car_tag);
        TextView isCheckedTv = view.findViewById(R.id.is_checked_tv);
        TextView cardInfoTv = view.findViewById(R.id.card_info_tv);
        TextView cardInfoBtn = view.findViewById(R.id.card_info_btn);

        CarArchivesBannerBean bean = mList.get(position);
        // The view is attached before the null check, so a null bean still yields a page that
        // destroyItem can later remove.
        container.addView(view);

        if (bean == null) {
            return view;
        }

        // Both sections start hidden and only the one for this bean's type is shown.
        addCarInfoLayout.setVisibility(View.GONE);
        carInfoAllLayout.setVisibility(View.GONE);

        // Item type 1 is the add-car page: it shows only the prompt, posts a click count and
        // returns before any car fields are read.
        if (bean.getItemType() == 1) {
            addCarInfoLayout.setVisibility(View.VISIBLE);
            addCarInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpManager.jumpToAddCarInfoPage(mContext, null, null, null, null, "1", null, null, null);
                    NewDataCountManager.getInstance(mContext).doPostClickCount("Car_Car_Whole_BindCar_277_Button_click");
                }
            });
            return view;
        }

        carInfoAllLayout.setVisibility(View.VISIBLE);

        ImageLoader.load(mContext, carIconIv, bean.getIcon(), R.drawable.default_ensure_car_icon);
        final String carNum = bean.getCar_num();
        // Empty plate numbers and model names are replaced by fixed placeholder text rather than
        // shown blank.
        plateNumTv.setText(TextUtils.isEmpty(carNum) ? "未添加车辆" : carNum);
        carTypeTv.setText(TextUtils.isEmpty(bean.getModel_name()) ? "请补齐车辆信息" : bean.getModel_name());
        defaultCarTagTv.setVisibility(bean.isIs_default() ? View.VISIBLE : View.GONE);
        // The certified tag is hidden for an empty check value; otherwise "1" selects the
        // certified text, background and colour, and any other value the uncertified set.
        isCheckedTv.setVisibility(TextUtils.isEmpty(bean.getIs_check()) ? View.GONE : View.VISIBLE);
        isCheckedTv.setText("1".equals(bean.getIs_check()) ? "已认证" : "未认证");
        isCheckedTv.setBackgroundResource("1".equals(bean.getIs_check()) ? R.drawable.bg_f1cf92_left_corners16 : R.drawable.bg_ebebeb_left_corners16);
        isCheckedTv.setTextColor(ContextCompat.getColor(mContext, "1".equals(bean.getIs_check()) ? R.color.my_222222 : R.color.my_999999));
        // The bind button appears only when the trimmed card number is empty, that is when the
        // label reads as unbound.
        String cardNum = bean.getCard_num().trim();
        cardInfoTv.setText("粤通卡：" + (TextUtils.isEmpty(cardNum) ? "未绑定" : cardNum));
        cardInfoBtn.setVisibility(TextUtils.isEmpty(cardNum) ? View.VISIBLE : View.GONE);
        cardInfoBtn.setText("立即绑卡");
        cardInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewDataCountManager.getInstance(mContext).doPostClickCount("Car_Car_Whole_BindCard_277_Button_click");
                // The bean must be stored before toMyCarAndCardInfo runs, since that path and the
                // later event both act on clickInfoBean; bind state 0 stores it and does nothing
                // more.
                setItemClickInfoBean(bean);
                int bindState = getBindState(bean);
                if (bindState == 2) {
                    toAddUnitollCard(bean);
                } else if (bindState == 1 || bindState == 3) {
                    toMyCarAndCardInfo(bean);
                }
            }
        });
        carInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing plate, model or icon only adds a click count; the same store-and-open
                // flow follows in every case.
                if (TextUtils.isEmpty(carNum) || TextUtils.isEmpty(bean.getModel_name()) || TextUtils.isEmpty(bean.getIcon())) {
                    NewDataCountManager.getInstance(mContext).doPostClickCount("Car_Car_Whole_Other_277_Button_click");
                }
                setItemClickInfoBean(bean);
                toMyCarAndCardInfo(bean);
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    private void toAddUnitollCard(CarArchivesBannerBean bean) {
        // Starts the toll-card query for the car's plate and colour; the result is handled inside
        // UnitollManager, not by this adapter.
        UnitollManager.getInstance().requestQueryOneUnitollCard(mContext,
                bean.getCar_num(), bean.getCar_color(), "1", "2", null, 2, null);
    }

    private void toMyCarAndCardInfo(CarArchivesBannerBean bean) {
        // Any state but 2 goes through the card-status check and waits for the event; state 2
        // opens the car page at once using the stored bean, not the argument.
        if (getBindState(bean) != 2) {
            UnitollManager.getInstance().doPostCheckCardStatus(mContext, bean.getCard_num(), bean.getCar_num(), false, "1", null, null, null);
        } else {
            handleItemClick(clickInfoBean);
        }
    }

    private void setItemClickInfoBean(CarArchivesBannerBean bean) {
        clickInfoBean = bean;
    }

    private CarArchivesBannerBean getItemClickInfoBean() {
        return clickInfoBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent event) {
        // Only events marked "code" are handled; the event is not tied to a request, so it acts on
        // whichever bean was last stored.
        if (event != null && "code".equals(event.getMarkStr())) {
            int code = event.getParamValueInt();
            // These three codes stop the jump and leave the stored bean in place.
            if (-144 == code || -145 == code || -146 == code) {
                return;
            }
            if (getItemClickInfoBean() != null) {
                handleItemClick(getItemClickInfoBean());
            }
        }
    }

    private void handleItemClick(CarArchivesBannerBean bean) {
        if (bean == null) return;
        JumpManager.jumpToAddCarInfoPage(mContext, bean.getId(), bean.getCar_num(), bean.getCar_color(),
                bean.getCard_num(), "1", null, null, null);
        // Clearing the bean makes later "code" events do nothing until another page is tapped.
        setItemClickInfoBean(null);
    }

    /**
     * Example: plate and card set gives 1, plate only gives 2, card only gives 3, neither or a
     * null bean gives 0.
     */
    private int getBindState(CarArchivesBannerBean bean) {
        if (bean == null) return 0;
        if (!TextUtils.isEmpty(bean.getCar_num()) && !TextUtils.isEmpty(bean.getCard_num())) {
            return 1;
        } else if (!TextUtils.isEmpty(bean.getCar_num())) {
            return 2;
        } else if (!TextUtils.isEmpty(bean.getCard_num())) {
            return 3;
        }
        return 0;
    }

    /**
     * Checks registration first, so calling this twice is harmless.
     */
    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
