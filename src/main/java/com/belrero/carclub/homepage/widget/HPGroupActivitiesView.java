/*
 * Home-page group-activity block with a title, a description, a "more" link and a three-column
 * grid of the bean's Data7 items. setViewData fills the header first, then hands the list to a
 * MallPreferentialAdapter. That adapter is created on the first call with a non-null list and is
 * updated through changeData on later calls.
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
import com.belrero.carclub.homepage.adapter.MallPreferentialAdapter;
import com.belrero.carclub.homepage.bean.Data7Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 * 首页模板-团购活动
 */
public class HPGroupActivitiesView extends LinearLayout {

    private Context context;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvRightText;
    private RecyclerView mRecyclerView;
    private MallPreferentialAdapter adapter;

    public HPGroupActivitiesView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HPGroupActivitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_homepage_group_activities, this);
        mTvTitle = view.findViewById(R.id.tv_group_activities_title);
        mTvSubTitle = view.findViewById(R.id.tv_group_activities_sub_title);
        mTvRightText = view.findViewById(R.id.tv_group_activities_title_right);
        mRecyclerView = view.findViewById(R.id.group_activities_recycler_view);

        // Three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setViewData(HPMainStoreyBean bean){
        // A null bean leaves all earlier content in place.
        if (null == bean) {
            return;
        }

        //标题
        setViewTitle(bean.getTitle());
        //描述
        setViewSubTitle(bean.getDesc());
        //更多
        setViewRightText(bean.getJumpType(), bean.getMoreJumpUrl());
        //数据列表
        List<Data7Bean> list = bean.getData7();
        // A null list returns after the header is already updated, keeping the old grid.
        if (null == list) {
            return;
        }
        // The adapter is built lazily on the first list, so later calls reuse it instead of
        // resetting the RecyclerView.
        if (null == adapter) {
            adapter = new MallPreferentialAdapter(context, list);
            mRecyclerView.setAdapter(adapter);
        }else{
            adapter.changeData(list);
        }
    }

    private void setViewTitle(String title) {
        mTvTitle.setText(TextUtils.isEmpty(title)?"":title);
    }

    private void setViewSubTitle(String subTitle){
        mTvSubTitle.setText(TextUtils.isEmpty(subTitle)?"":subTitle);
    }

    private void setViewRightText(final int moreJumpType, final String moreJumpUrl){
        // The link is hidden when the jump URL is null or empty; the click listener is still
        // replaced on every call.
        mTvRightText.setVisibility(TextUtils.isEmpty(moreJumpUrl)?GONE:VISIBLE);
        mTvRightText.setText("更多");
        mTvRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.jump(context, moreJumpType, moreJumpUrl);
                // Clicks are counted under a fixed event name rather than the bean's check code.
                NewDataCountManager.getInstance(context).doPostClickCount("SY_Group_Mall_Other_2_Link_click");
            }
        });
    }
}
