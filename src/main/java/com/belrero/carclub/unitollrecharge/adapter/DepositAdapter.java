/*
 * Shows a list of prebuilt views as pager pages and closes the given dialog when the last page is
 * tapped. The pager calls instantiateItem to attach a page to its container and destroyItem to
 * detach it again, reusing the same view objects from the list.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.unitollrecharge.view.DepositAdDialog;

import java.util.List;

/**
 * Pages of the first-use guide of the device check; a tap on the last page closes the dialog.
 */
public class DepositAdapter extends PagerAdapter {
    private List<View> views;
    private Context context;
    private DepositAdDialog dialog;

    public DepositAdapter(List<View> views, Context context, DepositAdDialog dialog) {
        this.views = views;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks for an item.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, matching what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // With three views only position 2 gets the listener; a one-view list makes its single
        // page dismiss on tap.
        if (position == views.size() - 1) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached and stays in the list, so the same object is added again if
        // the page is recreated.
        container.removeView((View) object);
    }
}
