/*
 * A dialog that shows a rotating image with an optional message. initLoading must run before the
 * dialog is shown, because it builds the content view and the animation that onStart starts and
 * onStop clears. Without that call, the dialog has no content and nothing rotates.
 */
package com.belrero.carclub.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;

public class LoadingDialog extends Dialog {
	
	ImageView img;
	Context mContext;
	Animation operatingAnim;
	/**
	 * This is the default image; only a nonzero res passed to initLoading replaces it, and the new
	 * value is kept for later calls.
	 */
	int resId = R.drawable.img_loading;

	public LoadingDialog(Context context) {
		super(context);
		this.mContext=context;
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.mContext=context;

	}
	
	@Override
	protected void onStart() {

		super.onStart();
		if(img!=null&&operatingAnim!=null){
			img.startAnimation(operatingAnim);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (img!=null&&operatingAnim!=null&&operatingAnim.hasStarted()) {
			img.clearAnimation();
		}
	}
	
	public void initLoading(int res,String msg){
		View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
		img=(ImageView) view.findViewById(R.id.imgLoading);
		TextView tvMsg=(TextView) view.findViewById(R.id.tvMsg);
		// An empty or null message hides the text view.
		if(!TextUtils.isEmpty(msg)){
			tvMsg.setVisibility(View.VISIBLE);
			tvMsg.setText(msg);
		}else{
			tvMsg.setVisibility(View.GONE);
		}
		if(res!=0){
			this.resId=res;
		}
		img.setImageDrawable(mContext.getResources().getDrawable(resId));
		 // Setting a LinearInterpolator overrides any interpolator from the animation resource, so
		 // the rotation runs at a constant speed.
		 operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading_anim);
		 LinearInterpolator lin = new LinearInterpolator();  
	     operatingAnim.setInterpolator(lin);
	     setCanceledOnTouchOutside(false);
	     setContentView(view);
	}

}
