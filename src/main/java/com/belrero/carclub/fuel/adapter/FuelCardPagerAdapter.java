/*
 * Supplies a ViewPager with one page per FuelCardItemBean. Each page shows either a card (plate
 * number, status text, card number) or an add-card entry when the bean has a non-empty card sign.
 * instantiateItem inflates and binds a fresh page on each call, and destroyItem removes it, while
 * mViews tracks the live page at each position. fuelCardType picks between two sets of card
 * artwork and is passed on to the next screens. setJumpUrl supplies the URLs those screens and the
 * status click use, so both setters are read when pages are bound or tapped.
 */
package com.belrero.carclub.fuel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.fuel.activity.ApplyFCActivateActivity;
import com.belrero.carclub.fuel.activity.ApplyFCAddInfoActivity;
import com.belrero.carclub.fuel.activity.ApplyFCFirstRechargeActivity;
import com.belrero.carclub.fuel.activity.FCCardInfoActivity;
import com.belrero.carclub.fuel.bean.FuelCardItemBean;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class FuelCardPagerAdapter extends PagerAdapter {
    private Context context;
    private List<FuelCardItemBean> fuelCardList;
    /**
     * Holds one slot per card: the page view while it is attached, and null after it is destroyed.
     */
    private List<View> mViews;
    /**
     * 1 selects one set of images and any other value selects the other, while the card click
     * tests for 2 when choosing the analytics event.
     */
    private int fuelCardType;
    private String handleExplainUrl;
    private String agreementUrl;
    public void setFuelCardType(int fuelCardType) {
        this.fuelCardType = fuelCardType;
    }

    public void setJumpUrl(String handleExplainUrl,String agreementUrl){
        this.handleExplainUrl=handleExplainUrl;
        this.agreementUrl=agreementUrl;
    }

    public FuelCardPagerAdapter(Context context,List<FuelCardItemBean> fuelCardList){
        this.context=context;
        this.fuelCardList=fuelCardList;
        mViews = new ArrayList<>();
        addView(fuelCardList);
    }

    /**
     * Pre-fills null slots so that mViews.set(position, ...) has an index to write to. A null or
     * empty list leaves mViews empty.
     */
    private void addView(List<FuelCardItemBean> fuelCardItemBeanList) {
        if (fuelCardItemBeanList != null && fuelCardItemBeanList.size() > 0) {
            for (int i = 0; i < fuelCardItemBeanList.size(); i++) {
                mViews.add(null);
            }
        }
    }
    @Override
    public int getCount() {
        return fuelCardList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page is inflated on every call with attachToRoot false and then added by hand,
        // because PagerAdapter requires instantiateItem to add the view to the container itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_my_fuel_card_layout, container,false);
        container.addView(view);
        final FuelCardItemBean bean=fuelCardList.get(position);
        bindView(view,bean);
        mViews.set(position, view);
        // Returning the view itself as the key is what makes the identity check in
        // isViewFromObject work.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bindView(View view, final FuelCardItemBean bean){
        TextView plateNumberTv=view.findViewById(R.id.item_fuel_plate_number);
        plateNumberTv.setText(bean.getPlate());
        LinearLayout fuel_card_status_layout= view.findViewById(R.id.item_fuel_card_status_layout);
        TextView fuel_card_status= view.findViewById(R.id.item_fuel_card_status);
        fuel_card_status.setText(bean.getStatus_text());
        TextView fuelCardNumber= view.findViewById(R.id.item_fuel_card_number);
        FontUtil.setFuelCardNumberFont(context,fuelCardNumber);
        fuelCardNumber.setText(bean.getCardNumber());
        // Status 4 shows the card number and hides the plate and status; any other status does the
        // reverse. For example, status 1 shows the plate and status layout but not the number.
        fuelCardNumber.setVisibility(bean.getStatus()==4?View.VISIBLE:View.GONE);
        plateNumberTv.setVisibility(bean.getStatus()==4?View.GONE:View.VISIBLE);
        fuel_card_status_layout.setVisibility(bean.getStatus()==4?View.GONE:View.VISIBLE);
        //if card sign is not empty，mean in adding card
        if(!TextUtils.isEmpty(bean.getCardSign())){
            // Overrides the status-based visibility above, so an add-card page shows none of the
            // three, whatever its status.
            fuelCardNumber.setVisibility(View.GONE);
            plateNumberTv.setVisibility(View.GONE);
            fuel_card_status_layout.setVisibility(View.GONE);
        }
        ImageView fuel_card_iv=view.findViewById(R.id.item_fuel_card_iv);
        // Four images in all: type 1 or not, each split by whether the card sign is empty.
        if(fuelCardType==1){
            if(TextUtils.isEmpty(bean.getCardSign())){
                fuel_card_iv.setImageResource(R.drawable.fuel_card_home_zhongshiyou_icon);
            }else{
                fuel_card_iv.setImageResource(R.drawable.fuel_card_home_add_zhongshiyou_icon);
            }
        }else{
            if(TextUtils.isEmpty(bean.getCardSign())){
                fuel_card_iv.setImageResource(R.drawable.fuel_card_home_yueyun_icon);
            }else{
                fuel_card_iv.setImageResource(R.drawable.fuel_card_home_add_yueyun_icon);
            }
        }
        // Tapping the status area and tapping elsewhere on the page lead to different screens.
        // While it is visible, the status layout's own listener takes taps that land on it.
        fuel_card_status_layout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               clickStatusJump(bean);
           }
       });


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFuelCardJump(bean);
            }
        });
    }

    /**
     * A non-empty card sign opens the add-info screen and logs an event through both MobclickAgent
     * and CountClickManager. Otherwise the card's number, plate and phone go to the card info
     * screen.
     */
    private void clickFuelCardJump(FuelCardItemBean bean){
        if(bean==null){
            return;
        }
        if (!TextUtils.isEmpty(bean.getCardSign())) {
            Intent intent=new Intent(context, ApplyFCAddInfoActivity.class);
            intent.putExtra("fuelCardType",fuelCardType);
            intent.putExtra("agreementUrl",agreementUrl);
            context.startActivity(intent);
            String eventId;
            // Type 2 gets one event id; every other type, including 1, gets the other.
            if(fuelCardType==2){
                eventId="JY_YY_SQYK";
            }else{
                eventId="JY_ZSY_SQYK";
            }
            MobclickAgent.onEvent(context, eventId);
            CountClickManager.getInstance().doPostNewClickCount(context, eventId, null, CountClickManager.FROM_OTHER);

        }else{
            Intent intent=new Intent(context, FCCardInfoActivity.class);
            intent.putExtra("cardNumber",bean.getCardNumber());
            intent.putExtra("carNumber",bean.getPlate());
            intent.putExtra("phoneNumber",bean.getPhone());
            context.startActivity(intent);
        }
    }

    /**
     * Only statuses 1, 2 and 3 do anything; 4 and any other value fall through the switch with no
     * action.
     */
    private void clickStatusJump(FuelCardItemBean bean){
        if(bean==null){
            return;
        }
        switch (bean.getStatus()){
            case 1:
                Intent intent1=new Intent(context, ApplyFCFirstRechargeActivity.class);
                intent1.putExtra("fuelCardType",fuelCardType);
                intent1.putExtra("agreementUrl",agreementUrl);
                context.startActivity(intent1);
                break;
            case 2:
                // Opens handleExplainUrl, which stays null unless setJumpUrl has run.
                UIUtil.gotoJpWeb(context,handleExplainUrl,null,null);
                break;
            case 3:
                Intent intent3=new Intent(context, ApplyFCActivateActivity.class);
                intent3.putExtra("fuelCardType",fuelCardType);
                // The whole bean is passed as an extra, so FuelCardItemBean must be Serializable
                // or Parcelable.
                intent3.putExtra("fuelCardBean", bean);
                context.startActivity(intent3);
                break;
        }
    }
}
