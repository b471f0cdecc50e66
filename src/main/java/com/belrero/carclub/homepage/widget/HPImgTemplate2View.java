/*
 * Image template block that uses the same header-plus-grid structure as the other image views, fed
 * from the bean's Data17 items. The HPImgTemplateAdapter is constructed once in initView over
 * mDataList, with 3 as its third argument. Each setTemplateViewData call empties and refills that
 * list, then notifies the adapter and hands it the bean's check code as the count event name. The
 * "more" link reports clicks under that same code.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.adapter.HPImgTemplateAdapter;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页图片模板布局
 */
public class HPImgTemplate2View extends LinearLayout {

    private Context context;
    private LinearLayout mLayoutTitle;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvRightText;
    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list object, so updates must change it in place rather than
     * replace it.
     */
    private List<Data2Bean> mDataList = new ArrayList<>();
    private HPImgTemplateAdapter adapter;

    public HPImgTemplate2View(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HPImgTemplate2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_homepage_template2_img, this);
        // All ids here are looked up inside the inflated template2 layout attached to this view.
        mLayoutTitle = view.findViewById(R.id.layout_title);
        mTvTitle = view.findViewById(R.id.tv_img_template_title);
        mTvSubTitle = view.findViewById(R.id.tv_img_template_sub_title);
        mTvRightText = view.findViewById(R.id.tv_img_template_title_right);
        mRecyclerView = view.findViewById(R.id.img_recycler_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 840);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new HPImgTemplateAdapter(context, mDataList, 3);
        mRecyclerView.setAdapter(adapter);
    }

    public void setTemplateViewData(HPMainStoreyBean bean) {
        // With no bean, the existing items are re-notified and the event name becomes an empty
        // string; the titles stay as they were.
        if(null == bean){
            setContentAdapter("");
            return;
        }
        //countEventName
        final String checkCode = bean.getCheckCode();
        //标题
        setViewTitle(bean.getTitle());
        //描述
        setViewSubTitle(bean.getDesc());
        //更多
        setViewRightText(bean.getJumpType(), bean.getMoreJumpUrl(), checkCode);
        //数据列表
        mDataList.clear();
        // addAll throws on a null list, so Data17 must be non-null; by then the old items are
        // already gone.
        List<Data2Bean> data17List = bean.getData17();
        mDataList.addAll(data17List);
        //设置适配器
        setContentAdapter(checkCode);
    }

    private void setContentAdapter(final String checkCode){
        // Refreshes the grid from the shared list, then updates the name the adapter uses for
        // click counting.
        adapter.notifyDataSetChanged();
        adapter.setCountEventName(checkCode);
    }

    //标题布局
    private void setViewTitle(String title){
        mTvTitle.setText(TextUtils.isEmpty(title)?"":title);
        // The title row is shown only when a non-empty title exists.
        mLayoutTitle.setVisibility(TextUtils.isEmpty(title)? GONE : VISIBLE);
    }

    //描述
    private void setViewSubTitle(String subTitle){
        mTvSubTitle.setText(TextUtils.isEmpty(subTitle)?"":subTitle);
    }

    //更多
    private void setViewRightText(final int moreJumpType, final String moreJumpUrl, final String countEventName){
        // The link is shown only when there is a URL to open.
        mTvRightText.setVisibility(TextUtils.isEmpty(moreJumpUrl)?GONE:VISIBLE);
        mTvRightText.setText("更多");
        mTvRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the target by jump type and URL, then records the click.
                UIUtil.jump(context, moreJumpType, moreJumpUrl);
                NewDataCountManager.getInstance(context).doPostClickCount(countEventName);
            }
        });
    }
}
