/*
 * Feeds a ViewPager with pages built on demand. instantiateItem maps the pager position onto datas
 * by modulo. It builds a DeliveryView for a DeliveryTemplateBean and a clickable ImageView for
 * anything else, which is cast to PeccancyAd. Each page view is itself the key ViewPager tracks,
 * so destroyItem just removes it. resetDatas swaps the list, and because getItemPosition always
 * answers POSITION_NONE, every page is rebuilt afterwards. Closing a delivery page notifies the
 * optional removal listener and then DeliveryManager.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.R;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryRemoveContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.peccancy.bean.PeccancyAd;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;

/**
 * 违章页轮播广告: an endless carousel, page position modulo the item count. Items are the delivered
 * templates of position P1009 (shown by DeliveryView, closable) or, in the older list screens,
 * PeccancyAd banners.
 */
public class PeccancyAdvertAdapter extends PagerAdapter {
    /**
     * Delivery position sent with every removal request for a closed template.
     */
    private static final String DELIVERY_POSITION = DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1009;
    private Context context;
    private ArrayList<?> datas;
    private DeliveryRemoveContentListener removeDeliveryListener;

    public PeccancyAdvertAdapter(Context context, ArrayList<?> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void resetDatas(ArrayList<?> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setRemoveDeliveryListener(DeliveryRemoveContentListener removeDeliveryListener) {
        this.removeDeliveryListener = removeDeliveryListener;
    }

    @Override
    public int getCount() {
        // Zero for a null or empty list keeps ViewPager from instantiating pages, where position %
        // datas.size() would divide by zero. Otherwise the count is effectively endless: with 3
        // items, page 7 shows datas.get(1).
        return datas == null || datas.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so
        // resetDatas shows the new list at once.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Object item = datas.get(position % datas.size());
        View page;
        if (item instanceof DeliveryTemplateBean) {
            page = getDeliveryPage((DeliveryTemplateBean) item, position);
        } else {
            // A null item is not a DeliveryTemplateBean, so it lands here and gets a blank
            // ImageView with no click handler.
            page = getAdPage((PeccancyAd) item);
        }
        container.addView(page);
        return page;
    }

    private View getDeliveryPage(DeliveryTemplateBean bean, final int position) {
        DeliveryView deliveryView = new DeliveryView(context);
        if (bean == null) {
            return deliveryView;
        }
        final String code = bean.getCode();
        deliveryView.setTemplateType(bean);
        deliveryView.setCloseListener(new DeliveryView.CloseListener() {
            @Override
            public void closeTemplate() {
                // The position captured is the pager position the page was built for, not the
                // index in datas. It goes first to the listener, then to DeliveryManager, before
                // the template's code is posted for removal with no callback.
                if (removeDeliveryListener != null) {
                    removeDeliveryListener.removeDeliveryContentListener(position);
                }
                DeliveryManager.getInstance().setCloseTemplatePosition(position);
                DeliveryManager.getInstance().doPostRemoveDeliveryContent(context, DELIVERY_POSITION, code,
                        (DeliveryRemoveContentListener) null);
            }
        });
        return deliveryView;
    }

    private View getAdPage(final PeccancyAd ad) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the banner to fill the whole page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (ad == null) {
            return imageView;
        }
        ImageLoader.load(context, imageView, ad.getImg_url(), R.drawable.default_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.handlePageJump(context, ad.getJump_type(), StringUtils.getStringText(ad.getUrl()),
                        StringUtils.getStringText(ad.getTitle()), "jumpCmd", StringUtils.getStringText(ad.getAd_click()));
            }
        });
        return imageView;
    }
}
