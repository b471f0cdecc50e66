/*
 * Supplies one page of recommended icons to an adapter view, copying that page's slice of the full
 * list in the constructor. Each cell shows an image, a name and an optional corner image. Tapping
 * a cell either shows the bean's prompt or opens its jump target, records two click statistics,
 * and asks CornerManager to mark the corner as read. CornerManager then calls onCornerRead with
 * the tapped bean, which clears its corner fields and refreshes the cells so that corner
 * disappears.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.HomeRecommendBean;
import com.belrero.carclub.homepage.manager.CornerManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页推荐图标分页适配器类
 */
public class HomeRecommendAdapter extends BaseAdapter implements CornerManager.CornerReadCallback {
    /**
     * Holds only the current page's slice. It starts as an empty list, so getCount is 0 if the
     * constructor returns early.
     */
    private List<HomeRecommendBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    private static class ViewHolder{
        private ImageView iv;
        private TextView tv;
        private ImageView cornerIV;
    }

    public HomeRecommendAdapter(Context mContext, List<HomeRecommendBean> mDatas, int index, int perNumPage) {
        // With a null context the adapter stays empty; getCount then reports 0, so getView, which
        // needs the inflater, is never asked for a row.
        if(mContext == null){
            return;
        }
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
        setDataValue(mDatas, index, perNumPage);
    }

    /**
     * 根据页数和每页显示的个数，设置数据
     * @param mDatas    原数据
     * @param curIndex  当前页数
     * @param perPage   每页显示的个数
     */
    private void setDataValue(List<HomeRecommendBean> mDatas, int curIndex, int perPage) {
        if (datas == null) {
            return;
        }
        datas.clear();
        if (mDatas == null) {
            return;
        }
        // Worked example: with 10 items and 8 per page, page 1 gives startIndex 8 and pageCount 2,
        // so items 8 and 9 are copied. A page past the end gives a negative count, and the loop
        // copies nothing.
        int startIndex = curIndex * perPage;
        int pageCount = getPageCount(curIndex, perPage, mDatas.size());
        for (int i = startIndex; i < (startIndex + pageCount); i++) {
            datas.add(mDatas.get(i));
        }
    }

    /**
     * Replaces the page list directly with the given list, without slicing it by page.
     */
    public void changeStatue(List<HomeRecommendBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (datas == null || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (datas == null) {
            return convertView;
        }
        final HomeRecommendBean homeRecommendBean = datas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_recommend, parent, false);
            holder = new ViewHolder();
            holder.iv = convertView.findViewById(R.id.item_home_recommend_iv);
            holder.tv = convertView.findViewById(R.id.item_home_recommend_tv);
            holder.cornerIV = convertView.findViewById(R.id.corner_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (homeRecommendBean == null) {
            return convertView;
        }
        ImageLoader.load(context, holder.iv, homeRecommendBean.getImgUrl());
        StringUtils.setStringText(holder.tv, homeRecommendBean.getName());

        // The listener is set again on every call so that it captures this row's bean and position
        // rather than those of a recycled view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleIconClick(homeRecommendBean, position);
            }
        });

        updateCorner(holder.cornerIV, homeRecommendBean);
        return convertView;
    }

    private void handleIconClick(HomeRecommendBean bean, int position) {
        // 处理跳转
        String isOpen = bean.getIsOpen();
        // An isOpen of "0" shows the prompt and "1" navigates; any other value does neither, but
        // the click is still counted and the corner is still marked read below.
        if ("0".equals(isOpen)) {
            MyToast.show(context, bean.getPrompt(), Toast.LENGTH_LONG);
        } else if ("1".equals(isOpen)) {
            int openType = 1;
            // Only jump type "H5" opens as type 1; every other value, including null, becomes type
            // 2.
            if (!"H5".equals(bean.getJumpType())) {
                openType = 2;
            }
            String jumpUrl = StringUtils.getStringText(bean.getJumpUrl());
            if (openType == 2 && !TextUtils.isEmpty(jumpUrl)) {
                // Non-H5 targets that have a URL get a last-page marker appended; an empty URL is
                // passed through unchanged.
                jumpUrl += "||lastPage==APP_HomePage_01_V210";
            }
            UIUtil.handlePageJump(context, openType, jumpUrl,
                    "", "jumpCmd", "");
        }
        countIconClick(bean.getIconId(), position);
        // 处理消除角标
        String cornerId = bean.getCornerId();
        // position + 1 makes the reported position 1-based, and passing this registers the adapter
        // to receive onCornerRead.
        CornerManager.getInstance().doPostCornerRead(context, cornerId, "other", position + 1, bean, this);

        HashMap<String,String>expandMap = new HashMap<>();
        expandMap.put("icon_id",bean.getIconId());
        NewDataCountManager.getInstance(context).doPostClickCount("SY_Recommendation_Whole_Other_2_Icon_click_10",expandMap,null);


    }


    /**
     * Only corner types 3 and 1 are displayed; an empty URL or any other type hides the corner.
     */
    private void updateCorner(ImageView cornerIV, HomeRecommendBean bean) {
        String imgUrl = bean.getCornerImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            cornerIV.setVisibility(View.GONE);
            return;
        }
        int cornerType = StringUtils.stringToInt(bean.getCornerType());
        switch (cornerType) {
            case 3:
                // 17*17 左边距 14
                setCornerParams(cornerIV, imgUrl, 17, 17, 14);
                break;
            case 1:
                // 9*9 左边距 17
                setCornerParams(cornerIV, imgUrl, 9, 9, 17);
                break;
            default:
                cornerIV.setVisibility(View.GONE);
                break;
        }
    }

    private void setCornerParams(ImageView cornerIV, String imgUrl, float width, float height, int leftDp) {
        cornerIV.setVisibility(View.VISIBLE);
        // The view's tag remembers the last corner URL loaded into it, and it is not cleared while
        // the corner is hidden. When the same URL comes back, only visibility is restored, and the
        // sizing and image load are skipped.
        if (imgUrl.equals(cornerIV.getTag())) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cornerIV.getLayoutParams();
        params.width = DisplayUtil.formatDipToPx(context, width);
        params.height = DisplayUtil.formatDipToPx(context, height);
        params.leftMargin = DisplayUtil.formatDipToPx(context, leftDp);
        cornerIV.setLayoutParams(params);
        ImageLoader.load(context, cornerIV, imgUrl);
        cornerIV.setTag(imgUrl);
    }

    /**
     * 点击图标埋点
     * @param iconId    图标id
     * @param position  在当前页显示的位置
     */
    private void countIconClick(String iconId, int position) {
        // Statistics use a 1-based slot; for example, position 0 is reported as 1.
        int show = position + 1;
        String componentID = "DSFYY_ICON_"+ MathUtil.formatNumber(show);
        CountClickManager countClickManager = CountClickManager.getInstance();
        countClickManager.countIconClick(context,componentID,"iconId", iconId);
        String extra = countClickManager.getExtra("other", "" + show, iconId);
        countClickManager.doPostNewClickCount(context,"SYICON_200",extra,CountClickManager.FROM_OTHER);
    }

    @Override
    public void onCornerRead(Object item) {
        // Callbacks for anything other than a HomeRecommendBean are ignored.
        if (!(item instanceof HomeRecommendBean)) {
            return;
        }
        HomeRecommendBean bean = (HomeRecommendBean) item;
        // Emptying the corner URL makes the next updateCorner hide this bean's corner, and
        // notifyDataSetChanged triggers that redraw.
        bean.setCornerImgUrl("");
        bean.setCornerType("");
        bean.setCornerId("");
        notifyDataSetChanged();
    }

    /**
     * 计算当前页显示的个数
     * @param curIndex      当前页数
     * @param perNumPage    每页显示个数
     * @param dataCount     原数据个数
     * @return 当前页显示的个数
     */
    private int getPageCount(int curIndex, int perNumPage, int dataCount) {
        // Counts the items left from this page's start, capped at perNumPage; for example, 10
        // items at 8 per page gives diff 10 on page 0, which returns 8.
        int diff = dataCount - curIndex * perNumPage;
        return (diff > perNumPage) ? perNumPage : diff;
    }
}
