/*
 * Shows a prompt dialog with a title and up to two buttons, sized to 90% of the screen width. The
 * type given to the constructor picks the mode: 0 keeps only cancel, 1 keeps only confirm, and any
 * other value keeps both. Views are built in onCreate, so the text and visibility setters should
 * be called after show(). Button taps go through one inner listener, which either dismisses the
 * dialog or forwards the tap to the ClickListenerInterfaces callback.
 */
package com.belrero.carclub.tachograph.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

/**
 * 统一提示
 */
public class UnifiedPromptDialog extends Dialog {

	private  Context context;
    private  ClickListenerInterfaces clickListenerInterface;
    public TextView isnotchange_dialog_unbundling;
	private TextView tvCancel;
	private TextView tvConfirm;
	//0,只有取消;1,只有确定
	private int type = -1;
	
    public interface  ClickListenerInterfaces {

        public void doConfirm();
        public void  doCancel();
    }
    
    
    /**
     * Leaves type at -1, so both buttons stay visible and both taps go to the callback.
     */
    public  UnifiedPromptDialog(Context context)
    {
        super(context, R.style.viewDialog);
        this.context = context;
    }
    
    public UnifiedPromptDialog(Context context, int type)
    {
    	super(context, R.style.viewDialog);
    	this.context = context;
    	this.type = type;
    }
    
    
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         init();
     }

     /**
      * Runs from onCreate, so the button fields stay null until the dialog is first shown.
      */
     public void init(){
         LayoutInflater inflater =LayoutInflater.from(context);
         View view = inflater.inflate(R.layout.isnotdelete_order_dialog, null);
         setContentView(view);
         isnotchange_dialog_unbundling=(TextView) view.findViewById(R.id.isnotchange_dialog_unbundling);
         tvCancel = (TextView)view.findViewById(R.id.unbundling_cleanbutton);
         tvConfirm = (TextView)view.findViewById(R.id.unbundling_surebutton);
         View lineView = view.findViewById(R.id.unifiedprompt_line);
         tvConfirm.setOnClickListener(new clickListener());
         tvCancel.setOnClickListener(new clickListener());
         Window dialogWindow = this.getWindow();
         android.view.WindowManager.LayoutParams lp = dialogWindow
                 .getAttributes();
         DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
         // On a screen 1080 px wide, 1080 * 0.90 = 972 px.
         lp.width = (int) (d.widthPixels * 0.90); // 宽度为屏幕90%	
         dialogWindow.setAttributes(lp);
         // A single-button mode also hides the divider line; with any other type, both buttons and
         // the line keep their layout state.
         if(type == 0) {
        	 //表明只有取消
        	 tvConfirm.setVisibility(View.GONE);
        	 lineView.setVisibility(View.GONE);
         } else if(type == 1) {
        	 //表明只有确定
        	 tvCancel.setVisibility(View.GONE);
        	 lineView.setVisibility(View.GONE);
        	 // Only in confirm-only mode is the title's typeface reset to normal.
        	 isnotchange_dialog_unbundling.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
         }
     }
     //设置监听
     public void setClicklistener(ClickListenerInterfaces clickListenerInterface) {
    	 this.clickListenerInterface = clickListenerInterface;
     }
     
     //设置标题
     public void setTitleText(String titleText){
         StringUtils.setStringText(isnotchange_dialog_unbundling,titleText);
     }
     //设置第二个按钮
     public void  setSecondbtnText(String secondbtnText){
         // Before show() the button is null, so the text is silently dropped. Null or empty text
         // clears the label.
         if(tvConfirm==null)
             return;
         tvConfirm.setText(TextUtils.isEmpty(secondbtnText) ? "" : secondbtnText);
     }
     //设置第一个按钮
     public void  setFirstbtnText(String firstbtnText){
         if(tvCancel==null)
             return;
         tvCancel.setText(TextUtils.isEmpty(firstbtnText) ? "" : firstbtnText);
     }
    /**
     * Takes a View visibility constant such as View.GONE. Like the text setters, it does nothing
     * before show().
     */
    public void setFirstbtnVisible(int visible){
        if(tvCancel==null)
            return;
        tvCancel.setVisibility(visible);
    }
     /**
      * The dialog never dismisses itself in two-button mode, so the callback must call dismiss().
      * With no callback set, the tap does nothing.
      */
     private class clickListener implements View.OnClickListener{
         @Override
         public void onClick(View v) {
             switch (v.getId()){
                 case R.id.unbundling_surebutton:
                     // In confirm-only mode (type 1), confirm just closes the dialog, and
                     // doConfirm is never called.
                     if(type == 1) {
                    	 dismiss();
                    	 return;
                     }
                     if(null != clickListenerInterface) {
                         clickListenerInterface.doConfirm();
                     }
                      break;
                 case R.id.unbundling_cleanbutton:
                	 // In cancel-only mode (type 0), cancel just closes the dialog, and doCancel
                	 // is never called.
                	 if(type == 0) {
                    	 dismiss();
                    	 return;
                     }
                     if(null != clickListenerInterface) {
                         clickListenerInterface.doCancel();
                     }
                      break;
                 default:

                     break;
             }

         }
     }
 }
