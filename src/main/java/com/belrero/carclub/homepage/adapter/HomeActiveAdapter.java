/*
 * Shows a list of HomeActiveBean activity images and turns each tap into a page jump plus three
 * separate analytics reports. getView binds the image and a click listener. The listener maps the
 * bean's jumpType to a destination code, tags non-H5 URLs with a lastPage marker, calls
 * UIUtil.handlePageJump and then countIconClick. getCount, getItem and getView all read the same
 * data list, which changeStatue replaces wholesale.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class HomeActiveAdapter extends BaseAdapter {
    private List<HomeActiveBean> data;
    private LayoutInflater inflater;
    private Context context;

    public HomeActiveAdapter(Context context, List<HomeActiveBean> data) {
        // With a null context the constructor returns early, leaving context, inflater and data
        // all null, so getCount returns 0.
        if (context == null) return;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void changeStatue(List<HomeActiveBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // There is no bounds or null check here, so callers must pass a valid position into a
        // non-null list.
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The bean is read before inflation, so a null bean still returns an inflated or reused
        // view, just without a new image or listener.
        final HomeActiveBean homeActiveBean = data.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_home_active, viewGroup, false);
            holder = new ViewHolder();
            holder.iv = view.findViewById(R.id.item_home_active_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (homeActiveBean == null) {
            return view;
        }

        ImageLoader.load(context, holder.iv, homeActiveBean.getImgUrl(), R.drawable.default_active);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int destEnum = 0;
                // Only the exact string "H5" gives code 1. Any other value, null included, gives
                // 2.
                if ("H5".equals(homeActiveBean.getJumpType())) {
                    destEnum = 1;
                } else {
                    destEnum = 2;
                }
                String jumpUrl = StringUtils.getStringText(homeActiveBean.getJumpUrl());
                // With a non-H5 type, a URL "x" becomes "x||lastPage==APP_HomePage_01_V210". An
                // empty URL stays empty, and H5 URLs are never tagged.
                if (2 == destEnum && !TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl += "||lastPage==APP_HomePage_01_V210";
                }
                UIUtil.handlePageJump(context, destEnum, jumpUrl, "", "jumpCmd", "");
                // Counting runs after the jump call and uses the row position captured when the
                // view was bound.
                countIconClick(homeActiveBean.getId(), position);
            }
        });
        return view;
    }

    private void countIconClick(String id, int position) {
        // The icon name uses the 1-based position, so position 0 gives the prefix followed by
        // MathUtil.formatNumber(1).
        String iconName = "SYJPHD_" + MathUtil.formatNumber(position + 1);
        CountClickManager.getInstance().countIconClick(context, iconName, "iconId", id);

        // One content_id map feeds both the MobclickAgent event and the CountClickManager report
        // under the same event name; for the second it is first serialised with
        // StringUtils.mapAppendToJsonObject.
        HashMap<String, String> params = new HashMap<>();
        params.put("content_id", id);
        MobclickAgent.onEvent(context, "Homepage_Activity_01_V230", params);
        String jsonParams = StringUtils.mapAppendToJsonObject(params);
        CountClickManager.getInstance().doPostNewClickCount(context, "Homepage_Activity_01_V230", jsonParams, CountClickManager.FROM_OTHER);

        // A separate map keyed icon_id goes to NewDataCountManager under its own event name.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("icon_id", id);
        NewDataCountManager.getInstance(context).doPostClickCount("SY_Activity_Whole_Other_2_Icon_click_12", params1, null);
    }

    private static class ViewHolder {
        private ImageView iv;
    }
}
