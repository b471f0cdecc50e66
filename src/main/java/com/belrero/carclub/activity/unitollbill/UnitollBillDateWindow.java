/*
 * Popup panel of up to six selectable months, sized to about a third of the screen width and the
 * full display height. The constructor inflates the layout via init and tags each month TextView
 * with its index, 0–5. Every TextView shares the caller's click listener, which can map that tag
 * back to the list returned by getData. Showing the popup reveals the caller's mask layer, and
 * dismiss hides it again. The context must be an Activity, because the constructor casts it.
 */
package com.belrero.carclub.activity.unitollbill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;

/**
 * 
 * @ClassName: UnitollBillDateWindow 
 * @Description: 选择日期的弹出窗口
 */
public class UnitollBillDateWindow extends PopupWindow {
	/**
	 * Six month labels, in the same order as the date list.
	 */
	private ArrayList<TextView> m_arrayList;
	/**
	 * Rows wrapping each label, hidden when fewer dates are supplied.
	 */
	private ArrayList<LinearLayout> m_lin;
	private ArrayList<String> m_date;
	private View.OnClickListener m_listen;
	private Context context;
	private RelativeLayout m_makserLayer;

	public UnitollBillDateWindow(Context context, View.OnClickListener listen, RelativeLayout maskerLayer) {
		m_listen = listen;
		this.context = context;
		init();
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// 设置窗体的大小
		DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
		// Width is 31% of the display width; height comes from the Activity window's display
		// metrics.
		int width = (int) (d.widthPixels *0.31);
		int height = metrics.heightPixels;
		setWidth(width);
		setHeight(height);
		setFocusable(true);
		setOutsideTouchable(true);
		// The literal is octal zero, so this is a fully transparent background.
		ColorDrawable dw = new ColorDrawable(0000000000);
		this.setBackgroundDrawable(dw);
		update();
		this.setAnimationStyle(R.style.AnimTop);
		m_makserLayer = maskerLayer;
	}
	
	public void init()
	{
		View conentView = LayoutInflater.from(context).inflate(R.layout.window_unitoll_bill_date, null);
		setContentView(conentView);
		m_arrayList = new ArrayList<TextView>();
		m_lin = new ArrayList<LinearLayout>();
		TextView text = (TextView) conentView.findViewById(R.id.windouw_untiloll_data_1);
		m_arrayList.add(text);
		TextView text1 = (TextView) conentView.findViewById(R.id.windouw_untiloll_data_2);
		m_arrayList.add(text1);
		TextView text2 = (TextView) conentView.findViewById(R.id.windouw_untiloll_data_3);
		m_arrayList.add(text2);
		TextView text3 = (TextView) conentView.findViewById(R.id.windouw_untiloll_data_4);
		m_arrayList.add(text3);
		TextView text4 = (TextView) conentView.findViewById(R.id.windouw_untiloll_data_5);
		m_arrayList.add(text4);
		TextView text5 = (TextView) conentView.findViewById(R.id.windouw_untiloll_data_6);
		m_arrayList.add(text5);
		for (int i = 0; i < m_arrayList.size(); i++)
		{
			TextView view = m_arrayList.get(i);
			if (view != null)
			{
				// Index tag lets the shared listener tell which month was tapped.
				view.setTag(i);
				view.setOnClickListener(m_listen);
			}
		}
		
		LinearLayout lin = (LinearLayout) conentView.findViewById(R.id.windouw_untiloll_lin_1);
		m_lin.add(lin);
		LinearLayout lin1 = (LinearLayout) conentView.findViewById(R.id.windouw_untiloll_lin_2);
		m_lin.add(lin1);
		LinearLayout lin2 = (LinearLayout) conentView.findViewById(R.id.windouw_untiloll_lin_3);
		m_lin.add(lin2);
		LinearLayout lin3 = (LinearLayout) conentView.findViewById(R.id.windouw_untiloll_lin_4);
		m_lin.add(lin3);
		LinearLayout lin4 = (LinearLayout) conentView.findViewById(R.id.windouw_untiloll_lin_5);
		m_lin.add(lin4);
		LinearLayout lin5 = (LinearLayout) conentView.findViewById(R.id.windouw_untiloll_lin_6);
		m_lin.add(lin5);
	}
	
	@SuppressLint("NewApi")
	public void showPopupWindow(View parent)
	{
		if(!this.isShowing()){
			// Toggles: shows the popup below the parent, shifted right by the parent's layout
			// width minus 10 dp, or dismisses it if it is already open.
			this.showAsDropDown(parent, parent.getLayoutParams().width - UnitollBillCircle.dip2px(context, 10), 0);
			//偏移，预留空间，偏左空间。
			m_makserLayer.setVisibility(View.VISIBLE);
		}else{
			this.dismiss();
		}
	}
	
	public void setData(ArrayList<String> date)
	{
		if (date != null)
		{
			m_date = date;
			for (int i = 0; i < m_arrayList.size(); i++)
			{
				TextView text = m_arrayList.get(i);
				// Dates beyond six are ignored. Labels whose date is shorter than four characters
				// keep their previous text.
				if (text != null && i < date.size())
				{
					String dateStr = StringUtils.getStringText(date.get(i));
					// The first four characters become the year and the rest the month, so
					// "201805" shows as 2018年05月.
					if (dateStr.length() >= 4){
						String yue = dateStr.substring(0, 4);
						String mo = dateStr.substring(4);
						dateStr = yue + "年" + mo + "月";
						text.setText(dateStr);
					}
				}
			}
			
			int size = date.size();
			// Hides rows that have no date. Nothing here makes them visible again.
			for (int i = size; i < m_lin.size(); i++)
			{
				m_lin.get(i).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Returns the list passed to setData, or null before that.
	 */
	public ArrayList<String> getData()
	{
		return m_date;
	}
	
	/**
	 * Hides the mask layer each time the popup is dismissed.
	 */
	public void dismiss() {
		super.dismiss();
		m_makserLayer.setVisibility(View.GONE);
	}
}
