/*
 * Binds FMArticleBean items into one row layout that contains video, big-image, small-image and
 * three-image sections, and shows one section per item by toggling visibility. getView resets the
 * ad-related views and fills in the title, date and like count. It then sends a contentType of "2"
 * to showVideoContent and every other value to showArticleContent. Each of these installs a click
 * listener that records the clicked position, tab and content id, then opens VideoListActivity or
 * ArticleDetailActivity and posts analytics. updateItemData later reads that record to write a
 * returned like count into the matching bean, so it only has an effect after such a click.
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

import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.splash.SplashVideo;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CornerView;

import java.util.HashMap;
import java.util.List;

/**
 * 支持大图、小图、三图和视频显示
 */
public class FMAutoHomeContentAdapter extends BaseAdapter {
    /**
     * Values compared against the parsed displayType: 0 selects the small image, 1 the big image
     * and 2 the three-image grid.
     */
    private static final int SMALL_IMG_MODE = 0x000; // 图片排列类型 SMALL_IMG_MODE(0),BIG_IMG_MODE(1)
    private static final int BIG_IMG_MODE = 0x001;
    private static final int THREE_IMG_MODE = 2;

    private Context context;

    /**
     * Null until setTabId is called. It is sent as tab_id in both click analytics events.
     */
    private String tabID;
    private List<FMArticleBean> dataList;

    /**
     * Passed to ArticleDetailActivity as the myTYPE extra and to doPostCountClick.
     */
    private int myTYPE;

    /**
     * Tab index fixed at construction. It is copied into the click record and used in the
     * countEvent label.
     */
    private int tabPosition = 0;//Tab的位置

    /**
     * These three fields form the click record: -1, -1 and "" mean no click has been recorded. The
     * toPlayVideo and toArticleDetail methods fill them, and resetData clears them.
     */
    private int clickPosition = -1;//当前点击的item位置
    private int clickTabPosition = -1;//当前点击的是哪个tab下的item
    private String clickArticleId = "";

    public FMAutoHomeContentAdapter(Context context, List<FMArticleBean> datas, int myTYPE, int tabPosition) {
        this.context = context;
        this.dataList = datas;
        this.myTYPE = myTYPE;
        this.tabPosition = tabPosition;
    }

    public void setTabId(String tabId) {
        this.tabID = tabId;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters, this one also returns null for negative positions.
        if (dataList != null && position < dataList.size() && position >= 0) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return dataList != null ? i : 0;
    }

    public void setDatas(List<FMArticleBean> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View listView;
        // Every sub-view is found once per inflated row and cached, because the branches below
        // toggle many of them on each bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            listView = LayoutInflater.from(context).inflate(R.layout.item_fm_main_article_layout, parent, false);
            viewHolder.auto_home_video_layout = (ConstraintLayout) listView.findViewById(R.id.auto_home_video_layout);
            viewHolder.auto_home_video_iv = (RoundImageView) listView.findViewById(R.id.auto_home_video_iv);
            viewHolder.fine_article_content = (TextView) listView.findViewById(R.id.item_main_article_content);
            viewHolder.fine_article_date = (TextView) listView.findViewById(R.id.item_main_article_date);
            viewHolder.fine_article_img = (RoundImageView) listView.findViewById(R.id.item_main_article_img);
            viewHolder.article_detail_like_num = (TextView) listView.findViewById(R.id.article_detail_like_num);
            viewHolder.bigImgRL = (RelativeLayout) listView.findViewById(R.id.big_img_rl);
            viewHolder.threeImgsModeRL = (RelativeLayout) listView.findViewById(R.id.three_imgs_mode_rl);
            viewHolder.firstImgIV = (RoundImageView) listView.findViewById(R.id.first_img_iv);
            viewHolder.secondImgIV = (RoundImageView) listView.findViewById(R.id.second_img_iv);
            viewHolder.thirdImgIV = (RoundImageView) listView.findViewById(R.id.third_img_iv);
            viewHolder.fine_article_img2 = (RoundImageView) listView.findViewById(R.id.item_main_article_img2);
            viewHolder.videoPlayIV = (ImageView) listView.findViewById(R.id.video_play_iv);
            viewHolder.item_fm_article_ad_label = listView.findViewById(R.id.item_fm_article_ad_label);
            viewHolder.fm_time_and_likeNum_layout = listView.findViewById(R.id.fm_time_and_likeNum_layout);
            viewHolder.fm_ad_img = listView.findViewById(R.id.fm_ad_img);
            viewHolder.fm_ad_video = listView.findViewById(R.id.splash_player);
            viewHolder.cornerView = listView.findViewById(R.id.corner_video_view);
            listView.setTag(viewHolder);
        } else {
            // Reuses the recycled row and reads its cached holder in one expression.
            viewHolder = (ViewHolder) (listView = convertView).getTag();
        }
        final FMArticleBean bean = dataList.get(position);
        // A null entry returns the row as it was last bound.
        if (bean == null) {
            return listView;
        }

        //复用的item先隐藏广告相关控件
        viewHolder.fm_time_and_likeNum_layout.setVisibility(View.VISIBLE);
        viewHolder.item_fm_article_ad_label.setVisibility(View.GONE);
        viewHolder.fm_ad_img.setVisibility(View.GONE);
        viewHolder.cornerView.setVisibility(View.GONE);
        viewHolder.fm_ad_video.setVisibility(View.GONE);

        String title = StringUtils.getStringText(bean.getTitle());
        setTitle(title, viewHolder);

        String publishTime = StringUtils.getStringText(bean.getPublishTime());
        viewHolder.fine_article_date.setText(publishTime);
        // A null or empty like count is shown as "0".
        String like = TextUtils.isEmpty(bean.getTotalLike()) ? "0" : bean.getTotalLike();
        viewHolder.article_detail_like_num.setText(like);

        //contentType:2是视频，其他按图文展示
        String contentType = bean.getContentType();
        // Comparing from the literal side makes a null contentType fall through to the article
        // branch instead of throwing.
        if ("2".equals(contentType)) {
            showVideoContent(viewHolder, bean, listView, position);
        } else {
            showArticleContent(viewHolder, bean, listView, position);
        }
        return listView;
    }

    private void setTitle(String title, ViewHolder viewHolder) {
        // An empty or null title removes the text view with GONE, so it takes no space in the row.
        if (TextUtils.isEmpty(title)) {
            viewHolder.fine_article_content.setVisibility(View.GONE);
        } else {
            viewHolder.fine_article_content.setVisibility(View.VISIBLE);
            viewHolder.fine_article_content.setText(title);
        }
    }

    private void showVideoContent(final ViewHolder viewHolder, final FMArticleBean bean, View listView, final int position) {
        // The image sections are hidden because a recycled row may still show the section from a
        // previous article item.
        viewHolder.bigImgRL.setVisibility(View.GONE);
        viewHolder.fine_article_img.setVisibility(View.GONE);
        viewHolder.threeImgsModeRL.setVisibility(View.GONE);
        viewHolder.auto_home_video_layout.setVisibility(View.VISIBLE);

        String frontImgUrl = bean.getCoverUrl();
        // The cover loads with default_banner_300 passed as its placeholder resource.
        ImageLoader.load(context, viewHolder.auto_home_video_iv, frontImgUrl, R.drawable.default_banner_300);
        listView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPlayVideo(bean, position);
            }
        });
    }

    private void showArticleContent(ViewHolder viewHolder, final FMArticleBean bean, View listView, final int position) {
        viewHolder.auto_home_video_layout.setVisibility(View.GONE);
        // The display type is parsed with SMALL_IMG_MODE passed as the second argument, and
        // selects which image section is shown.
        int displayType = StringUtils.stringToInt(bean.getDisplayType(), SMALL_IMG_MODE);
        String frontImgUrl = StringUtils.getStringText(bean.getFrontImgUrl());
        String frontImg2Url = StringUtils.getStringText(bean.getFrontImg2Url());
        // Each case sets the visibility of all three image sections, so a recycled row shows only
        // the section for the current item.
        switch (displayType) {
            case BIG_IMG_MODE:
                viewHolder.bigImgRL.setVisibility(View.VISIBLE);
                viewHolder.fine_article_img.setVisibility(View.GONE);
                viewHolder.threeImgsModeRL.setVisibility(View.GONE);
                ImageLoader.load(context, viewHolder.fine_article_img2, frontImg2Url, R.drawable.default_banner_300);
                // The play icon appears over the big image only when showVideo parses to 1.
                int showVideo = StringUtils.stringToInt(bean.getShowVideo());
                viewHolder.videoPlayIV.setVisibility(showVideo == 1 ? View.VISIBLE : View.GONE);
                break;
            case SMALL_IMG_MODE:
                viewHolder.bigImgRL.setVisibility(View.GONE);
                viewHolder.threeImgsModeRL.setVisibility(View.GONE);
                viewHolder.fine_article_img.setVisibility(View.VISIBLE);
                ImageLoader.load(context, viewHolder.fine_article_img, frontImgUrl, R.drawable.default_img_210);
                break;
            case THREE_IMG_MODE:
                viewHolder.bigImgRL.setVisibility(View.GONE);
                viewHolder.fine_article_img.setVisibility(View.GONE);
                viewHolder.threeImgsModeRL.setVisibility(View.VISIBLE);
                List<String> imageList = bean.getImageList();
                // With fewer than three URLs nothing is loaded, and the three views show the
                // default image.
                if (imageList != null && imageList.size() >= 3) {
                    ImageLoader.load(context, viewHolder.firstImgIV, imageList.get(0), R.drawable.default_img_210);
                    ImageLoader.load(context, viewHolder.secondImgIV, imageList.get(1), R.drawable.default_img_210);
                    ImageLoader.load(context, viewHolder.thirdImgIV, imageList.get(2), R.drawable.default_img_210);
                } else {
                    viewHolder.firstImgIV.setImageResource(R.drawable.default_img_210);
                    viewHolder.secondImgIV.setImageResource(R.drawable.default_img_210);
                    viewHolder.thirdImgIV.setImageResource(R.drawable.default_img_210);
                }
                break;
        }
        // The listener captures this bind's bean and position, replacing the one left on a
        // recycled row.
        listView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toArticleDetail(bean, position);
            }
        });
    }

    /**
     * The click is recorded first, so updateItemData can later match the returned like count. The
     * content id is then parsed to an int for VideoListActivity, along with the bean's page and 0.
     */
    private void toPlayVideo(FMArticleBean bean, int position) {
        if (bean == null)
            return;
        setClickPosition(position);
        setClickTabPosition(tabPosition);
        setClickArticleId(bean.getContentId());
        VideoListActivity.newInstance(context, StringUtils.stringToInt(bean.getContentId()), bean.getPage(), 0);

        HashMap<String, String> Event = new HashMap<>();
        Event.put("tab_id", tabID);
        Event.put("video_id", bean.getContentId());
        int contentFrom = StringUtils.stringToInt(bean.getContentFrom());
        // The source label is picked from contentFrom: 1 gives the first label, 2 the second, and
        // any other value (including an unparsable one) the third.
        Event.put("source", contentFrom == 1 ? "汽车之家" : contentFrom == 2 ? "老司机" : "ETC车宝");
        NewDataCountManager.getInstance(context).doPostClickCount("FM_Video_FM_Other_34_List_click", Event);
    }

    /**
     * Records the click, opens the article, then posts a click count and an analytics event. The
     * stored id goes through getStringText so the later match in updateItemData compares
     * normalised text.
     */
    private void toArticleDetail(FMArticleBean bean, int position) {
        if (bean == null)
            return;

        setClickPosition(position);
        setClickTabPosition(tabPosition);
        setClickArticleId(StringUtils.getStringText(bean.getContentId()));

        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article_id", bean.getContentId());
        intent.putExtra("myTYPE", myTYPE);
        // The tab and row are made one-based, for example tabPosition 0 and position 4 give
        // "FM_ART_CAT1_5".
        intent.putExtra("countEvent", "FM_ART_CAT" + (tabPosition + 1) + "_" + (position + 1));
        intent.putExtra("lastPage", "FM_HomePage_01_V210");
        intent.putExtra("fm_homepage_source", "FMLB1");
        int contentFrom = StringUtils.stringToInt(bean.getContentFrom());
        // The parsed contentFrom is sent as an int, and the same value chooses the source label
        // below.
        intent.putExtra("contentFrom", contentFrom);
        intent.putExtra("contentThirdId", bean.getThirdId());
        context.startActivity(intent);

        //文章点击量接口
        CountClickManager.getInstance().doPostCountClick(context, myTYPE, bean.getContentId());
        //文章点击数/事件 埋点
        HashMap<String, String> Event = new HashMap<>();
        Event.put("tab_id", tabID);
        Event.put("article_id", bean.getContentId());
        //1=汽车之家，2=老司机，其他=ETC车宝
        Event.put("source", contentFrom == 1 ? "汽车之家" : contentFrom == 2 ? "老司机" : "ETC车宝");
        // This event is posted through the three-argument overload with null as the last argument.
        NewDataCountManager.getInstance(context).doPostClickCount
                ("FM_List_FM_Other_34_List_click_146", Event, null);
    }

    /**
     * Writes a like count back into the clicked item. For example, if the row at position 3 was
     * clicked with content id "A", and the list still has "A" at position 3, then likeNum 12 sets
     * its totalLike to "12" and redraws. The record is reset whenever the bean exists and likeNum
     * is positive, even if the ids differ. A likeNum of 0 or less, an out-of-range position or a
     * null bean leaves the record in place.
     */
    public void updateItemData(int likeNum) {

        if (dataList != null && dataList.size() > 0) {
            //获取列表当前点击的是哪一个Item
            int clickPosition = getClickPosition();
            if (clickPosition >= 0 && clickPosition < dataList.size()) {
                //更新当前列表
                FMArticleBean bean = dataList.get(getClickPosition());
                if (bean != null && likeNum > 0) {
                    String clickArticleId = getClickArticleId();
                    String articleId = StringUtils.getStringText(bean.getContentId());
                    // Comparing ids guards against the list having been replaced since the click,
                    // which would put a different article at the same position.
                    if (!TextUtils.isEmpty(clickArticleId) && clickArticleId.equals(articleId)) {
                        bean.setTotalLike("" + likeNum);
                        notifyDataSetChanged();
                    }
                    resetData();
                }
            }
        }
    }

    /**
     * Clears the click record and sets the detail like number held by CountClickManager to an
     * empty string, so a later call does not apply the same count again.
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

    /**
     * This setter is public, so outside code can also move the click record that updateItemData
     * checks.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public int getClickTabPosition() {
        return clickTabPosition;
    }

    /**
     * Set alongside the position on each click and reset to -1, but the adapter never reads it
     * itself.
     */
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
     * Caches every sub-view of item_fm_main_article_layout so a recycled row can be rebound
     * without repeated lookups.
     */
    private static class ViewHolder {
        private TextView fine_article_content, fine_article_date, article_detail_like_num;
        private ImageView videoPlayIV;
        private RoundImageView fine_article_img, fine_article_img2, auto_home_video_iv, firstImgIV, secondImgIV, thirdImgIV, fm_ad_img;
        private SplashVideo fm_ad_video;
        private RelativeLayout bigImgRL, threeImgsModeRL, item_fm_article_ad_label;
        private ConstraintLayout auto_home_video_layout;
        private LinearLayout fm_time_and_likeNum_layout;
        private CornerView cornerView;
    }
}
