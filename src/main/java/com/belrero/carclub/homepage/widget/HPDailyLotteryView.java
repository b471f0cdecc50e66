/*
 * Home page floor for a daily lottery: a header with title, subtitle and an optional "更多" link,
 * above a horizontal scroll list of Data8Bean entries. setViewData copies the storey bean's title,
 * description and more-link into the header and passes its data8 list to the scroll view through
 * one adapter that is reused across calls. Item clicks come back through onCurrentItemClick, which
 * navigates to the clicked entry and records a click count with its id.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.adapter.HPDailyLotteryScrollViewAdapter;
import com.belrero.carclub.homepage.bean.Data8Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class  HPDailyLotteryView<T> extends LinearLayout implements DailyLotteryHorizontalScrollView.CurrentItemClickListener {

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvRightText;
    private DailyLotteryHorizontalScrollView mScrollView;
    private HPDailyLotteryScrollViewAdapter adapter;
    private Context context;

    public HPDailyLotteryView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HPDailyLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_homepage_daily_lottery,this);

        mTvTitle = inflate.findViewById(R.id.tv_daily_lottery_title);
        mTvSubTitle = inflate.findViewById(R.id.tv_daily_lottery_sub_title);
        mTvRightText = inflate.findViewById(R.id.tv_daily_lottery_title_right);

        mScrollView = inflate.findViewById(R.id.daily_lottery_horizontal_scroll_view);
        // Routes item clicks from the scroll view to onCurrentItemClick.
        mScrollView.setCurrentItemClickListener(this);


    }

    public void setViewData(HPMainStoreyBean hpMainStoreyBean) {
        if (hpMainStoreyBean == null){
            return;
        }
        setViewTitle(hpMainStoreyBean.getTitle());
        setViewSubTitle(hpMainStoreyBean.getDesc());
        setViewRightText(hpMainStoreyBean.getJumpType(),hpMainStoreyBean.getMoreJumpUrl());

        List<Data8Bean> dataBean = hpMainStoreyBean.getData8();
        // The adapter is built on the first call and refreshed with changeData on later calls, and
        // the same instance is handed to the scroll view each time.
        if (adapter == null){
            adapter = new HPDailyLotteryScrollViewAdapter(context, dataBean);
        }else{
            adapter.changeData(dataBean);
        }
        mScrollView.setViewData(adapter,dataBean);
    }

    private void setViewTitle(String title) {
        // Null or empty text is shown as an empty string.
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    private void setViewSubTitle(String subTitle) {
        mTvSubTitle.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
    }

    private void setViewRightText(int moreJumpType,String moreJumpUrl) {
        // The link is hidden when the URL is empty. The listener is replaced on every call and
        // captures that call's type and URL.
        mTvRightText.setVisibility(TextUtils.isEmpty(moreJumpUrl) ? View.GONE : View.VISIBLE);
        mTvRightText.setText("更多");
        mTvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.jump(context, moreJumpType, moreJumpUrl);
                NewDataCountManager.getInstance(context).doPostClickCount("SY_Draw_Draw_Other_2_Link_click");
            }
        });
    }


    @Override
    public void onCurrentItemClick(int position, boolean isCurrent, List data) {
        // A click on the item that is already current does nothing here. Other clicks are
        // bounds-checked against the list before the entry is read.
        if (!isCurrent && position >= 0 && position < data.size()) {
            Data8Bean dataBean = (Data8Bean) data.get(position);
            if (dataBean == null){
                return;
            }
            UIUtil.jump(context,dataBean.getJumpType(),dataBean.getJumpUrl());
            // Records the clicked entry's id under "draw_id".
            NewDataCountManager.getInstance(context).clickCount("SY_Draw_Draw_Other_2_List_click","draw_id",dataBean.getId());
        }
    }
}
