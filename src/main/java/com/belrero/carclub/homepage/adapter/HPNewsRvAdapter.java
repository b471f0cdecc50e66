/*
 * Shows a mixed list of FM articles and videos, each row with a title, cover image, video marker
 * and bottom divider. Binding stores the row's position in the item view's tag. The holder's click
 * listener reads that tag and calls the adapter's onItemClick. That opens the article detail
 * screen or the video list and sends one click statistic. The list is held by reference, so the
 * caller's changes to it show on the next bind.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.FM.bean.FMVideoBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.listener.OnItemClickListener;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.CircleImageView;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class HPNewsRvAdapter extends RecyclerView.Adapter<HPNewsRvAdapter.ViewHolder> implements OnItemClickListener {

    /**
     * Values of an article's displayType that pick which cover image is shown.
     */
    private static final int SMALL_IMG_MODE = 0,
            BIG_IMG_MODE = 1,
            THREE_IMG_MODE = 2;

    private Context mContext;
    private List<Object> mList;

    public HPNewsRvAdapter(Context context, List<Object> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_hp_news_rv, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's click listener reads this tag. Without an Integer tag the click is ignored.
        holder.itemView.setTag(position);

        Object obj = mList.get(position);
        if (obj == null) return;

        String title = null;
        String imageUrl = null;
        // Only videos show the play marker. Objects of any other type get a null title and image
        // and no marker.
        int videoVisible = View.GONE;
        if (obj instanceof FMArticleBean) {
            FMArticleBean bean = (FMArticleBean) obj;
            title = bean.getTitle();
            imageUrl = getArticleImage(bean);
        } else if (obj instanceof FMVideoBean) {
            FMVideoBean bean = (FMVideoBean) obj;
            title = bean.getTitle();
            imageUrl = bean.getFrontImage();

            videoVisible = View.VISIBLE;
        }

        holder.titleTv.setText(title);
        ImageLoader.load(mContext, holder.imageIv, imageUrl);
        holder.videoIv.setVisibility(videoVisible);
        // The divider is hidden only on the last row. With 5 items, position 4 has no line.
        holder.splitLine.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        Object obj = mList.get(position);
        if (obj == null) return;

        handleItemClick(obj);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private ImageView imageIv;
        private CircleImageView videoIv;
        private View splitLine;

        /**
         * Takes the adapter as listener so clicks go through the same onItemClick path.
         */
        public ViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.hp_news_rv_title_tv);
            imageIv = itemView.findViewById(R.id.hp_news_rv_image_iv);
            videoIv = itemView.findViewById(R.id.hp_news_rv_video_iv);
            splitLine = itemView.findViewById(R.id.hp_news_rv_split_line);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = itemView.getTag();
                    if (tag instanceof Integer == false) return;

                    int position = (int) tag;
                    listener.onItemClick(ViewHolder.this, position);
                }
            });
        }
    }

    /**
     * displayType is parsed with a default of 0, so a missing or non-numeric value uses the small
     * cover. 1 uses the second cover URL, and 2 uses the first entry of the image list. Any other
     * value, or an empty list in mode 2, returns null.
     */
    private String getArticleImage(FMArticleBean bean) {
        String imageUrl = null;

        int displayType = StringUtils.stringToInt(bean.getDisplayType(), 0);
        switch (displayType) {
            case SMALL_IMG_MODE:
                imageUrl = bean.getFrontImgUrl();
                break;
            case BIG_IMG_MODE:
                imageUrl = bean.getFrontImg2Url();
                break;
            case THREE_IMG_MODE:
                List<String> imageList = bean.getImageList();
                if (imageList != null && imageList.size() >= 1) {
                    imageUrl = imageList.get(0);
                }
                break;
        }

        return imageUrl;
    }

    /**
     * Articles open ArticleDetailActivity with their id, numeric contentFrom and fixed source
     * extras. contentFrom "1" also adds the third-party id. Videos open the video list at the
     * numeric id and the bean's page.
     */
    private void handleItemClick(Object obj) {
        String typeKey = null, typeValue = null;
        if (obj instanceof FMArticleBean) {
            FMArticleBean bean = (FMArticleBean) obj;
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("article_id", bean.getArticleId());
            intent.putExtra("myTYPE", 4);
            intent.putExtra("lastPage", "APP_HomePage_01_V210");
            intent.putExtra("contentFrom", StringUtils.stringToInt(bean.getContentFrom()));
            if ("1".equals(bean.getContentFrom())) {
                intent.putExtra("contentThirdId", bean.getThirdId());
            }
            mContext.startActivity(intent);

            typeKey = "article_id";
            typeValue = bean.getArticleId();
        } else if (obj instanceof FMVideoBean) {
            FMVideoBean bean = (FMVideoBean) obj;

            typeKey = "video_id";

            String id = bean.getId();
            typeValue = bean.getId();

            int page = bean.getPage();
            VideoListActivity.newInstance(mContext, StringUtils.stringToInt(id), page, 0);

        }
        // Sent for every clicked object. For types other than article and video both key and value
        // are null.
        NewDataCountManager.getInstance(mContext).clickCount("SY_Fm_FM_Other_2_List_click", typeKey, typeValue);
    }

}
