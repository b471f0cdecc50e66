/*
 * Shows a full-screen retention prompt from a StayDialogBean: an image, text and two buttons, with
 * default labels when the bean leaves them empty. onCreateView sizes the window, fills the views,
 * logs a show event, reports the display to the server and then fades the backdrop. The left
 * button dismisses and either calls the registered ClickBackBtnListener or, when none is set,
 * finishes the host activity unless it is MainActivity. The right button only dismisses. Each
 * event goes through count, tagged with the bean id and with whether the prompt was triggered by
 * the back key or by a delay.
 */
package com.belrero.carclub.common.widget;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.MarketOrStayDialogBean;
import com.belrero.carclub.common.listener.ClickBackBtnListener;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.ImageLoader;

import java.util.HashMap;

public class StayDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Read by count for the trigger type; stays null when the arguments carry no bean.
     */
    private MarketOrStayDialogBean.StayDialogBean stayDialogBean;
    private View bgView;
    private TextView contentTv;

    /**
     * Set by the host and not kept in the arguments, so a fragment re-created by the framework
     * starts without it.
     */
    private ClickBackBtnListener listener;
    private String dialogId;

    public static StayDialogFragment newInstance(MarketOrStayDialogBean.StayDialogBean stayDialogBean){
        StayDialogFragment stayDialogFragment = new StayDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("dialogBean", stayDialogBean);
        stayDialogFragment.setArguments(args);
        return stayDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a light Holo theme. Together with the MATCH_PARENT window set later, this
        // lets the dialog cover the whole screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_stay, container, false);
        // The dialog already exists when onCreateView runs, so its window can be sized here,
        // before the view is attached.
        setWidthAndHeight();
        init(view);
        // Runs after init so that bgView is set.
        startAnimation();
        return view;
    }

    /**
     * 左按钮点击监听
     * @param listener
     */
    public void setClickBackBtnListener(ClickBackBtnListener listener){
        this.listener = listener;
    }

    private void init(View view){
        bgView = view.findViewById(R.id.bg_view);
        ImageView imageView = view.findViewById(R.id.imageView);
        contentTv = view.findViewById(R.id.content_tv);
        TextView leftBtn = view.findViewById(R.id.left_btn);
        TextView rightBtn = view.findViewById(R.id.right_btn);
        Bundle bundle = getArguments();
        if (bundle == null){
            // An early return here leaves dialogId null, skips the show count and attaches no
            // button listeners.
            return;
        }
        stayDialogBean = bundle.getParcelable("dialogBean");
        if (stayDialogBean == null){
            return;
        }
        dialogId = stayDialogBean.getId();

        ImageLoader.load(getActivity(), imageView, stayDialogBean.getImageUrl());

        contentTv.setText(stayDialogBean.getStayContent());

        String leftBtnTxt = stayDialogBean.getLeftBtnTxt();
        String rightBtnTxt = stayDialogBean.getRightBtnTxt();

        // A null or empty label from the bean falls back to the built-in text.
        leftBtn.setText(TextUtils.isEmpty(leftBtnTxt) ? "忍痛离开" : leftBtnTxt);
        rightBtn.setText(TextUtils.isEmpty(rightBtnTxt) ? "我再想想" : rightBtnTxt);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        // The show event and server report run on every view creation, so a re-created view
        // reports again.
        count("Whole_Popover_Whole_Other_417_Popover_show");

        // 通知后台 前台已展示
        GlobalDialogManager.getInstance().doPostDialogCount(getActivity(), dialogId);


    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private void startAnimation() {
        // Fades bgView from fully opaque to 0.7 alpha over 400 ms, and the 0.7 alpha remains after
        // the animation ends.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 1.0f, 0.7f);
        alphaAnim.setDuration(400);
        alphaAnim.start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                count("Whole_Popover_Whole_Other_417_ConfirmButton_click");
                dismissAllowingStateLoss();
                if (listener != null){
                    listener.doLeftBtnClick();
                }else {
                    // With no listener, the left button closes the host page, except when it is
                    // MainActivity or when the context is not a FragmentActivity.
                    if (getContext() instanceof FragmentActivity && !(getContext() instanceof MainActivity)){
                        FragmentActivity activity = (FragmentActivity) getContext();
                        activity.finish();
                    }
                }


                break;
            case R.id.right_btn:
                count("Whole_Popover_Whole_Other_417_CancelButton_click");
                dismissAllowingStateLoss();
                break;
        }
    }

    private void count(String eventId){
        // Only reached after init has loaded a bean, because both the show count and the click
        // listeners are set after the null check, so stayDialogBean is non-null here.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", dialogId);
        // 触发类型：1返回触发，其他为延时触发
        String type = stayDialogBean.getTouchType() == 1 ? "返回触发" : "延时触发";
        params.put("type", type);
        NewDataCountManager.getInstance(getActivity()).doPostClickCount(eventId, params);
    }
}
