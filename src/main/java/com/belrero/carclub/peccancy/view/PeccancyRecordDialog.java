/*
 * Dialog that shows an image loaded from imageUrl with a close button; tapping the image opens
 * jumpUrl with title in WebViewActivity and then closes the dialog. The constructor only stores
 * the values; views are looked up and the image loaded in onCreate, and the stored link and title
 * are read on click.
 */
package com.belrero.carclub.peccancy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.util.ImageLoader;

public class PeccancyRecordDialog extends Dialog implements View.OnClickListener {
    private ImageView dialog_peccancyprompt_iv;//弹窗的图片
    private Button closeBtn;
    private String imageUrl = "";
    private String title = "";
    private String jumpUrl = "";
    private Context context;
    public PeccancyRecordDialog(Context context, String title, String imageUrl, String jumpUrl) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_peccancyrecord);
        dialog_peccancyprompt_iv = (ImageView) findViewById(R.id.dialog_peccancyprompt_iv);
        closeBtn = (Button) findViewById(R.id.dialog_peccancyclosebtn);
        closeBtn.setOnClickListener(this);
        dialog_peccancyprompt_iv.setOnClickListener(this);
        // The image is loaded from imageUrl, with peccancy_privilege_bj passed as the drawable
        // argument.
        ImageLoader.load(getContext(), dialog_peccancyprompt_iv, imageUrl, R.drawable.peccancy_privilege_bj);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_peccancyclosebtn:
                dismiss();
                break;
            case R.id.dialog_peccancyprompt_iv:
                // clickAction runs before dismiss, and the dialog still closes when jumpUrl is
                // empty and nothing opens.
                clickAction(title, jumpUrl);
                this.dismiss();
                break;
            default:
                break;
        }
    }

    //图片点击事件，打开跳转链接
    private void clickAction(String title, String jumpUrl) {
        // A null or empty link opens nothing.
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        // The link and title travel as the "url" and "title" extras.
        intent.putExtra("url", jumpUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

}
