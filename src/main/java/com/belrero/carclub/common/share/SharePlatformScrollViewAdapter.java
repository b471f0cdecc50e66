/*
 * Adapter that shows a list of ShareInfoBean items as icon-and-label cells for choosing a share
 * platform. getView recycles cells through a ViewHolder stored as the view tag. It maps each
 * platform key to a label and drawable, shows the corner badge only for the WeChat friend item,
 * and writes the chosen label back into the bean. changeData swaps in a new list and refreshes.
 */
package com.belrero.carclub.common.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class SharePlatformScrollViewAdapter extends BaseAdapter {

    private Context context;
    private List<ShareInfoBean> dataList;

    public SharePlatformScrollViewAdapter(Context context, List<ShareInfoBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * This keeps the caller's list reference instead of copying it. Passing null empties the view,
     * because getCount then returns 0.
     */
    public void changeData(List<ShareInfoBean> shareInfoList) {
        this.dataList = shareInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // This returns null for a null list or any position outside 0 to size-1, instead of
        // throwing.
        return dataList != null && position > -1 && position < dataList.size() ?
                dataList.get(position) :
                null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list order changes.
        return dataList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated only when there is no recycled view. Otherwise the holder stored
        // in the tag is reused, which saves repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_platform_horizontal_scrollview, parent, false);
            viewHolder.share_platform_iv = convertView.findViewById(R.id.share_platform_iv);
            viewHolder.share_platform_tv = convertView.findViewById(R.id.share_platform_tv);
            viewHolder.share_platform_corner = convertView.findViewById(R.id.share_platform_corner);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This relies on the list view asking only for positions below getCount, since the index
        // is not checked here.
        ShareInfoBean shareInfoBean = dataList.get(position);
        handleShareInfoData(viewHolder, shareInfoBean);

        return convertView;
    }

    private void handleShareInfoData(ViewHolder viewHolder, ShareInfoBean shareInfoBean) {
        if (viewHolder == null ||
                shareInfoBean == null)
            return;

        /**
         * 重置以刷新item样式
         */
        viewHolder.share_platform_corner.setVisibility(View.GONE);

        //平台标识符
        String platform = shareInfoBean.getPlatform();
        //图片
        int platformImageId = 0;
        //平台名称
        String platformName = "";
        // A switch on a String throws NullPointerException when the value is null, so every bean
        // shown here needs a non-null platform.
        switch (platform) {
            case "WeiXin":
                //微信:微信好友
                platformName = "微信好友";
                platformImageId = R.drawable.icon_share_platform_wx;
                // The badge was reset to GONE above, so a recycled cell that once showed "WeiXin"
                // does not keep the badge for another platform.
                viewHolder.share_platform_corner.setVisibility(View.VISIBLE);
                break;
            case "WeiXinCircle":
                //微信:朋友圈
                platformName = "朋友圈";
                platformImageId = R.drawable.icon_share_platform_wx_circle;
                break;
            case "qq":
                platformName = "QQ";
                platformImageId = R.drawable.icon_share_platform_qq;
                break;
            case "poster":
                platformName = "海报";
                platformImageId = R.drawable.icon_share_platform_poster;
                break;
            case "savePicture":
                //海报的保存图片
                platformName = "保存图片";
                platformImageId = R.drawable.icon_share_platform_save_picture;
                break;
            // An unknown key gets an empty label and image id 0.
            default:
                //其他
                platformName = "";
                platformImageId = 0;
                break;
        }
        ImageLoader.load(context,
                viewHolder.share_platform_iv,
                platformImageId);
        viewHolder.share_platform_tv.setText(platformName);

        //记录平台名字
        shareInfoBean.setPlatformName(platformName);
    }

    /**
     * This holds the three views of one cell, looked up once at inflation and reused for each
     * later bind.
     */
    private class ViewHolder {
        private ImageView share_platform_iv;
        private TextView share_platform_tv;
        private TextView share_platform_corner;
    }
}
