/*
 * Shows the home page's grid of "compete" icons, each with an image, a name and an optional corner
 * badge. Binding fills the views and attaches a click handler. A click either toasts the bean's
 * prompt or jumps to its target, then reports the click to several statistics managers. It also
 * asks CornerManager to mark the badge read, passing this adapter as the callback. onCornerRead
 * then clears that bean's badge fields and rebinds everything. Nothing shows until setData
 * supplies a list.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.HomeCompeteBean;
import com.belrero.carclub.homepage.manager.CornerManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class HPMainCompeteAdapter extends RecyclerView.Adapter<HPMainCompeteAdapter.ViewHolder> implements CornerManager.CornerReadCallback {

    /**
     * Used for inflating rows, loading images, toasts, page jumps and statistics calls.
     */
    private Context mContext;
    private List<HomeCompeteBean> mData;

    public HPMainCompeteAdapter(Context context) {
        super();
        if (context == null) {
            return;
        }
        mContext = context;
    }

    /**
     * Keeps the caller's list reference as is and rebinds every row.
     */
    public void setData(List<HomeCompeteBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hp_main_header_compete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeCompeteBean homeCompeteBean = mData.get(position);
        if (homeCompeteBean == null) {
            return;
        }

        ImageLoader.load(mContext, holder.iv, homeCompeteBean.getImgUrl(), R.drawable.default_complete);
        holder.tv.setText(homeCompeteBean.getName());

        // The listener captures this bean and position at bind time, so a click reports the slot
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleIconClick(homeCompeteBean, position);
            }
        });

        // Runs after the image and name on every bind, so the badge always reflects the bean's
        // current corner fields.
        updateCorner(holder.cornerTV, homeCompeteBean);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return mData == null || mData.size() <= 0 ? 0 : mData.size();
    }

    /**
     * isOpen "0" only toasts the prompt and "1" only navigates; any other value does neither, but
     * the statistics and corner-read steps below still run.
     */
    private void handleIconClick(HomeCompeteBean bean, int position) {
        // isOpen 1开 0关
        String isOpen = bean.getIsOpen();
        if ("0".equals(isOpen)) {
            MyToast.show(mContext, bean.getPrompt(), Toast.LENGTH_LONG);
        } else if ("1".equals(isOpen)) {
            // "H5" maps to jump type 1; everything else, null included, maps to 2.
            int jumpType = 0;
            if ("H5".equals(bean.getJumpType())) {
                jumpType = 1;
            } else {
                jumpType = 2;
            }
            String urlstring = StringUtils.getStringText(bean.getJumpUrl());
            // Only non-H5 targets with a non-empty URL get the "||lastPage==APP_HomePage_01_V210"
            // suffix appended; H5 URLs are passed unchanged.
            if (jumpType == 2 && !TextUtils.isEmpty(urlstring)) {
                urlstring = urlstring + "||lastPage==APP_HomePage_01_V210";
            }
            String title = "";
            String jumpCmd = "";
            UIUtil.handlePageJump(mContext, jumpType, urlstring, title, "jumpCmd", jumpCmd);
        }

        //统计
        countIconClick(bean.getIconId(), position);
        CountClickManager.getInstance().saveClickCount(bean.getIconId());

        //角标
        String cornerId = bean.getCornerId();
        // The slot sent is one-based (position 0 becomes 1), and the bean travels with the request
        // so it comes back in onCornerRead.
        CornerManager.getInstance().doPostCornerRead(mContext, cornerId, "compete", position + 1, bean, this);

        //发送前台统计
        HashMap<String, String> params = new HashMap<>();
        params.put("icon_id", bean.getIconId());
        NewDataCountManager.getInstance(mContext).doPostClickCount("SY_Compete_Whole_Other_2_Icon_click_6", params, null);
    }

    //更新角标
    private void updateCorner(TextView cornerTV, HomeCompeteBean bean) {
        // Holders are recycled, so the badge is hidden and emptied first; otherwise a previous
        // item's badge would show on this one.
        cornerTV.setVisibility(View.GONE);
        cornerTV.setText("");

        if (bean == null) {
            return;
        }

        // Only types 1 and 9 draw anything. Any other value leaves the badge hidden.
        int cornerType = StringUtils.stringToInt(bean.getCornerType()); // 角标类型（1、红点，9、文字）
        String corner_content = bean.getCorner_content(); //角标内容

        switch (cornerType) {
            case 1:
                cornerTV.setBackgroundResource(R.drawable.bg_ff5c2a_corners100_stroke2);
                // A red dot is a fixed 9×9 dp circle placed 42 dp from the left and 11 dp from the
                // top.
                setCornerParams(cornerTV, 9, 9, 42, 11);
                break;
            case 9:
                cornerTV.setBackgroundResource(R.drawable.bg_ff5c2a_corners30_stroke2_3radius);
                showTextCorner(cornerTV, corner_content);
                break;
        }
    }

    /**
     * Text of one to three characters gets a width of 17, 32 or 41 dp. Longer text is set but
     * never passed to setCornerParams, so the view stays GONE from updateCorner's reset.
     */
    private void showTextCorner(TextView cornerTV, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        cornerTV.setText(text);
        int length = text.length();
        switch (length) {
            case 1:
                setCornerParams(cornerTV, 17, 17, 39, 7);
                break;
            case 2:
                setCornerParams(cornerTV, 32, 17, 36, 7);
                break;
            case 3:
                setCornerParams(cornerTV, 41, 17, 31, 7);
                break;
        }
    }

    /**
     * The only place the badge becomes visible. The cast requires the badge's parent to be a
     * RelativeLayout, and every dp value is converted to pixels for the current display.
     */
    private void setCornerParams(TextView cornerTV, float width, float height, int leftDp, int topDp) {
        cornerTV.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = cornerTV.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        params.width = DisplayUtil.formatDipToPx(mContext, width);
        params.height = DisplayUtil.formatDipToPx(mContext, height);
        params.leftMargin = DisplayUtil.formatDipToPx(mContext, leftDp);
        params.topMargin = DisplayUtil.formatDipToPx(mContext, topDp);
        cornerTV.setLayoutParams(params);
    }

    private void countIconClick(String id, int position) {
        // Statistics key built from the one-based slot, e.g. position 2 yields "ZYJZQ_ICON_"
        // followed by formatNumber(3).
        String ninePatch = "ZYJZQ_ICON_" + MathUtil.formatNumber(position + 1);
        CountClickManager manager = CountClickManager.getInstance();
        manager.countIconClick(mContext, ninePatch, "iconId", id);

        String extra = manager.getExtra("compete", "" + (position + 1), id);
        manager.doPostNewClickCount(mContext, "SYICON_200", extra, CountClickManager.FROM_OTHER);
    }

    @Override
    public void onCornerRead(Object obj) {
        // Callbacks carrying anything other than a HomeCompeteBean are ignored.
        if (obj instanceof HomeCompeteBean == false) {
            return;
        }
        HomeCompeteBean bean = (HomeCompeteBean) obj;
        // Beans flagged "more_container" keep their badge data.
        if ("more_container".equals(bean.getFlag())) {
            return;
        }

        // Clears the badge fields on the returned bean object. The full rebind below then redraws
        // it from these cleared values.
        bean.setCornerImgUrl("");
        bean.setCornerType("");
        bean.setCorner_content("");
        bean.setCornerId("");

        notifyDataSetChanged();
    }

    /**
     * Caches the icon, name and badge views looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private TextView tv;
        private TextView cornerTV;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_home_compete_iv);
            tv = itemView.findViewById(R.id.item_home_compete_tv);
            cornerTV = itemView.findViewById(R.id.corner_tv);
        }
    }
}
