/*
 * Shows a list of prebuilt views as pager pages and routes taps on each page to a listener set
 * after construction. When a page is created, its detail view is wired to doLookDetail, and its
 * close image and button share one handler that calls doCloseDialog. Any of these ids missing from
 * a page is skipped. Taps before setClickListener, or after it is given null, do nothing.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.R;

import java.util.List;

/**
 * Pages of the offline-deposit guide. Each page's detail button opens the tutorial; its close
 * icon and its button close the dialog.
 */
public class DepositQcAdapter extends PagerAdapter {
    private List<View> views;
    private ClickListenerDepositQc clickListener;

    public DepositQcAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * May be called at any time, since each handler reads the field when tapped rather than when
     * the page is built.
     */
    public void setClickListener(ClickListenerDepositQc clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // One handler per page is shared by the close image and the button, so both act the same
        // way.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.doCloseDialog();
                }
            }
        };
        // Looked up inside the page, so each page can have its own copy of these ids.
        View lookDetail = view.findViewById(R.id.deposit_lookdetail);
        if (lookDetail != null) {
            lookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.doLookDetail();
                    }
                }
            });
        }
        View imageClose = view.findViewById(R.id.deposit_qc_imageclose);
        if (imageClose != null) {
            imageClose.setOnClickListener(close);
        }
        View btn = view.findViewById(R.id.deposit_btn0);
        if (btn != null) {
            btn.setOnClickListener(close);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Callbacks a host implements to open the tutorial or dismiss the dialog.
     */
    public interface ClickListenerDepositQc {
        void doLookDetail();

        void doCloseDialog();
    }
}
