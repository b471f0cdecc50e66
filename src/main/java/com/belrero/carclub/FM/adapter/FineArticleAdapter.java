/*
 * Shows article rows and remembers which one was clicked, so a like count returned later can be
 * written back into that row. A click records the position and article id, starts
 * ArticleDetailActivity with extras, and then posts a click count through CountClickManager.
 * updateItemData uses the recorded position and id to set that bean's like total and redraw. It
 * then clears both the recorded click and the manager's stored like number.
 */
package com.belrero.carclub.FM.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.bean.FineArticleBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class FineArticleAdapter extends BaseAdapter {

    private Context context;
    private List<FineArticleBean> datas;
    /**
     * Passed both to the detail screen and to the click counter.
     */
    private int myTYPE;
    /**
     * Prefix for the event name sent to the detail screen; the one-based row number is appended to
     * it.
     */
    private String countEvent = "";
    private String accountName ="";

    /**
     * -1 means no click is pending; updateItemData returns early while it is out of range.
     */
    private int clickPosition = -1;
    /**
     * Empty means no click is pending; updateItemData applies a like count only when this is
     * non-empty and matches the row's id.
     */
    private String clickArticleId = "";

    public FineArticleAdapter(Context context, List<FineArticleBean> datas, int myTYPE, String countEvent,String accountName) {
        this.context = context;
        this.datas = datas;
        this.myTYPE = myTYPE;
        this.countEvent = countEvent;
        this.accountName = accountName;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return datas != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_fine_article_layout, parent, false);
            holder.item_public_article_content = (TextView) convertView.findViewById(R.id.item_public_article_content);
            holder.item_public_article_date = (TextView) convertView.findViewById(R.id.item_public_article_date);
            holder.item_public_article_img = (RoundImageView) convertView.findViewById(R.id.item_public_article_img);
            holder.item_public_article_like_num = (TextView) convertView.findViewById(R.id.item_public_article_like_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is indexed directly; getView is only asked for positions below getCount.
        final FineArticleBean fineArticle = datas.get(position);
        holder.item_public_article_content.setText(StringUtils.getStringText(fineArticle.getTitle()));
        holder.item_public_article_date.setText(StringUtils.getStringText(fineArticle.getPublishTime()));
        holder.item_public_article_like_num.setText(StringUtils.getStringText(fineArticle.getTotalLike()));
        String image = StringUtils.getStringText(fineArticle.getImageUrl());
        ImageLoader.load(convertView.getContext(), holder.item_public_article_img, image);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toArticleDetail(fineArticle, position);
                // The constructor's context is cast to Activity here, so this adapter must be
                // built with an Activity context or the cast throws on click.
                CountClickManager.getInstance().doPostCountClick((Activity) context, myTYPE, fineArticle.getArticleId());
            }
        });
        return convertView;
    }


    /**
     * 跳转到文章详情
     */
    private void toArticleDetail(FineArticleBean fineArticleBean, int position) {
        if (fineArticleBean == null) {
            return;
        }
        // The click is recorded before the detail screen starts, so the state is in place by the
        // time a like count comes back.
        setClickPosition(position);
        setClickArticleId(StringUtils.getStringText(fineArticleBean.getArticleId()));
        final Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article_id", StringUtils.getStringText(fineArticleBean.getArticleId()));
        intent.putExtra("articleType", 2);
        intent.putExtra("myTYPE", myTYPE);
        // For example, countEvent "E" and position 2 give "E3".
        intent.putExtra("countEvent", countEvent + (position + 1));
        intent.putExtra("accountName",accountName);
        intent.putExtra("fm_homepage_source", "FMLB2");
        context.startActivity(intent);
    }


    private static class ViewHolder {
        private TextView item_public_article_content;
        private TextView item_public_article_date;
        private RoundImageView item_public_article_img;
        private TextView item_public_article_like_num;

        private ViewHolder() {
        }
    }

    public void setDatas(List<FineArticleBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 更新事件 点赞数据
     * @param likeNum
     */
    public void updateItemData(int likeNum){
        if (datas == null || datas.size() <= 0){
            return;
        }
        int position = getClickPosition();
        // The recorded position can fall outside the list if setDatas replaced it with a shorter
        // one after the click.
        if (position < 0 || position >= datas.size()){
            return;
        }
        FineArticleBean dataBean = datas.get(getClickPosition());
        if (dataBean == null){
            return;
        }
        int oldLikeNum = StringUtils.stringToInt(dataBean.getTotalLike(), 0);
        // A like number of zero or less, or one equal to the current total, returns before
        // resetData, so the recorded click stays pending.
        if (likeNum <= 0 || oldLikeNum == likeNum){
            return;
        }
        String oldArticleId = getClickArticleId();//点击的文章ID
        String articleId = StringUtils.getStringText(dataBean.getArticleId());//当前新文章ID
        // The id check confirms the row at the recorded position still holds the clicked article.
        // If the list changed and another article now sits there, nothing is updated, but the
        // click state is still reset below.
        if (!TextUtils.isEmpty(oldArticleId) && oldArticleId.equals(articleId)){
            dataBean.setTotalLike(likeNum + "");
            notifyDataSetChanged();
        }
        resetData();
    }

    /**
     * 重置 数据
     */
    private void resetData(){
        // Clears the like number held by the click manager along with this adapter's own click
        // state.
        CountClickManager.getInstance().setPublicArticleLikeNum("");
        setClickPosition(-1);
        setClickArticleId("");
    }

    private int getClickPosition() {
        return clickPosition;
    }

    private void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    private String getClickArticleId() {
        return clickArticleId;
    }

    private void setClickArticleId(String clickArticleId) {
        this.clickArticleId = clickArticleId;
    }
}
