/*
 * Shows a swipeable pager of up to three pages inside a dialog, built from layout resource ids
 * passed to the constructor. initView inflates each non-zero id into a list and hands the list to
 * DepositQcAdapter. It also registers a callback through which a page can open a tutorial web page
 * in WebViewActivity or close the dialog.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.unitollrecharge.adapter.DepositQcAdapter;

import java.util.ArrayList;
import java.util.List;

public class DepositQcDialog extends Dialog implements ViewPager.OnPageChangeListener {
    private ViewPager vp;
    private List<View> views;
    private DepositQcAdapter depositAdapter;
    private Context context;
    /**
     * Layout resource ids for pages one to three; zero means that page is left out.
     */
    private int viewone, viewtwo, viewthree;

    public DepositQcDialog(Context context, int viewone, int viewtwo, int viewthree) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.viewone = viewone;
        this.viewtwo = viewtwo;
        this.viewthree = viewthree;
        // Only outside taps are blocked; the back key still cancels because the dialog stays
        // cancelable.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_ad);
        initView(viewone, viewtwo, viewthree);
    }

    private void initView(int viewone, int viewtwo, int viewthree) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        views = new ArrayList<View>();
        // Skipped ids shrink the list, so passing (a, 0, c) gives a two-page pager showing a then
        // c.
        if (viewone != 0) {
            View view = layoutInflater.inflate(viewone, null);
            views.add(view);
        }
        if (viewtwo != 0) {
            View view1 = layoutInflater.inflate(viewtwo, null);
            views.add(view1);
        }
        if (viewthree != 0) {
            View view2 = layoutInflater.inflate(viewthree, null);
            views.add(view2);
        }
        depositAdapter = new DepositQcAdapter(views);
        vp = (ViewPager) findViewById(R.id.deposit_viewpager);
        // ViewPager takes this margin in pixels, giving a 5 px gap between neighbouring pages.
        vp.setPageMargin(5);
        vp.setAdapter(depositAdapter);
        vp.addOnPageChangeListener(this);
        depositAdapter.setClickListener(new DepositQcAdapter.ClickListenerDepositQc() {
            // Starts the web screen with url and title extras using the dialog's context, and
            // leaves the dialog open.
            @Override
            public void doLookDetail() {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://wap.example/stored/buffet.html");
                intent.putExtra("title", "线下圈存教程");
                context.startActivity(intent);
            }

            @Override
            public void doCloseDialog() {
                dismiss();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
