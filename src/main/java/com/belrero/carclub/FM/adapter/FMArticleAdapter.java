/*
 * Binds a mixed feed list to rows of a ListView: articles, in-feed ads shown as an image or a
 * video, delivery templates, and a horizontal strip of small videos. getItemViewType sorts each
 * entry of datas by its runtime type, and getView inflates or recycles the matching layout before
 * handing off to the show* helpers. Clicking an article stores its position, tab and article id
 * before opening the detail screen. A later call to updateItemData uses that stored state to write
 * the returned like count back into the row, then resetData clears it. The video ad player that
 * last started playback is held in player so pauseVideo can stop it.
 */
package com.belrero.carclub.FM.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.bean.FMAdEtcBean;
import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.FM.bean.FMSmallVideoBean;
import com.belrero.carclub.FM.view.OverScrollLayout;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryRemoveContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.main.activity.FMSmallVideoAdapter;
import com.belrero.carclub.splash.SplashGeeBean;
import com.belrero.carclub.splash.SplashVideo;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CornerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FMArticleAdapter extends BaseAdapter {
    /**
     * Set by setDatas and read by showDeliveryView, which sets it to false after posting. Exposure
     * is therefore reported for one delivery row per setDatas call.
     */
    private boolean mNeedExposure;
    /**
     * The display modes are parsed from the article's displayType string. Values outside 0 to 2
     * match no case in showArticleContent, so those rows change no image visibility.
     */
    private final static int BIG_IMG_MODE = 1;
    private final static int SMALL_IMG_MODE = 0;
    private final static int THREE_IMG_MODE = 2;
    /**
     * ListView requires every getItemViewType result to lie in 0..count-1. The three row types are
     * 0, 1 and 2, so the count is 3.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = 3;
    private static final int ITEM_VIEW_TYPE_ARTICLE = 0; //文章
    private static final int ITEM_VIEW_TYPE_DELIVERY = 1; //投放
    private static final int ITEM_VIEW_TYPE_SMALL_VIDEO = 2;//小视频
    private Context context;
    private List<Object> datas;
    /**
     * Assigned only in showVideoAd, when a video ad starts playing. pauseVideo does nothing while
     * it is null.
     */
    private SplashVideo player = null;
    private int myTYPE;
    private int tabPosition;
    /**
     * The click state uses -1, -1 and "" to mean that no article click is pending. toArticleDetail
     * fills it and resetData restores it.
     */
    private int clickPosition = -1;
    private int clickTabPosition = -1;
    private String clickArticleId = "";
    private String tabID;

    public void setTabId(String tabId) {
        this.tabID = tabId;
    }

    private DeliveryRemoveContentListener removeDeliveryListener;

    public void setRemoveDeliveryListener(DeliveryRemoveContentListener removeDeliveryListener) {
        this.removeDeliveryListener = removeDeliveryListener;
    }

    /**
     * If the click is not full-screen, playback restarts from 0 using the SplashGeeBean that
     * showVideoAd stored as the player's tag. If it is full-screen, the ad link opens in
     * WebViewActivity and a click event is logged. Without a tag the callback does nothing.
     */
    private SplashVideo.VideoBack videoBack = new SplashVideo.VideoBack() {

        @Override
        public void isClickVideo(boolean isFullScreen, SplashVideo player) {
            if (!isFullScreen) {
                SplashGeeBean bean = (SplashGeeBean) player.getTag();
                if (bean == null) {
                    return;
                }
                player.getPlayer().setStatusVisiable(false);
                playVideo(player, 0, bean.getVideoUrl());
            } else {
                SplashGeeBean bean = (SplashGeeBean) player.getTag();
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", bean.getLinkUrl());
                intent.putExtra("title", bean.getTitle());
                context.startActivity(intent);
                MobclickAgent.onEvent(context, "ActivityAdClick_6");
            }
        }

    };//视频广告点击回调

    /**
     * datas can hold FMArticleBean entries, DeliveryTemplateBean entries and ArrayList entries of
     * FMSmallVideoBean, one per row.
     */
    public FMArticleAdapter(Context context, List<Object> datas, int myTYPE, int tabPosition) {
        this.context = context;
        this.datas = datas;
        this.myTYPE = myTYPE;
        this.tabPosition = tabPosition;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry is a small-video row only if it is a non-empty ArrayList whose first element is
        // an FMSmallVideoBean. Any other entry falls through to the check below.
        if (datas.get(position) instanceof ArrayList) {
            ArrayList<FMSmallVideoBean> smallVideoData = (ArrayList) datas.get(position);
            if (smallVideoData != null && smallVideoData.size() > 0 && (smallVideoData.get(0) instanceof FMSmallVideoBean)) {
                return ITEM_VIEW_TYPE_SMALL_VIDEO;
            }
        }

        // Anything that is not an FMArticleBean counts as a delivery row, null included. A null
        // entry then reaches showDeliveryView, where the null cast returns early.
        return datas.get(position) instanceof FMArticleBean ? ITEM_VIEW_TYPE_ARTICLE : ITEM_VIEW_TYPE_DELIVERY;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        if (datas == null) {
            return null;
        }
        if (i >= datas.size() || i < 0) {
            return null;
        }

        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id. When datas is null the id is 0.
        return datas != null ? i : 0;
    }

    /**
     * The list reference is stored as given and every row is rebound. The exposure flag is then
     * read by the next delivery row that gets bound.
     */
    public void setDatas(List<Object> datas, boolean needExposurePage) {
        this.datas = datas;
        notifyDataSetChanged();
        this.mNeedExposure = needExposurePage;
    }

    /**
     * isScrollTop is kept in isRefreshing. The next small-video row rebound with its existing
     * adapter scrolls the strip back to its start and clears the flag.
     */
    public void setDatas(List<Object> datas, boolean needExposurePage, boolean isScrollTop) {
        isRefreshing = isScrollTop;
        setDatas(datas, needExposurePage);
    }

    private boolean isRefreshing;

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        int viewType = getItemViewType(i);
        switch (viewType) {
            case ITEM_VIEW_TYPE_ARTICLE:
                ViewHolder vh;
                if (convertView == null) {
                    // Inflating against the parent with attachToRoot false keeps the row's layout
                    // params without adding the row to the list itself.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_main_article_layout, viewGroup, false);
                    vh = new ViewHolder();

                    vh.auto_home_video_layout = (ConstraintLayout) convertView.findViewById(R.id.auto_home_video_layout);
                    vh.fine_article_content = (TextView) convertView.findViewById(R.id.item_main_article_content);
                    vh.fine_article_date = (TextView) convertView.findViewById(R.id.item_main_article_date);
                    vh.fine_article_img = (RoundImageView) convertView.findViewById(R.id.item_main_article_img);
                    vh.article_detail_like_num = convertView.findViewById(R.id.article_detail_like_num);
                    vh.bigImgRL = convertView.findViewById(R.id.big_img_rl);
                    vh.threeImgsModeRL = convertView.findViewById(R.id.three_imgs_mode_rl);
                    vh.firstImgIV = convertView.findViewById(R.id.first_img_iv);
                    vh.secondImgIV = convertView.findViewById(R.id.second_img_iv);
                    vh.thirdImgIV = convertView.findViewById(R.id.third_img_iv);
                    vh.fine_article_img2 = (RoundImageView) convertView.findViewById(R.id.item_main_article_img2);
                    vh.videoPlayIV = convertView.findViewById(R.id.video_play_iv);

                    vh.item_fm_article_ad_label = convertView.findViewById(R.id.item_fm_article_ad_label);
                    vh.fm_time_and_likeNum_layout = convertView.findViewById(R.id.fm_time_and_likeNum_layout);
                    vh.fm_ad_img = convertView.findViewById(R.id.fm_ad_img);
                    vh.fm_ad_video = convertView.findViewById(R.id.splash_player);
                    vh.cornerView = convertView.findViewById(R.id.corner_video_view);

                    vh.bottom_line = convertView.findViewById(R.id.item_main_article_bottom_line);
                    convertView.setTag(vh);
                } else {
                    vh = (ViewHolder) convertView.getTag();
                }

                // The cast holds because getItemViewType returns ARTICLE only for FMArticleBean
                // entries.
                final FMArticleBean bean = (FMArticleBean) datas.get(i);
                if (bean == null) {
                    return convertView;
                }
                /**
                 * 2为广告
                 */
                if (bean.getItemType() == 2) {
                    // Ad rows hide the article-only views. The row's click listener is cleared so
                    // a listener from a recycled article row cannot fire here. The show helpers
                    // then set a new listener where they need one. Source values other than 1 and
                    // 2 bind neither kind of ad.
                    vh.item_fm_article_ad_label.setVisibility(View.VISIBLE);

                    vh.auto_home_video_layout.setVisibility(View.GONE);
                    vh.fm_time_and_likeNum_layout.setVisibility(View.GONE);

                    vh.fine_article_img.setVisibility(View.GONE);
                    vh.bigImgRL.setVisibility(View.GONE);
                    vh.threeImgsModeRL.setVisibility(View.GONE);
                    convertView.setOnClickListener(null);
                    /**
                     * 1为图片，2为视频
                     */
                    if (bean.getSource() == 1) {
                        showImageAd(vh, bean, convertView);
                    } else if (bean.getSource() == 2) {
                        showVideoAd(vh, bean, convertView);
                    }
                } else {
                    // A recycled view may still show ad views from an earlier binding, so the
                    // article branch hides them before it binds article content.
                    vh.fm_time_and_likeNum_layout.setVisibility(View.VISIBLE);
                    vh.item_fm_article_ad_label.setVisibility(View.GONE);
                    vh.fm_ad_img.setVisibility(View.GONE);
                    vh.cornerView.setVisibility(View.GONE);
                    vh.fm_ad_video.setVisibility(View.GONE);
                    showArticleContent(vh, bean, convertView, i);
                }

                // Only row 1 can lose its divider, and only when row 2 is a delivery row. For
                // example, with five entries and a delivery template at index 2, row 1 hides its
                // bottom line. The size check makes sure index 2 exists before its type is read.
                if (i == 1 && datas.size() > 2) {
                    if (getItemViewType(2) == ITEM_VIEW_TYPE_DELIVERY) {
                        vh.bottom_line.setVisibility(View.GONE);
                    } else {
                        vh.bottom_line.setVisibility(View.VISIBLE);
                    }
                } else {
                    vh.bottom_line.setVisibility(View.VISIBLE);
                }
                break;

            case ITEM_VIEW_TYPE_DELIVERY:
                DeliveryViewHolder deliveryViewHolder;
                if (convertView == null) {
                    deliveryViewHolder = new DeliveryViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_common_delivery_template, viewGroup, false);
                    deliveryViewHolder.deliveryView = convertView.findViewById(R.id.common_delivery_view);
                    convertView.setTag(deliveryViewHolder);
                } else {
                    deliveryViewHolder = (DeliveryViewHolder) convertView.getTag();
                }

                // The delivery view holds a single DeliveryView that is rebound for each position.
                showDeliveryView(deliveryViewHolder.deliveryView, i);
                break;

            case ITEM_VIEW_TYPE_SMALL_VIDEO:
                SmallVideoViewHolder smallVideoViewHolder;
                if (convertView == null) {
                    smallVideoViewHolder = new SmallVideoViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.fm_small_video, viewGroup, false);
                    smallVideoViewHolder.fmSmallVideoOsl = convertView.findViewById(R.id.fm_small_video_osl);
                    convertView.setTag(smallVideoViewHolder);
                } else {
                    smallVideoViewHolder = (SmallVideoViewHolder) convertView.getTag();
                }
                // A recycled strip keeps its FMSmallVideoAdapter and only gets new data. It
                // scrolls back to the start only after a setDatas call that asked for it. On the
                // first binding a new adapter is created and attached.
                if (datas.get(i) instanceof ArrayList) {
                    ArrayList<FMSmallVideoBean> smallVideoData = (ArrayList) datas.get(i);
                    RecyclerView.Adapter smallVideoAdapter = smallVideoViewHolder.fmSmallVideoOsl.getAdapter();
                    if (smallVideoAdapter instanceof FMSmallVideoAdapter) {
                        ((FMSmallVideoAdapter) smallVideoAdapter).setData(smallVideoData);
                        if (isRefreshing) {
                            smallVideoViewHolder.fmSmallVideoOsl.scrollToPositionWithOffset(0, 0);
                            isRefreshing = false;
                        }
                    } else {
                        FMSmallVideoAdapter adapter = new FMSmallVideoAdapter(context);
                        smallVideoViewHolder.fmSmallVideoOsl.setAdapter(adapter);
                        adapter.setData(smallVideoData);
                    }
                }
                break;
        }
        return convertView;
    }

    /**
     * Article views and ad views live in the same inflated layout. Each binding switches between
     * them by setting visibility, so every branch must set the visibility of the views it uses.
     */
    private static class ViewHolder {
        private TextView fine_article_content;
        private TextView fine_article_date;
        private RoundImageView fine_article_img;
        private TextView article_detail_like_num;
        private RelativeLayout bigImgRL;
        private RelativeLayout threeImgsModeRL;
        private RoundImageView firstImgIV;
        private RoundImageView secondImgIV;
        private RoundImageView thirdImgIV;
        private RoundImageView fine_article_img2;
        private ImageView videoPlayIV;
        private View bottom_line;

        private RelativeLayout item_fm_article_ad_label;
        private LinearLayout fm_time_and_likeNum_layout;
        private ConstraintLayout auto_home_video_layout;
        private RoundImageView fm_ad_img;
        private SplashVideo fm_ad_video;
        private CornerView cornerView;

    }

    /**
     * A null or empty title hides the title view instead of showing blank text.
     */
    private void setTitle(String title, ViewHolder vh) {
        if (TextUtils.isEmpty(title)) {
            vh.fine_article_content.setVisibility(View.GONE);
        } else {
            vh.fine_article_content.setVisibility(View.VISIBLE);
            vh.fine_article_content.setText(title);
        }

    }

    /**
     * Sizes the video container to the screen width minus 30dp, at a 3:2 ratio. For example, a
     * 1080px screen at density 3 gives 990 by 660 pixels with a 45px top margin. These are
     * LinearLayout.LayoutParams, so they apply as intended only under a LinearLayout parent.
     */
    private void resetWithData(final ViewHolder vh) {
        float width = DisplayUtil.getScreenWidthInPx(context) - DisplayUtil.formatDipToPx(context, 30);
        float height = width / 1.5f;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width, (int) height);
        lp.topMargin = DisplayUtil.formatDipToPx(context, 15);
        vh.cornerView.setLayoutParams(lp);
    }

    /**
     * The ad bean is set as the player's tag before the callback is attached, because videoBack
     * reads that tag. The player is created on first use, and on later bindings only its callback
     * is set again. A click anywhere on the row is passed to the player, and a bean marked for
     * playback resumes at its saved position.
     */
    private void showVideoAd(final ViewHolder vh, FMArticleBean bean, final View convertView) {
        resetWithData(vh);
        vh.fm_ad_img.setVisibility(View.GONE);
        vh.cornerView.setVisibility(View.VISIBLE);
        vh.fm_ad_video.setVisibility(View.VISIBLE);
        final SplashGeeBean bodyDic = bean.getGeewise();
        // When the ad body is missing, the video views are left visible with no data bound, and no
        // click listener is set.
        if (bodyDic == null) return;
        setTitle(bodyDic.getMainTitle(), vh);
        vh.fm_ad_video.setTag(bodyDic);
        if (vh.fm_ad_video.getPlayer() == null) {
            vh.fm_ad_video.initVideo(videoBack);
        } else {
            vh.fm_ad_video.setVideoBack(videoBack);
        }
        vh.fm_ad_video.setBeanData(bodyDic);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vh.fm_ad_video.clickVideo();
            }
        });
        if (bodyDic.isPlay()) {
            playVideo(vh.fm_ad_video, bodyDic.getCurPlayPosition(), bodyDic.getVideoUrl());
            vh.fm_ad_video.setAppear(true);
            player = vh.fm_ad_video;
        }
    }

    /**
     * A cached copy of the video is played from its saved path. Otherwise the URL is streamed and
     * a download is started, so later playbacks can use the cached file. A null player or an empty
     * URL does nothing.
     */
    private void playVideo(SplashVideo mVideoPlayer, int position, String videoUrl) {
        if (mVideoPlayer != null && !TextUtils.isEmpty(videoUrl)) {
            if (DownloadManager.getInstance().isVideoCached(context, videoUrl)) {
                String videoPath = DownloadManager.getInstance().getVideoSavedPath(context, videoUrl);
                mVideoPlayer.playVideo(videoPath, position, false);
            } else {
                mVideoPlayer.playVideo(videoUrl, position, false);
                DownloadManager.getInstance().downloadVideo(context, videoUrl);
            }
        }
    }

    /**
     * Shows the banner image with a default placeholder, and opens the ad URL in WebViewActivity
     * on click. If the etc data is missing, the image view stays visible but nothing is loaded and
     * no click listener is set.
     */
    private void showImageAd(final ViewHolder vh, FMArticleBean bean, View convertView) {
        vh.fm_ad_img.setVisibility(View.VISIBLE);
        vh.cornerView.setVisibility(View.GONE);
        vh.fm_ad_video.setVisibility(View.GONE);
        final FMAdEtcBean etcAd = bean.getEtc();
        if (etcAd == null) return;
        setTitle(etcAd.getTitle(), vh);
        ImageLoader.load(context, vh.fm_ad_img, etcAd.getImg(), R.drawable.default_banner_300);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", etcAd.getUrl());
                intent.putExtra("title", etcAd.getTitle());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds the title, date and like count. It then picks one of three image layouts from
     * displayType and sets a click handler that opens the detail screen and posts click
     * statistics.
     */
    private void showArticleContent(final ViewHolder vh, final FMArticleBean bean, View convertView, final int position) {
        vh.auto_home_video_layout.setVisibility(View.GONE);
        setTitle(StringUtils.getStringText(bean.getTitle()), vh);
        vh.fine_article_date.setText(StringUtils.getStringText(bean.getPublishTime()));
        // An empty like count is shown as "0" rather than as blank text.
        vh.article_detail_like_num.setText(TextUtils.isEmpty(bean.getTotalLike()) ? "0" : bean.getTotalLike());
        // SMALL_IMG_MODE is passed as the fallback value when displayType is converted to a
        // number.
        int displayType = StringUtils.stringToInt(bean.getDisplayType(), SMALL_IMG_MODE);
        String frontImgUrl = StringUtils.getStringText(bean.getFrontImgUrl());
        String frontImg2Url = StringUtils.getStringText(bean.getFrontImg2Url());
        switch (displayType) {
            case SMALL_IMG_MODE:
                vh.bigImgRL.setVisibility(View.GONE);
                vh.threeImgsModeRL.setVisibility(View.GONE);
                vh.fine_article_img.setVisibility(View.VISIBLE);
                ImageLoader.load(context, vh.fine_article_img, frontImgUrl, R.drawable.default_img_210);
                break;
            case BIG_IMG_MODE:
                vh.bigImgRL.setVisibility(View.VISIBLE);
                vh.fine_article_img.setVisibility(View.GONE);
                vh.threeImgsModeRL.setVisibility(View.GONE);
                ImageLoader.load(context, vh.fine_article_img2, frontImg2Url, R.drawable.default_banner_300);
                // The play icon over the big image is shown only when showVideo converts to 1.
                int showVideo = StringUtils.stringToInt(bean.getShowVideo());
                vh.videoPlayIV.setVisibility(showVideo == 1 ? View.VISIBLE : View.GONE);
                break;
            case THREE_IMG_MODE:
                vh.bigImgRL.setVisibility(View.GONE);
                vh.fine_article_img.setVisibility(View.GONE);
                vh.threeImgsModeRL.setVisibility(View.VISIBLE);
                List<String> imgList = bean.getImageList();
                // Images load only when there are at least three URLs. With fewer, none are
                // loaded and the three views show the default image.
                if (imgList != null && imgList.size() >= 3) {
                    ImageLoader.load(context, vh.firstImgIV, imgList.get(0), R.drawable.default_img_210);
                    ImageLoader.load(context, vh.secondImgIV, imgList.get(1), R.drawable.default_img_210);
                    ImageLoader.load(context, vh.thirdImgIV, imgList.get(2), R.drawable.default_img_210);
                } else {
                    vh.firstImgIV.setImageResource(R.drawable.default_img_210);
                    vh.secondImgIV.setImageResource(R.drawable.default_img_210);
                    vh.thirdImgIV.setImageResource(R.drawable.default_img_210);
                }
                break;
        }
        // The click opens the detail screen first, so the click state is stored. It then posts a
        // count for this list type and a statistics event that carries the tab id, the article id
        // and a source label.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                toArticleDetail(bean, position);
                CountClickManager.getInstance().doPostCountClick(context, myTYPE, bean.getArticleId());
                // 资讯列表--各分类的点击
                HashMap<String, String> map = new HashMap<>();
                map.put("tab_id", tabID);
                map.put("article_id", bean.getArticleId());
                int curType = StringUtils.stringToInt(bean.getContentFrom());
                // The source label follows contentFrom: 1 and 2 each give a named source, and any
                // other value gives the third label.
                String source = curType == 1 ? "汽车之家" : (curType == 2 ? "老司机" : "E" +
                        "TC车宝");
                map.put("source", source);
                NewDataCountManager.getInstance(context).doPostClickCount("FM_List_FM_Other_34_List_click_146", map, null);
            }
        });
    }

    /**
     * Binds one delivery template row. The cast relies on getItemViewType having sent only
     * non-article entries here.
     */
    private void showDeliveryView(DeliveryView deliveryView, final int position) {
        DeliveryTemplateBean deliveryTemplateBean = (DeliveryTemplateBean) datas.get(position);
        if (deliveryTemplateBean == null) return;

        final String code = deliveryTemplateBean.getCode();
        deliveryView.setTemplateType(deliveryTemplateBean);
        // Posts a display count and marks the content for only the first delivery row bound after
        // setDatas. Clearing the flag keeps later rebinds from posting again.
        if (mNeedExposure) {
            CountClickManager.getInstance().doPostDspClickCount(context, 1, deliveryTemplateBean);
            DeliveryManager.getInstance().doPostMarkDeliveryContent(context, "P1005", code, null);
            mNeedExposure = false;
        }

        // The position is captured at bind time. Closing passes it to the removal listener,
        // records it in DeliveryManager and posts a removal request for the template code.
        deliveryView.setCloseListener(new DeliveryView.CloseListener() {
            @Override
            public void closeTemplate() {
                if (removeDeliveryListener != null) {
                    removeDeliveryListener.removeDeliveryContentListener(position);
                }
                DeliveryManager.getInstance().setCloseTemplatePosition(position);
                DeliveryManager.getInstance().doPostRemoveDeliveryContent(context, "P1005", code, (DeliveryRemoveContentListener) null);
            }
        });

        deliveryView.pressBackGround();
    }

    /**
     * Saves the clicked position, tab and article id before starting the activity, so
     * updateItemData can find the row when the user comes back. For example, tabPosition 0 and
     * position 4 give a countEvent of "FM_ART_CAT1_5".
     */
    private void toArticleDetail(FMArticleBean bean, int position) {
        setClickPosition(position);
        setClickTabPosition(tabPosition);
        setClickArticleId(StringUtils.getStringText(bean.getArticleId()));
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article_id", bean.getArticleId());
        intent.putExtra("myTYPE", myTYPE);
        intent.putExtra("countEvent", "FM_ART_CAT" + (tabPosition + 1) + "_" + (position + 1));
        intent.putExtra("lastPage", "FM_HomePage_01_V210");
        intent.putExtra("fm_homepage_source", "FMLB1");
        intent.putExtra("contentFrom", StringUtils.stringToInt(bean.getContentFrom()));
        // The third-party id is added only when contentFrom is exactly the string "1".
        if ("1".equals(bean.getContentFrom())) {
            intent.putExtra("contentThirdId", bean.getThirdId());
        }
        context.startActivity(intent);
    }


    private static class DeliveryViewHolder {
        private DeliveryView deliveryView;
    }

    /**
     * Saves the current playback position into the given bean, so the next showVideoAd can resume
     * from it. It then pauses the player and marks it as not visible. The bean must not be null
     * once a player has been recorded.
     */
    public void pauseVideo(SplashGeeBean bage) {
        if (player == null) return;
        bage.setCurPlayPosition(player.getCurrentPosition());
        player.pausePlay();
        player.setAppear(false);
    }


    /**
     * Writes the like count back only to the row that was clicked, and only if its article id
     * still matches the stored one. For example, a click on row 3 with id "A" and a totalLike of
     * 12 sets that row's count to "12" and rebinds the list. A count of 0 or less, or a
     * non-article row, leaves the click state as it is.
     */
    public void updateItemData(int totalLike) {
        if (datas == null || datas.size() <= 0) {
            return;
        }
        int curPosition = getClickPosition();
        if (curPosition >= 0 && curPosition < datas.size()) {
            Object item = datas.get(curPosition);
            FMArticleBean bean = item instanceof FMArticleBean ? (FMArticleBean) item : null;
            if (bean != null && totalLike > 0) {
                String clickArticleId = getClickArticleId();
                String articleId = StringUtils.getStringText(bean.getArticleId());
                if (!TextUtils.isEmpty(clickArticleId) && clickArticleId.equals(articleId)) {
                    bean.setTotalLike(totalLike + "");
                    notifyDataSetChanged();
                }
                // The click state is cleared after any positive count on an article row, whether or
                // not the article matched.
                resetData();
            }
        }
    }

    /**
     * Clears the detail like count kept by CountClickManager along with this adapter's click
     * state, so a later update cannot match a stale click.
     */
    private void resetData() {
        CountClickManager.getInstance().setDetailLikeNum("");
        setClickPosition(-1);
        setClickTabPosition(-1);
        setClickArticleId("");
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public int getClickTabPosition() {
        return this.clickTabPosition;
    }

    public void setClickTabPosition(int clickTabPosition) {
        this.clickTabPosition = clickTabPosition;
    }

    private String getClickArticleId() {
        return clickArticleId;
    }

    private void setClickArticleId(String clickArticleId) {
        this.clickArticleId = clickArticleId;
    }

    /**
     * Holds the horizontal small-video strip, whose RecyclerView adapter is created once and then
     * reused across rebinds.
     */
    private static class SmallVideoViewHolder {
        OverScrollLayout fmSmallVideoOsl;
    }
}
