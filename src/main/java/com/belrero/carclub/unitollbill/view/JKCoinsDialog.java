/*
 * A bottom-sheet dialog that shows an image loaded from a URL, a consent checkbox, and a link to
 * the authorization protocol page. The constructor takes the protocol URL, the checkbox's starting
 * state, and the image URL, and onCreate applies them. Tapping the image forwards to
 * JKDialogClickListener without dismissing. The caller reads isCheckProtocal() to decide whether
 * consent was given.
 */
package com.belrero.carclub.unitollbill.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

public class JKCoinsDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView dialog_iv;
    private ImageView close_iv;
    private CheckBox protocol_cb;
    private TextView privacy_protocol_tv;
    private String dialogImgUrl;
    private String protocalUrl;
    /**
     * Mirrors the checkbox. It starts from the constructor value and is refreshed on each checkbox
     * click.
     */
    private boolean isCheckProtocal;
    private JKDialogClickListener jkDialogClickListener;

    public JKCoinsDialog(Context context, String protocalUrl, boolean isCheckProtocal, String dialogImgUrl) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.protocalUrl = protocalUrl;
        this.isCheckProtocal = isCheckProtocal;
        this.dialogImgUrl = dialogImgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.dialog_jike_coins);
        showDialogStyle();
        protocol_cb = findViewById(R.id.protocol_cb);
        privacy_protocol_tv = findViewById(R.id.privacy_protocol_tv);
        dialog_iv = findViewById(R.id.dialog_iv);
        close_iv = findViewById(R.id.close_iv);

        protocol_cb.setChecked(isCheckProtocal);

        // jike_dialog_bg is passed to the loader as the default drawable.
        ImageLoader.load(context,dialog_iv,dialogImgUrl,R.drawable.jike_dialog_bg);
    }

    private void initListener() {
        protocol_cb.setOnClickListener(this);
        privacy_protocol_tv.setOnClickListener(this);
        dialog_iv.setOnClickListener(this);
        close_iv.setOnClickListener(this);
    }


    //显示底部弹出Dialog样式
    private void showDialogStyle() {
        //设置弹出动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimationBottom);
        //设置屏幕底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置弹窗宽度全屏、高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_iv:
                // Calls the listener directly, so setJkDialogClickListener must be called before
                // the image can be tapped.
                jkDialogClickListener.onJKDialogClick();
                break;
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.privacy_protocol_tv:
                //用户授权服务协议
                UIUtil.gotoJpWeb(context,protocalUrl,"用户授权服务协议",null);
                break;
            case R.id.protocol_cb:
                // The click listener fires after the checkbox has toggled, so isChecked already
                // holds the new state.
                isCheckProtocal = protocol_cb.isChecked();
                break;
        }
    }

    /**
     * Reflects the most recent click, or the constructor value if the box was never touched.
     */
    public boolean isCheckProtocal() {
        return isCheckProtocal;
    }

    public void setJkDialogClickListener(JKDialogClickListener jkDialogClickListener) {
        this.jkDialogClickListener = jkDialogClickListener;
    }

    public interface JKDialogClickListener{
        void onJKDialogClick();
    }
}
