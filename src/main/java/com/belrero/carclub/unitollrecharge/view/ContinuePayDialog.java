/*
 * Shows one of two panels depending on whether a ContinuePayBean was passed in. With a bean, it
 * shows the distance, name, address and service time of a location for continuing a payment;
 * without one, it shows an error panel. onCreate binds the views, fills one panel and then wires
 * three tappable areas. Each area forwards to the OnDialogClickListener supplied by the caller.
 * The dialog never dismisses itself on these clicks, so closing it is left to that listener.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.bean.ContinuePayBean;
import com.belrero.carclub.util.StringUtils;

public class ContinuePayDialog extends Dialog implements View.OnClickListener{
    private LinearLayout continue_pay_success_ll,continue_pay_fail_ll,continue_pay_update_ll;
    private TextView continue_pay_distance,continue_pay_business_hall,continue_pay_address,continue_pay_time,continue_pay_fail_text,continue_pay_cancel_btn;
    private Button continue_pay_btn;
    private ContinuePayBean datas;
    /**
     * May be null; in that case each click handler returns without doing anything.
     */
    private OnDialogClickListener listener;

    public ContinuePayDialog(Context context, ContinuePayBean datas,OnDialogClickListener listener) {
        super(context, R.style.viewDialog);
        this.datas=datas;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unitoll_continue_pay);

        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        continue_pay_success_ll=(LinearLayout)this.findViewById(R.id.continue_pay_success_ll);
        continue_pay_fail_ll=(LinearLayout)this.findViewById(R.id.continue_pay_fail_ll);
        continue_pay_distance=(TextView) this.findViewById(R.id.continue_pay_distance);
        continue_pay_business_hall=(TextView) this.findViewById(R.id.continue_pay_business_hall);
        continue_pay_address=(TextView) this.findViewById(R.id.continue_pay_address);
        continue_pay_time=(TextView) this.findViewById(R.id.continue_pay_time);
        continue_pay_update_ll=(LinearLayout)this.findViewById(R.id.continue_pay_update_ll);
        continue_pay_btn=(Button)this.findViewById(R.id.continue_pay_btn);
        continue_pay_cancel_btn=(TextView) this.findViewById(R.id.continue_pay_cancel_btn);
        continue_pay_fail_text=(TextView) this.findViewById(R.id.continue_pay_fail_text);
    }
    private void initDatas(){
        if(datas!=null){
            // A non-null bean shows the success panel and hides the failure panel; null does the
            // reverse and shows a fixed network-error message.
            success(datas);
        }else{
            fail("网络请求失败，请检查网络重新加载吧！");
        }
    }
    private void success(ContinuePayBean bean){
        continue_pay_success_ll.setVisibility(View.VISIBLE);
        continue_pay_fail_ll.setVisibility(View.GONE);
        String dis = getDistanceStr(bean.getDistance());
        StringUtils.setStringText(continue_pay_distance, dis);
        // A null getter result is passed to the helper as null.
        StringUtils.setStringText(continue_pay_business_hall, bean.getName());
        StringUtils.setStringText(continue_pay_address, bean.getAddress());
        StringUtils.setStringText(continue_pay_time, bean.getService_time());
    }
    private void fail(String message){
        continue_pay_success_ll.setVisibility(View.GONE);
        continue_pay_fail_ll.setVisibility(View.VISIBLE);
        StringUtils.setStringText(continue_pay_fail_text, message);
        // In this case the distance view also gets a fixed placeholder text.
        StringUtils.setStringText(continue_pay_distance, "暂未找到");
    }
    /**
     * Distance is taken in metres. Values of 1000 or more, and negatives, are divided by 1000 and
     * floored to one decimal: 1234 gives floor(12.34)/10 = 1.2, shown as "1.2km". 1000 gives
     * "1.0km" because a double is concatenated, and 999 stays "999m". Since floor rounds toward
     * negative infinity, -1234 gives floor(-12.34)/10 = -1.3, shown as "-1.3km".
     */
    private String getDistanceStr(int distance){//根据距离换算：大于等于1000或小于0换算为km，否则保持m不变；
        String distanceStr;
        if (distance>=1000||distance<0){
            distanceStr=((Math.floor(((double)distance)/1000*10)/10))+"km";
        }else {
            distanceStr=distance+"m";
        }
        return distanceStr;
    }
    private void initListener(){
        continue_pay_update_ll.setOnClickListener(this);
        continue_pay_btn.setOnClickListener(this);
        continue_pay_cancel_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch returns early when no listener is set; ids that match no case fall through
        // silently.
        switch (v.getId()){
            case R.id.continue_pay_update_ll:
                if(listener==null)
                    return;
                listener.reload();
                break;
            case R.id.continue_pay_btn:
                if(listener==null)
                    return;
                listener.continuePay();
                break;
            case R.id.continue_pay_cancel_btn:
                if(listener==null)
                    return;
                listener.cancel();
                break;
        }
    }
    /**
     * Callbacks for the three tappable areas: the update row, the continue button and the cancel
     * text.
     */
    public interface OnDialogClickListener{
        void reload();
        void continuePay();
        void cancel();
    }


}
