/*
 * Drives a RecyclerView home page made of one header view at adapter position 0 followed by one
 * row per HPMainStoreyBean, so each storey sits at its adapter position minus one. getItemViewType
 * turns a storey's numeric type, and for some types its payload, into a view type;
 * onCreateViewHolder builds the matching holder and onBindViewHolder passes the storey or part of
 * it to that holder. Rows resolved to the DSP ad type load a banner through DspAdNative, and when
 * that ad is closed or none arrives, removeAd drops the storey from the shared list and refreshes
 * the adapter. setHeaderView and setContainerHeight must be called before the rows they affect are
 * created or bound. onAttachedToRecyclerView keeps the RecyclerView for removeAd and installs a
 * span lookup when a GridLayoutManager is in use.
 */
package com.belrero.carclub.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.dspad.DspAdNative;
import com.belrero.carclub.dspad.DspAdSlot;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.homepage.bean.DspAdvBean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.event.DspAdRemovedEvent;
import com.belrero.carclub.homepage.holder.HPMainViewHolder;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CornerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The holder type is the generic RecyclerView.ViewHolder because rows use many unrelated holder
 * classes, and onBindViewHolder casts each one back according to its view type.
 */
public class HPMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are the adapter's own numbering and differ from the storey type codes
     * read in getItemViewType; storey type 1, for example, becomes ITEM_TYPE_NOTICE (8). The
     * values must stay distinct, since onCreateViewHolder and onBindViewHolder both switch on
     * them.
     */
    public static final int ITEM_TYPE_HEADER_VIEW = 0;//头view
    public static final int ITEM_TYPE_TAB_TEMPLATE_VIEW = 1;//tab模板
    public static final int ITEM_TYPE_IMG_TEMPLATE_VIEW = 2;//图片模板
    public static final int ITEM_TYPE_SERVICE_RECOMMEND = 3;//服务推荐模板
    public static final int ITEM_TYPE_FINANCIAL_DISTRICT_TEMPLATE_VIEW = 4;//金融区模板
    public static final int ITEM_TYPE_GROUP_ACTIVITIES_VIEW = 5;//团购活动模板
    public static final int ITEM_TYPE_DAILY_LOTTERY_VIEW = 6;//每日一抽模板
    public static final int ITEM_TYPE_FLASH_SALE = 7;//闪购
    public static final int ITEM_TYPE_STORE_TEMPLATE_VIEW = 16;//门店
    public static final int ITEM_TYPE_IMG_TEMPLATE_VIEW1 = 21;//首页公告模板上
    public static final int ITEM_TYPE_IMG_TEMPLATE_VIEW2 = 22;//首页公告模板下
    private static final int ITEM_TYPE_NOTICE = 8;//首页公告
    private static final int ITEM_TYPE_AD = 9;
    private static final int ITEM_TYPE_BANNER = 10;//轮播图
    private static final int ITEM_TYPE_WORTH_BUYING_TITLE = 11;//热销爆款标题
    private static final int ITEM_TYPE_WORTH_BUYING = 12;//热销爆款
    private static final int ITEM_TYPE_TODAY_DISCOUNT = 13;//今日特惠
    private static final int ITEM_TYPE_DSP_AD = 14;//广告
    private static final int ITEM_TYPE_WORTH_BUYING_NEW = 15;
    public static final int ITEM_TYPE_NEWS = 17;//新闻资讯
    public static final int ITEM_TYPE_DEFAULT = 100;
    /**
     * Null until onAttachedToRecyclerView runs; removeAd reads its scroll and layout state and
     * posts deferred removals through it.
     */
    private RecyclerView mRecyclerView;

    private Context mContext;
    /**
     * Holds the storeys behind adapter positions 1 to size. It is null until setData, and while it
     * is null only the header is counted.
     */
    private List<HPMainStoreyBean> mStoreyList;

    /**
     * True only until the first banner row is bound; onBindViewHolder passes it to
     * BannerHolder.updateUI and then clears it, so every later banner bind, including rebinds
     * after scrolling, gets false.
     */
    private boolean mLoadBannerFirst = true;

    private int mWorthBuyingIconSize;//爆款商品icon大小
    private int mWorthBuyingIconSize1;//爆款商品icon大小，一行3个
    private View mHeaderView;//头view
    /**
     * Height forced onto every WORTH_BUYING_NEW row when it binds; it stays 0 until
     * setContainerHeight is called.
     */
    private int mContainerHeight;

    /**
     * The same list instance is passed to every banner bind, so whatever BannerHolder.updateUI
     * records in it outlives recycling and later binds.
     */
    private List<String> mExposedBannerIdList;

    public HPMainAdapter(Context context) {
        mContext = context;
        // Two-per-row icon width is the screen width less a 25dp allowance, halved: on a 1080px
        // screen where 25dp converts to 75px, (1080 - 75) / 2 = 502px.
        mWorthBuyingIconSize = (DisplayUtil.getScreenWidthInPx(context) - DisplayUtil.formatDipToPx(context, 25)) / 2;
        // Three-per-row width uses a 44dp allowance instead: at the same density (1080 - 132) / 3
        // = 316px. Both sizes are handed to WorthBuyingHolder.updateUI.
        mWorthBuyingIconSize1 = (DisplayUtil.getScreenWidthInPx(mContext)-DisplayUtil.formatDipToPx(context, 44))/3;

        mExposedBannerIdList = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row, header included.
     */
    public void setData(List<HPMainStoreyBean> storeyList) {
        mStoreyList = storeyList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Each value getItemViewType can return has a case here, so a new view type needs a case
        // in this switch, in onBindViewHolder and in getItemViewType.
        switch (viewType) {
            case ITEM_TYPE_HEADER_VIEW:
                // Wraps the view supplied by setHeaderView instead of inflating one, so the header
                // must be set before position 0 is first created.
                viewHolder = new CommonViewHolder(mHeaderView);
                break;
            case ITEM_TYPE_TAB_TEMPLATE_VIEW:
                viewHolder = HPMainViewHolder.getHPTabTemplateViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_template_tab, parent, false));
                break;
            case ITEM_TYPE_IMG_TEMPLATE_VIEW:
                viewHolder = HPMainViewHolder.getHPImgTemplateViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_template_img, parent, false));
                break;
            case ITEM_TYPE_FINANCIAL_DISTRICT_TEMPLATE_VIEW:
                viewHolder = HPMainViewHolder.getHPFinancialDistrictTemplateViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_template_financial_district, parent, false));
                break;
            case ITEM_TYPE_SERVICE_RECOMMEND:
                viewHolder = HPMainViewHolder.getHPMainServiceRecommendHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_service_recommend, parent, false));
                break;
            case ITEM_TYPE_GROUP_ACTIVITIES_VIEW:
                viewHolder = HPMainViewHolder.getHPGroupActivitiesViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_group_activities, parent, false));
                break;
            case ITEM_TYPE_DAILY_LOTTERY_VIEW:
                viewHolder = HPMainViewHolder.getHPDailyLotteryViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_daily_lottery, parent, false));
                break;
            // Flash sale and today's discount rows share one layout and holder class but keep
            // separate view types, so RecyclerView recycles them in separate pools.
            case ITEM_TYPE_FLASH_SALE:
            case ITEM_TYPE_TODAY_DISCOUNT:
                View flashSaleView = LayoutInflater.from(mContext).inflate(R.layout.item_hp_main_flash_sale, parent, false);
                viewHolder = new HPMainViewHolder.FlashSaleViewHolder(flashSaleView);
                break;
            case ITEM_TYPE_STORE_TEMPLATE_VIEW:
                viewHolder = HPMainViewHolder.getHPStoreTemplateViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_template_store, parent, false));
                break;
            case ITEM_TYPE_IMG_TEMPLATE_VIEW1:
                viewHolder = HPMainViewHolder.getHPImgTemplate1ViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_template1_img, parent, false));
                break;
            case ITEM_TYPE_IMG_TEMPLATE_VIEW2:
                viewHolder = HPMainViewHolder.getHPImgTemplate2ViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.itemview_hp_main_template2_img, parent, false));
                break;
            case ITEM_TYPE_NEWS:
                View newsView = LayoutInflater.from(mContext).inflate(R.layout.item_hp_main_news, parent, false);
                viewHolder = new HPMainViewHolder.NewsHolder(newsView);
                break;
            case ITEM_TYPE_NOTICE:
                View noticeView = LayoutInflater.from(mContext).inflate(R.layout.item_hp_main_notice, parent, false);
                viewHolder = new HPMainViewHolder.HPMainNoticeViewHolder(noticeView);
                break;
            case ITEM_TYPE_AD:
                // Plain image ads have no layout file; the RoundImageView built in code becomes
                // the holder's itemView, which updateAdUI casts back.
                RoundImageView imageView = createRoundImageView();
                viewHolder = new CommonViewHolder(imageView);
                break;
            case ITEM_TYPE_DSP_AD:
                // DSP ads start as an empty rounded container whose fixed width loadAd later reads
                // to size the ad.
                CornerFrameLayout container = createAdContainer();
                viewHolder = new CommonViewHolder(container);
                break;

            case ITEM_TYPE_BANNER:
                View bannerView = LayoutInflater.from(mContext).inflate(R.layout.item_hp_main_banner, parent, false);
                viewHolder = new HPMainViewHolder.BannerHolder(bannerView);
                break;
            case ITEM_TYPE_WORTH_BUYING_TITLE: {
                View worthBuyingItemTitle = LayoutInflater.from(mContext).inflate(R.layout.item_hp_main_common_title, parent, false);
                viewHolder = new HPMainViewHolder.WorthBuyingTitleHolder(worthBuyingItemTitle);
            }
            break;
            case ITEM_TYPE_WORTH_BUYING: {
                View worthBuyingItem = LayoutInflater.from(mContext).inflate(R.layout.item_mall_car_goods_deserve_buy_layout, parent, false);
                viewHolder = new HPMainViewHolder.WorthBuyingHolder(worthBuyingItem);
            }
            break;
            case ITEM_TYPE_WORTH_BUYING_NEW: {
                View worthBuyingItem = LayoutInflater.from(mContext).inflate(R.layout.item_worth_buying_new, parent, false);
                viewHolder = new HPMainViewHolder.WorthBuyingNewHolder(worthBuyingItem);
            }
            break;
            case ITEM_TYPE_DEFAULT:
                // Fallback row for null storeys and unrecognised storey types.
                viewHolder = HPMainViewHolder.getHPMainTestViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.test_item, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Adapter positions are offset by the header: position 0 gives -1 and returns here without
        // binding anything, even when mStoreyList is still null.
        int currentPosition = position - 1;
        if (currentPosition < 0 || currentPosition >= mStoreyList.size()) {
            return;
        }
        final HPMainStoreyBean bean = mStoreyList.get(currentPosition);
        if (bean == null) {
            return;
        }

        // The view type is recomputed from the same storey, so the cast below matches the holder
        // created for this position.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_TAB_TEMPLATE_VIEW:
                HPMainViewHolder.HPTabTemplateViewHolder tabHolder = (HPMainViewHolder.HPTabTemplateViewHolder) holder;
                tabHolder.hpTabTemplateView.setTemplateViewData(bean);
                break;
            case ITEM_TYPE_IMG_TEMPLATE_VIEW:
                HPMainViewHolder.HPImgTemplateViewHolder imgHolder = (HPMainViewHolder.HPImgTemplateViewHolder) holder;
                imgHolder.hpImgTemplateView.setTemplateViewData(bean);
                break;
            case ITEM_TYPE_IMG_TEMPLATE_VIEW1:
                HPMainViewHolder.HPImgTemplate1ViewHolder hpImgTemplate1ViewHolder = (HPMainViewHolder.HPImgTemplate1ViewHolder) holder;
                hpImgTemplate1ViewHolder.hpImgTemplate1View.setTemplateViewData(bean);
                break;
            case ITEM_TYPE_IMG_TEMPLATE_VIEW2:
                HPMainViewHolder.HPImgTemplate2ViewHolder hpImgTemplate2ViewHolder = (HPMainViewHolder.HPImgTemplate2ViewHolder) holder;
                hpImgTemplate2ViewHolder.hpImgTemplate2View.setTemplateViewData(bean);
                break;
            case ITEM_TYPE_FINANCIAL_DISTRICT_TEMPLATE_VIEW:
                HPMainViewHolder.HPFinancialDistrictTemplateViewHolder fiDisHolder = (HPMainViewHolder.HPFinancialDistrictTemplateViewHolder) holder;
                fiDisHolder.hpFinancialDistrictTemplateView.setTemplateViewData(bean);
                break;
            case ITEM_TYPE_SERVICE_RECOMMEND:
                HPMainViewHolder.HPMainServiceRecommendHolder serviceRecommendHolder = (HPMainViewHolder.HPMainServiceRecommendHolder) holder;
                serviceRecommendHolder.mHpMainServiceRecommendView.setTemplateViewData(bean);
                break;
            case ITEM_TYPE_GROUP_ACTIVITIES_VIEW:
                HPMainViewHolder.HPGroupActivitiesViewHolder groupHolder = (HPMainViewHolder.HPGroupActivitiesViewHolder) holder;
                groupHolder.hpGroupActivitiesView.setViewData(bean);
                break;
            case ITEM_TYPE_DAILY_LOTTERY_VIEW:
                HPMainViewHolder.HPDailyLotteryViewHolder dailyLotteryHolder = (HPMainViewHolder.HPDailyLotteryViewHolder) holder;
                dailyLotteryHolder.hpDailyLotteryView.setViewData(bean);
                break;
            case ITEM_TYPE_FLASH_SALE:
            case ITEM_TYPE_TODAY_DISCOUNT:
                HPMainViewHolder.FlashSaleViewHolder flashSaleHolder = (HPMainViewHolder.FlashSaleViewHolder) holder;
                flashSaleHolder.updateUI(bean);
                break;
            case ITEM_TYPE_STORE_TEMPLATE_VIEW:
                HPMainViewHolder.HPStoreTemplateViewHolder storeHolder = (HPMainViewHolder.HPStoreTemplateViewHolder) holder;
                storeHolder.hpStoreTemplateView.setTemplateViewData(bean);
                break;
            case ITEM_TYPE_NOTICE: {
                HPMainViewHolder.HPMainNoticeViewHolder noticeHolder = (HPMainViewHolder.HPMainNoticeViewHolder) holder;
                // Notice rows receive only the data1 payload rather than the whole storey.
                noticeHolder.updateUI(bean.getData1());
            }
            break;
            case ITEM_TYPE_AD:
                updateAdUI(bean, holder);
                break;
            case ITEM_TYPE_DSP_AD:
                updateDspAd(position, bean, (CommonViewHolder) holder);
                break;

            case ITEM_TYPE_BANNER:
                HPMainViewHolder.BannerHolder bannerHolder = (HPMainViewHolder.BannerHolder) holder;
                bannerHolder.updateUI(bean.getData2(), mExposedBannerIdList, mLoadBannerFirst);
                mLoadBannerFirst = false;
                break;

            case ITEM_TYPE_WORTH_BUYING_TITLE: {
                HPMainViewHolder.WorthBuyingTitleHolder worthBuyingItemTitle = (HPMainViewHolder.WorthBuyingTitleHolder) holder;
                worthBuyingItemTitle.updateUI(bean);
            }
            break;
            case ITEM_TYPE_WORTH_BUYING: {
                HPMainViewHolder.WorthBuyingHolder worthBuyingHolder = (HPMainViewHolder.WorthBuyingHolder) holder;
                // Both precomputed icon widths are passed; the choice between them is made inside
                // WorthBuyingHolder.
                worthBuyingHolder.updateUI(bean.getWorthBuying(), mWorthBuyingIconSize,mWorthBuyingIconSize1);
            }
            break;
            case ITEM_TYPE_WORTH_BUYING_NEW: {
                HPMainViewHolder.WorthBuyingNewHolder worthBuyingNewHolder = (HPMainViewHolder.WorthBuyingNewHolder) holder;
                // The height is written onto the row's existing layout params before updateUI
                // runs, so these rows are 0 tall if setContainerHeight was never called.
                worthBuyingNewHolder.itemView.getLayoutParams().height = mContainerHeight;
                worthBuyingNewHolder.updateUI(bean);
                break;
            }
            case ITEM_TYPE_NEWS:
                HPMainViewHolder.NewsHolder newsHolder = (HPMainViewHolder.NewsHolder) holder;
                newsHolder.updateUI(bean);
                break;
            case ITEM_TYPE_DEFAULT:
                HPMainViewHolder.HPMainTestViewHolder testHolder = (HPMainViewHolder.HPMainTestViewHolder) holder;
                // Shows the adapter position, so because of the header offset the first storey
                // displays 1.
                testHolder.testTV.setText("" + position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no data only the header row exists, so getItemViewType is never asked for a
        // position that would read the null list.
        if (mStoreyList == null) {
            return 1;
        }
        return mStoreyList.size() + 1;
    }

    /**
     * No notify call follows, so the header must be set before the RecyclerView first lays out
     * position 0.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER_VIEW;
        }
        // Storey index is position - 1 to skip the header.
        HPMainStoreyBean bean = mStoreyList.get(position - 1);
        if (bean == null) {
            return ITEM_TYPE_DEFAULT;
        }
        // Storey types 5 and 14 both map to the tab template, and any code not listed here, like a
        // null storey above, falls back to ITEM_TYPE_DEFAULT.
        switch (bean.getType()) {
            case 100: //热销爆款标题
                return ITEM_TYPE_WORTH_BUYING_TITLE;
            case 1:  //公告
                return ITEM_TYPE_NOTICE;
            case 2:  //轮播图
                return ITEM_TYPE_BANNER;

            // Type 3 is decided by its data3 ad type: "gdt" or "news" become a DSP ad, the same
            // two keys loadAd puts in its position ID map; any other value, a null ad type or
            // missing data3 gives a plain image ad.
            case 3: { //广告
                Data2Bean adBean = bean.getData3();
                if (adBean == null) {
                    return ITEM_TYPE_AD;
                }
                String adType = adBean.getAdType();
                if ("gdt".equals(adType) || "news".equals(adType)) {
                    return ITEM_TYPE_DSP_AD;
                }

                return ITEM_TYPE_AD;

            }

            case 5:
                return ITEM_TYPE_TAB_TEMPLATE_VIEW;
            case 4:  //门店模板
                return ITEM_TYPE_STORE_TEMPLATE_VIEW;
            case 6:  //闪购
                return ITEM_TYPE_FLASH_SALE;
            case 7:  //团购
                return ITEM_TYPE_GROUP_ACTIVITIES_VIEW;
            case 8:  //每日一抽
                return ITEM_TYPE_DAILY_LOTTERY_VIEW;
            case 10: //金融区
                return ITEM_TYPE_FINANCIAL_DISTRICT_TEMPLATE_VIEW;
            case 12: //服务推荐
                return ITEM_TYPE_SERVICE_RECOMMEND;
            case 13: //图片模板
                return ITEM_TYPE_IMG_TEMPLATE_VIEW;
            case 14: //标签模板
                return ITEM_TYPE_TAB_TEMPLATE_VIEW;
            case 16:
                return ITEM_TYPE_IMG_TEMPLATE_VIEW1;
            case 17:
                return ITEM_TYPE_IMG_TEMPLATE_VIEW2;
            case 11: //今日特惠
                return ITEM_TYPE_TODAY_DISCOUNT;
            // Type 9 uses the newer layout only when data9 has two or more entries; a null, empty
            // or single-entry list keeps ITEM_TYPE_WORTH_BUYING, the only view type the grid span
            // lookup treats specially.
            case 9: {//热销爆款
                List thingList = bean.getData9();
                if (thingList != null && thingList.size() > 1) {
                    return ITEM_TYPE_WORTH_BUYING_NEW;
                }
                return ITEM_TYPE_WORTH_BUYING;
            }
            case 18://新闻资讯
                return ITEM_TYPE_NEWS;
            // Type 15 is always a DSP ad, whose fields updateDspAd reads from data15.
            case 15:
                return ITEM_TYPE_DSP_AD;
            default:
                return ITEM_TYPE_DEFAULT;

        }
    }

    /**
     * Builds the plain ad view in code: full width, 77dp tall, 10dp margins on left, top and right
     * with none below, and centre-cropped so the image fills the box.
     */
    private RoundImageView createRoundImageView() {
        int height = DisplayUtil.formatDipToPx(mContext, 77);
        int margin = DisplayUtil.formatDipToPx(mContext, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        layoutParams.setMargins(margin, margin, margin, 0);
        RoundImageView roundImageView = new RoundImageView(mContext);
        roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        roundImageView.setCornerRadius(7);
        roundImageView.setLayoutParams(layoutParams);
        return roundImageView;
    }

    private CornerFrameLayout createAdContainer() {
        // Width is the screen less 20dp and the left margin equals the 10dp top margin, leaving
        // 10dp free on the right; at 1080px and 3x density that is a 1020px width with 30px on
        // each side.
        int width = DisplayUtil.getScreenWidthInPx(mContext) - DisplayUtil.formatDipToPx(mContext, 20);

        CornerFrameLayout adContainer = new CornerFrameLayout(mContext);
        // GridLayoutManager.LayoutParams extends RecyclerView.LayoutParams, so the container can
        // go straight into the RecyclerView as an item view whichever of the two managers is used.
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtil.formatDipToPx(mContext, 10);
        layoutParams.leftMargin = layoutParams.topMargin;
        adContainer.setLayoutParams(layoutParams);
        adContainer.setCornerRadius(DisplayUtil.formatDipToPx(mContext, 7));
        adContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        return adContainer;
    }


    /**
     * Loads the ad picture from data3 and sets a click listener that opens its jump target and
     * posts a click count; with no data3 the view is left unchanged.
     */
    private void updateAdUI(final HPMainStoreyBean bean, RecyclerView.ViewHolder holder) {
        final Data2Bean data = bean.getData3();
        if (data == null) {
            return;
        }

        RoundImageView adImgView = (RoundImageView) ((CommonViewHolder) holder).itemView;
        ImageLoader.load(mContext, adImgView, data.getImgUrl());

        // A new listener replaces the old one on every bind, and it captures this storey's data,
        // so a recycled view always jumps to the storey it was last bound to.
        adImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.jump(mContext, data.getJumpType(), data.getJumpUrl());
                String eventName = "SY_AD_AD_Other_2_List_click_9";
                NewDataCountManager.getInstance(mContext).doPostClickCount(eventName);
            }
        });
    }

    /**
     * Takes id, ad type and backup ad type from data3 for storey type 3 or from data15 for type
     * 15, returning when that payload is null; getItemViewType sends only these two storey types
     * to the DSP view type.
     */
    private void updateDspAd(final int position,
                             final HPMainStoreyBean bean,
                             CommonViewHolder holder) {
        int dspType = bean.getType();

        String adId = null;
        String adTypes = null;
        String adTypeBackupFirst = null;
        switch (bean.getType()) {
            case 3: {
                Data2Bean data = bean.getData3();
                if (data == null) {
                    return;
                }
                adId = data.getId();
                adTypes = data.getAdType();
                adTypeBackupFirst = data.getAdTypeBackupFirst();
            }
            break;
            case 15: {
                DspAdvBean data = bean.getData15();
                if (data == null) {
                    return;
                }
                adId = data.getId();
                adTypes = data.getAdType();
                adTypeBackupFirst = data.getAdTypeBackupFirst();
            }
            break;
        }
        View itemView = holder.itemView;
        // Only a FrameLayout can host the ad; for DSP rows the itemView is the container from
        // createAdContainer.
        if (itemView instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) itemView;
            loadAd(container, bean, dspType, adId, adTypes, adTypeBackupFirst);
        }
    }

    /**
     * Needs an Activity context, because DspAdNative is constructed with one, and loads nothing
     * otherwise. A fresh DspAdNative and slot are built on every call, which means on every bind
     * of a DSP row.
     */
    private void loadAd(FrameLayout adContainer,
                        final HPMainStoreyBean bean,
                        final int dspType,
                        String id,
                        String adTypes,
                        String adTypeBackupFirst) {
        if (!(mContext instanceof Activity)) {
            return;
        }

        String gdtPosID = null;
        String pangolinPosID = null;
        String eventNameShow = null;
        String eventNameClick = null;
        String eventNameClose = null;
        // Storey types 3 and 15 each have their own pair of position IDs and their own show, click
        // and close event names; any other type leaves them null and returns at the empty check
        // below.
        switch (dspType) {
            case 3:
                gdtPosID = "YOUR_GDT_HOME_AD_POS_ID";
                pangolinPosID = "YOUR_PANGOLIN_HOME_AD_POS_ID";
                eventNameShow = "SY_AD_AD_Other_2_Banner_show";
                eventNameClick = "SY_AD_AD_Other_2_List_click_9";
                eventNameClose = "SY_AD_AD_Other_2_List_close";
                break;
            case 15:
                gdtPosID = "YOUR_GDT_HOME_FLOOR_AD_POS_ID";
                pangolinPosID = "YOUR_PANGOLIN_HOME_FLOOR_AD_POS_ID";
                eventNameShow = "SY_Point_AD_Other_2_Banner_show";
                eventNameClick = "SY_Point_AD_Other_2_Banner_click";
                eventNameClose = "SY_Point_AD_Other_2_Banner_close";
                break;
        }

        if (TextUtils.isEmpty(gdtPosID) || TextUtils.isEmpty(pangolinPosID)) {
            return;
        }

        DspAdNative dspAdNative = new DspAdNative((Activity) mContext, adContainer);

        // Heights derive from the container width set in createAdContainer: width / 6.4 truncated
        // for one, width * 77 / 355 for the other. A 1020px container gives 159px and 221px; the
        // first also serves as the default height.
        int adWidth = adContainer.getLayoutParams().width;
        int gdtAdHeight = (int) (adWidth / 6.4);
        int pangolinAdHeight = adWidth * 77 / 355;

        HashMap<String, String> posIDMap = new HashMap<>();
        // Keys are the same ad type strings getItemViewType checks, each mapped to this storey
        // type's position ID.
        posIDMap.put("gdt", gdtPosID);
        posIDMap.put("news", pangolinPosID);

        DspAdSlot dspAdSlot = new DspAdSlot.Builder()
                .setAdTypes(adTypes, adTypeBackupFirst)
                .setPosIDs(posIDMap)
                .setDefaultLayoutParams(adWidth, gdtAdHeight)
                .setGdtAdHeight(gdtAdHeight)
                .setPangolinAdHeight(pangolinAdHeight)
                .setId(id)
                .setEventNameShow(eventNameShow)
                .setEventNameClick(eventNameClick)
                .setEventNameClose(eventNameClose)
                .build();

        dspAdNative.loadBannerAd(dspAdSlot, new DspAdNative.BannerAdListener() {
            @Override
            public void onADClicked(String s) {

            }

            @Override
            public void onADExposure(String s) {

            }

            @Override
            public void onADClosed(String s) {
                // Closing removes the row and records the close in MoreDataManager under the flag
                // for its storey type, 3 or 15.
                removeAd(bean);
                if (dspType == 3) {
                    MoreDataManager.getInstance().setHomeAdClosed(true);
                }
                else if (dspType == 15) {
                    MoreDataManager.getInstance().setHomeFloorAdClosed(true);
                }

            }

            @Override
            public void onNoAD() {
                // When no ad is available the row is removed but no closed flag is set.
                removeAd(bean);
            }

            @Override
            public void onLoadAdPrepare(String s) {

            }
        });
    }

    /**
     * Takes the storey itself, not an index, as earlier removals shift the indexes. It removes the
     * entry from the list passed to setData, so the caller's list shrinks too. Listeners are told
     * through DspAdRemovedEvent. It does nothing until the adapter is attached to a RecyclerView.
     */
    private void removeAd(final HPMainStoreyBean bean) {
        // Before the adapter is attached the removal is skipped, so the storey stays in the list.
        if (mRecyclerView == null) {
            return;
        }

        // RecyclerView throws if the adapter is notified while it computes a layout, so during
        // scrolling or layout the change is posted to run later on the main thread instead; when
        // idle it happens immediately.
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !mRecyclerView.isComputingLayout()) {
            // remove(Object) drops the first equal entry; if the storey is already gone the list
            // is unchanged but the event and full refresh still happen.
            mStoreyList.remove(bean);
            EventBus.getDefault().post(new DspAdRemovedEvent());
            notifyDataSetChanged();
        } else {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mStoreyList.remove(bean);
                    EventBus.getDefault().post(new DspAdRemovedEvent());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Every item spans the full width except one whose preceding adapter item is
            // ITEM_TYPE_WORTH_BUYING: getItemViewType(position - 1) checks that preceding item and
            // mStoreyList.get(position - 2) is its storey. The span is spanCount / column, e.g. 6
            // / 3 = 2; a column of 0 or less or a missing worth-buying payload gives 2. Position 1
            // follows the header, so it always spans fully.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mStoreyList == null || position == 0) {
                        return gridManager.getSpanCount();
                    }

                    if (getItemViewType(position - 1) != ITEM_TYPE_WORTH_BUYING) {
                        return gridManager.getSpanCount();
                    }

                    final HPMainStoreyBean bean = mStoreyList.get(position - 2);
                    if (bean != null && bean.getWorthBuying() != null) {
                        int column = bean.getWorthBuying().getColumn();
                        if (column > 0) {
                            return gridManager.getSpanCount() / column;
                        }
                    }

                    return 2;
                }
            });
        }
    }

    /**
     * Only read when WORTH_BUYING_NEW rows bind; no notify is sent, so rows already bound keep
     * their old height until they are bound again.
     */
    public void setContainerHeight(int mContainerHeight) {
        this.mContainerHeight = mContainerHeight;
    }
}
