/*
 * Binds each item of the video list: counts, like icon, author, title and the product banner come
 * from the item's model, and the item shows either an ad view or the player views depending on
 * source type. onBindViewHolder stores the position in the item view's tag. A single click
 * listener per holder reads that tag at click time and forwards it to OnItemBtnClick. The seek bar
 * reports only when dragging stops. showGoodsInfo fades in a banner that binding only ever hides,
 * and posts a tracking event. Every callback does nothing until setItemBtnClick supplies a
 * listener.
 */
package com.aliyun.apsara.alivclittlevideo.view.video;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.BaseVideoListAdapter;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.VideoSourceType;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;

import java.util.HashMap;

public class LittleVideoListAdapter extends BaseVideoListAdapter<LittleVideoListAdapter.MyHolder, BaseVideoSourceModel> implements SeekBar.OnSeekBarChangeListener {
    public static final String TAG = LittleVideoListAdapter.class.getSimpleName();

    /**
     * The int passed to the click methods is the position read from the item view's tag.
     * onProgressChanged instead receives the seek bar's progress value, not a position.
     */
    public interface OnItemBtnClick {
        void onAvatarClick(int position);
        void onGoodsRlClick(int position);
        void onLikeIvClick(int position);
        void onShareIvClick(int position);
        void onProgressChanged(int position);
    }

    /**
     * Stays null until setItemBtnClick is called. The click and seek handlers return early while
     * it is null.
     */
    private OnItemBtnClick mItemBtnClick;

    public LittleVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the view gets the parent's layout params without being added to
        // it here.
        View view = inflater.inflate(R.layout.item_view_pager, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LittleVideoListAdapter.MyHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The click listener reads this tag when a click happens, so a recycled holder always
        // reports the position it was last bound to.
        holder.itemView.setTag(position);
        BaseVideoSourceModel videoSourceModel = list.get(position);

        //设置显示的的分享数
        int shareCount = videoSourceModel.getShareCount();
        // A count of 0 or below shows the fixed share label instead of a number, e.g. 0 gives the
        // label and 1500 goes through MathUtil.formatNo.
        String shareStr = shareCount <= 0 ? "分享" : MathUtil.formatNo(shareCount);
        String likeStr = MathUtil.formatNo(videoSourceModel.getLikeCount());
        holder.shareCountTv.setText(shareStr);
        holder.likeCountTv.setText(likeStr);
        //是否点赞
        int isLike = videoSourceModel.getIsLike();
        // Only the value 1 selects the red icon; 0 or any other value selects the white one.
        @DrawableRes int iconRes = isLike == 1 ? R.drawable.red_like_btn : R.drawable.white_like_btn;
        holder.likeIv.setImageResource(iconRes);

        // When the model has no user, the avatar and nickname views are left untouched.
        if (videoSourceModel.getUser() != null) {
            //用户头像
            ImageLoader.load(context, holder.userAvatarIv, videoSourceModel.getUser().getAvatarUrl());
            //用户昵称
            holder.userNickNameTv.setText("@" + videoSourceModel.getUser().getUserName());
        }
        //视频标题
        holder.titleTv.setText(videoSourceModel.getTitle());

        // This method only ever hides the banner. Making it visible is left to showGoodsInfo,
        // which fades it in.
        BaseVideoSourceModel.ProductBean productBean = videoSourceModel.getProduct();

        //商品横幅广告ui
        if (productBean != null) {
            //商品横幅广告图片
            ImageLoader.load(context, holder.goodsIv, productBean.getIcon());
            //商品文字描述
            holder.goodsDescTv.setText(productBean.getTitle());

            // Prices are shown only when both strings are non-empty; if either one is null or
            // empty, all price views are hidden.
            String guidePrice = productBean.getGuidePrice();
            String originPrice = productBean.getOriginPrice();
            // These params are edited in place. Without prices the description takes a zero top
            // margin and is pinned to the banner's bottom; with prices it gets a 10dp margin and
            // that constraint is cleared.
            ConstraintLayout.LayoutParams goodsDescParams = (ConstraintLayout.LayoutParams) holder.goodsDescTv.getLayoutParams();
            //判断如果没有价格信息则进行隐藏
            if (TextUtils.isEmpty(guidePrice) || TextUtils.isEmpty(originPrice)) {
                //隐藏显示的价格
                holder.priceTv.setVisibility(View.GONE);
                // Uses GONE rather than INVISIBLE so the hidden price row takes no space and the
                // description can sit against the banner's bottom.
                holder.originalPriceTv.setVisibility(View.GONE);
                //隐藏购物车图片
                holder.shoppingCartIv.setVisibility(View.GONE);
                //设置见描述的顶部外边距为0
                goodsDescParams.topMargin = 0;
                //底部约束到商品横幅
                goodsDescParams.bottomToBottom = R.id.goods_cl;
            } else {
                //显示价格
                holder.priceTv.setVisibility(View.VISIBLE);
                // Every bind explicitly sets visibility both ways, because a recycled holder may
                // still carry the GONE state from a product without prices.
                holder.originalPriceTv.setVisibility(View.VISIBLE);
                //显示购物车图片
                holder.shoppingCartIv.setVisibility(View.VISIBLE);
                //现价
                holder.priceTv.setText("¥" + productBean.getGuidePrice());
                //原价
                holder.originalPriceTv.setText("¥" + productBean.getOriginPrice());
                // OR-ing the flag keeps the paint's existing flags, and binding the same view
                // again leaves the result unchanged.
                holder.originalPriceTv.getPaint().setFlags(holder.originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //设置商品文字距离顶部的距离
                goodsDescParams.topMargin = DisplayUtil.formatDipToPx(context, 10);
                //清除掉对父类的约束
                goodsDescParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            }
        } else {
            //商品横幅消失
            holder.goodsCl.setVisibility(View.GONE);
        }

        // Ad items show the SDK's express ad view in place of the player, the video info and the
        // seek bar.
        if (videoSourceModel.getSourceType() == VideoSourceType.TYPE_PANGOLIN_AD) {
            View expressAdView = videoSourceModel.getAd().getExpressAdView();
            // The same ad view may still sit in a container from an earlier bind. Android refuses
            // addView on a view that already has a parent, so it is detached first, though only
            // from a FrameLayout parent.
            ViewParent parent = expressAdView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(expressAdView);
            }
            // Clears any ad left in this recycled container before adding the current one.
            holder.adContainerFl.removeAllViews();
            holder.adContainerFl.addView(expressAdView);
            holder.videoInfoCl.setVisibility(View.GONE);
            holder.playerView.setVisibility(View.GONE);
            holder.seekBar.setVisibility(View.GONE);
            holder.adContainerFl.setVisibility(View.VISIBLE);
        } else {
            // For a normal video the player views are restored and the container emptied, so an ad
            // from an earlier bind of this holder cannot stay attached.
            holder.videoInfoCl.setVisibility(View.VISIBLE);
            holder.playerView.setVisibility(View.VISIBLE);
            holder.seekBar.setVisibility(View.VISIBLE);
            holder.adContainerFl.removeAllViews();
            holder.adContainerFl.setVisibility(View.GONE);
        }
    }

    /**
     * 显示商品信息
     * @param baseHolder
     */
    @Override
    public void showGoodsInfo(BaseHolder baseHolder) {
        // Only MyHolder has a product banner, so any other holder type is ignored.
        if (!(baseHolder instanceof MyHolder)) {
            return;
        }
        MyHolder holder = (MyHolder) baseHolder;
        // Returning when the banner is already visible means the fade and the tracking event
        // happen once each time it is shown.
        boolean isShowGoodsInfo = holder.goodsCl.getVisibility() == View.VISIBLE;
        if (isShowGoodsInfo) {
            return;
        }
        // The layout position indexes the adapter's data list, so it is assumed to match the bound
        // item.
        int position = baseHolder.getLayoutPosition();
        BaseVideoSourceModel model = getDataList().get(position);
        // A null model or a model with no product leaves the banner hidden and sends no event.
        if (model != null && model.getProduct() != null) {
            holder.goodsCl.setVisibility(View.VISIBLE);
            // Fades alpha from 0 to 1 over 300 ms at a constant rate.
            ObjectAnimator anim = ObjectAnimator.ofFloat(holder.goodsCl, "alpha", 0, 1);
            anim.setDuration(300);
            anim.setInterpolator(new LinearInterpolator());
            anim.start();
            //埋点：商品链接展示
            HashMap<String, String> params = new HashMap<>();
            // The ids are converted to strings by concatenation, because the event parameters are
            // a String-to-String map.
            params.put("video_id", model.getId() + "");
            params.put("guide_id", model.getProduct().getId() + "");
            // Records that the product link was shown, keyed by the video id and the product id.
            NewDataCountManager.getInstance(context).doPostClickCount("FMVideo_Guide_FM_Purchase_299_Link_show", params);
        }
    }

    /**
     * Intermediate progress changes are ignored; only the release in onStopTrackingTouch is
     * reported.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(mItemBtnClick == null) {
            return;
        }
        // Passes the seek bar's raw progress, from 0 to its max, to the parameter named position.
        mItemBtnClick.onProgressChanged(seekBar.getProgress());
    }

    /**
     * Looks up every item view once and wires the click targets and the seek bar. Its overrides
     * hand the cover, container, play icon, seek bar, ad container, banner and like views to the
     * base adapter.
     */
    public final class MyHolder extends BaseVideoListAdapter.BaseHolder {

        private ViewGroup rootView;//根布局
        private ImageView thumb;//封面
        public FrameLayout playerView;//播放视图
        private ImageView playIconImageView;//暂停播放图标
        private SeekBar seekBar;//进度条

        //分享按钮
        private ImageView ivShare;
        private TextView shareCountTv;//分享数
        private ImageView likeIv;//点赞图标
        private TextView likeCountTv;//点赞数
        private RoundedCornerImageView userAvatarIv;//用户头像
        private TextView userNickNameTv;//用户昵称
        private TextView titleTv;//内容标题
        private ConstraintLayout goodsCl;//商品描述
        private ImageView goodsIv;//商品图片
        private TextView goodsDescTv;//商品描述文字
        private TextView priceTv;//价格
        private TextView originalPriceTv;//原价
        private ImageView shoppingCartIv;//购物车
        private FrameLayout adContainerFl;//广告容器
        private ConstraintLayout videoInfoCl;//视频信息布局

        MyHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "new PlayerManager");
            thumb = itemView.findViewById(R.id.img_thumb);
            playerView = itemView.findViewById(R.id.player_view);
            rootView = itemView.findViewById(R.id.root_view);
            playIconImageView = itemView.findViewById(R.id.iv_play_icon);
            seekBar = itemView.findViewById(R.id.play_progress_sb);
            ivShare = itemView.findViewById(R.id.iv_share);
            likeIv = itemView.findViewById(R.id.like_iv);
            userAvatarIv = itemView.findViewById(R.id.iv_user_icon);
            userNickNameTv = itemView.findViewById(R.id.tv_user_nick_name);
            titleTv = itemView.findViewById(R.id.tv_title);
            shareCountTv = itemView.findViewById(R.id.share_count_tv);
            likeCountTv = itemView.findViewById(R.id.like_count_tv);
            goodsCl = itemView.findViewById(R.id.goods_cl);
            goodsIv = itemView.findViewById(R.id.goods_iv);
            goodsDescTv = itemView.findViewById(R.id.goods_desc_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            originalPriceTv = itemView.findViewById(R.id.original_price_tv);
            shoppingCartIv = itemView.findViewById(R.id.shopping_cart_iv);
            adContainerFl = itemView.findViewById(R.id.ad_container_fl);
            videoInfoCl = itemView.findViewById(R.id.video_info_cl);

            // One listener is shared by the five clickable views and dispatches on their view id.
            // The adapter itself is then registered as the seek bar listener.
            View.OnClickListener onClickListener = getOnClickListener(this, itemView);
            userAvatarIv.setOnClickListener(onClickListener);
            userNickNameTv.setOnClickListener(onClickListener);
            ivShare.setOnClickListener(onClickListener);
            likeIv.setOnClickListener(onClickListener);
            goodsCl.setOnClickListener(onClickListener);
            //进度条拖动监听
            seekBar.setOnSeekBarChangeListener(LittleVideoListAdapter.this);
        }

        @Override
        public ImageView getCoverView() {
            return thumb;
        }

        @Override
        public ViewGroup getContainerView() {
            return rootView;
        }

        @Override
        public ImageView getPlayIcon() {
            return playIconImageView;
        }

        @Override
        public SeekBar getSeekBar() {
            return seekBar;
        }

        @Override
        public ViewGroup getAdContainer() {
            return adContainerFl;
        }

        @Override
        public ConstraintLayout getGoodsCl() {
            return goodsCl;
        }

        @Override
        public ImageView getLikeIv() {
            return likeIv;
        }

        @Override
        public TextView getLikeCountTv() {
            return likeCountTv;
        }

        @Override
        public TextView getShareCountTv() {
            return shareCountTv;
        }
    }

    /**
     * The position is read from the item view's tag rather than captured here, so the value stays
     * current after the holder is rebound.
     */
    private View.OnClickListener getOnClickListener(final MyHolder holder, final View itemView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = itemView.getTag();
                // A view with no Integer tag has not been bound yet, so the click is dropped.
                if (!(tag instanceof Integer)) {
                    return;
                }
                int position = (int) tag;
                if (mItemBtnClick == null) {
                    return;
                }
                // Avatar and nickname both go to onAvatarClick. Ids with no case here are ignored.
                switch (v.getId()) {
                    case R.id.iv_share://分享
                        mItemBtnClick.onShareIvClick(position);
                        break;
                    case R.id.like_iv://点赞
                        mItemBtnClick.onLikeIvClick(position);
                        break;
                    case R.id.iv_user_icon://用户头像
                    case R.id.tv_user_nick_name://用户昵称
                        mItemBtnClick.onAvatarClick(position);
                        break;
                    case R.id.goods_cl://商品横幅
                        mItemBtnClick.onGoodsRlClick(position);
                        break;
                }
            }
        };
    }

    /**
     * Replaces any earlier listener; passing null turns every callback off again.
     */
    public void setItemBtnClick(OnItemBtnClick itemBtnClick) {
        this.mItemBtnClick = itemBtnClick;
    }
}
