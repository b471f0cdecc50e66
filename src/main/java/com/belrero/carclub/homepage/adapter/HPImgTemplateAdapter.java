/*
 * Shows an image-set template in a RecyclerView. The numeric `type` of each Data2Bean says how
 * many images share its row (1 to 8). When the RecyclerView uses a GridLayoutManager,
 * `onAttachedToRecyclerView` gives each item 840 divided by that count in spans.
 * `setImgLayoutParams` sizes each image from the screen width, the image count for its row, the
 * template style and the bean's height value, and sets margins and corner radius by style. Tapping
 * an image opens its jump target and posts a click count under `countEventName`, which is set
 * through `setCountEventName`.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class HPImgTemplateAdapter extends RecyclerView.Adapter<HPImgTemplateAdapter.ViewHolder> {
    public static final int IMG_TEMPLATE_TYPE_ONE = 1;//图集模版，样式一，数据有间隙，圆角
    public static final int IMG_TEMPLATE_TYPE_TWO = 2;//图集模版，样式二，数据无间隙，无圆角
    public static final int IMG_TEMPLATE_TYPE_THREE = 3;//图集模版，样式三，数据有间隙，无圆角

    /**
     * An item view type of n means n images share one row. These values are used both for span
     * sizes and as the divisor in image sizing.
     */
    public static final int ITEM_VIEW_TYPE_ONE_IMAGE = 1;
    public static final int ITEM_VIEW_TYPE_TWO_IMAGE = 2;
    public static final int ITEM_VIEW_TYPE_THREE_IMAGE = 3;
    public static final int ITEM_VIEW_TYPE_FOUR_IMAGE = 4;
    public static final int ITEM_VIEW_TYPE_FIVE_IMAGE = 5;
    public static final int ITEM_VIEW_TYPE_SIX_IMAGE = 6;
    public static final int ITEM_VIEW_TYPE_SEVEN_IMAGE = 7;
    public static final int ITEM_VIEW_TYPE_EIGHT_IMAGE = 8;

    private Context context;
    private List<Data2Bean> dataList;
    private int imgTemplateType;    //图集模版类型
    private int mScreenWidth;

    private String countEventName;

    public HPImgTemplateAdapter(Context context, List<Data2Bean> dataList, int imgTemplateType) {
        this.context = context;
        this.dataList = dataList;
        this.imgTemplateType = imgTemplateType;
        mScreenWidth = DisplayUtil.getScreenWidthInPx(context);
    }

    public void changeData(List<Data2Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setCountEventName(String countEventName) {
        this.countEventName = countEventName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hp_template_img_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        handleItemShow(holder, position);
    }

    /**
     * Sets the size before loading the image, so the image is drawn into the final bounds. The
     * click listener is set again on each bind, so it always acts on the current bean.
     */
    private void handleItemShow(ViewHolder holder, int pos) {
        final Data2Bean bean = dataList.get(pos);
        if (bean == null || holder == null) {
            return;
        }
        setImgLayoutParams(holder.iconIV, bean, pos);
        ImageLoader.load(context, holder.iconIV, bean.getImgUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleItemClick(bean);
            }
        });
    }

    //设置item图片属性
    private void setImgLayoutParams(RoundImageView iconIV, final Data2Bean bean, int pos) {
        // `allMargin` is the space taken by the gaps between the n images in a row. For example,
        // with 3 images there are 2 gaps of `minMargin`.
        int allPadding = DisplayUtil.formatDipToPx(context, 20);
        int minMargin = DisplayUtil.formatDipToPx(context, 5);//图片与图片之间的间距
        int allMargin = minMargin * (getItemViewType(pos) - 1);//留出来用于间隔margin的宽度

        // Margins and corner radius are reset first, so that only style one sets them. Any other
        // style, or an unmatched type value, keeps zero margins and square corners.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconIV.getLayoutParams();
        lp.rightMargin = 0;
        lp.bottomMargin = 0;
        iconIV.setCornerRadius(0f);

        switch (imgTemplateType) {
            case IMG_TEMPLATE_TYPE_ONE: {//图集模版，样式一
                int radius = 7;//圆角数值
                lp.rightMargin = DisplayUtil.formatDipToPx(context, 5);
                lp.bottomMargin = DisplayUtil.formatDipToPx(context, 5);
                iconIV.setCornerRadius(radius);
                break;
            }
            case IMG_TEMPLATE_TYPE_TWO: {//图集模版，样式二
                allPadding = 0;//此模版无间距
                allMargin = -1;
                break;
            }
            case IMG_TEMPLATE_TYPE_THREE: {//图集模版，样式三
                allMargin = -1;
                break;
            }
        }
        // The bean's height string is parsed with a fallback of 1. A zero or negative result is
        // treated as 1 when the ratio is computed below.
        int height = StringUtils.stringToInt(bean.getHeight(), 1);
        // Base height in px: 750 when there is no outer padding (style two), otherwise 710. When
        // gaps apply (style one or an unmatched style), 40 is taken off, plus 10 for each gap
        // between images.
        double allHeightPx = allPadding == 0 ? 750 : 710;//默认常量值，单位px
        if (allMargin != -1) {
            allHeightPx -= 40;
            allHeightPx -= (10 * (getItemViewType(pos) - 1));
        }
        // Without padding, the row width is the full screen width. With padding, the padding is
        // subtracted. When gaps apply, the gaps and the padding are both subtracted again.
        double allWidthPx = (allPadding == 0) ? mScreenWidth : (mScreenWidth - allPadding);//单位px
        if (allMargin != -1) {
            allWidthPx -= allMargin;
            allWidthPx -= allPadding;
        }
        // Worked example for style one with 2 images, a 1080px screen, 20dp as 60px and 5dp as
        // 15px. The height is 710 - 40 - 10 = 660, so each image gets 330. The width is 1080 - 60
        // - 15 - 60 = 945, so each image gets 472.5.
        double avgHeightPx = allHeightPx / (getItemViewType(pos));//单位px
        double avgWidthPx = allWidthPx / (getItemViewType(pos));//单位px
        double imgRatio = avgHeightPx / (height > 0 ? height : 1);
        // The result is `avgWidthPx * height / avgHeightPx`. Continuing the example, a bean height
        // of 165 gives a ratio of 2, so the image is 472 by 236. A bean height equal to
        // `avgHeightPx` gives a square image.
        int realHeight = (int) (avgWidthPx / (imgRatio > 0 ? imgRatio : 1));
        lp.width = (int) avgWidthPx;
        lp.height = realHeight;
        iconIV.setLayoutParams(lp);
    }

    private void handleItemClick(Data2Bean bean) {
        if (bean == null) {
            return;
        }
        UIUtil.jump(context, bean.getJumpType(), bean.getJumpUrl());
        NewDataCountManager.getInstance(context).doPostClickCount(countEventName);
    }

    @Override
    public int getItemCount() {
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * A null bean counts as a one-image row. Otherwise the view type is the bean's `type` string
     * parsed as an int, and that value also drives the span size and the image width.
     */
    @Override
    public int getItemViewType(int position) {
        Data2Bean bean = dataList.get(position);
        if (bean == null) {
            return ITEM_VIEW_TYPE_ONE_IMAGE;
        }
        return StringUtils.stringToInt(bean.getType());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Each type n returns 840/n spans (840 is divisible by every n from 1 to 8), so n
            // items of type n add up to 840 spans. Any other type takes the grid's full span
            // count.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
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

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(R.id.item_hp_template_img_view_icon);
        }
    }
}
