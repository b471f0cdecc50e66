/*
 * Shows a grid of tappable images whose sizes come from each item's type and from a shared display
 * template. The `type` string of each item is used as its view type, which is the number of images
 * meant to share a row. That number drives both the grid span given to the item and the width
 * computed for its image. The template set through `setImgTemplateType` picks the margins and
 * corner radius. A tap opens the item's jump target and records a click event.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.MineImageInfoBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MineImgInfoAdapter extends RecyclerView.Adapter<MineImgInfoAdapter.ViewHolder> {

    //展示样式
    public static final int IMG_TEMPLATE_TYPE_ONE = 4;
    public static final int IMG_TEMPLATE_TYPE_TWO = 7;
    public static final int IMG_TEMPLATE_TYPE_THREE = 6;

    //元素类型(数量)
    public static final int ITEM_VIEW_TYPE_ONE_IMAGE = 1;
    public static final int ITEM_VIEW_TYPE_TWO_IMAGE = 2;
    public static final int ITEM_VIEW_TYPE_THREE_IMAGE = 3;
    public static final int ITEM_VIEW_TYPE_FOUR_IMAGE = 4;
    public static final int ITEM_VIEW_TYPE_FIVE_IMAGE = 5;
    public static final int ITEM_VIEW_TYPE_SIX_IMAGE = 6;
    public static final int ITEM_VIEW_TYPE_SEVEN_IMAGE = 7;
    public static final int ITEM_VIEW_TYPE_EIGHT_IMAGE = 8;

    private Context context;

    private List<MineImageInfoBean.ImgInfoBean> dataList;

    /**
     * Read once in the constructor and used as the full width in every image size calculation.
     */
    private int mScreenWidth;

    /**
     * Stays 0 until setImgTemplateType is called, so items bound before that use the default
     * layout case.
     */
    private int imgTemplateType;

    public MineImgInfoAdapter(Context context, List<MineImageInfoBean.ImgInfoBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.mScreenWidth = DisplayUtil.getScreenWidthInPx(context);
    }

    /**
     * No refresh is triggered here; the new template only affects views bound afterwards, so set
     * it before changeData or the first layout.
     */
    public void setImgTemplateType(int imgTemplateType) {
        this.imgTemplateType = imgTemplateType;
    }

    /**
     * 更新数据并刷新列表
     *
     * @param dataList
     */
    public void changeData(List<MineImageInfoBean.ImgInfoBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_hp_template_img_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        handleItemShow(holder, position);
    }

    /**
     * 根据下标显示对应item布局
     *
     * @param holder
     * @param position
     */
    private void handleItemShow(ViewHolder holder, int position) {

        // An item is skipped when its bean or the holder is null.
        final MineImageInfoBean.ImgInfoBean imgInfoBean = dataList.get(position);

        if (imgInfoBean == null || holder == null) {
            return;
        }

        //设置图片大小
        setImgLayoutParams(holder.iconIV, imgInfoBean, position);
        ImageLoader.load(context, holder.iconIV, imgInfoBean.getImageUrl());

        // The listener captures this bind's bean, so a recycled view always opens the data it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(imgInfoBean);
            }
        });

    }

    /**
     * 设置图片宽高
     *
     * @param imageView
     * @param imgInfoBean
     * @param position
     */
    private void setImgLayoutParams(RoundImageView imageView, MineImageInfoBean.ImgInfoBean imgInfoBean, int position) {
        // Default layout: margin is added twice and topMargin is the total gap between the n
        // images in a row. If 20dp is 60px and 5dp is 15px, a 1080px screen with n = 3 gives 1080
        // - 60 - 30 - 60 = 930, which is 310px per image.
        int margin = DisplayUtil.formatDipToPx(context, 20);
        int topMargin = DisplayUtil.formatDipToPx(context, 5);
        topMargin = topMargin * (getItemViewType(position) - 1);
        int total = mScreenWidth;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Margins and corner radius are reset before the switch so that a recycled view does not
        // keep the values set by template ONE.
        params.rightMargin = 0;
        params.bottomMargin = 0;
        imageView.setCornerRadius(0);
        switch (imgTemplateType) {
            case MineImgInfoAdapter.IMG_TEMPLATE_TYPE_ONE:
                params.rightMargin = DisplayUtil.formatDipToPx(context, 5);
                params.bottomMargin = DisplayUtil.formatDipToPx(context, 5);
                imageView.setCornerRadius(7);
                break;
            case MineImgInfoAdapter.IMG_TEMPLATE_TYPE_TWO:
                // -1 marks that the second subtraction below is skipped. With margin also 0, each
                // image is exactly screen width / n.
                topMargin = -1;
                margin = 0;
                params.rightMargin = 0;
                params.bottomMargin = 0;
                imageView.setCornerRadius(0);
                break;
            case MineImgInfoAdapter.IMG_TEMPLATE_TYPE_THREE:
                // Only the inter-image gap and the second margin are skipped here, so each width
                // is (screen - 20dp) / n.
                topMargin = -1;
                break;
            default:
                //其他类型不处理
                break;
        }

        //图片宽高比
        double scale = StringUtils.stringToDoubleWithDefault(imgInfoBean.getImageScale(), 1);//w/h
        int imgHeight = 0;
        double imgWidth = total - margin;
        if (topMargin != -1) {
            imgWidth = imgWidth - topMargin - margin;
        }

        imgWidth = imgWidth / getItemViewType(position);

        // This also catches NaN, because NaN > 0 is false.
        if (!(scale > 0)) {
            scale = 1;//出现宽高比是负数或0就设置为1
        }

        // Height follows the width-to-height ratio. For example, a 310px width with scale "1.5"
        // gives (int) 206.67 = 206px.
        imgHeight = (int) (imgWidth / scale);

        params.width = (int) imgWidth;
        params.height = imgHeight;
        imageView.setLayoutParams(params);
    }

    /**
     * 点击事件
     *
     * @param imgInfoBean
     */
    private void handleItemClick(MineImageInfoBean.ImgInfoBean imgInfoBean) {

        if (imgInfoBean == null) {
            return;
        }

        // The navigation runs first, and then the click is counted with the jump URL as its "url"
        // value.
        UIUtil.jump(context, imgInfoBean.getJumpType(), imgInfoBean.getJumpUrl());

        NewDataCountManager.getInstance(context).clickCount("WD_Marketing_Whole_Other_4_Banner_click", "url", imgInfoBean.getJumpUrl());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no bind or view type call reaches dataList.get.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        MineImageInfoBean.ImgInfoBean imgInfoBean = dataList.get(position);
        if (imgInfoBean == null) {
            return 1;
        }
        // A null bean counts as a single full-row image. Otherwise the type string itself becomes
        // the image count per row.
        return StringUtils.stringToInt(imgInfoBean.getType());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span sizes are applied only under a GridLayoutManager. Under any other layout manager
        // the widths computed above still divide by the view type.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The sizes are 840 / n. When the grid's span count is 840, n items of type n
                    // fill exactly one row; for example, three type-3 items give 3 × 280 = 840.
                    // Unknown types take the whole row.
                    switch (getItemViewType(position)) {
                        case ITEM_VIEW_TYPE_ONE_IMAGE:
                            return 840;
                        case ITEM_VIEW_TYPE_TWO_IMAGE:
                            return 420;
                        case ITEM_VIEW_TYPE_THREE_IMAGE:
                            return 280;
                        case ITEM_VIEW_TYPE_FOUR_IMAGE:
                            return 210;
                        case ITEM_VIEW_TYPE_FIVE_IMAGE:
                            return 168;
                        case ITEM_VIEW_TYPE_SIX_IMAGE:
                            return 140;
                        case ITEM_VIEW_TYPE_SEVEN_IMAGE:
                            return 120;
                        case ITEM_VIEW_TYPE_EIGHT_IMAGE:
                            return 105;
                        default:
                            return gridManager.getSpanCount();
                    }
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView iconIV;

        private ViewHolder(View itemView) {
            super(itemView);

            iconIV = itemView.findViewById(R.id.item_hp_template_img_view_icon);
        }
    }
}
