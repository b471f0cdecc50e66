/*
 * Supplies a ViewPager with one full-width, center-cropped ImageView per HomeActiveBean, loading
 * the bean's image and sending taps to UIUtil.handlePageJump. The list arrives through setData and
 * is read by getCount and instantiateItem. Each page object is the ImageView itself, which is why
 * isViewFromObject compares by identity and destroyItem can remove the object directly.
 */
package com.belrero.carclub.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class PersonalBannerAdapter extends PagerAdapter {

    /**
     * Null until setData runs; getCount then reports 0, so the pager requests no pages.
     */
    private List<HomeActiveBean> mData;
    public PersonalBannerAdapter() {
    }

    public void setData(List<HomeActiveBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        if (mData == null)return 0;
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView itemView = new ImageView(container.getContext());
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(itemView);
        final HomeActiveBean bean = mData.get(position);
        if (bean != null){
            ImageLoader.load(container.getContext(),itemView,bean.getImgUrl());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A parsed jump type of 1 is handed on as 2, and any other parsed value is
                    // handed on as 1.
                    int jumpType = StringUtils.stringToInt(bean.getJumpType()) == 1 ? 2 : 1;
                    String jumpUrl = StringUtils.getStringText(bean.getJumpUrl());
                    UIUtil.handlePageJump(v.getContext(),jumpType,jumpUrl);
                }
            });
        }
        return itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the ViewPager discard and re-instantiate every existing page on
        // notifyDataSetChanged, so a list passed to setData replaces images already on screen.
        return POSITION_NONE;
    }
}
