package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Image pages of a looping banner. The adapter knows only the number of images; each page's image
 * is filled in by the listener. With more than one image it holds two extra wrap pages: item 0
 * shows the last image and the last item the first, so image i sits at item i+1.
 */
public class ImagePageAdapter extends PagerAdapter {

    public interface ImagePageAdapterListener {
        void displayImage(ImageView imageView, int position);
    }

    private final Context context;
    private final int size;
    private ImagePageAdapterListener listener;

    public ImagePageAdapter(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public void addImagePageAdapterListener(ImagePageAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return size > 1 ? size + 2 : size;
    }

    /**
     * Image index of an adapter item.
     */
    private int getRealPosition(int position) {
        if (size <= 1) {
            return position;
        }
        if (position == 0) {
            return size - 1;
        }
        if (position == size + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.displayImage(imageView, getRealPosition(position));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
