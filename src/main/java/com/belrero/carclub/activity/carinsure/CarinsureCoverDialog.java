/*
 * Shows a status card whose image is picked by an integer flag and whose plate-number text comes
 * from the caller. The constructor only stores the flag and plate number. onCreate inflates the
 * layout, binds the three views and then fills them. A flag outside 0 to 5 leaves every view as
 * the layout defines it.
 */
package com.belrero.carclub.activity.carinsure;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

/**
 * 辅助界面
 *
 */
public class CarinsureCoverDialog extends  AlertDialog{
	private int flag=-1;
	private ImageView cover_carinsure_car_iamge_status;
	private TextView cover_carinsure_car_text_status;
	private TextView carinsure_cover_car_number_text;
	/**
	 * Six drawables indexed by flag 0 to 5; coverDialog in CarinsureOneUtils produces exactly
	 * these indexes, so order here must match its mapping.
	 */
	private int[] images=new int[]{
			R.drawable.cainsure_weibaojia_img,
			R.drawable.carinsure_weitongguo_img,
			R.drawable.carinsure_ccxsz_img,
			R.drawable.carinsure_yibaojia_img,
			R.drawable.carinsure_yizhifu_img,
			R.drawable.carinsure_zhifuzhong_img
			};
	private String car_number;
	protected CarinsureCoverDialog(Context context,int _flag,String _car_number) {
		super(context);
		this.flag=_flag;
		this.car_number=_car_number;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinsure_cover_dialog);
		initView();
		// initView must run first, because initDatas dereferences the view fields that initView
		// assigns.
		initDatas();
	}
	private void initDatas() {
		// Guard matches the six-entry images array; for flag -1 even the plate number stays unset.
		if(flag<0||flag>=6){
			//nothing to do
		}else{
			cover_carinsure_car_iamge_status.setImageResource(images[flag]);
			carinsure_cover_car_number_text.setText(StringUtils.getStringText(car_number));
			// Status text is shown only for flags 0 and 1; INVISIBLE still keeps its space in the
			// layout.
			if(flag==0||flag==1){
				cover_carinsure_car_text_status.setVisibility(View.VISIBLE);
			}else{
				cover_carinsure_car_text_status.setVisibility(View.INVISIBLE);
			}
		}
	}
	private void initView() {
		cover_carinsure_car_iamge_status=(ImageView)findViewById(R.id.cover_carinsure_car_iamge_status);
		cover_carinsure_car_text_status=(TextView)findViewById(R.id.cover_carinsure_car_text_status);
		carinsure_cover_car_number_text=(TextView)findViewById(R.id.carinsure_cover_car_number_text);
	}
}
