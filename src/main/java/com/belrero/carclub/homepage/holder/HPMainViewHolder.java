/*
 * Holds the RecyclerView view holders for a home page feed, one nested class per kind of storey,
 * plus static factory methods for the template-style holders. The adapter creates a holder with an
 * inflated item view, and the holder looks up its child views once in its constructor. Binding
 * goes through updateUI on the holders that have one; the template holders instead expose their
 * custom view as a public field for the caller to bind. The banner holder reports each banner id's
 * exposure at most once, using a list owned by the caller that outlives individual binds. The
 * flash sale holder switches one scroll view between two infinite adapters, each created lazily on
 * first use.
 */
package com.belrero.carclub.homepage.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.TopRadiusRoundImageView;
import com.belrero.carclub.homepage.adapter.HPBannerAdapter;
import com.belrero.carclub.homepage.bean.Data1Bean;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.homepage.bean.Data6Bean;
import com.belrero.carclub.homepage.bean.Data9Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.event.ZoomOutImageEvent;
import com.belrero.carclub.homepage.widget.HPBannerView;
import com.belrero.carclub.homepage.widget.HPDailyLotteryView;
import com.belrero.carclub.homepage.widget.HPFinancialDistrictTemplateView;
import com.belrero.carclub.homepage.widget.HPGroupActivitiesView;
import com.belrero.carclub.homepage.widget.HPImgTemplate1View;
import com.belrero.carclub.homepage.widget.HPImgTemplate2View;
import com.belrero.carclub.homepage.widget.HPImgTemplateView;
import com.belrero.carclub.homepage.widget.HPMainServiceRecommendView;
import com.belrero.carclub.homepage.widget.HPNewsView;
import com.belrero.carclub.homepage.widget.HPStoreTemplateView;
import com.belrero.carclub.homepage.widget.HPTabTemplateView;
import com.belrero.carclub.homepage.widget.HPWorthBuyingView;
import com.belrero.carclub.homepage.widget.InfiniteScrollRecyclerView;
import com.belrero.carclub.homepage.widget.TimerTextView;
import com.belrero.carclub.splash.ShrinkImageManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.VerticalScrollView;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Only a namespace for the static nested holders and factories below; it keeps no state of its
 * own.
 */
public class HPMainViewHolder {
    //banner
    public static class BannerHolder extends RecyclerView.ViewHolder implements LottieListener<Throwable> {

        /**
         * Custom pager that receives the adapter, the page-selected listener and the auto-scroll
         * timing.
         */
        private HPBannerView bannerVp;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerVp = itemView.findViewById(R.id.banner_vp);
        }

        /**
         * Builds the list of image URLs from data, using gifUrl when useGif is 1 and imgUrl
         * otherwise, and skips null entries. The page listener gets the caller's
         * exposedBannerIdList, which has to persist across binds for the once-only exposure
         * reporting to work. A null data list returns before anything is bound, so the pager keeps
         * its previous adapter.
         */
        public void updateUI(final List<Data2Bean> data, List<String> exposedBannerIdList, boolean shouldShowZoomOutAnimation) {
            if (data == null) return;
            // The zoom-out event is posted only while the shrink image is showing and the caller
            // asks for the animation; otherwise the banner binds with no event.
            if (ShrinkImageManager.getInstance().isShrinkImageShowing() && shouldShowZoomOutAnimation) {
                //    延迟获取Banner在屏幕上的位置，用于缩小动画
                bannerVp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        bannerVp.getLocationOnScreen(location);
                        int bannerWidth = bannerVp.getWidth();
                        int bannerHeight = bannerVp.getHeight();
                        // Subscribers receive the banner's screen location and size, which they
                        // use as the target of the zoom-out animation.
                        EventBus.getDefault().post(new ZoomOutImageEvent(location, bannerWidth, bannerHeight));
                    }
                }, 500);
            }
            List<String> images = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                Data2Bean data2Bean = data.get(i);
                if (data2Bean != null) {
                    if (data2Bean.getUseGif() == 1) {
                        images.add(data2Bean.getGifUrl());
                    }else {
                        images.add(data2Bean.getImgUrl());
                    }
                }
            }
            // A new listener is created on every bind, so its pageSelectedFirst flag starts at
            // true again, while the exposed id list is shared with earlier binds.
            bannerVp.setOnPageSelectedListener(new OnPageSelectedListener(bannerVp, data, exposedBannerIdList));
            HPBannerAdapter adapter = new HPBannerAdapter(itemView.getContext(), images, 7);
            // The adapter calls back for each page, and the bounds check against data stops a
            // position outside the bean list from reaching displayBannerImage.
            adapter.addImagePageAdapterListener(new HPBannerAdapter.ImagePageAdapterListener() {
                @Override
                public void displayImage(RoundImageView iv, final int position) {
                    if (iv == null || position < 0 || position >= data.size()) return;
                    displayBannerImage(iv, position, data);
                }
            });
            bannerVp.setBannerAdapter(adapter);
        }

        /**
         * Picks the loader by fileType: 1 or 2 loads gifUrl as a looping Lottie animation, 3 loads
         * gifUrl through ImageLoader, and any other value loads imgUrl. Both ImageLoader paths use
         * the same placeholder. A null bean leaves the view unchanged with no click listener.
         */
        private void displayBannerImage(RoundImageView iv, int position, List<Data2Bean> data) {
            final Data2Bean bean = data.get(position);
            if(bean == null)return;
            int fileType = bean.getFileType();
            if (fileType == 1 || fileType == 2) {
                iv.setAnimationFromUrl(bean.getGifUrl());
//                这里虽然判断文件类型使用Lottie，但是本质还是一样给LottieAnimationView添加监听
                iv.setFailureListener(this);
                iv.setRepeatCount(LottieDrawable.INFINITE);
                // Playback starts 700 ms later rather than right after setAnimationFromUrl; the
                // animation then loops indefinitely because of the INFINITE repeat count.
                iv.postDelayed(() -> iv.playAnimation(), 700);
            }else if(fileType == 3){
                ImageLoader.load(itemView.getContext(), iv, bean.getGifUrl(), R.drawable.default_img_710_226);
            }else {
                ImageLoader.load(itemView.getContext(), iv, bean.getImgUrl(), R.drawable.default_img_710_226);
            }
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click opens the bean's jump target first and then reports the click with
                    // the banner id as content_id.
                    UIUtil.jump(view.getContext(), bean.getJumpType(), bean.getJumpUrl());
                    NewDataCountManager.getInstance(view.getContext()).clickCount("SY_Swiper_Whole_Other_2_Swiper_click", "content_id", bean.getId());
                }
            });
        }

        /**
         * 处理Lottie动画文件错误的回调。
         * @param error
         */
        @Override
        public void onResult(Throwable error) {
            // Only logs the error. The view shows whatever it had before, and the animation is not
            // retried.
            Log.e("LoadLottieAnimError", "Unable to parse composition:" + error);
        }

        /**
         * Inner (non-static) class: sendRequest reads the outer holder's bannerVp for a Context.
         * The class also serves as the HTTP callback for the exposure request.
         */
        class OnPageSelectedListener implements HPBannerView.OnPageSelectedListener, OKHttpUtil.CustomRequestCallback{

            private HPBannerView bannerView;
            private List<Data2Bean> data;
            /**
             * Becomes false only after a selection reaches the end of onPageSelected. A banner
             * with an empty id returns early and leaves the flag at true.
             */
            private boolean pageSelectedFirst = true;
            //    已经上报曝光数据的bannerId
            private List<String> exposedBannerIdList;

            public OnPageSelectedListener(HPBannerView bannerView, List<Data2Bean> data, List<String> exposedBannerIdList) {
                this.bannerView = bannerView;
                this.data = data;
                this.exposedBannerIdList = exposedBannerIdList;
            }

            @Override
            public void onPageSelected(int position, View view) {
                Data2Bean data2Bean = data.get(position);
                if(data2Bean == null) return;
                // playTime is read as seconds. For example, "5" gives 5000 ms between pages, and a
                // value of 0 or less falls back to the pager's default interval.
                int duration = StringUtils.stringToInt(data2Bean.getPlayTime());
                // With one banner or none, auto-scroll is not restarted, so a lone banner stays
                // still.
                if (data.size() > 1) {
                    if(duration > 0){
                        bannerView.startAutoScroll(duration * 1000);
                    }else {
                        bannerView.startAutoScroll();
                    }
                    int fileType = data2Bean.getFileType();
                    if (pageSelectedFirst) {
                        //Do nothing
                    } else if (fileType == 1 || fileType == 2) {
                        if (view instanceof LottieAnimationView) {
                            LottieAnimationView aniView = (LottieAnimationView) view;
                        }
                    }
                }
                // The exposure report below runs for every selected page, including the
                // single-banner case.
                String bannerId = data2Bean.getId();
                //没有id 不需要上报
                if (TextUtils.isEmpty(bannerId)) {
                    return;
                }
                //已经上报，不用再次上报
                if (exposedBannerIdList.contains(bannerId)) {

                } else {
                    //记录已上报的bannerId;
                    exposedBannerIdList.add(bannerId);
                    //上传曝光
                    HashMap<String, String> params = new HashMap<>();
                    // The only request parameter is the banner id, sent by POST with requestCode
                    // 0.
                    params.put("id", data2Bean.getId());
                    OKHttpUtil.HttpMethod method = OKHttpUtil.HttpMethod.POST;
                    String url = "https://api.service.example/api-home/countMiddleAdImg";
                    // The URL also serves as the request tag given to OKHttpUtil.
                    String TAG = url;
                    sendRequest(TAG, method, params, 0);
                }
                // Only reached when the banner has a non-empty id, including when that id was
                // already reported.
                pageSelectedFirst = false;
            }

            /**
             * Wraps the request in a CallbackMessage that carries the request code, the banner's
             * Context and this listener, so the result comes back to onSuccess or onFailure.
             */
            private void sendRequest(String TAG, OKHttpUtil.HttpMethod method, HashMap<String, String> params, int requestCode) {
                OKHttpUtil.sendRequest(TAG, method, params, new CallbackMessage(requestCode, bannerVp.getContext(), this));
            }

            /**
             * The response is ignored, since the report is sent only for its side effect.
             */
            @Override
            public void onSuccess(String result, CallbackMessage callbackMessage) {

            }

            /**
             * Nothing happens on failure, and because the id is already in the exposed list, that
             * banner is not reported again while the list is kept.
             */
            @Override
            public void onFailure(Call call, Exception ex, CallbackMessage callbackMessage) {

            }
        }

    }
    //通知
    public static class HPMainNoticeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Icon shown at the left of the scrolling notice line.
         */
        private ImageView mIconIv;
        /**
         * Cycles through the notice TextViews built in updateUI.
         */
        private VerticalScrollView mViewFlipper;

        public HPMainNoticeViewHolder(View itemView) {
            super(itemView);
            mIconIv = itemView.findViewById(R.id.icon_iv);
            mViewFlipper = itemView.findViewById(R.id.viewFlipper);
        }

        /**
         * Loads the icon and then builds one single-line, ellipsized TextView per non-null
         * message. Each TextView has 65.5 dp of left padding and 10 dp of right padding, fills the
         * flipper and opens the message's jump target when clicked. data itself is not
         * null-checked here.
         */
        public void updateUI(Data1Bean data) {
            Context context = itemView.getContext();

            ImageLoader.load(context, mIconIv, data.getImgUrl());
            List<Data2Bean> list = data.getMsgList();
            // A null message list returns after the icon is loaded, leaving the flipper with
            // whatever views it had before.
            if (list == null) return;
            ArrayList<View> views = new ArrayList<>();
            for (final Data2Bean item : list) {
                if (item == null) continue;
                TextView contentTv = new TextView(context);
                contentTv.setText(item.getTitle());
                contentTv.setTextColor(ContextCompat.getColor(context, R.color.my_222222));
                contentTv.setTextSize(13);
                contentTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                contentTv.setGravity(Gravity.CENTER_VERTICAL);
                contentTv.setPadding(DisplayUtil.formatDipToPx(context, 65.5f), 0, DisplayUtil.formatDipToPx(context, 10), 0);
                contentTv.setEllipsize(TextUtils.TruncateAt.END);
                contentTv.setMaxLines(1);

                contentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int jumpType = item.getJumpType();
                        String jumpUrl = item.getJumpUrl();
                        UIUtil.jump(context, jumpType, jumpUrl);
                        // The click is counted with the message id as notice_id after the jump
                        // starts.
                        NewDataCountManager.getInstance(context).clickCount("SY_Notice_Whole_Other_2_Banner_click", "notice_id", item.getId());
                    }
                });

                views.add(contentTv);
            }
            // When exactly one message is present, flipping is switched off so the same line isn't
            // animated in again. With zero or several views, the flipper's own settings decide.
            mViewFlipper.setViews(views);
            if (views.size() == 1) {
                mViewFlipper.setAutoStart(false);
                mViewFlipper.stopFlipping();
            }
        }
    }
    /**
     * The template holders from here on only find their custom view. Binding is done by the caller
     * through the public field.
     */
    public static class HPImgTemplateViewHolder extends RecyclerView.ViewHolder {

        public HPImgTemplateView hpImgTemplateView;

        public HPImgTemplateViewHolder(View itemView) {
            super(itemView);
            hpImgTemplateView = itemView.findViewById(R.id.itemview_HPImgTemplateView);
        }
    }
    public static class HPImgTemplate1ViewHolder extends RecyclerView.ViewHolder {

        public HPImgTemplate1View hpImgTemplate1View;

        public HPImgTemplate1ViewHolder(View itemView) {
            super(itemView);
            hpImgTemplate1View = itemView.findViewById(R.id.itemview_HPImgTemplate1View);
        }
    }
    public static class HPImgTemplate2ViewHolder extends RecyclerView.ViewHolder {

        public HPImgTemplate2View hpImgTemplate2View;

        public HPImgTemplate2ViewHolder(View itemView) {
            super(itemView);
            hpImgTemplate2View = itemView.findViewById(R.id.itemview_HPImgTemplate2View);
        }
    }
    /**
     * Same pattern: the caller binds the recommend view through mHpMainServiceRecommendView.
     */
    public static class HPMainServiceRecommendHolder extends RecyclerView.ViewHolder {
        public HPMainServiceRecommendView mHpMainServiceRecommendView;

        public HPMainServiceRecommendHolder(View itemView) {
            super(itemView);
            mHpMainServiceRecommendView = itemView.findViewById(R.id.itemview_HPMainServiceRecommendView);
        }
    }
    public static class HPFinancialDistrictTemplateViewHolder extends RecyclerView.ViewHolder {
        public HPFinancialDistrictTemplateView hpFinancialDistrictTemplateView;

        public HPFinancialDistrictTemplateViewHolder(View itemView) {
            super(itemView);
            hpFinancialDistrictTemplateView = itemView.findViewById(R.id.itemview_HPFinancialDistrictTemplateView);
        }
    }
    public static class HPGroupActivitiesViewHolder extends RecyclerView.ViewHolder {
        public HPGroupActivitiesView hpGroupActivitiesView;

        public HPGroupActivitiesViewHolder(View itemView) {
            super(itemView);
            hpGroupActivitiesView = itemView.findViewById(R.id.itemview_HPGroupActivitiesView);
        }
    }
    public static class HPDailyLotteryViewHolder extends RecyclerView.ViewHolder {
        public HPDailyLotteryView hpDailyLotteryView;

        public HPDailyLotteryViewHolder(View itemView) {
            super(itemView);
            hpDailyLotteryView = itemView.findViewById(R.id.itemview_HPDailyLotteryView);
        }
    }

    /**
     * 1、类型 = 6：秒杀 2、其它：推荐商品（11）
     */
    public static class FlashSaleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Header title, always set from the storey bean.
         */
        private TextView mFlashSaleTitleTv;
        private TextView mTitleDescTv;
        /**
         * Countdown shown only for type 6, the flash sale storey.
         */
        private TimerTextView mTimerTextView;
        private TextView mMoreTv;
        /**
         * One horizontal scroller shared by both modes; the holder gives it whichever infinite
         * adapter matches the current type.
         */
        private InfiniteScrollRecyclerView mDiscreteScrollView;

        /**
         * Created on the first flash sale bind and kept for later binds of this holder.
         */
        private HPMainFlashSaleAdapter mFlashAdapter;
        private InfiniteScrollAdapter mFlashInfiniteAdapter;
        /**
         * Created on the first recommend bind and kept, so switching types back and forth reuses
         * both pairs of adapters.
         */
        private HPMainRecommendAdapter mHPMainRecommendAdapter;
        private InfiniteScrollAdapter mHPMainRecommendInfiniteAdapter;

        /**
         * The scroller is set up once here: horizontal, snaps on fling, and items off centre
         * shrink to as little as 90% of full size.
         */
        public FlashSaleViewHolder(View itemView) {
            super(itemView);
            mFlashSaleTitleTv = itemView.findViewById(R.id.flash_sale_title_tv);
            mTitleDescTv = itemView.findViewById(R.id.title_desc_tv);
            mTimerTextView = itemView.findViewById(R.id.timer_text_view);
            mMoreTv = itemView.findViewById(R.id.more_tv);
            mDiscreteScrollView = itemView.findViewById(R.id.discrete_scroll_view);

            mDiscreteScrollView.setOrientation(DSVOrientation.HORIZONTAL);
            mDiscreteScrollView.setSlideOnFling(true);
            mDiscreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.9f)
                    .build());
        }

        /**
         * Sets the header first, then fills the scroller from data6 for type 6 or from data11 for
         * any other type. The timer and the description are never visible at the same time.
         */
        public void updateUI(final HPMainStoreyBean bean) {
            mFlashSaleTitleTv.setText(bean.getTitle());
            mTitleDescTv.setText(TextUtils.isEmpty(bean.getDesc()) ? "" : bean.getDesc());
            int type = bean.getType();
            if (type == 6) {
                mTimerTextView.setVisibility(View.VISIBLE);
                mTitleDescTv.setVisibility(View.GONE);
            } else {
                mTimerTextView.setVisibility(View.GONE);
                // Resetting to 0 stops a countdown left from an earlier flash sale bind of this
                // recycled holder from running on while hidden.
                mTimerTextView.setSecondInFuture(0);
                mTitleDescTv.setVisibility(View.VISIBLE);
            }
            // "More" is shown only when a moreJumpUrl exists, and a click jumps with the storey's
            // jump type.
            mMoreTv.setVisibility(TextUtils.isEmpty(bean.getMoreJumpUrl()) ? View.GONE : View.VISIBLE);
            mMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.jump(itemView.getContext(), bean.getJumpType(), bean.getMoreJumpUrl());
                    // Type 6 reports a fixed event name; other types report the storey's own check
                    // code.
                    if (bean.getType() == 6) {
                        NewDataCountManager.getInstance(itemView.getContext()).doPostClickCount("SY_FlashSale_Mall_Other_2_Link_click");
                    } else {
                        NewDataCountManager.getInstance(itemView.getContext()).doPostClickCount(bean.getCheckCode());
                    }
                }
            });
            if (bean.getType() == 6) {
                //秒杀
                final Data6Bean data6 = bean.getData6();
                // With no flash sale data, the method returns after the header is set, and the
                // scroller keeps its previous adapter and items.
                if (data6 == null) return;
                // Each adapter is created and wrapped for infinite scrolling only once per holder.
                // Later binds reattach the wrapper if another one is set, replace its data and
                // notify the wrapper.
                if (mFlashAdapter == null) {
                    mFlashAdapter = new HPMainFlashSaleAdapter();
                    mFlashInfiniteAdapter = InfiniteScrollAdapter.wrap(mFlashAdapter);
                }
                // Reattaching only when a different adapter is present avoids resetting the
                // scroller's position on repeated binds of the same type.
                if (mDiscreteScrollView.getAdapter() != mFlashInfiniteAdapter) {
                    mDiscreteScrollView.setAdapter(mFlashInfiniteAdapter);
                }
                String endTime = data6.getEndTime();
                // The end time is parsed as local time in the pattern yyyy-MM-dd HH:mm:ss.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // An empty end time hides the countdown even though type 6 made it visible above.
                if (TextUtils.isEmpty(endTime)) {
                    mTimerTextView.setVisibility(View.GONE);
                } else {
                    try {
                        // For example, an end time of 10:00:00 when the clock reads 09:58:30 gives
                        // 90 seconds. An end time already past gives a negative number, which is
                        // clamped to 0.
                        int between = (int) ((dfs.parse(endTime).getTime() - System.currentTimeMillis()) / 1000);//除以1000是为了转换成秒
                        mTimerTextView.setSecondInFuture(between > 0 ? between : 0);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                mFlashAdapter.setData(data6.getGoods());
                // The wrapper is notified rather than the inner adapter, because the wrapper maps
                // its own virtual positions onto the inner items.
                mFlashInfiniteAdapter.notifyDataSetChanged();
            } else {
                //推荐商品
                List<Data2Bean> recommendList = bean.getData11();
                if (mHPMainRecommendAdapter == null) {
                    mHPMainRecommendAdapter = new HPMainRecommendAdapter();
                    mHPMainRecommendInfiniteAdapter = InfiniteScrollAdapter.wrap(mHPMainRecommendAdapter);
                }
                if (mDiscreteScrollView.getAdapter() != mHPMainRecommendInfiniteAdapter) {
                    mDiscreteScrollView.setAdapter(mHPMainRecommendInfiniteAdapter);
                }
                mHPMainRecommendAdapter.setData(recommendList);
                // The storey's check code becomes the event name the recommend adapter reports
                // item clicks under.
                mHPMainRecommendAdapter.setCountEventName(bean.getCheckCode());
                mHPMainRecommendInfiniteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 商品列表
     * 值得买
     */
    public static class WorthBuyingHolder extends RecyclerView.ViewHolder {
        /**
         * Pixel sizes are converted once per holder, because every bind uses them for margins.
         */
        private int dpToPx6;
        private int dpToPx10;
        private int dpToPx2Point5;
        private LinearLayout contentLl;
        private RelativeLayout goodsIconLayout;
        private TopRadiusRoundImageView goodsImageIv;
        private ImageView soldOutIv;
        private TextView goodsTitleTv;
        private TextView salesTv;
        private TextView priceTv;
        private TextView vipPriceTv;

        public WorthBuyingHolder(View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            goodsIconLayout = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_icon_layout);
            goodsImageIv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_iv);
            soldOutIv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_sold_out_iv);
            goodsTitleTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_title);
            priceTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_cost_price);
            salesTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_sales_volume);
            vipPriceTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_vip_price);
            dpToPx10 = DisplayUtil.formatDipToPx(itemView.getContext(), 10);
            dpToPx2Point5 = DisplayUtil.formatDipToPx(itemView.getContext(), 2.5f);
            dpToPx6 = DisplayUtil.formatDipToPx(itemView.getContext(), 6f);
        }

        /**
         * Lays out one grid cell. column is forced to 2 unless it is 2 or 3. With 2 columns, even
         * positions get 10 dp on the left and 2.5 dp on the right, and odd positions get the
         * mirror. With 3 columns the outer sides get 10 dp and inner sides 6 dp; for example
         * position 4 gives 4 % 3 = 1, the middle cell, so 6 dp on both sides. goodsImageSize3
         * sizes the image for 2 columns and goodsImageSize4 for 3.
         */
        public void updateUI(final Data9Bean.GoodsBean bean, int goodsImageSize3, int goodsImageSize4) {
            if (bean == null) return;
            int position = bean.getPosition();
            final Context context = itemView.getContext();
            int leftMargin;
            int rightMargin;
            int bottomMargin;
            int goodsImageSize;
            int column = bean.getColumn();
            if (column == 3 || column == 2) {
            } else {
                column = 2;
            }
            if (column == 2) {
                boolean isLeftColumn = position % 2 == 0;
                leftMargin = isLeftColumn ? dpToPx10 : dpToPx2Point5;
                rightMargin = isLeftColumn ? dpToPx2Point5 : dpToPx10;
                goodsImageSize = goodsImageSize3;
            } else {
                boolean isRightColumn = position % 3 == 2;
                boolean isLeftColumn = position % 3 == 0;
                leftMargin = isLeftColumn ? dpToPx10 : dpToPx6;
                rightMargin = isRightColumn ? dpToPx10 : dpToPx6;
                goodsImageSize = goodsImageSize4;
            }
            // The cast requires contentLl to be the view attached directly to the grid, since only
            // that view has GridLayoutManager.LayoutParams.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) contentLl.getLayoutParams();
            lp.leftMargin = leftMargin;
            lp.rightMargin = rightMargin;
            // The bottom margin is twice the inner side margin: 5 dp for 2 columns and 12 dp for
            // 3.
            bottomMargin = (column == 2 ? dpToPx2Point5 : dpToPx6) * 2;
            lp.bottomMargin = bottomMargin;
            //计算图片大小
            LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams) goodsIconLayout.getLayoutParams();
            // The image box is square, with the same side length for width and height.
            iconLp.width = goodsImageSize;
            iconLp.height = goodsImageSize;
            // Stock is read with 0 as the fallback, and a stock of 0 shows the sold-out badge.
            int stock = StringUtils.stringToInt(bean.getStock(), 0);
            soldOutIv.setVisibility(stock == 0 ? View.VISIBLE : View.GONE);
            String goodsImage = bean.getImg_url();
            ImageLoader.load(context, goodsImageIv, goodsImage, R.drawable.default_img_370);
            goodsTitleTv.setText(bean.getName());
            FontUtil.setHomepageNumberFont(context, priceTv);
            priceTv.setText("¥ " + bean.getPrice());
            // Sales volume appears only in the 2-column layout.
            salesTv.setVisibility(column == 2 ? View.VISIBLE : View.GONE);
            salesTv.setText("销量  " + bean.getSales());

            String vprice = bean.getVprice();
            FontUtil.setHomepageNumberFont(context, vipPriceTv);
            vipPriceTv.setText("¥ " + vprice);
            // The VIP icon and the VIP price row appear only when vprice is non-empty; the text is
            // still set so the row is ready if it becomes visible.
            int vipIconRes = TextUtils.isEmpty(vprice) ? 0 : R.drawable.homepage_mall_vip_icon;
            vipPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, vipIconRes, 0);
            vipPriceTv.setVisibility(TextUtils.isEmpty(vprice) ? View.GONE : View.VISIBLE);
            // The 3-column layout uses smaller price text: 15 and 12 sp instead of 18 and 15 sp.
            priceTv.setTextSize(column == 2 ? 18 : 15);
            vipPriceTv.setTextSize(column == 2 ? 15 : 12);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleItemClick(bean);
                }
            });
        }

        /**
         * Opens target_url in the in-app web page and then reports the click in three ways: a
         * Umeng event and a CountClickManager post, both with url and title, and a
         * NewDataCountManager post with goods_id.
         */
        private void handleItemClick(final Data9Bean.GoodsBean bean) {
            Context context = itemView.getContext();
            String url = bean.getTarget_url();
            String title = bean.getName();
            UIUtil.gotoJpWeb(context, url, null, null);
            HashMap<String, String> map = new HashMap<>();
            map.put("url", url);
            map.put("title", title);
            MobclickAgent.onEvent(context, "SY03_203", map);
            // The same url/title map is sent again, turned into a JSON object string, marked
            // FROM_OTHER.
            CountClickManager.getInstance().doPostNewClickCount(context, "SY03_203", StringUtils.mapAppendToJsonObject(map), CountClickManager.FROM_OTHER);

            HashMap ydMap = new HashMap<>();
            // Appending "" turns gid into the string value the map sends.
            ydMap.put("goods_id", bean.getGid() + "");
            NewDataCountManager.getInstance(context).doPostClickCount("SY_Worth_Mall_SCOrder_2_Gallery_click_15", ydMap, null);
        }
    }

    /**
     * 值得买标题
     */
    public static class WorthBuyingTitleHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView titleDescTv;
        private TextView moreTv;

        public WorthBuyingTitleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            titleDescTv = itemView.findViewById(R.id.title_desc_tv);
            moreTv = itemView.findViewById(R.id.more_tv);
        }

        /**
         * Sets title and description as given. "More" is shown only when moreJumpUrl is non-empty,
         * and a click jumps with the storey's jump type.
         */
        public void updateUI(final HPMainStoreyBean bean) {
            titleTv.setText(bean.getTitle());
            titleDescTv.setText(bean.getDesc());
            moreTv.setVisibility(TextUtils.isEmpty(bean.getMoreJumpUrl()) ? View.GONE : View.VISIBLE);
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.jump(itemView.getContext(), bean.getJumpType(), bean.getMoreJumpUrl());
                }
            });
        }
    }

    /**
     * 新闻
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        private HPNewsView hpNewsView;

        public NewsHolder(View itemView) {
            super(itemView);
            hpNewsView = itemView.findViewById(R.id.itemview_hp_news_view);
        }

        /**
         * Passes the whole storey bean to the news view, which does all the binding.
         */
        public void updateUI(HPMainStoreyBean bean) {
            hpNewsView.updateUI(bean);
        }
    }
    /**
     * 值得买内容
     */
    public static class WorthBuyingNewHolder extends RecyclerView.ViewHolder {

        private HPWorthBuyingView hpWorthBuyingView;

        public WorthBuyingNewHolder(View itemView) {
            super(itemView);
            hpWorthBuyingView = itemView.findViewById(R.id.hp_worth_buying_view);
        }

        /**
         * Passes the whole storey bean to the worth-buying view, which does all the binding.
         */
        public void updateUI(HPMainStoreyBean bean) {
            hpWorthBuyingView.updateUI(bean);
        }
    }

    /**
     * 商家------标签——------内容
     */
    public static class HPStoreTemplateViewHolder extends RecyclerView.ViewHolder {

        public HPStoreTemplateView hpStoreTemplateView;

        public HPStoreTemplateViewHolder(View itemView) {
            super(itemView);
            hpStoreTemplateView = itemView.findViewById(R.id.itemview_HPTabTemplateView);
        }
    }

    /**
     * 详情模板
     */
    public static class HPTabTemplateViewHolder extends RecyclerView.ViewHolder {

        public HPTabTemplateView hpTabTemplateView;

        public HPTabTemplateViewHolder(View itemView) {
            super(itemView);
            hpTabTemplateView = itemView.findViewById(R.id.itemview_HPTabTemplateView);
        }
    }
    public static class HPMainTestViewHolder extends RecyclerView.ViewHolder {
        public TextView testTV;
        public HPMainTestViewHolder(View itemView) {
            super(itemView);
            testTV = itemView.findViewById(R.id.test_tv);
        }
    }
    /**
     * Factories exist only for the template holders and the test holder; the banner, notice, flash
     * sale, worth-buying and news holders are built with their constructors.
     */
    public static HPMainTestViewHolder getHPMainTestViewHolder(View itemView) {
        return new HPMainTestViewHolder(itemView);
    }
    public static HPTabTemplateViewHolder getHPTabTemplateViewHolder(View itemView) {
        return new HPTabTemplateViewHolder(itemView);
    }

    public static HPStoreTemplateViewHolder getHPStoreTemplateViewHolder(View itemView) {
        return new HPStoreTemplateViewHolder(itemView);
    }

    public static HPImgTemplateViewHolder getHPImgTemplateViewHolder(View itemView) {
        return new HPImgTemplateViewHolder(itemView);
    }
    public static HPImgTemplate1ViewHolder getHPImgTemplate1ViewHolder(View itemView) {
        return new HPImgTemplate1ViewHolder(itemView);
    }
    public static HPImgTemplate2ViewHolder getHPImgTemplate2ViewHolder(View itemView) {
        return new HPImgTemplate2ViewHolder(itemView);
    }

    public static HPMainServiceRecommendHolder getHPMainServiceRecommendHolder(View itemView) {
        return new HPMainServiceRecommendHolder(itemView);
    }

    public static HPFinancialDistrictTemplateViewHolder getHPFinancialDistrictTemplateViewHolder(View itemView) {
        return new HPFinancialDistrictTemplateViewHolder(itemView);
    }

    public static HPGroupActivitiesViewHolder getHPGroupActivitiesViewHolder(View itemView) {
        return new HPGroupActivitiesViewHolder(itemView);
    }

    public static HPDailyLotteryViewHolder getHPDailyLotteryViewHolder(View itemView) {
        return new HPDailyLotteryViewHolder(itemView);
    }


}
