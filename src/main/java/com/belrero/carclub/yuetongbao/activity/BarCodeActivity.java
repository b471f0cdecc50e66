/*
 * Shows a full-screen barcode image with its number, both taken from the launching intent, and
 * closes when the root layout is tapped. onCreate applies the full-screen flag and the layout,
 * then binds the views and wires the single click listener.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.ImageUtils;

public class BarCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bar_code_iv)
    ImageView barCodeIV;
    @BindView(R.id.code_number_tv)
    TextView codeNumberTV;
    @BindView(R.id.total_ll)
    LinearLayout totalLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bar_code);
        initView();
        setListener();
    }

    private void initView() {
        // bind must run before any bound field is touched; until it does, barCodeIV and the other
        // bound fields are null.
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        Intent intent = getIntent();
        // A missing extra gives null here, which leaves the text view empty.
        String codeNumber = intent.getStringExtra("codeNumber");
        codeNumberTV.setText(codeNumber);
        String barCode = intent.getStringExtra("barCode");
        // barCode holds a Base64 string; when decoding returns null, the image view keeps its
        // layout default.
        Bitmap bitmapFromBase64 = ImageUtils.base64ToBitmap(barCode);
        if (bitmapFromBase64 != null) {
            barCodeIV.setImageBitmap(bitmapFromBase64);
        }
    }

    public void setListener() {
        totalLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // total_ll is the only view given this listener, so every other id falls through to
        // default.
        switch (v.getId()) {
            case R.id.total_ll:
                finish();
                break;
            default:
                break;
        }
    }

}
