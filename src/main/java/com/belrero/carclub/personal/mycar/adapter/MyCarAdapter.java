/*
 * Lists the user's car archives in a BaseAdapter, each row showing the car icon, plate, model,
 * certification badge and linked Unitoll card. Tapping a row stores the archive in clickInfoBean.
 * It then either opens the add-car-info page through handleItemClick or first calls UnitollManager
 * to check the card. handleCheckCardStatusEvent, an EventBus subscriber on the main thread,
 * completes that deferred jump using the stored archive. Because the constructor registers the
 * adapter on the default EventBus, its owner must call unRegisterEventBus when the list goes away.
 */
package com.belrero.carclub.personal.mycar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.mycar.bean.CarArchivesBannerBean;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的车档案列表适配器
 */
public class MyCarAdapter extends BaseAdapter {

    private Context context;
    private List<CarArchivesBannerBean> datas;
    private boolean isShowDefault;
    /**
     * Archive of the most recent tap. It is set before any navigation request and cleared by
     * handleItemClick after a jump, so a later event with nothing pending does nothing.
     */
    private CarArchivesBannerBean clickInfoBean;
    private boolean entryFromProfile;

    /**
     * @param mContext         context
     * @param datas            车辆列表数据
     * @param isShowDefault    是否显示默认数据
     * @param entryFromProfile 是否从我的界面进入
     */
    public MyCarAdapter(Context mContext, List<CarArchivesBannerBean> datas, boolean isShowDefault, boolean entryFromProfile) {
        this.context = mContext;
        this.datas = datas;
        this.isShowDefault = isShowDefault;
        this.entryFromProfile = entryFromProfile;
        // Registration is needed for handleCheckCardStatusEvent to receive events, and it stays in
        // place until unRegisterEventBus is called.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so setDatas(null) empties the list instead of failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null instead of throwing.
        if (datas != null && position < datas.size()) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, or 0 when there is no list.
        return datas != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Views are inflated and looked up only once; a recycled convertView reuses the ViewHolder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_car_list, parent, false);
            holder.rl_my_car_info = convertView.findViewById(R.id.rl_my_car_info);
            holder.ll_my_card_info = convertView.findViewById(R.id.ll_my_card_info);
            holder.plateTextView = convertView.findViewById(R.id.item_my_car_plate_num);
            holder.modelsTextView = convertView.findViewById(R.id.item_my_car_models);
            holder.iv_certification_state = convertView.findViewById(R.id.iv_certification_state);
            holder.carIconImageView = convertView.findViewById(R.id.car_icon_imageView);
            holder.tv_item_car_with_card_name = convertView.findViewById(R.id.tv_item_car_with_card_name);
            holder.iv_no_unitoll_card_show = convertView.findViewById(R.id.iv_no_unitoll_card_show);
            holder.tv_item_car_with_card_number = convertView.findViewById(R.id.tv_item_car_with_card_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Relies on the list view asking only for positions below getCount().
        CarArchivesBannerBean carArchive = datas.get(position);


        ImageLoader.load(context, holder.carIconImageView,
                StringUtils.getStringText(carArchive.getIcon()), R.drawable.default_ensure_car_icon);
        String plateyText = carArchive.getCar_num().trim();
        // An empty plate shows placeholder text instead of a blank label.
        holder.plateTextView.setText(TextUtils.isEmpty(plateyText) ? "未添加车辆" : plateyText);
        String modelsText = TextUtils.isEmpty(carArchive.getModel_name()) ? "请补齐车辆信息" : carArchive.getModel_name();
        holder.modelsTextView.setText(modelsText);

        String is_check = carArchive.getIs_check();
        // Visibility is reset on every bind because a recycled row may have been hidden for an
        // earlier item.
        holder.iv_certification_state.setVisibility(View.VISIBLE);
        // "1" shows the certified icon and "0" the uncertified one; any other value, including
        // null, hides the badge.
        if ("1".equals(is_check)) {
            //已认证
            holder.iv_certification_state.setImageResource(R.drawable.icon_certification_y);
        } else if ("0".equals(is_check)) {
            //未认证
            holder.iv_certification_state.setImageResource(R.drawable.icon_certification_n);
        } else {
            // 不需要显示认证状态
            holder.iv_certification_state.setVisibility(View.GONE);
        }

        String unitollCardNumText = carArchive.getCard_num().trim();
        // Without a card number, the name label shows a placeholder and the no-card indicator
        // appears; otherwise the bean's card name is shown and the indicator is hidden.
        String unitollCardNameText = TextUtils.isEmpty(unitollCardNumText) ? "未添加粤通卡" : carArchive.getCard_name();
        holder.tv_item_car_with_card_name.setText(unitollCardNameText);
        holder.iv_no_unitoll_card_show.setVisibility(TextUtils.isEmpty(unitollCardNumText) ? View.VISIBLE : View.GONE);
        // The card number is formatted by StringUtils.addBlankInMiddle with 4 before display.
        String cardNum = StringUtils.addBlankInMiddle(unitollCardNumText, 4);
        holder.tv_item_car_with_card_number.setText(cardNum);

        // Listeners are set again on every bind so a recycled row never keeps the previous item's
        // archive.
        clickListener(holder, carArchive);
        return convertView;
    }

    private static class ViewHolder {
        private RelativeLayout rl_my_car_info;
        private LinearLayout ll_my_card_info;
        private ImageView carIconImageView;
        private TextView plateTextView;
        private TextView modelsTextView;
        private ImageView iv_certification_state;
        private TextView tv_item_car_with_card_name;
        private ImageView iv_no_unitoll_card_show;
        private TextView tv_item_car_with_card_number;
    }


    /**
     * Wires the two tappable areas of a row. The bind state is computed once here and captured by
     * the card-area listener.
     */
    private void clickListener(ViewHolder holder, final CarArchivesBannerBean carArchive) {
        if (holder == null || carArchive == null) return;
        // With neither plate nor card, the row is made inert. Clearing the listeners matters
        // because a recycled row may still carry handlers from another item.
        if (TextUtils.isEmpty(carArchive.getCar_num()) && TextUtils.isEmpty(carArchive.getCard_num())) {
            holder.rl_my_car_info.setOnClickListener(null);
            holder.ll_my_card_info.setOnClickListener(null);
            return;
        }
        final int bindState = getBindState(carArchive);
        // The car area always goes through toMyCarAndCardInfo, whatever the bind state.
        holder.rl_my_car_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewDataCountManager.getInstance(context).clickCount("MyCar_List_Whole_Other_17_List_click_77",
                        "plate_no", carArchive.getCar_num());
                // The archive must be stored before navigating, because both the direct jump and
                // the event handler read clickInfoBean instead of the parameter.
                setItemClickInfoBean(carArchive);
                toMyCarAndCardInfo(carArchive);
            }
        });
        holder.ll_my_card_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewDataCountManager.getInstance(context).clickCount("MyCar_List_Whole_Other_17_List_click_77",
                        "plate_no", carArchive.getCar_num());
                setItemClickInfoBean(carArchive);
                // State 2 (plate but no card) starts the add-card flow; 1 and 3 take the same
                // route as the car area. State 0 cannot reach here because of the early return
                // above.
                if (bindState == 2) {
                    toAddUnitollCard(carArchive);
                } else if (bindState == 1 || bindState == 3) {
                    toMyCarAndCardInfo(carArchive);
                }
            }
        });
    }

    /**
     * 跳转到添加粤通卡的页面
     *
     * @param carArchive 车辆档案实体对象
     */
    private void toAddUnitollCard(CarArchivesBannerBean carArchive) {
        // Looks up the card for this plate and colour. The literal arguments are passed through
        // unchanged.
        UnitollManager.getInstance().requestQueryOneUnitollCard(context, carArchive.getCar_num(), carArchive.getCar_color(), "1"
                , "2", null, 2, null);
    }

    /**
     * With a card on file (state 1 or 3), the card status is checked and the jump waits for
     * handleCheckCardStatusEvent. With only a plate (state 2), the jump happens at once using the
     * archive the click listener just stored.
     */
    private void toMyCarAndCardInfo(CarArchivesBannerBean carArchive) {
        int cardState = getBindState(carArchive);
        if (cardState != 2) {
            UnitollManager.getInstance().doPostCheckCardStatus(context, carArchive.getCard_num(),
                    carArchive.getCar_num(), false, "1", null, null, null);
        } else {
            handleItemClick(clickInfoBean);
        }
    }

    private void setItemClickInfoBean(CarArchivesBannerBean carArchive) {
        clickInfoBean = carArchive;
    }

    private CarArchivesBannerBean getItemClickInfoBean() {
        return clickInfoBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent cardEvent) {
        // Only events marked "code" are handled. Error codes -144, -145 and -146 block the jump;
        // any other value, such as 0, proceeds with the stored archive. When the jump is blocked,
        // clickInfoBean stays set until the next tap replaces it.
        if (cardEvent != null && "code".equals(cardEvent.getMarkStr())) {
            int err_code = cardEvent.getParamValueInt();
            boolean canGotoAddCardPage = true;
            if (-144 == err_code || -145 == err_code || -146 == err_code) {
                canGotoAddCardPage = false;
            }
            if (canGotoAddCardPage) {
                handleItemClick(clickInfoBean);
            }
        }
    }

    /**
     * 处理Item点击事件
     *
     * @param carArchive 车辆档案实体对象
     */
    private void handleItemClick(CarArchivesBannerBean carArchive) {
        // This is null when no tap is pending, for example after a jump has already consumed it.
        if (carArchive == null) {
            return;
        }
        JumpManager.jumpToAddCarInfoPage(context, carArchive.getId(), carArchive.getCar_num(), carArchive.getCar_color(), carArchive.getCard_num(),
                "1", null, null, null);
        // Clearing the stored archive stops a later status event from repeating the same jump.
        setItemClickInfoBean(null);
    }

    /**
     * Maps an archive to a bind state. A plate and a card give 1, a plate alone gives 2, a card
     * alone gives 3, and neither (or a null archive) gives 0. For example, plate "A123" with card
     * "" gives 2.
     */
    private int getBindState(CarArchivesBannerBean carArchive) {
        if (carArchive == null) {
            return 0;
        }
        //都有绑定
        if (!TextUtils.isEmpty(carArchive.getCar_num()) && !TextUtils.isEmpty(carArchive.getCard_num())) {
            return 1;
        }
        //添加粤通卡
        if (!TextUtils.isEmpty(carArchive.getCar_num())) {
            return 2;
        }
        //添加车辆信息
        if (!TextUtils.isEmpty(carArchive.getCard_num())) {
            return 3;
        }
        return 0;
    }

    public void setDatas(List<CarArchivesBannerBean> datas) {
        // Swaps the list reference and redraws every row. The caller's list is used directly, so
        // later changes to it show up on the next refresh.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void unRegisterEventBus() {
        // The isRegistered check lets repeated calls skip unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
