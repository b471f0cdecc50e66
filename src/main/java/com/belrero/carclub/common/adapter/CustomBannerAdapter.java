/*
 * Builds a looping image banner for a ViewPager: each banner item gets a rounded image view, plus
 * a leading copy of the last item and a trailing copy of the first, so a pager can slide past
 * either end. The adapter only creates and caches views, and instantiateItem asks the listener set
 * through addImagePageAdapterListener to draw each page, passing the real item index. Views are
 * kept for the adapter's lifetime, and destroyItem only detaches them from the container.
 */
package com.belrero.carclub.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.personal.mycar.bean.CarArchivesServiceBean;
import com.belrero.carclub.personal.neworder.bean.OrderBannerActiveBean;

import java.util.ArrayList;
import java.util.List;

public class CustomBannerAdapter<T> extends PagerAdapter {
    /**
     * Stays empty when the constructor gets a null list or a null context, so getCount is then 0.
     */
    private List<RoundImageView> banners = new ArrayList<RoundImageView>();
    private List<T> bannerList;
    private ImagePageAdapterListener mListener;
    private int mRadius = 0;
    public interface ImagePageAdapterListener{
        void displayImage(RoundImageView imageView,int position);
    }

    public CustomBannerAdapter(Context context, List<T> bannerList){
        if(bannerList!=null){
            this.bannerList = bannerList;
            banners = new ArrayList<RoundImageView>(this.bannerList.size());
            initBanners(context,bannerList.size());
        }
    }

    public CustomBannerAdapter(Context context, List<T> bannerList, int radius){
        if(bannerList!=null){
            this.bannerList = bannerList;
            // Set before initBanners because the views created there read mRadius; the
            // two-argument constructor leaves it at 0.
            this.mRadius = radius;
            banners = new ArrayList<RoundImageView>(this.bannerList.size());
            initBanners(context,bannerList.size());
        }
    }

    public void addImagePageAdapterListener(ImagePageAdapterListener listener){
        this.mListener = listener;
    }

    private void initBanners(Context context, int size) {
        if(context==null || size==0)return;
        // Loops size+2 times: with 3 items, positions 0..4 take items 2, 0, 1, 2, 0.
        for(int position=0;position < size+2;position++) {

            T realItem;
            if (position == 0){
                //第一个展示下标置于末尾
                realItem = bannerList.get(bannerList.size() - 1);
            }else if (position == size + 1){
                //最后一个展示对应的第一个的下标
                realItem = bannerList.get(0);
            }else {
                realItem = bannerList.get(position-1);
            }

            String imgUrl = "";
            if(realItem==null)continue;
            if(realItem instanceof HomeActiveBean){
                imgUrl = ((HomeActiveBean)realItem).getImgUrl();
            }else if(realItem instanceof Data2Bean) {
                imgUrl = ((Data2Bean)realItem).getImgUrl();
            }else if(realItem instanceof OrderBannerActiveBean) {
                imgUrl =((OrderBannerActiveBean)realItem).getImg();
            }else if(realItem instanceof CarArchivesServiceBean) {
                imgUrl =((CarArchivesServiceBean)realItem).getIcon();
            }
            // Null items, items of a type not listed above and items with no URL get no view, so
            // the list may hold fewer than size+2 views.
            if(TextUtils.isEmpty(imgUrl)) continue;
            RoundImageView imageView = new RoundImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setCornerRadius(mRadius);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            banners.add(imageView);
        }
    }

    public int getCount() {
        return banners.size();
    }

    public boolean isViewFromObject(View view, Object obj){
        return view == obj;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in banners, so instantiateItem can attach the same instance again later.
        container.removeView((View) object);
    }

    /**
     * With 5 views, position 0 reports real index 5-2-1=2, position 4 reports 0 and positions 1..3
     * report 0..2; the view itself is the page key that isViewFromObject checks.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        RoundImageView imageView = banners.get(position);
        if(mListener!=null){
            if (position == 0){
                mListener.displayImage(imageView, getCount()-2-1);
            }else if (position == getCount() - 1){
                mListener.displayImage(imageView, 0);
            }else{
                mListener.displayImage(imageView,position-1);
            }
        }
		container.addView(imageView);
        return imageView;
    }

    /**
     * Positions count the two wrap-around copies, and any position outside the cached range
     * returns null.
     */
    public View getItemView(int position){
        View view = null;
        if(position>=0 && position < banners.size())
            view = banners.get(position);
        return view;
    }
}
