/*
 * Shows a cache-clearing dialog with an icon and a text line. After the dialog is shown, the
 * caller drives it with setCacheIcon, using state 1 while clearing and state 2 when done, and
 * updates the text with setCacheText.
 */
package com.belrero.carclub.personal.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;

public class CleanCacheDialog extends Dialog{

	private Context context;
	private ImageView cache_icon;
	private TextView cache_text;

	public CleanCacheDialog(Context context) {
		super(context, R.style.viewDialog);
		this.context = context;
		// Clearing the dim flag leaves the screen behind the dialog at full brightness.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * The icon and text views exist only after onCreate, so setCacheIcon and setCacheText called
	 * before show() would hit null fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public void init(){
		View view = LayoutInflater.from(context).inflate(R.layout.clean_cache_dialog, null);
		setContentView(view);
		cache_icon = (ImageView) view.findViewById(R.id.clean_cache_icon);
		cache_text = (TextView) view.findViewById(R.id.clean_cache_text);
	}
	
	/**
	 * State 1 spins the clearing icon without end. State 2 stops the spin and swaps in the success
	 * icon. Any other value changes nothing.
	 */
	public void setCacheIcon(int state){
		if(state == 1){
			cache_icon.setImageResource(R.drawable.clearing_cache);
			// Pivots at half the icon's own width and height, so it turns about its centre.
			RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			LinearInterpolator lir = new LinearInterpolator();
			rotateAnimation.setInterpolator(lir);
			rotateAnimation.setDuration(1000);
			rotateAnimation.setFillAfter(true);
			// -1 is Animation.INFINITE, so the spin only stops when state 2 calls clearAnimation.
			rotateAnimation.setRepeatCount(-1);
			cache_icon.startAnimation(rotateAnimation);
		}else if(state == 2){
			cache_icon.clearAnimation();
			cache_icon.setImageResource(R.drawable.success_clear_cache);
		}
	}
	
	public void setCacheText(String cache_text_String){
		cache_text.setText(cache_text_String);
	}
	
}
