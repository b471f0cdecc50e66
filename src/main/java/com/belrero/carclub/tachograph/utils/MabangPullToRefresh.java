/*
 * Pull-to-refresh list that can append a footer showing a no-more-data tip. init must be called
 * with a context before setHasMoreData, because the footer and its inner layout are created only
 * there. The footer is added only when the list has no footer yet, and it starts hidden.
 */
package com.belrero.carclub.tachograph.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public class MabangPullToRefresh extends PullToRefreshListView{
	
	/**
	 * Stored only by init; the constructors do not set it, and addfooter needs it to inflate the
	 * footer.
	 */
	private Context context;
	protected LinearLayout nomoreDataLayout;
	protected View footerView;
	public MabangPullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
	}		
	public MabangPullToRefresh(Context context) {
		super(context);
	}	
	public void init(Context context){
		this.context = context;
		addfooter();
	}
	private void addfooter(){
		ListView listview = getRefreshableView();
		if(listview == null) return;
		// This guard keeps repeated init calls from stacking footers. If some other footer is
		// already present, nomoreDataLayout stays null.
		if(listview.getFooterViewsCount() < 1){
			footerView = LayoutInflater.from(context).inflate(R.layout.fragment_nomore_data_tips, null,false);
			nomoreDataLayout = (LinearLayout)footerView.findViewById(R.id.nomore_data_layout);
			listview.addFooterView(footerView);
			nomoreDataLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * 设置是否还有更多数据
	 * @param hasMoreData
	 */
	public void setHasMoreData(boolean hasMoreData){
		if(hasMoreData){
			nomoreDataLayout.setVisibility(View.GONE);
		}else{
			nomoreDataLayout.setVisibility(View.VISIBLE);
		}
	}
	
}
