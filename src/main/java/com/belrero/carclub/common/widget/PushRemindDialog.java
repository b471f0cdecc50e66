/*
 * Shows a fixed-wording prompt with an image taken from a GlobalDialogBean passed in through the
 * fragment arguments, and two buttons. Each button dismisses the dialog, records a click count
 * under the bean id and posts a push-status flag to the server. init runs from onCreateView, reads
 * the bean and caches its id in mIconId for the click handlers; onStart then sizes the window. The
 * left button posts "1" and opens the system notification settings, while the right button posts
 * "2".
 */
package com.belrero.carclub.common.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

public class PushRemindDialog extends DialogFragment implements View.OnClickListener{
    /**
     * Bean id set in init; it stays null when the arguments or the bean are missing, and the click
     * counters then receive null.
     */
    private String mIconId;

    /**
     * Request type tag given to CallbackMessage; only this one request is sent from this dialog.
     */
    private static final int DO_POST_UP_PUSH_STATUS = 1;

    /**
     * Stores the bean under the "dialogBean" key, which init reads back with the same key. Keeping
     * it in the arguments lets the framework restore it when it re-creates the fragment.
     */
    public static PushRemindDialog newInstance(GlobalDialogBean dialogBean){
        PushRemindDialog pushRemindDialog = new PushRemindDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialogBean", dialogBean);
        pushRemindDialog.setArguments(args);
        return pushRemindDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title must happen before the dialog's content is set, so it is done here
        // rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_push_remind, container, false);
        init(view);
        return view;
    }

    private void init(View view){
        Bundle bundle = getArguments();
        // An early return here leaves the layout's default text and attaches no click listeners,
        // so neither button does anything.
        if (bundle == null){
            return;
        }
        GlobalDialogBean dialogBean = bundle.getParcelable("dialogBean");
        if (dialogBean == null){
            return;
        }
        mIconId = dialogBean.getId();
        ImageView contentIv = view.findViewById(R.id.content_iv);
        TextView leftBtn = view.findViewById(R.id.left_btn);
        TextView rightBtn = view.findViewById(R.id.right_btn);

        ImageLoader.load(getContext(), contentIv, dialogBean.getImageUrl());

        // 左按钮
        leftBtn.setText("马上开启");
        // 右按钮
        rightBtn.setText("以后再说");
        // The cast requires the left button's background to be a GradientDrawable. Only this
        // button is recolored; the right button keeps its layout color.
        GradientDrawable btnBg = (GradientDrawable) leftBtn.getBackground();
        String colorStr = Constant.getInstance().getGlobalDialogBtnColor();
        // A null or empty configured color leaves the layout's color in place.
        if (!TextUtils.isEmpty(colorStr)){
            int color = UIUtil.parseColor(colorStr);
            // A parsed value of -1 is skipped unless the string itself is opaque white
            // (0xFFFFFFFF), which has the same int value.
            if (color != -1 || UIUtil.isOpaqueWhite(colorStr)){
                btnBg.setColor(color);
            }
        }

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

    }



    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the sizing is applied to the window
        // that is on screen.
        setWidthAndHeight();
    }

    /**
     * The transparent window background lets the layout's own shape show. Width is fixed at 315 dp
     * converted to pixels, and height follows the content.
     */
    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtil.formatDipToPx(getContext(), 315);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // The left button (enable now) is routed to handleRightBtnClick and the right button
        // (later) to handleLeftBtnClick. Each handler's Javadoc matches the button that reaches
        // it.
        switch (v.getId()) {
            case R.id.left_btn: // 左按钮：马上开启
                handleRightBtnClick();
                break;
            case R.id.right_btn: // 右按钮：以后再说
                handleLeftBtnClick();
                break;
        }
    }

    /**
     * 以后再说
     */
    private void handleLeftBtnClick() {
        dismiss();
        CountClickManager.getInstance().countIconClick(getContext(), "SYTKGG-01", "iconId", mIconId);
        // 更新推送状态
        doPostUpPushStatus("2");
    }

    /**
     * 马上开启
     */
    private void handleRightBtnClick() {
        // Returns before dismissing when the fragment has no context, because both the count and
        // the settings launch need one.
        if (getContext() == null){
            return;
        }
        dismiss();
        CountClickManager.getInstance().countIconClick(getContext(), "SYTKGG-02", "iconId", mIconId);


        // 更新推送状态
        doPostUpPushStatus("1");

        // 前往对应的系统通知设置页
        AndroidUtil.toNotificationSettings(getContext());
    }

    /**
     * 通知在线更新推送开启状态
     * @param isStart   开启状态
     */
    private void doPostUpPushStatus(String isStart){
        // Request body: sign is fixed at "1", and is_start is "1" from the enable button or "2"
        // from the later button.
        HashMap<String, String> params = new HashMap<>();
        // 标志 在线更新推送开关
        params.put("sign", "1");
        params.put("is_start", isStart);
        String url = "https://g.app.example/m/home/upPushStatus";
        sendRequest(url, params, DO_POST_UP_PUSH_STATUS);
    }

    private void sendRequest(String url, HashMap<String,String> params, int type){
        // Passes null as the third CallbackMessage argument, so this dialog registers no handler
        // for the reply.
        OKHttpUtil.post(url, params, new CallbackMessage(type, getContext(), null));
    }


}
