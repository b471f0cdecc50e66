/*
 * Shows a recorder's QR code with its model and number, and lets the user save the image locally.
 * onCreate binds the views and sets up the action bar, then initData reads the "detailBean" extra,
 * builds the QR image URL from its fields and loads it. The right action-bar button later reuses
 * that same URL in requestDownloadPicture, so saving depends on initData having run with a
 * non-null bean.
 */
package com.belrero.carclub.DVR.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.io.File;

import okhttp3.Call;

/**
 * 记录仪二维码详情界面
 */
public class DeviceBindQRCodeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_recorder_qr_code)
    ImageView iv_recorder_qr_code;
    @BindView(R.id.tv_recorder_model)
    TextView tv_recorder_model;
    @BindView(R.id.tv_recorder_imei)
    TextView tv_recorder_imei;

    /**
     * Built in initData from the base URL plus the jly_no, jly_sn and model query parameters; it
     * stays null when the intent carries no bean.
     */
    private String mCodeImgUrl;

    /**
     * 保存二维码的文件名
     */
    public static final String SAVE_QR_CODE_NAME = "gen-qr-code.png";

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Right action-bar button; it downloads the QR image again from mCodeImgUrl instead of reading
     * it back from the ImageView.
     */
    private View.OnClickListener tabActionBarRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestDownloadPicture();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_bind_qr_code_detail);
        // initView must come first, because ButterKnife.bind there fills the TextViews and the
        // ImageView that initData writes to.
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("二维码");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightTextBtn(tabActionBarRightClick, "保存到本地", true);
    }

    private void initData() {
        DeviceAssociationBean detailBean = (DeviceAssociationBean) getIntent().getSerializableExtra("detailBean");
        // Without the extra, the page keeps its empty labels and no image is loaded.
        if (detailBean == null) {
            return;
        }
        tv_recorder_model.setText(detailBean.getModel_name());
        tv_recorder_imei.setText(detailBean.getJly_no());
        mCodeImgUrl = "https://api-recorder.example/v1/jly/gen-qr-code";
        mCodeImgUrl = StringUtils.urlAppendParam(mCodeImgUrl, "jly_no", detailBean.getJly_no());
        mCodeImgUrl = StringUtils.urlAppendParam(mCodeImgUrl, "jly_sn", detailBean.getJly_sn());
        mCodeImgUrl = StringUtils.urlAppendParam(mCodeImgUrl, "model", detailBean.getModel_name());
        ImageLoader.load(DeviceBindQRCodeDetailActivity.this, iv_recorder_qr_code, mCodeImgUrl);
    }

    private void requestDownloadPicture() {
        // The file goes into the app's "pic" cache folder under the fixed name SAVE_QR_CODE_NAME,
        // so every save, for any recorder's code, targets the same path.
        String saveDir = FileUtils.createCacheDir(this, "pic");
        DownloadManager.getInstance().httpDownloadFile(this, mCodeImgUrl, saveDir, SAVE_QR_CODE_NAME, null, false, true, new DownloadManager.DownloadListener() {
            @Override
            public void onFileExists(String filePath) {
                // A file that already exists is reported with the same message as a fresh
                // download.
                MyToast.show(DeviceBindQRCodeDetailActivity.this,"图片已保存至相册",Toast.LENGTH_SHORT);
            }

            @Override
            public void inProgress(float progress, long total, int key) {

            }

            @Override
            public void onSuccess(final File file, int key) {
                MyToast.show(DeviceBindQRCodeDetailActivity.this,"图片已保存至相册",Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e, int key) {
                UIUtil.showMessage(DeviceBindQRCodeDetailActivity.this,"图片保存失败，请重试");
            }
        });
    }

}
