/*
 * Runs the screen where a user rates a car-wash order with stars, writes a comment and attaches up
 * to six photos taken with the camera or picked from the gallery. Each photo is compressed into a
 * cache copy and kept as an entry in the grid adapter's list. Its upload state goes from 0 (not
 * uploaded) to 1 (uploading), then to 2 (uploaded, with a server path) or 3 (failed). Commit
 * either posts the comment at once or first uploads every pending or failed photo. Each upload
 * result posts a message to mHandler, which posts the comment once nothing is still uploading and
 * nothing failed.
 */
package com.belrero.carclub.personal.orders.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.activity.UseCameraActivity;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.personal.orders.adapter.CommentWashCarAdapter;
import com.belrero.carclub.personal.orders.bean.CommentWashCarBean;
import com.belrero.carclub.personal.orders.bean.PicturePreviewBean;
import com.belrero.carclub.personal.orders.bean.PicturePreviewListBean;
import com.belrero.carclub.personal.setting.view.MyMessageTakePhotoDialog;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 洗车订单评论页面
 */

public class WashCarCommentActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback,EasyPermissions.PermissionCallbacks {

    /**
     * Photo-source dialog, built on the first tap of the add entry and reused after that.
     */
    private MyMessageTakePhotoDialog takePhotoDialog;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private final int IMAGE_CODE = 0; // 选择图库
    private final int IMAGE_CAMERA = 1;
    private final String IMAGE_TYPE = "image/*"; // 选择图片类型
    /**
     * Initial grid list. Once the adapter exists, the adapter's own list is the one that gets read
     * and changed.
     */
    private List<CommentWashCarBean> datas;
    private CustomGirdView mGridView;
    private CommentWashCarAdapter commentWashCarAdatper;
    /**
     * A single add-entry instance, removed from the end of the list and appended again each time a
     * photo is added.
     */
    private CommentWashCarBean addBean;
    private MyProgressDialog dialog;
    /**
     * Permission tip dialogs, shown from onPermissionsDenied for the camera and storage requests.
     */
    private UnifiedPromptDialog dialogCamera;
    private UnifiedPromptDialog dialogAlbum;

    private String carorder_id;
    private String carorder_type;
    public EditText m_editText;
    /**
     * 星级
     */
    private String rat;
    /**
     * 评论的内容
     */
    private String comment;
    /**
     * Number of filled stars, 0 until a star is tapped, and sent as the score.
     */
    private int m_choseStar = 0;

    /**
     * The five star views in left-to-right order. Their tags 0 to 4 are their indexes in this
     * list.
     */
    private ArrayList<ImageView> m_imag;

    /**
     * True from the first upload request until mHandler sees every upload settled. While it is
     * set, commit only shows a wait message.
     */
    private boolean isUpload = false;

    /**
     * Only the value "0" opens the order detail page after a successful comment. The default empty
     * value skips it.
     */
    private String entranceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washcar_order_comment);
        // The views must exist before initDatas, because showPictureDatas sets the adapter on
        // mGridView.
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("评价");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        dialog = MyProgressDialog.createLoadingDialog(this, "正在上传中,请稍后...");
        dialogCamera = new UnifiedPromptDialog(this);
        dialogAlbum = new UnifiedPromptDialog(this);

        // Read before any request is built, because doPostComment sends carorder_id.
        getIntentDatas();
        findViewById(R.id.order_carwash_btnpj_commit).setOnClickListener(this);
        mGridView = (CustomGirdView) findViewById(R.id.comment_wash_car_gv);

        this.m_editText = ((EditText) findViewById(R.id.comment_readly_wash_car));

        // Each star's tag stores its index, and m_listen uses that index to decide how many stars
        // to fill.
        ImageView imageCarmp = ((ImageView) findViewById(R.id.dialog_comment_start_0));
        imageCarmp.setTag(Integer.valueOf(0));
        this.m_imag = new ArrayList<>();
        this.m_imag.add(imageCarmp);

        imageCarmp = ((ImageView) findViewById(R.id.dialog_comment_start_1));
        imageCarmp.setTag(Integer.valueOf(1));
        this.m_imag.add(imageCarmp);

        imageCarmp = ((ImageView) findViewById(R.id.dialog_comment_start_2));
        imageCarmp.setTag(Integer.valueOf(2));
        this.m_imag.add(imageCarmp);

        imageCarmp = ((ImageView) findViewById(R.id.dialog_comment_start_3));
        imageCarmp.setTag(Integer.valueOf(3));
        this.m_imag.add(imageCarmp);

        imageCarmp = ((ImageView) findViewById(R.id.dialog_comment_start_4));
        imageCarmp.setTag(Integer.valueOf(4));
        this.m_imag.add(imageCarmp);

        for (int i = 0; i < this.m_imag.size(); i++) {
            this.m_imag.get(i).setOnClickListener(this.m_listen);
        }
    }

    private void getIntentDatas() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, the order id and type stay null and entranceType stays empty.
        if (bundle == null) {
            return;
        }
        carorder_id = StringUtils.getStringText(bundle.getString("washCommentCarorderID"));
        carorder_type = StringUtils.getStringText(bundle.getString("washCommentCarorderType"));
        entranceType = StringUtils.getStringText(bundle.getString("washCommentEntranceType"));
    }

    private void initDatas() {
        // The grid starts with only the add entry, so there are no photos and currentState returns
        // 0.
        datas = new ArrayList<>();
        // 上传状态 4：添加图片按钮
        addBean = new CommentWashCarBean(false, "", true, 4);
        datas.add(addBean);
        showPictureDatas();
    }

    private void initListener() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Asks the adapter for the item instead of indexing datas, because the adapter's
                // list is the one being changed.
                CommentWashCarBean bean = (CommentWashCarBean) parent.getAdapter().getItem(position);
                if (bean == null) {
                    return;
                }
                if (bean.isShowAdd()) {    // 嗲出提示框进行拍照或者相册选择
                    addImage();
                } else {
                    int uploadState = bean.getUploadState();
                    // Tapping a failed photo re-uploads only that entry at its position. When it
                    // settles, mHandler may post the comment using the rating and text saved at
                    // the last commit.
                    if (uploadState == 3) {  // 图片上传失败
                        doPostUploadPic(bean.getUrl(), position);		//图片重新上传
                    } else {
                        toPreviewPicture(position);        // 图片预览
                    }
                }
            }
        });
    }

    /**
     * 图片预览
     *
     * @param position 选中项
     */
    private void toPreviewPicture(int position) {
        // The add entry is always last when present, so a photo's grid position is also its index
        // in the preview list built below.
        List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
        PicturePreviewBean previewBean = new PicturePreviewBean();
        List<PicturePreviewListBean> list = getPicturePreviewUrl(datas);
        previewBean.setClickPosition(position);
        previewBean.setDatas(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("picturePreviewBean", previewBean);
        UIUtil.skipToNextActivity(WashCarCommentActivity.this,
                PicturePreviewActivity.class, bundle, "picturePreviewBundle", false);
    }

    /**
     * GridView显示图片
     */
    private void showPictureDatas() {
        if (commentWashCarAdatper == null) {
            // Created once. Later calls hand the same list back through resetDatas so the grid
            // redraws.
            commentWashCarAdatper = new CommentWashCarAdapter(this, datas);
            mGridView.setAdapter(commentWashCarAdatper);
        } else {
            commentWashCarAdatper.resetDatas(datas);
        }
    }

    /**
     * 添加图片
     */
    private void addPictureData(CommentWashCarBean bean) {
        // Works on the adapter's list in place and keeps the add entry at the end.
        if (commentWashCarAdatper == null) {
            return;
        }
        List<CommentWashCarBean> tempDatas = commentWashCarAdatper.getDatas();
        if (tempDatas != null) {
            if (tempDatas.size() == 0) return;
            // Example: [p1, p2, p3, p4, add] loses add, gains p5 and gets add back (6 entries).
            // [p1..p5, add] gains p6 and gets no add, so six photos is the limit.
            int last = tempDatas.size() - 1;
            CommentWashCarBean lastBean = tempDatas.get(last);
            if (lastBean == null) {
                return;
            }
            if (lastBean.isShowAdd()) {
                tempDatas.remove(last);
            }
            tempDatas.add(bean);
            if (tempDatas.size() < 6) {
                tempDatas.add(addBean);
            }
            this.datas = tempDatas;
            showPictureDatas();
        }
    }

    /**
     * 调用拍照
     */
    private void addImage() {
        if (takePhotoDialog == null) {
            takePhotoDialog = new MyMessageTakePhotoDialog(this, new MyMessageTakePhotoDialog.TakePhotoDialogListener() {
                @Override
                public void onTakePhotoClick(View v) {
                    cameraPermission();
                    UIUtil.dismissDialog(WashCarCommentActivity.this, takePhotoDialog);
                }

                @Override
                public void onAlbumClick(View v) {
                    readStoragePermission();
                    UIUtil.dismissDialog(WashCarCommentActivity.this, takePhotoDialog);
                }

                @Override
                public void onSetCarModelsClick(View v) {

                }
            });
        }
        takePhotoDialog.show();
    }

    /**
     * 图片预览集合
     *
     * @param list 显示的图片集合
     * @return 可以放大预览的图片集合
     */
    private List<PicturePreviewListBean> getPicturePreviewUrl(List<CommentWashCarBean> list) {
        // Uses the local compressed paths, skipping the add entry and any null entries.
        List<PicturePreviewListBean> previewList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommentWashCarBean bean;
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                if (bean == null) continue;
                if (!bean.isShowAdd()) { // 不是添加图片按钮
                    PicturePreviewListBean previewBean = new PicturePreviewListBean(StringUtils.getStringText(bean.getUrl()));
                    previewList.add(previewBean);
                }
            }
        }
        return previewList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_carwash_btnpj_commit:
                // Blocks a second commit while uploads are in flight, which would otherwise post
                // the comment twice.
                if (isUpload) {    // 图片正在上传
                    MyToast.show(WashCarCommentActivity.this, "图片上传中，请稍后", Toast.LENGTH_LONG);
                } else {
                    sureReady();
                }
                break;
        }
    }

    private void sureReady() {
        // The text and rating are saved in fields because mHandler posts the comment later, after
        // the uploads finish.
        this.comment = this.m_editText.getText().toString().trim();
        this.rat = String.valueOf(this.m_choseStar);
        if (TextUtils.isEmpty(this.comment)) {
            // Only an empty text is rejected here. An untouched rating is sent as "0".
            MyToast.show(this, "评论内容不能为空,请输入不超过30个字的内容", Toast.LENGTH_LONG);
            return;
        }
        int currentStatus = currentState();
        if (currentStatus == 0) { // 可以直接评论
            // The literal "9" is sent as the order status, not the carorder_type field.
            doPostComment(this.carorder_id, this.rat, this.comment, "9");
        } else if (currentStatus == 1) { // 图片上传
            uploadImage();
        }
    }

    /**
     * 当前的评论状态
     *
     * @return 需要上传图片 1；不需要上传图片 0
     */
    private int currentState() {
        if (commentWashCarAdatper == null) {
            return 0;
        }
        List<CommentWashCarBean> list = commentWashCarAdatper.getDatas();
        // A list of one entry can only hold the add entry, so there is nothing to upload.
        if (list == null || list.size() <= 1) {
            return 0;
        }
        CommentWashCarBean bean;
        for (int i = 0; i < list.size(); i++) {
            bean = list.get(i);
            if (bean == null) continue;
            if (!bean.isShowAdd()) {
                int uploadState = bean.getUploadState();
                // State 0 and failed pictures in state 3 force an upload pass, so a failed
                // picture is sent again instead of being left out of the comment.
                if (uploadState == 0 || uploadState == 3) {    // 需要上传图片
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        if (commentWashCarAdatper == null) {
            return;
        }
        List<CommentWashCarBean> list = commentWashCarAdatper.getDatas();
        if (list == null || list.size() <= 1) {
            return;
        }
        // Starts one request per pending or failed entry without waiting for the others. The loop
        // index becomes each request's position tag.
        for (int i = 0; i < list.size(); i++) {
            CommentWashCarBean bean = list.get(i);
            if (bean == null) continue;
            if (!bean.isShowAdd()) {
                String path = bean.getUrl();
                int uploadState = bean.getUploadState();
                if (uploadState == 0
                        || uploadState == 3) { // 图片没有上传或者上传失败
                    doPostUploadPic(path, i);
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param path     图片本机路径
     * @param position 操作位置
     */
    private void doPostUploadPic(String path, int position) {
        // Set before any request, so the commit button is blocked even if the dialog is already
        // showing.
        isUpload = true;
        if (dialog != null && !dialog.isShowing()) {
            UIUtil.showDialog(this, dialog);
            // Turns off the adapter's delete state while uploads run. Callbacks find their entry
            // by list index, so the list must not shift until they settle.
            commentWashCarAdatper.setDeleteImageState(false);
            commentWashCarAdatper.notifyDataSetChanged();
        }
        String url = "https://api.carwash.example/m/usercenter/upload";
        HashMap<String, File> fileParams = new HashMap<>();
        File file = new File(path);
        fileParams.put("files", file);
        sendRequestUpload(url, fileParams, position);
    }

    /**
     * 上传图片请求
     *
     * @param url         路径
     * @param fileParams  图片数据
     * @param type        上传图片的位置信息
     */
    private void sendRequestUpload(String url, HashMap<String, File> fileParams, final int type) {
        // Marked as uploading before the request, so uploadIsFinished returns false until this
        // entry reports back.
        setImageUploadState(type, 1, "");
        OKHttpUtil.postFiles(url, null, fileParams,
                new CallbackMessage(type, this, new OKHttpUtil.CustomRequestCallback() {
                    @Override
                    public void onSuccess(String result, CallbackMessage message) {
                        handUploadImage(result, type);
                    }

                    @Override
                    public void onFailure(Call call, Exception e, CallbackMessage message) {
                        uploadImageFail(type);
                    }
                }));
    }

    /**
     * 处理上传图片返回结果
     *
     * @param content 请求返回结果
     * @param backNum 当前选中图片的位置
     */
    private void handUploadImage(String content, int backNum) {
        // A nonzero code, a missing data object or a missing path all mark the entry as failed
        // (3). Only a full success stores the server path with state 2.
        int code = StringUtils.getIntFromJson(content, "code");
        String msg = StringUtils.getStringFromJson(content, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            uploadImageFail(backNum);
            return;
        }
        String data = StringUtils.getStringFromJson(content, "data");
        if (TextUtils.isEmpty(data)) {
            uploadImageFail(backNum);
            return;
        }
        String path = StringUtils.getStringFromJson(data, "path");
        if (TextUtils.isEmpty(path)) {
            uploadImageFail(backNum);
            return;
        }
        setImageUploadState(backNum, 2, path);
        // Sent on success and failure alike, so mHandler re-checks the whole list after each
        // settled upload.
        mHandler.sendEmptyMessage(UPLOAD_IMAGE_IS_FINISH);
    }

    /**
     * 设置图片上传状态信息
     *
     * @param backNum      当前选中图片的位置
     * @param uploadState  图片上传状态
     * @param pathFromNet 图片数据的网络地址返回
     */
    private void setImageUploadState(int backNum, int uploadState, String pathFromNet) {
        if (commentWashCarAdatper == null) {
            return;
        }
        List<CommentWashCarBean> list = commentWashCarAdatper.getDatas();
        if (list == null) {
            return;
        }
        // Finds the entry by index, so it relies on the list not changing while an upload with
        // this position is pending.
        CommentWashCarBean bean = list.get(backNum);
        if (bean == null) {
            return;
        }
        bean.setUploadState(uploadState);
        // An empty path is stored on the uploading and failed states, so only state-2 entries
        // carry a server path.
        bean.setUploadPathString(pathFromNet);
    }

    /**
     * 图片上传失败
     *
     * @param backNum 当前选中图片的位置
     */
    private void uploadImageFail(int backNum) {
        setImageUploadState(backNum, 3, "");
        mHandler.sendEmptyMessage(UPLOAD_IMAGE_IS_FINISH);
    }

    private void doPostComment(String carorder_id, String rat,
                               String comment, String carorder_type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", carorder_id);
        params.put("score", rat);
        params.put("content", comment);
        params.put("orderstatus", carorder_type);
        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            CommentWashCarBean bean;
            // Counts only uploaded entries, so the keys stay numbered 0, 1, 2… with no gaps.
            // Example: [p1 state 2, p2 state 3, p3 state 2] sends imagelist[0] and imagelist[1].
            int imageIndex = 0;
            for (int i = 0; i < datas.size(); i++) {
                bean = datas.get(i);
                if (bean == null) continue;
                if (!bean.isShowAdd()) {
                    int uploadState = bean.getUploadState();
                    if (uploadState == 2) {
                        params.put("imagelist[" + imageIndex++ + "]", bean.getUploadPathString());
                    }
                }
            }
        }
        // Type 1 marks this as the comment request, which onSuccess uses to pick the response
        // handler.
        sendRequest("https://api.carwash.example/m/usercenter/order/submitcomments", params, 1);
    }


    private void sendRequest(String strUrl, HashMap<String, String> params, int type) {
        // The loading indicator is closed in both onSuccess and onFailure.
        showLoading();
        OKHttpUtil.post(strUrl, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // Only the comment request uses this callback. Uploads use their own callbacks in
        // sendRequestUpload.
        if (message.type == 1) {
            handleCommentUpload(result);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failed comment request only closes the loading indicator. The screen stays open with
        // its state, so commit can be pressed again.
        hideLoading();
    }

    /**
     * 请求上传评论返回回调处理
     *
     * @param result 请求返回结果
     */
    private void handleCommentUpload(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // A nonzero code ends here with no message. A data value other than 1 shows the server's
        // msg.
        if (code != 0) {
            return;
        }
        int data = StringUtils.getIntFromJson(result, "data");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (data == 1) {
            MyToast.show(this, "评论成功", Toast.LENGTH_LONG);
            // Deletes the cache folder that getCompressPath wrote the compressed photos into. This
            // runs on a background thread so the screen can close without waiting on file I/O.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String picPath = FileUtils.createCachePicDir();
                        FileUtils.deleteFile(new File(picPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            if ("0".equals(entranceType)) {
                Intent intent = new Intent(this, WashCarOrderDelActivity.class);
                intent.putExtra("carorder_id", String.valueOf(carorder_id));
                intent.putExtra("carorder_type", String.valueOf(carorder_type));
                startActivity(intent);
            }
            // Closes the screen whether or not the detail page was opened.
            finish();
        } else {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * A final field with a constant initializer is a compile-time constant, which is why it can be
     * a switch label below.
     */
    private final int UPLOAD_IMAGE_IS_FINISH = 101;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_IMAGE_IS_FINISH:
                    // Every settled upload sends a message, but only the one that finds no entry
                    // still uploading gets past this check.
                    if (uploadIsFinished()) { // 上传结束
                        // The flag is cleared here, so the dialog close, restoring delete, and the
                        // comment post happen only once per upload round.
                        if (isUpload) {
                            UIUtil.dismissDialog(WashCarCommentActivity.this, dialog);
                            isUpload = false;
                            if (commentWashCarAdatper != null) {
                                commentWashCarAdatper.setDeleteImageState(true);
                                commentWashCarAdatper.notifyDataSetChanged();
                            }
                            // If any photo failed, nothing is posted. The user can tap the failed
                            // tiles or press commit again, and currentState treats state 3 as
                            // needing upload.
                            if (!isHasFailImage()) { // 上传图片全部成功，开始提交评论
                                doPostComment(carorder_id, rat, comment, "9");
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 上传是否结束
     *
     * @return 如果上传结束，返回true；没有上传结束返回false
     */
    private boolean uploadIsFinished() {
        if (commentWashCarAdatper == null) {
            return false;
        }
        List<CommentWashCarBean> list = commentWashCarAdatper.getDatas();
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            CommentWashCarBean bean = list.get(i);
            if (bean == null || bean.isShowAdd()) continue;
            int uploadState = bean.getUploadState();
            if (uploadState == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有上传图片失败数据
     *
     * @return 有上传失败图片, true
     */
    private boolean isHasFailImage() {
        if (commentWashCarAdatper == null) {
            return false;
        }
        List<CommentWashCarBean> list = commentWashCarAdatper.getDatas();
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            CommentWashCarBean bean = list.get(i);
            if (bean == null || bean.isShowAdd()) continue;
            int uploadState = bean.getUploadState();
            if (uploadState == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_CODE) {
            // Runs for every gallery return, including a cancel, before the result code is
            // checked.
            ActivityCallbacksManager.getInstance().setBackFromBackground(false);
        }
        if (requestCode == IMAGE_CODE && resultCode == RESULT_OK) {
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();
            // A URI with an authority is looked up through the content resolver's DATA column. A
            // URI without one is turned into a path by ImageAbsolutePathUtils.
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                //查询选择图片
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                // A null cursor or an empty result both show the "not found" toast and add
                // nothing.
                if (cursor == null) {
                    MyToast.show(WashCarCommentActivity.this, "图片没有找到", Toast.LENGTH_SHORT);
                    return;
                }
                try {
                    if (!cursor.moveToFirst()) {
                        MyToast.show(WashCarCommentActivity.this, "图片没有找到", Toast.LENGTH_SHORT);
                        return;
                    }
                    //查询的图片PATH
                    String cursorPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    addImageToGridView(cursorPath);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every exit from the try block, including the early return when the
                    // cursor has no rows.
                    cursor.close();
                }
            } else {
                String cursorPath = ImageAbsolutePathUtils.getImageAbsolutePath(this, uri);
                addImageToGridView(cursorPath);
            }
        } else if (requestCode == IMAGE_CAMERA && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The camera screen returns the photo path in the "image_path" extra. A missing extra
            // gives null, which getCompressPath rejects.
            String path = data.getStringExtra("image_path");
            addImageToGridView(path);
        }
    }

    private void addImageToGridView(String savePath) {
        // The current time in milliseconds names the compressed copy, so successive photos are
        // written to separate files.
        String fileName = String.valueOf(System.currentTimeMillis());
        String compressPath = getCompressPath(savePath, fileName);
        // A failed compression adds nothing to the grid. getCompressPath has already shown a toast
        // for save errors.
        if (TextUtils.isEmpty(compressPath)) {
            return;
        }
        // New photos start in upload state 0, so the next commit uploads them.
        CommentWashCarBean bean = new CommentWashCarBean(true, compressPath, false,
                0);
        addPictureData(bean);
    }

    /**
     * 图片压缩
     *
     * @param savePath 原图片地址
     * @param fileName 压缩后文件名
     * @return 压缩后路径
     */
    private String getCompressPath(String savePath, String fileName) {
        String compressPath = "";
        try {
            if (TextUtils.isEmpty(savePath)) {
                return compressPath;
            }
            // The reduced bitmap is saved into the cache picture folder, and the path is built
            // from that folder name plus fileName and ".jpg".
            Bitmap bitmap = FileUtils.revitionImageSize(savePath);
            if (bitmap == null) {
                return compressPath;
            }
            boolean isOk = FileUtils.saveBitmap(bitmap, fileName, "jpg");
            if (isOk) { // 保存成功
                compressPath = FileUtils.createCachePicDir() + File.separator + fileName + ".jpg";
            } else {
                MyToast.show(WashCarCommentActivity.this, "图片压缩失败!", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.show(WashCarCommentActivity.this, "图片压缩失败!", Toast.LENGTH_SHORT);
            return "";
        }
        return compressPath;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only hides the progress dialog. Uploads keep running and isUpload stays set until
        // mHandler clears it.
        UIUtil.dismissDialog(this, dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every dialog this screen may have created. takePhotoDialog can still be null if
        // the add entry was never tapped.
        UIUtil.cancelDialog(dialog);
        UIUtil.cancelDialog(takePhotoDialog);
        UIUtil.cancelDialog(dialogCamera);
        UIUtil.cancelDialog(dialogAlbum);
    }


    private static final int STORAGE_CODE = 101;      //SDKT卡读写权限
    private static final int CAMERA_CODE = 100;      //照相机权限

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows a tip dialog with a settings button for whichever permission was refused.
        if (requestCode == CAMERA_CODE) {
            UIUtil.showPermissionTipsDialog(this, dialogCamera, "设置", "申请权限", "需要申请相机权限", false);
        } else if (requestCode == STORAGE_CODE) {
            UIUtil.showPermissionTipsDialog(this, dialogAlbum, "设置", "申请权限", "需要申请读写手机存储权限", false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 相机权限
     */
    @AfterPermissionGranted(CAMERA_CODE)
    public void cameraPermission() {
        // Because of the annotation, EasyPermissions calls this again once CAMERA_CODE is granted.
        // The second call finds the permission and opens the camera screen.
        if (PermissionManager.hasCameraPerm(this)) {  //进入相机
            startActivityForResult(new Intent(WashCarCommentActivity.this, UseCameraActivity.class), IMAGE_CAMERA);
        } else {
            PermissionManager.requestCameraPerm(this);
        }
    }

    /**
     * 读写SDCAR权限
     */
    @AfterPermissionGranted(STORAGE_CODE)
    public void readStoragePermission() {
        // Re-entered the same way after STORAGE_CODE is granted. It then opens the system image
        // picker, whose result comes back as IMAGE_CODE.
        if (PermissionManager.hasPhoneStoragePerm(this)) {  //进入相册
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
            startActivityForResult(intent, IMAGE_CODE);
        } else {
            PermissionManager.requestPhoneStoragePerm(this);
        }
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    View.OnClickListener m_listen = new View.OnClickListener() {
        public void onClick(View v) {
            int tag = ((Integer) v.getTag()).intValue();
            // Ignores views whose tag falls outside the star list.
            if ((tag < 0) || (tag >= m_imag.size())) {
                return;
            }
            // Clears all stars first, then fills 0 through the tapped index. Example: tapping the
            // third star (tag 2) fills three stars and sets the rating to 3.
            for (int i = 0; i < m_imag.size(); i++) {
                m_imag.get(i).setImageResource(R.drawable.wash_car_comment_start);
            }
            for (int i = 0; i <= tag; i++) {
                m_imag.get(i).setImageResource(R.drawable.wash_car_comment_start_2);
            }
            m_choseStar = tag + 1;
        }
    };
}
