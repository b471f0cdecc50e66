/*
 * A filter popup that drops down under an anchor view and lets the user pick one capture type and
 * one content range, each group acting like a radio group. Taps update typeStr and rangeStr and
 * re-highlight the chosen label; choosing a type other than the first hides the range row. The
 * confirm button hands both current strings to the ScreenInterfaces callback registered through
 * setClickListener. selectVideoView lets callers preselect the video options from code.
 */
package com.belrero.carclub.tachograph.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;

public class AlbumScreenPopWindow extends PopupWindow implements
		View.OnClickListener {
	/**
	 * Root inflated once in the constructor; every child view below is looked up from it.
	 */
	private View contentView;
	private Activity context;
	private Button sure_screen_condition_btn;
	private TextView screen_condition_type1, screen_condition_type2,screen_condition_type3, screen_condition_range1, screen_condition_range2,screen_condition_range3;
	private TextView hide_screen_condition_type_tv;
	private RelativeLayout hide_screen_condition_type_rl;
	private ScreenInterfaces screenInterface;
	private View sure_screen_condition_view,l_layout_screen_condition_range;
	// type 2 hides the type selection row
	private int type;
	/**
	 * Current selections start at the first label of each group, matching the highlights set in
	 * initView.
	 */
	private String typeStr="抓拍";
	private String rangeStr="全部";
	
	public AlbumScreenPopWindow(Activity context,int type) {
		this.context = context;
		this.type = type;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout's root attributes are not applied; the size
		// is set explicitly below instead.
		contentView = inflater.inflate(R.layout.popupwindow_album_screen, null);
		setContentView(contentView);
		initView(contentView);
		initListener();
		this.setTouchable(true);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// An empty background drawable is set because PopupWindow relies on having a background to
		// handle outside touches and dismiss itself.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.AnimationTop);
	}
	private void initView(View view) {
		sure_screen_condition_btn = (Button) view.findViewById(R.id.sure_screen_condition_btn);
		sure_screen_condition_view = view.findViewById(R.id.sure_screen_condition_view);
		l_layout_screen_condition_range = view.findViewById(R.id.l_layout_screen_condition_range);
		screen_condition_type1 = (TextView) view.findViewById(R.id.screen_condition_type1);
		screen_condition_type2 = (TextView) view.findViewById(R.id.screen_condition_type2);
		screen_condition_type3 = (TextView) view.findViewById(R.id.screen_condition_type3);
		screen_condition_range1 = (TextView) view.findViewById(R.id.screen_condition_range1);
		screen_condition_range2 = (TextView) view.findViewById(R.id.screen_condition_range2);
		screen_condition_range3 = (TextView) view.findViewById(R.id.screen_condition_range3);
		hide_screen_condition_type_tv = (TextView) view.findViewById(R.id.hide_screen_condition_type_tv);
		hide_screen_condition_type_rl = (RelativeLayout) view.findViewById(R.id.hide_screen_condition_type_rl);
		// Highlights the first option of each group so the screen matches the default typeStr and
		// rangeStr before any tap.
		changeColors(1, screen_condition_type1);
		changeColors(2, screen_condition_range1);
		// With the type row hidden, typeStr can only keep its default unless selectVideoView(0) is
		// called.
		if(type==2){
			hide_screen_condition_type_tv.setVisibility(View.GONE);
			hide_screen_condition_type_rl.setVisibility(View.GONE);
		}
	}
	private void initListener() {
		// Confirm goes through the inner ClickListener rather than this class's onClick, so
		// confirming does not dismiss the popup by itself.
		sure_screen_condition_btn.setOnClickListener(new ClickListener());
		sure_screen_condition_view.setOnClickListener(this);//空白处点击消失操作
		screen_condition_type1.setOnClickListener(this);
		screen_condition_type2.setOnClickListener(this);
		screen_condition_type3.setOnClickListener(this);
		screen_condition_range1.setOnClickListener(this);
		screen_condition_range2.setOnClickListener(this);
		screen_condition_range3.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.screen_condition_type1:
			typeStr="抓拍";
			changeColors(1, screen_condition_type1);
			// Only the first type shows the range row; the other two types hide it, but rangeStr
			// keeps its last value and is still passed on confirm.
			l_layout_screen_condition_range.setVisibility(View.VISIBLE);
			break;
		case R.id.screen_condition_type2:
			typeStr="紧急";
			changeColors(1, screen_condition_type2);
			l_layout_screen_condition_range.setVisibility(View.GONE);
			break;
		case R.id.screen_condition_type3:
			typeStr="录像";
			changeColors(1, screen_condition_type3);
			l_layout_screen_condition_range.setVisibility(View.GONE);
			break;
		case R.id.screen_condition_range1:
			rangeStr="全部";
			changeColors(2, screen_condition_range1);
			break;
		case R.id.screen_condition_range2:
			rangeStr="只看图片";
			changeColors(2, screen_condition_range2);
			break;
		case R.id.screen_condition_range3:
			rangeStr="只看视频";
			changeColors(2, screen_condition_range3);
			break;
		case R.id.sure_screen_condition_view:
			dismiss();
			break;
		}
	}
	/**
	 * Clears every label in the group, then highlights the given one; with a null view the group
	 * ends up with nothing highlighted. Group 1 is the type row and group 2 the range row.
	 */
	private void changeColors(int group, TextView textView) {
		resetColors(group);
        if (textView != null) {
        	textView.setBackgroundResource(R.drawable.screen_condition_border_yes_shape);
        	textView.setTextColor(0xffd27e00);
        }
    }
	private void resetColors(int group) {
        // Any group number other than 1 or 2 resets nothing.
        if (group == 1) {
        	screen_condition_type1.setBackgroundResource(R.drawable.screen_condition_border_no_shape);
        	screen_condition_type1.setTextColor(0xff666666);
        	screen_condition_type2.setBackgroundResource(R.drawable.screen_condition_border_no_shape);
        	screen_condition_type2.setTextColor(0xff666666);
        	screen_condition_type3.setBackgroundResource(R.drawable.screen_condition_border_no_shape);
        	screen_condition_type3.setTextColor(0xff666666);
        } else if (group == 2) {
        	screen_condition_range1.setBackgroundResource(R.drawable.screen_condition_border_no_shape);
        	screen_condition_range1.setTextColor(0xff666666);
        	screen_condition_range2.setBackgroundResource(R.drawable.screen_condition_border_no_shape);
        	screen_condition_range2.setTextColor(0xff666666);
        	screen_condition_range3.setBackgroundResource(R.drawable.screen_condition_border_no_shape);
        	screen_condition_range3.setTextColor(0xff666666);
        }
    }
	public void showPopupWindow(View view) {
		if (!this.isShowing()) {
			// Shown below the anchor, offset horizontally by the anchor's layout-param width and 2
			// pixels down; a second call while showing closes it, so one method toggles it.
			showAsDropDown(view, view.getLayoutParams().width, 2);
		} else {
			this.dismiss();
		}
	}

	private class ClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.sure_screen_condition_btn){
				// Sends whatever was last selected in each group, for example the third type and
				// second range after those two taps.
				screenInterface.doConfirm(typeStr,rangeStr);
			}
		}
	}
	public interface ScreenInterfaces {
		void doConfirm(String typeStr,String rangeStr);
	}
	
	public void setClickListener(ScreenInterfaces screenInterface) {
		this.screenInterface = screenInterface;
	}
	/**
	 * 录影选择项
	 */
	public void selectVideoView(int id) {
		// An id of 0 also switches the type to the third option; any other id changes only the
		// range to its third option.
		if(id == 0){
			typeStr="录像";
			changeColors(1, screen_condition_type3);
		}
		rangeStr="只看视频";
		changeColors(2, screen_condition_range3);
	}

}
