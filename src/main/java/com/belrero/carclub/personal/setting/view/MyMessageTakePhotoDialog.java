/*
 * Bottom-sheet dialog offering set-car-model, take-photo, choose-from-album and cancel actions.
 * Three of the buttons forward to the listener given at construction, and cancel only dismisses.
 * The set-car-model button starts hidden and is shown through setSetCarModelsView.
 */
package com.belrero.carclub.personal.setting.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belrero.carclub.R;

public class MyMessageTakePhotoDialog extends AlertDialog implements View.OnClickListener{
	
	private TextView take_photo;
	private TextView choose;
	private TextView cancel;
	private TextView setCarModels;
	private TakePhotoDialogListener listener;
	private Context mContext;

	/**
	 * The listener may be null. The three action buttons then do nothing when tapped, while cancel
	 * still works.
	 */
	public MyMessageTakePhotoDialog(Context context,TakePhotoDialogListener listener) {
		super(context, R.style.viewDialog);
		this.listener = listener;
		this.mContext = context;
	}
	
	/**
	 * Only cancel dismisses here. The other buttons leave the dialog open, so the listener must
	 * dismiss it if needed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.car_models_set_head_btn:
			if(null != listener){
				listener.onSetCarModelsClick(v);
			}
			break;
		case R.id.carinsure_take_photo_btn:
			if(null != listener){
				listener.onTakePhotoClick(v);
			}
			break;
		case R.id.carinsure_xiangce_choose_btn:
			if(null != listener){
				listener.onAlbumClick(v);
			}
			break;
		case R.id.carinsure_cancel_btn:
			dismiss();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_photo_dialog);
		setCarModels = (TextView) findViewById(R.id.car_models_set_head_btn);
		take_photo = (TextView)findViewById(R.id.carinsure_take_photo_btn);
		choose = (TextView)findViewById(R.id.carinsure_xiangce_choose_btn);
		cancel = (TextView)findViewById(R.id.carinsure_cancel_btn);
		// The button starts hidden on every onCreate. setSetCarModelsView only works after the
		// dialog has been shown, because before that the field is null and the call is skipped.
		setSetCarModelsView(false);
		Window window = this.getWindow();
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();   
        int screenWidth = dm.widthPixels;  
        window.setGravity(Gravity.BOTTOM);   
        // Full screen width with wrapped height, pinned to the bottom by the gravity above.
        window.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);  
		setCarModels.setOnClickListener(this);
		take_photo.setOnClickListener(this);
		choose.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}
	
	public void setSetCarModelsView(boolean isShow){
		if(null != setCarModels){
			setCarModels.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	public interface TakePhotoDialogListener{
		public void onSetCarModelsClick(View v);
		public void onTakePhotoClick(View v);
		public void onAlbumClick(View v);
	}

}
