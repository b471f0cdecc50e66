/*
 * Lets the user caption a video, tag it with at most one share label and a location, and publish
 * it. onCreate binds the views to the FileInfo passed as the "data" extra, starts location updates
 * that reach the screen through mHandler, and loads labels from the cache or the server.
 * Publishing goes through releaseToVideoPlaza, which either reuses the file's own fields or
 * uploads the file first, then hands an UploadVideoInfo to chooseShareStyleDialog for the final
 * choice of target. An upload error of "-1" offers a download whose callbacks land on this
 * activity and restart publishing on success. The publish button's clickable flag is shared state
 * that many paths turn off and back on to block repeat presses.
 */
package com.belrero.carclub.tachograph.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Video.Thumbnails;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qiniu.android.http.ResponseInfo;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.tachograph.adapter.ShareLabelAdapter;
import com.belrero.carclub.tachograph.bean.ShareLabel;
import com.belrero.carclub.tachograph.bean.UploadVideoInfo;
import com.belrero.carclub.tachograph.utils.CacheUtil;
import com.belrero.carclub.tachograph.utils.FileUtils;
import com.belrero.carclub.tachograph.utils.LocationService;
import com.belrero.carclub.tachograph.utils.NotificationUtil;
import com.belrero.carclub.tachograph.utils.ShareUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.tachograph.utils.UnifiedPromptDialog;
import com.belrero.carclub.tachograph.view.AlbumDetailShareStyleDialog;
import com.belrero.carclub.tachograph.view.MyWxShareDialog;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.library.cloud.CloudUtil;
import com.belrero.library.cloud.XCallBack;
import com.belrero.library.cloud.bean.QiniuUploadHandler;
import com.belrero.library.cloud.util.Uploader;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.Imageloader;
import com.belrero.library.ftp.util.SingletonDownloader;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Serves as its own click listener and as the progress callback for the download started by
 * toSavePreview. The download callbacks at the end of the class belong to that download only;
 * upload progress arrives through the handler passed in releaseToVideoPlaza.
 */
public class ShareVideoPlazaEditorActivity extends BaseActivity implements View.OnClickListener, Callback.ProgressCallback<File> {

    @BindView(R.id.album_share_video_plaza_iv)
    ImageView album_share_video_plaza_iv;
    @BindView(R.id.album_share_video_plaza_edit)
    EditText album_share_video_plaza_edit;
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_left_texttrue)
    TextView tab_actiobar_left_texttrue;
    @BindView(R.id.tab_actiobar_right_texttrue)
    TextView tab_actiobar_right_texttrue;
    @BindView(R.id.tvShareLoc)
    TextView tvShareLoc;

    @BindView(R.id.get_position_filed_try_again)
    RelativeLayout get_position_filed_try_again;
    @BindView(R.id.gv_label)
    GridView gv_label;

    /**
     * Set both by location changes and by the place picker result. When it is non-empty,
     * toVideoSqu also sends coordinates read from locationService; when it is null or empty, no
     * coordinates are sent.
     */
    String address;
    Uploader videoSqUploader;
    /**
     * One prompt dialog is shared by cancelUpload and uploadError. Each installs its own listener
     * just before showing it, and neither shows while it is already open, so whichever prompt
     * opens first stays.
     */
    UnifiedPromptDialog dialog;
    MyProgressDialog loadingDialog;

    /**
     * Set when the user confirms abandoning the share, so the upload's error callback returns
     * without opening an error prompt.
     */
    public boolean isCancel;
    AlbumDetailShareStyleDialog shareStyleDialog;
    @BindView(R.id.tvUploadProgress)
    TextView tvUploadProgress;
    /**
     * Holds the running download so onDestroy can cancel it if it is still active.
     */
    Callback.Cancelable mCancelable;
    SingletonDownloader downloader;
    FileInfo fileInfo;
    /**
     * Copied from LoginManager in onCreate; the label request, the upload and the share request
     * all use this copy.
     */
    String token = null;
    ShareLabelAdapter mAdapter;
    /**
     * Recomputed on every chooseShareStyleDialog call and read later by the share target
     * callbacks.
     */
    String tagName = null;
    String tagId = null;
    String shareContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums_share_video_plaza_editor);
        initView();
        initListener();
        initLocationListener();
        // Assigned before getData because the label request passes the token.
        token = LoginManager.token;
        getData();
    }

    LocationService locationService;

    /**
     * If no LocationService instance is returned, no updates arrive and locationService stays
     * null, which onDestroy checks for.
     */
    public void initLocationListener(){
        locationService = LocationService.getInstance(getApplication());
        if (locationService == null) {
            return;
        }
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.setOnChangeLocListener(new LocationService.OnChangeLocListener() {
            @Override
            public void doChange(String lastLoc, String curLoc) {
                // Location changes are passed through mHandler rather than set on the view
                // directly, so the text is set on the thread that owns mHandler's looper.
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = curLoc;
                address = curLoc;
                mHandler.sendMessage(msg);
            }
        });
        locationService.start();
    }


    /**
     * 接收地址位置
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (null != msg && null != msg.obj) {
                    tvShareLoc.setText(msg.obj.toString());
                }
            }
        }
    };

    /**
     * Uses the cached labels when they are non-null and non-empty; otherwise it requests them from
     * the server. An exception from the version lookup is only printed, and no labels are shown.
     */
    public void getData() {
        try {
            String version = FileUtils.getVersionName(this);
            if(CacheUtil.getInstance().mShareLabels != null && CacheUtil.getInstance().mShareLabels.size() != 0){
                initAdapter(CacheUtil.getInstance().mShareLabels);
            }else{
                CloudUtil.getLabelList(token, version, new XCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        handleListDataResult(result);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        showToast(ex.getMessage());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Code 1000 means success. An empty or missing label list is neither cached nor shown, so the
     * next getData requests it again. Any other code is shown with the server's msg.
     */
    private void handleListDataResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 1000) {
            List<ShareLabel> labels = StringUtils.getArrayFromJson(result, "data", ShareLabel.class);
            if (labels != null && labels.size() > 0) {
                CacheUtil.getInstance().cacheShareLabel(labels);
                initAdapter(labels);
            }
        } else {
            String msg = StringUtils.getStringFromJson(result, "msg");
            showToast("获取分享标签失败:" + code + "," + msg);
        }
    }

    /**
     * Makes the grid single-choice. Tapping flips the tapped label and clears every label with a
     * different id. Tapping a checked label again unchecks it and leaves none checked. Example:
     * ids 3 and 5 with 3 checked; tapping 5 checks 5 and clears 3.
     */
    public void initAdapter(final List<ShareLabel> labels) {
        mAdapter = new ShareLabelAdapter(this, labels);
        gv_label.setAdapter(mAdapter);
        gv_label.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareLabel entity = (ShareLabel) mAdapter.getItem(position);
                entity.isChecked = !entity.isChecked;
                for (ShareLabel label : labels) {
                    if (entity.getId() == label.getId()) {
                        continue;
                    } else {
                        label.isChecked = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        try {
            ButterKnife.bind(this);
            // Every later step reads this FileInfo: the cover, the upload, the download and the
            // fallback share fields.
            fileInfo = (FileInfo) getIntent().getSerializableExtra("data");
            actiobarTitle.setText("分享视频");
            String fileUrl = Imageloader.getImageUrl(this, fileInfo, false);
            Imageloader.display(album_share_video_plaza_iv, fileUrl, R.drawable.image_def);
            // With no cover URL, a thumbnail is built from the local file path at micro size. A
            // null bitmap leaves whatever Imageloader displayed.
            if (TextUtils.isEmpty(fileUrl)) {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(fileInfo.getFile_path(), Thumbnails.MICRO_KIND);
                if (bitmap != null)
                    album_share_video_plaza_iv.setImageBitmap(bitmap);
            }
            tab_actiobar_left_texttrue.setVisibility(View.VISIBLE);
            tab_actiobar_right_texttrue.setText("发布");
            tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        tab_actiobar_left_texttrue.setOnClickListener(this);
        tab_actiobar_right_texttrue.setOnClickListener(this);
        get_position_filed_try_again.setOnClickListener(this);
    }

    /**
     * Request code for the place picker, matched in onActivityResult.
     */
    public static final int req_code = 100;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_actiobar_left_texttrue:
                cancelUpload();
                break;
            case R.id.tab_actiobar_right_texttrue:
                UIUtil.hideSoftInput(this, view);
                // Disabled before publishing to block repeat presses. It is enabled again by
                // dismissing the share dialog, by a failed check in chooseShareStyleDialog, on
                // upload completion or error, on download error, or by cancelling the error
                // prompt.
                tab_actiobar_right_texttrue.setClickable(false);
                releaseToVideoPlaza();
                break;
            case R.id.get_position_filed_try_again:
                Intent intent = new Intent(this, GeographicalPositionActivity.class);
                startActivityForResult(intent, req_code);
                break;
            default:
                break;
        }
    }

    /**
     * Returns early and re-enables the publish button if the dialog is already showing, videoInfo
     * is null, or the caption is empty. Otherwise it takes the first checked label and wraps its
     * name in # signs before the caption. Example: label "road" and caption "hi" give "#road#hi".
     * With no checked label, tagId stays null and the caption is unchanged.
     */
    public void chooseShareStyleDialog(final UploadVideoInfo videoInfo) {
        if (shareStyleDialog == null)
            shareStyleDialog = new AlbumDetailShareStyleDialog(this);
        if (shareStyleDialog.isShowing()) {
            tab_actiobar_right_texttrue.setClickable(true);
            return;
        }
        if (videoInfo == null) {
            tab_actiobar_right_texttrue.setClickable(true);
            return;
        }
        shareContent = album_share_video_plaza_edit.getText().toString();
        if (TextUtils.isEmpty(shareContent)) {
            showToast("请输入分享的内容");
            tab_actiobar_right_texttrue.setClickable(true);
            return;
        }

        tagId = null;
        tagName = "";
        if(mAdapter != null && mAdapter.mlist != null){
            for(ShareLabel label : mAdapter.mlist){
                if(label.isChecked){
                    tagId = String.valueOf(label.id);
                    tagName = label.name;
                    break;
                }
            }
        }

        if(!TextUtils.isEmpty(tagName)){
            shareContent = "#" + tagName + "#"+ shareContent;
        }

        // The listener is replaced on every call so the callbacks use the current videoInfo and
        // caption.
        shareStyleDialog.setClickListenerInterfaces(new AlbumDetailShareStyleDialog.ClickListenerInterfaces() {
            @Override
            public void toVideoSqu() {
                String save_name = videoInfo.save_name;
                String duration = videoInfo.duration;
                String size = videoInfo.size;
                String loc = address;
                String version = FileUtils.getVersionName(ShareVideoPlazaEditorActivity.this);
                String lat = null;
                String lng = null;
                // Coordinates are sent only with a non-empty address. Choosing a blank place in
                // the picker clears address, so the share then carries no location.
                if(!TextUtils.isEmpty(address)){
                    lat = locationService.shareLoc.lat + "";
                    lng = locationService.shareLoc.lng + "";
                }
                CloudUtil.shareToVideoSqu(shareContent, save_name, duration, size, loc, lat, lng, tagId, token, version, new XCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("share result", result);
                        int code = StringUtils.getIntFromJson(result, "code");
                        // On code 1000 the activity opens the returned jump_url in a web view and
                        // finishes. If data is present but has no jump_url, optString yields an
                        // empty string rather than the default URL.
                        if (StringUtils.getIntFromJson(result, "code") == 1000) {
                            showToast("分享成功");
                            JSONObject js = StringUtils.getJSONObjFromJson(result, "data");
                            String url = "http://test.example/video/index?setHeadView=0&tab=2";
                            if (null != js) {
                                url = js.optString("jump_url");
                            }
                            Intent intent = new Intent(ShareVideoPlazaEditorActivity.this, WebViewActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "视频广场");
                            startActivity(intent);
                            finish();
                        } else {
                            String msg = StringUtils.getStringFromJson(result, "msg");
                            showToast("分享失败：" + code + "," + msg);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        showToast("分享失败：" + ex.getMessage());
                    }
                });
            }

            @Override
            public void toWechat() {
                // Uses the same tagged caption as the other target, along with the share URL and
                // front image from videoInfo.
                String content =shareContent;
                MyWxShareDialog myWxShareDialog = new MyWxShareDialog(ShareVideoPlazaEditorActivity.this, 1, videoInfo.share_url, "给你分享了一个有趣的视频，打开看看吧！", content, videoInfo.front_image);
                // The callback sits on the ShareUtil instance and outlives this dialog. It is
                // cleared on success, failure or cancel; on success the activity also finishes.
                ShareUtil.getInstance(ShareVideoPlazaEditorActivity.this).mShareCallback = new ShareUtil.ShareCallbackListener() {
                    @Override
                    public void onSuccess() {
                        finish();
                        ShareUtil.getInstance(ShareVideoPlazaEditorActivity.this).setShareCallbackListener(null);
                    }

                    @Override
                    public void onFailed() {
                        ShareUtil.getInstance(ShareVideoPlazaEditorActivity.this).setShareCallbackListener(null);
                    }

                    @Override
                    public void onCancel() {
                        ShareUtil.getInstance(ShareVideoPlazaEditorActivity.this).setShareCallbackListener(null);
                    }
                };

                myWxShareDialog.show();
            }
        });
        shareStyleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tab_actiobar_right_texttrue.setClickable(true);
            }
        });
        shareStyleDialog.show();
    }

    /**
     * A file with isLocal == 2 skips the upload and builds the share info from its own path,
     * length, web URL and thumbnail. Any other file is uploaded first, and the share dialog
     * follows from complete. The uploader is created once and reused, so cancelUpload can reach
     * it.
     */
    private void releaseToVideoPlaza() {
        if (fileInfo.isLocal == 2) {
            UploadVideoInfo videoInfo = new UploadVideoInfo();
            videoInfo.duration = fileInfo.getDuration();
            videoInfo.save_name = fileInfo.getFile_path();
            videoInfo.size = fileInfo.getFile_len() + "";
            videoInfo.share_url = fileInfo.webUrl;
            videoInfo.front_image = fileInfo.getTs_thumbnail_path();
            chooseShareStyleDialog(videoInfo);
            return;
        }
        if (videoSqUploader == null)
            videoSqUploader = new Uploader();
        String version = FileUtils.getVersionName(this);

        if (loadingDialog == null) {
            loadingDialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
        }
        UIUtil.showDialog(this, loadingDialog);
        tvUploadProgress.setVisibility(View.VISIBLE);
        videoSqUploader.uploadShareVideo(fileInfo, token, version, new QiniuUploadHandler() {
            @Override
            public void progress(String s, double v) {
                UIUtil.dismissDialog(ShareVideoPlazaEditorActivity.this, loadingDialog);
                tvUploadProgress.setText("正在上传：" + (int) (v * 100) + "%");
                // progress is a fraction, 1 means complete
                if (v == 1) {
                    tvUploadProgress.setText("上传成功，可以发布了");
                }
            }

            @Override
            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                tab_actiobar_right_texttrue.setClickable(true);
                Log.d("res", jsonObject.toString());
                final UploadVideoInfo videoInfo = StringUtils.getObjFromJsonString(jsonObject.toString(), UploadVideoInfo.class);
                UIUtil.dismissDialog(ShareVideoPlazaEditorActivity.this, loadingDialog);
                chooseShareStyleDialog(videoInfo);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (isCancel)
                    return;
                tab_actiobar_right_texttrue.setClickable(true);
                UIUtil.dismissDialog(ShareVideoPlazaEditorActivity.this, loadingDialog);
                uploadError(throwable.getMessage());
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, opens the abandon prompt. Returning true
        // keeps the default back action from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            cancelUpload();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming sets isCancel before cancelling the uploader, so an error callback raised by the
     * cancel is ignored. Then the activity finishes.
     */
    public void cancelUpload() {
        if (dialog == null) {
            dialog = new UnifiedPromptDialog(this);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                dialog.cancel();
                isCancel = true;
                if (videoSqUploader != null)
                    videoSqUploader.cancelUpload();
                finish();
            }

            @Override
            public void doCancel() {
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setTitleText("请问你要放弃分享吗？");
        dialog.setSecondbtnText("确定");
    }

    /**
     * A "-1" message shows a download offer with both buttons, and confirming it starts the
     * download. Any other message is shown as is with only the confirm button, and confirming just
     * dismisses the prompt.
     */
    public void uploadError(final String errorMessage) {
        String content = "";
        if ("-1".equals(errorMessage)) {
            content += "需要下载后才能分享,点击确定进行下载";
        } else {
            content += errorMessage;
        }
        if (dialog == null) {
            dialog = new UnifiedPromptDialog(this);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                if ("-1".equals(errorMessage)) {
                    tvUploadProgress.setVisibility(View.VISIBLE);
                    // The download handle is kept so onDestroy can cancel an unfinished download.
                    mCancelable = toSavePreview();
                }

            }

            @Override
            public void doCancel() {
                tab_actiobar_right_texttrue.setClickable(true);
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setTitleText(content);
        if ("-1".equals(errorMessage)) {
            dialog.setFirstbtnVisible(View.VISIBLE);
        } else {
            dialog.setFirstbtnVisible(View.GONE);
        }
        dialog.setSecondbtnText("确定");
    }

    /**
     * Publishing stays disabled until the download fails or the upload started after it ends. One
     * downloader is created and reused, and its callbacks go to this activity.
     */
    public Callback.Cancelable toSavePreview() {
        tab_actiobar_right_texttrue.setClickable(false);
        if (downloader == null)
            downloader = new SingletonDownloader(fileInfo, this);
        // The download callbacks come back to this activity's onWaiting through onFinished
        // methods.
        return downloader.startDownload(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful picker result is handled. A blank name shows the no-location text and
        // clears address, so the next share sends no coordinates.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case req_code:
                    String addr = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(addr)) {
                        tvShareLoc.setText(addr);
                    } else {
                        tvShareLoc.setText("不显示位置");
                    }
                    address = addr;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and cancels a download that has not finished or been cancelled.
        if (locationService != null) {
            locationService.unregisterListener();
            locationService.stop();
        }
        if (mCancelable != null && !mCancelable.isCancelled()) {
            mCancelable.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onWaiting() {
        tvUploadProgress.setText("等待下载");
    }

    @Override
    public void onStarted() {
        tvUploadProgress.setText("开始下载");
    }

    @Override
    public void onLoading(long total, long current, boolean b) {
        try {
            Log.d("正在下载", fileInfo.getFile_name());
            // Percentage of bytes received, e.g. current 30 of total 120 gives 25. With both at 0,
            // the float division gives NaN, which casts to 0.
            int progress = (int) ((float) current / (float) total * 100);
            tvUploadProgress.setText("正在下载：" + progress + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(File file) {
        tvUploadProgress.setText("已经下载成功，可以分享了");
        tab_actiobar_right_texttrue.setClickable(false);
        releaseToVideoPlaza();
        NotificationUtil.getInstance(this).sendDownloadSuccess(file);
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // A failed download re-enables publishing and shows the error message.
        tab_actiobar_right_texttrue.setClickable(true);
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
