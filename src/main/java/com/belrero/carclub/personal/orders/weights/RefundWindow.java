/*
 * Presents a bottom popup where the user picks a refund reason from a grid and edits a message
 * before confirming. Reason taps in the grid come back through onClickFinish, which fills the
 * message box and shows or hides a prompt row along with the link kept in urlStr. Typing updates a
 * character counter against 200. Confirm and prompt clicks are forwarded to the
 * OnSureFinishedListener, so setOnSureFinishedListener must be called before those clicks can
 * happen, or they throw a NullPointerException.
 */
package com.belrero.carclub.personal.orders.weights;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.adapter.RefundReasonAdapter;
import com.belrero.carclub.personal.orders.bean.RefundReason;
import com.belrero.carclub.personal.orders.listener.OnCloseDialogListener;
import com.belrero.carclub.personal.orders.listener.OnRefundReasonListener;
import com.belrero.carclub.personal.orders.listener.OnSureFinishedListener;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class RefundWindow extends PopupWindow implements OnRefundReasonListener,
        OnCloseDialogListener {

    private TextView refund_is_msg,refund_text_num;

    private ImageView refund_iamge_close;
    private Button refund_button;

    private EditText refund_editText_message;

    private GridView refund_custom_girdview;

    private LinearLayout refund_is_prompt;

    private RefundReasonAdapter refundReasonAdapter;

    /**
     * Public and unset until setOnSureFinishedListener is called; both click handlers dereference
     * it without a null check.
     */
    public OnSureFinishedListener listener;

    /**
     * Only feeds the counter text, e.g. 15 typed characters show as 15/200.
     */
    private static final int MAX_EDIT_INPUT_NUMBER = 200;

    /**
     * Link handed to onTextClick; it stays empty until setEditTextStr assigns it.
     */
    private String urlStr = "";

    public RefundWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        // Inflated without a parent, so the popup's own width and height set below size the
        // content.
        View localView = LayoutInflater.from(context).inflate(
                R.layout.layout_refund, null);
        setContentView(localView);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the EditText inside the popup receive keyboard input.
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0XB3000000));
        // Resize mode makes the popup shrink for the soft keyboard instead of being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView (localView);
    }

    private void initView(View localView) {

        refund_editText_message = (EditText) localView.findViewById(R.id.refund_editText_message);

        refund_button = (Button) localView.findViewById(R.id.refund_button);
        refund_iamge_close = (ImageView) localView.findViewById(R.id.refund_iamge_close);

        refund_text_num = (TextView) localView.findViewById(R.id.refund_text_num);

        refund_custom_girdview = (GridView) localView.findViewById(R.id.refund_custom_girdview);

        refund_is_prompt = (LinearLayout) localView.findViewById(R.id.refund_is_prompt);

        refund_is_msg = (TextView) localView.findViewById(R.id.refund_is_msg);
        UIUtil.setCenOrBotLine(refund_is_msg, 2);

        initListener ();
    }

    //---设置点击事件
    private void initListener() {
        refund_iamge_close.setOnClickListener(closeListener);
        refund_button.setOnClickListener(sureListener);

        refund_editText_message.addTextChangedListener(textWatcherListener);

        refund_is_prompt.setOnClickListener(textClickListener);
    }

    public void show (View parentView){
        //---设置显示PopupWindow的位置
        this.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * An is value of 1 shows the prompt row and its message with desc_text, and any other value
     * hides both. Each call overwrites the message box with strStr, replacing whatever the user
     * typed.
     */
    public void setEditTextStr (String strStr,String desc_text,int is,String text_url){
        refund_editText_message.setText(strStr);

        if(is==1){
            refund_is_prompt.setVisibility(View.VISIBLE);
            refund_is_msg.setVisibility(View.VISIBLE);
            refund_is_msg.setText(desc_text);
        }else{
            refund_is_prompt.setVisibility(View.GONE);
            refund_is_msg.setVisibility(View.GONE);
        }

        //----赋值
        urlStr = text_url;
    }

    public void setDataGridView (Context context,List<RefundReason> reasonList){
        // The context is cast to Activity, so it must be one; a null context or a finishing
        // Activity skips the update entirely.
        if(context!=null&&
                !((Activity)context).isFinishing()){
            // The first call creates the adapter and registers this window as its listener. Later
            // calls pass the new list to the existing adapter through changeStatue.
            if(refundReasonAdapter==null){
                refundReasonAdapter = new RefundReasonAdapter(context, reasonList);
                refundReasonAdapter.setOnRefoundAdapterListener(this);

                refund_custom_girdview.setAdapter(refundReasonAdapter);
            }else{
                refundReasonAdapter.changeStatue(reasonList);
            }

        }
    }

    //----关闭按钮
    private View.OnClickListener closeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RefundWindow.this.dismiss();
        }
    };

    public void setOnSureFinishedListener (OnSureFinishedListener listener){
        this.listener = listener;
    }

    //----确认按钮
    private View.OnClickListener sureListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //------监听点击确认按钮
            String strNewStr = StringUtils.getStringText(refund_editText_message.getText().toString());
            listener.onFinish (strNewStr);
        }
    };

    //----监听是否点击自定义下面的地址后面的详细的内容
    private View.OnClickListener textClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Passes the link stored by the last setEditTextStr call, or the empty string if none
            // was set.
            listener.onTextClick(urlStr);
        }
    };

    //----------编辑监听
    private TextWatcher textWatcherListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int len = editable.length();
            // Recounts after every edit, e.g. deleting one of 16 characters shows 15/200.
            refund_text_num.setText(len+"/"+MAX_EDIT_INPUT_NUMBER);
        }
    };

    @Override
    public void onClickFinish(String reasonName, String text, int is, String text_url) {
        // Picking a reason in the grid replaces the message with the reason name and updates the
        // prompt row and link.
        setEditTextStr(reasonName, text, is, text_url);
    }

    @Override
    public void onCloseDialog() {
        // Lets the adapter close the whole popup.
        this.dismiss();
    }
}
