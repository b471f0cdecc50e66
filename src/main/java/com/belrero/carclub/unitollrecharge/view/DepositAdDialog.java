/*
 * Shows up to three inflated layouts as swipeable pages of a ViewPager inside a borderless dialog.
 * The constructor only stores the layout ids and sets window options. The pages are built in
 * onCreate, after the content view exists, and are handed to a DepositAdapter together with this
 * dialog. The page-change callbacks are registered but do nothing.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.adapter.DepositAdapter;

import java.util.ArrayList;
import java.util.List;

public class DepositAdDialog extends Dialog implements ViewPager.OnPageChangeListener {

    private Context context;
    private ViewPager vp;
    private DepositAdapter depositAdapter;
    private int viewone;
    private int viewtwo;
    private int viewthree;
    private List<View> views;

    public DepositAdDialog(Context context, int viewone, int viewtwo, int viewthree) {
        super(context);
        this.context = context;
        this.viewone = viewone;
        this.viewtwo = viewtwo;
        this.viewthree = viewthree;
        setCanceledOnTouchOutside(false);
        // A ColorDrawable of 0 is fully transparent, so only the deposit_ad layout's own drawing
        // shows, not the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_ad);
        initView(viewone, viewtwo, viewthree);
    }

    /**
     * The first id is always inflated. An id of 0 for the second or third means that page is left
     * out, so the pager holds one to three pages.
     */
    private void initView(int viewone, int viewtwo, int viewthree) {
        LayoutInflater inflater = LayoutInflater.from(context);
        views = new ArrayList<>();
        views.add(inflater.inflate(viewone, null));
        if (viewtwo != 0)
            views.add(inflater.inflate(viewtwo, null));
        if (viewthree != 0)
            views.add(inflater.inflate(viewthree, null));
        depositAdapter = new DepositAdapter(views, context, this);
        vp = (ViewPager) findViewById(R.id.deposit_viewpager);
        vp.setPageMargin(5);
        vp.setAdapter(depositAdapter);
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
    }

    public interface ClickListenerDeposit {
        void doClose();
    }

}
