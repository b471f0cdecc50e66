/*
 * Shows a prompt dialog with an optional image, a title, content text and up to two buttons. It
 * uses the same layout as CommonDialog, but as a plain Dialog driven by setter calls and a
 * ClickListenerInterfaces callback. init runs from onCreate, so the views exist only after show();
 * each setter checks for null and does nothing if called earlier. type, fixed at construction,
 * decides which buttons appear and whether a click dismisses the dialog or is forwarded to the
 * callback.
 */
package com.belrero.carclub.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

public class UnifiedPromptDialog extends Dialog{
    private Context context;

    private ImageView imageView;

    private TextView tvTitle;

    private TextView tvContent;

    private TextView tvCancel, tvConfirm;

    private ClickListenerInterfaces clickListenerInterface;


    private int type = -1;//用户样式显示。0、只有取消按钮，1或3、只有确定按钮，其他、都有按钮

    public interface ClickListenerInterfaces{

       public void doCancel();
       public void doConfirm();
    }

    public UnifiedPromptDialog(Context context) {
        super(context, R.style.viewDialog);
        this.context = context;
    }

    public UnifiedPromptDialog(Context context,int type) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.isnotdelete_order_dialog, null);
        this.setContentView(view);

        imageView = view.findViewById(R.id.imageView);
        tvTitle = (TextView) view.findViewById(R.id.isnotchange_dialog_title_tv);
        tvContent = (TextView) view.findViewById(R.id.isnotchange_dialog_unbundling);
        tvCancel = (TextView) view.findViewById(R.id.unbundling_cleanbutton);
        tvConfirm = (TextView) view.findViewById(R.id.unbundling_surebutton);
        final View line = view.findViewById(R.id.unifiedprompt_line);

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthPixels =  metrics.widthPixels;
        int heightPixels =  metrics.heightPixels;
        // Width is 90% of the shorter screen side, so it does not grow in landscape. Example: 1080
        // x 2340 px gives (int)(1080 * 0.9) = 972 px in either orientation.
        int width = heightPixels < widthPixels ? heightPixels : widthPixels ;
        params.width =(int)(width* 0.9);

        dialogWindow.setAttributes(params);
        // Outside touches are ignored, but the back key can still cancel, since cancelable is left
        // at the Dialog default.
        this.setCanceledOnTouchOutside(false);
        if(type == 0){
            tvConfirm.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else if (type == 1 ||type == 3){
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }


    private class clickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Cancel dismisses by itself only for type 0, and confirm only for type 1. In every
            // other case the click goes to the callback, which must close the dialog; with no
            // callback set, the click does nothing. Example: type 3 shows only confirm, yet
            // pressing it calls doConfirm rather than dismiss.
            switch (v.getId()){
                case R.id.unbundling_cleanbutton:
                    if(type == 0){
                        dismiss();
                    }else {
                        if(clickListenerInterface != null){
                            clickListenerInterface.doCancel();
                        }
                    }
                    break;
                case R.id.unbundling_surebutton:
                    if(type == 1){
                        dismiss();
                    }else {
                        if(clickListenerInterface != null){
                            clickListenerInterface.doConfirm();
                        }
                    }
                    break;

            }
        }

    }

    /**
     * May be called before or after show(), since the listener reads the field at click time.
     */
    public void setClicklistener(ClickListenerInterfaces clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * 设置图片显示
     * @param isVisible
     */
    public void setImageViewVisible(boolean isVisible){
        if(imageView == null){
            return;
        }
        imageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title){
        // Makes the title visible whatever text is passed.
        if(tvTitle == null)
            return;
        tvTitle.setVisibility(View.VISIBLE);
        StringUtils.setStringText(tvTitle,title);
    }

    /**
     * 设置标题字体大小
     * @param size  字体大小
     */
    public void setTitleTextSize(int size){
        // This int overload sizes the title, while the float overload below sizes the content
        // text, so setTitleTextSize(16) and setTitleTextSize(16f) change different views.
        if(tvTitle == null){
            return;
        }
        tvTitle.setTextSize(size);
    }

    /**
     * 设置提示内容文字大小
     * @param size
     */
    public void setContentTextSize(int size){
        if(tvContent == null){
            return;
        }
        tvContent.setTextSize(size);
    }

    /**
     * 设置标题文字位置
     * @param gravity   字体位置
     */
    public void setTitleGravity(int gravity){
        if(tvTitle == null){
            return;
        }
        tvTitle.setGravity(gravity);
    }

    /**
     * 设置提示框文本
     * @param text
     */
    public void setTitleText(String text){
       // Writes tvContent, the message body, not the title.
       if(tvContent == null)
           return;
        StringUtils.setStringText( tvContent,text);

    }

    /**
     * 设置提示框文本颜色
     * @param color
     */
    public void setContentColor(int color){
        if(tvContent == null)
            return;
        tvContent.setTextColor(color);
    }

    /**
     * 设置提示框文本颜色
     * @param color
     */
    public void setTitleTextColor(int color){
        // Colors tvContent, the same view that setContentColor changes.
        if(tvContent == null)
            return;
        tvContent.setTextColor(color);
    }
    
    /**
     * 设置提示框文本大小
     * @param size
     */
    public void setTitleTextSize(float size){
        // Sizes tvContent; the int overload above sizes the title instead.
        if(tvContent == null)
            return;
        tvContent.setTextSize(size);
    }

    /**
     * 设置第二个按钮的文本
     * @param text
     */
    public void setSecondbtnText(String text){
        if(tvConfirm == null){
            return;
        }
        // Null or empty text blanks the button instead of keeping the layout's default label.
        tvConfirm.setText(TextUtils.isEmpty(text) ? "" : text);
    }
    /**
     * 设置第一个按钮的文本
     * @param text
     */
    public void setFirstbtnText(String text){
        if(tvCancel == null){
            return;
        }
        // Same as setSecondbtnText: null or empty text clears the label.
        tvCancel.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * 设置第一个按钮的字体颜色
     * @param colorID
     */
    public void setFirstBtnTextColor(int colorID){
        if(tvCancel == null){
            return;
        }
        // colorID is a color resource id resolved through ContextCompat, not a packed ARGB value.
        tvCancel.setTextColor(ContextCompat.getColor(context,colorID));
    }

    /**
     * 设置第二个按钮的字体颜色
     * @param colorID
     */
    public void setSecondBtnTextColor(int colorID){
        if(tvConfirm == null)
            return;
        // Same resource-id rule as setFirstBtnTextColor.
        tvConfirm.setTextColor(ContextCompat.getColor(context,colorID));
    }

    /**
     * 设置第二个按钮的字体是否加粗
     * @param isBold
     */
    public void setSecondBtnTypeface(boolean isBold){
        if(tvConfirm == null){
            return;
        }
        if(isBold){
            tvConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
