/*
 * Feeds a banner ViewPager with recommendation cards and makes it loop when there is more than one
 * entry. getCount reports a huge page count and instantiateItem maps each position back into the
 * list by modulo, while getRealCount gives the true size to BannerViewPager. A tap records a
 * click, needs a logged-in user, jumps to the card's target and then posts a request to claim its
 * award.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.HomePageMoreBean;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.gallery.views.BannerViewPager;

import java.util.HashMap;
import java.util.List;

public class HomepageMoreBannerAdapter extends PagerAdapter implements BannerViewPager.BannerViewPagerAdapter {
    private Context mContext;
    private List<HomePageMoreBean.RecommendBean> mList;

    public HomepageMoreBannerAdapter(Context context, List<HomePageMoreBean.RecommendBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        if (mList == null) return 0;
        int size = mList.size();
        // Example: 3 items give Integer.MAX_VALUE pages and position 7 shows index 7 % 3 = 1; a
        // single item gives 1 page and no looping.
        return size > 1 ? Integer.MAX_VALUE : size;
    }

    @Override
    public int getRealCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return (view == o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_more_banner, container, false);
        ImageView iconIv = view.findViewById(R.id.icon_iv);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView tagTv1 = view.findViewById(R.id.tag_tv_1);
        TextView tagTv2 = view.findViewById(R.id.tag_tv_2);
        TextView userCountTv = view.findViewById(R.id.user_count_tv);
        TextView btnTv = view.findViewById(R.id.btn_tv);

        // Modulo needs a non-empty list; getCount returns 0 for null or empty, so no page is
        // requested then.
        final int index = position % mList.size();
        HomePageMoreBean.RecommendBean recommendBean = mList.get(index);
        // The view is added before the null check, so a null entry still yields a blank page that
        // destroyItem can remove.
        container.addView(view);

        if (recommendBean == null) {
            return view;
        }

        ImageLoader.load(mContext, iconIv, recommendBean.getImg());
        titleTv.setText(recommendBean.getName());
        contentTv.setText(recommendBean.getAward_msg());
        List<String> desc = recommendBean.getDesc();
        int descSize = desc != null ? desc.size() : 0;
        // At most the first two desc entries appear as tags; later entries are ignored.
        if (descSize > 0) {
            tagTv1.setVisibility(View.VISIBLE);
            tagTv1.setText(desc.get(0));

            if (descSize > 1) {
                tagTv2.setVisibility(View.VISIBLE);
                tagTv2.setText(desc.get(1));
            } else {
                tagTv2.setVisibility(View.GONE);
            }
        } else {
            tagTv1.setVisibility(View.GONE);
            tagTv2.setVisibility(View.GONE);
        }
        // use_num arrives as a string and is parsed to an int before MathUtil formats it.
        userCountTv.setText(MathUtil.format(StringUtils.stringToInt(recommendBean.getUse_num())) + "人已使用");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击埋点
                NewDataCountManager.getInstance(mContext).clickCount("MyApplication_Recommend_Whole_Other_200_Banner_click", "icon_id", recommendBean.getIcon_id() + "");

                // Without login the click is still counted, but no jump and no award request
                // happen.
                if (!LoginManager.getInstance().isLogin(mContext)) return;

                int jumpType = recommendBean.getJump_type();
                String jumpUrl = recommendBean.getJump_url();
                UIUtil.handlePageJump(mContext, jumpType, jumpUrl, "", "jumpCmd", "");

                // 领取
                receiveAward(recommendBean.getId());
            }
        });

        return view;
    }

    private void receiveAward(int id) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("id", id + "");

        OKHttpUtil.get("https://g.carapp.example/main/v3/home/recommend-award", paras, new CallbackMessage(0, mContext, null));
    }
}
