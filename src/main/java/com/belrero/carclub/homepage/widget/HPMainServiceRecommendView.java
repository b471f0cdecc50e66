/*
 * Renders one home-page storey: bean fields fill the title row, description and a "更多" link, and
 * the data12 list goes to a vertical RecyclerView through HPTodayDiscountTemplateAdapter. The
 * bean's check code is used both as the adapter's count event name and for the "更多" click count.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.adapter.HPTodayDiscountTemplateAdapter;
import com.belrero.carclub.homepage.bean.Data12Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模板-服务推荐 (storey type 12): title, description, "更多" and the data12 services.
 */
public class HPMainServiceRecommendView extends LinearLayout {

    private Context context;
    private LinearLayout mLayoutTitle;
    private View mViewFill;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvRightText;
    private RecyclerView mRecyclerView;
    private HPTodayDiscountTemplateAdapter adapter;

    public HPMainServiceRecommendView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HPMainServiceRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root makes the layout's views direct children of this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_homepage_template_today_discount, this);
        mLayoutTitle = view.findViewById(R.id.layout_title);
        mViewFill = view.findViewById(R.id.view_fill);
        mTvTitle = view.findViewById(R.id.tv_today_discount_template_title);
        mTvSubTitle = view.findViewById(R.id.tv_today_discount_template_sub_title);
        mTvRightText = view.findViewById(R.id.tv_today_discount_template_title_right);
        mRecyclerView = view.findViewById(R.id.today_discount_recycler_view);
        // The list starts empty; setTemplateViewData later swaps its data through changeData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HPTodayDiscountTemplateAdapter(context, new ArrayList<Data12Bean>());
        mRecyclerView.setAdapter(adapter);
    }

    public void setTemplateViewData(HPMainStoreyBean bean) {
        // A null bean leaves whatever the previous call showed.
        if (bean == null) {
            return;
        }
        String checkCode = bean.getCheckCode();
        setViewTitle(bean.getTitle());
        mTvSubTitle.setText(TextUtils.isEmpty(bean.getDesc()) ? "" : bean.getDesc());
        // Each call replaces the click listener, so "更多" always uses the latest bean's jump type,
        // URL and check code.
        setViewRightText(bean.getJumpType(), bean.getMoreJumpUrl(), checkCode);
        List<Data12Bean> list = bean.getData12();
        // A null list becomes an empty one, so the adapter is cleared rather than keeping old
        // items.
        adapter.changeData(list == null ? new ArrayList<Data12Bean>() : list);
        // The adapter gets the same check code that the "更多" click is counted under.
        adapter.setCountEventName(checkCode);
    }

    private void setViewTitle(String title) {
        // Without a title the title row gives way to the fill view.
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        mLayoutTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        // Exactly one of the title row and the fill view is visible.
        mViewFill.setVisibility(TextUtils.isEmpty(title) ? VISIBLE : GONE);
    }

    private void setViewRightText(final int moreJumpType, final String moreJumpUrl, final String countEventName) {
        // Without a more-URL the link is hidden, although its listener is still set.
        mTvRightText.setVisibility(TextUtils.isEmpty(moreJumpUrl) ? GONE : VISIBLE);
        mTvRightText.setText("更多");
        mTvRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps first, then posts the click count under the storey's check code.
                UIUtil.jump(context, moreJumpType, moreJumpUrl);
                NewDataCountManager.getInstance(context).doPostClickCount(countEventName);
            }
        });
    }
}
