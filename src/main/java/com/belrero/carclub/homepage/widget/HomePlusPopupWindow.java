/*
 * Shows a drop-down list of HomePlusBean entries in a popup anchored under a view. Tapping an
 * entry dismisses the popup, opens the entry's target through UIUtil.handlePageJump and reports
 * the corner as read through CornerManager. CornerManager calls back onCornerRead with the bean,
 * and the popup then clears that entry's corner fields and redraws the list.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.adapter.HomePlusListAdapter;
import com.belrero.carclub.homepage.bean.HomePlusBean;
import com.belrero.carclub.homepage.manager.CornerManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class HomePlusPopupWindow extends PopupWindow implements CornerManager.CornerReadCallback {

    private Context mContext;

    private List<HomePlusBean> mData;

    private HomePlusListAdapter adapter;

    public HomePlusPopupWindow(Context context, List<HomePlusBean> data) {
        this.mContext = context;
        this.mData = data;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_plus, null);
        setContentView(contentView);
        // Width is fixed at 123dp; the height is recomputed from the item count each time show is
        // called.
        setWidth(DisplayUtil.formatDipToPx(mContext, 123));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimationTop);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        adapter = new HomePlusListAdapter(mContext, mData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomePlusListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomePlusBean homePlusBean, int position) {
                dismiss();
                if (homePlusBean == null) return;

                // Only the jump type "H5" maps to 1; any other value, including null, maps to 2.
                int jumpType;
                if ("H5".equals(homePlusBean.getJumpType())) {
                    jumpType = 1;
                } else {
                    jumpType = 2;
                }
                String jumpUrl = homePlusBean.getJumpUrl();
                // An empty URL is passed on unchanged rather than becoming just the suffix.
                if (jumpType == 2 && !TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl = jumpUrl + "||lastPage==APP_HomePage_01_V210";//添加上一页信息：jumpUrl||lastPage==上一个页面的统计值
                }
                UIUtil.handlePageJump(mContext, jumpType, jumpUrl, "", "jumpCmd", "");
                // Position is sent 1-based, so the first row reports 1; passing this popup as the
                // callback routes the result to onCornerRead.
                CornerManager.getInstance().doPostCornerRead(mContext, homePlusBean.getCornerId(), "plus", position + 1, homePlusBean, HomePlusPopupWindow.this);
            }
        });
    }

    public void show(View anchor) {
        if (mContext == null || mData == null || mData.size() <= 0) return;
        // Height is 48dp per row plus 24dp, converted to pixels; three rows give 3 * 48 + 24 =
        // 168dp.
        int height = DisplayUtil.formatDipToPx(mContext, mData.size() * 48 + 24);
        setHeight(height);
        // The negative x offset moves the popup 50dp left of the anchor's left edge, and the y
        // offset places it 2dp below the anchor.
        int xOff = DisplayUtil.formatDipToPx(mContext, -50);
        int yOff = DisplayUtil.formatDipToPx(mContext, 2);
        showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void onCornerRead(Object obj) {
        if (adapter == null || !(obj instanceof HomePlusBean)) return;
        HomePlusBean bean = (HomePlusBean) obj;
        // Clearing the three corner fields on the clicked bean itself, then redrawing, removes its
        // corner from the list.
        bean.setCornerImgUrl("");
        bean.setCornerType("");
        bean.setCornerId("");
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(List<HomePlusBean> data) {
        if (adapter == null) return;
        // Replaces both the popup's list and the adapter's list, so the next show sizes the popup
        // from the new count.
        mData = data;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }
}
