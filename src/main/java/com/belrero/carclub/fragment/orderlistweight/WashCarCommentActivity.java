/*
 * Screen where a user rates a car wash order with one to five stars, writes a comment and attaches
 * up to six photos from the camera or the album. Each picked photo is resized into a cache folder
 * and added to a list that the grid adapter shares. Each photo carries an upload state: 0 not yet
 * sent, 1 uploading, 2 uploaded, 3 failed. Submitting posts the comment at once when no photo is
 * waiting; otherwise it uploads every waiting photo. Each upload result marks its item and sends
 * message 101, and the handler posts the comment once nothing is uploading and nothing has failed.
 * A successful post clears the cache folder and closes the screen.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.adapter.CommentWashCarAdatper;
import com.belrero.carclub.fragment.orderlistweight.bean.CommentWashCarBean;
import com.belrero.carclub.fragment.orderlistweight.bean.PicturePreviewBean;
import com.belrero.carclub.personal.orders.bean.PicturePreviewListBean;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.mymessage.MyMessageTakePhotoDialog;
import com.belrero.carclub.personal.activity.mymessage.MyMessageTakePhotoDialog.TakePhotoDialogListener;
import com.belrero.carclub.personal.activity.mymessage.UpPicBean;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.HttpUtil.CustomRequestCallback;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.common.activity.UseCameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆清洗评价界面
 *
 */
public class WashCarCommentActivity extends BaseActivity implements OnClickListener, CustomRequestCallback {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    /**
     * Local copy of the item list; addPictureData reads the adapter's list, changes it, stores it
     * here and hands it back through showPictureDatas, so both refer to the same items.
     */
    private List<CommentWashCarBean> datas;
    private CommentWashCarAdatper commentWashCarAdatper;
    /**
     * One shared add tile, kept as the last item while the list has fewer than six items;
     * addPictureData removes this same instance and appends it again after each new photo.
     */
    private CommentWashCarBean addBean;

    /**
     * Upload progress dialog. The first doPostUploadPic of a batch shows it, and the handler
     * dismisses it when no upload is still running; onPause also dismisses it.
     */
    private MyProgressDialog dialog;
    private GridView mGridView;//照片

    private String carorder_id;//订单ID
    private String carorder_type;//订单类型

    private MyMessageTakePhotoDialog takePhotoDialog;
    /**
     * Request codes that onActivityResult matches to tell an album pick from a camera shot.
     */
    private final int IMAGE_CODE = 0;
    private final int IMAGE_CAMERA = 1;
    private final String IMAGE_TYPE = "image/*";

    public EditText m_editText;

    //弹框
    private ArrayList<ImageView> m_imag;
    /**
     * The score sent, 1 to 5 (the index of the highest lit star plus one); 0 if no star is tapped.
     */
    private int m_choseStar = 0;

    /**
     * True from the first doPostUploadPic until the handler sees every upload end; while it is
     * true the submit button only shows a toast.
     */
    private boolean isUpload = false;

    /**
     * Built during activity construction with the no-argument constructor, so it runs on the main
     * thread; each ended upload, whether it succeeded or failed, sends it message 101.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                // Each message checks the whole list, so it only acts on the message from the last
                // upload to end. Clearing isUpload makes it act once per batch.
                if (uploadIsFinished() && isUpload) {
                    dialog.dismiss();
                    isUpload = false;

                    if (commentWashCarAdatper != null) {
                        // Turns back on the adapter's delete state that doPostUploadPic turned off
                        // when the batch started.
                        commentWashCarAdatper.setDeleteImageState(true);
                        commentWashCarAdatper.notifyDataSetChanged();
                    }

                    // If any photo failed, nothing is posted and the failed tiles stay in state 3.
                    // Tapping one retries that upload, and when the retry leaves no failures, this
                    // branch posts the comment using the stored comment and rat.
                    if (!isHasFailImage()) {
                        doPostComment(carorder_id, rat, comment, "9");
                    }

                }
            }
        }
    };

    //压缩后的路径
    private String compressPath = "";

    /**
     * Read from the intent; "0" sends the user to the order detail screen after a successful
     * comment.
     */
    private String entranceType = "";

    /**
     * Kept in fields because the comment may be posted later from the handler instead of from
     * sureReadly.
     */
    private String comment;
    private String rat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washcarcomment);
        isShowTabActionBar(false);
        // initView binds the views and reads the extras before initDatas builds the adapter on
        // mGridView, and initListener needs mGridView to be set.
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        ViewUtils.inject(this);
        actiobarTitle.setText("评价");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setImageResource(R.drawable.close_login_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        // Created once here and reused for every upload batch.
        dialog = MyProgressDialog.createLoadingDialog(this, "正在上传中,请稍后...");
        // Reads the order id, type and entrance type before any request can use them.
        getIntentDatas();
        Button button;
        button = (Button) this.findViewById(R.id.order_carwash_btnpj_commit);
        button.setOnClickListener(this);

        ImageView closeImage = (ImageView)findViewById(R.id.washcar_close_img);
        closeImage.setVisibility(View.GONE);

        mGridView = (GridView) findViewById(R.id.comment_wash_car_gv);
        //评论
        m_editText = (EditText) this.findViewById(R.id.comment_readly_wash_car);

        //弹框
        ImageView imag;
        // The tag is the star's index, 0 to 4. The click listener checks it and stores it plus one
        // as the score, 1 to 5.
        imag = (ImageView) this.findViewById(R.id.dialog_comment_start_0);
        imag.setTag(0);
        m_imag = new ArrayList<ImageView>();
        m_imag.add(imag);
        imag = (ImageView) this.findViewById(R.id.dialog_comment_start_1);
        imag.setTag(1);
        m_imag.add(imag);
        imag = (ImageView) this.findViewById(R.id.dialog_comment_start_2);
        imag.setTag(2);
        m_imag.add(imag);
        imag = (ImageView) this.findViewById(R.id.dialog_comment_start_3);
        imag.setTag(3);
        m_imag.add(imag);
        imag = (ImageView) this.findViewById(R.id.dialog_comment_start_4);
        imag.setTag(4);
        m_imag.add(imag);
        // All five stars share the one listener m_listen, which tells them apart by tag.
        for (int i = 0; i < m_imag.size(); i++) {
            imag = m_imag.get(i);
            imag.setOnClickListener(m_listen);
        }
    }

    private void getIntentDatas() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, carorder_id and carorder_type stay null and entranceType stays "".
        if (bundle != null) {
            this.carorder_id = StringUtils.getStringText(bundle.getString("washCommentCarorderID"));
            this.carorder_type = StringUtils.getStringText(bundle.getString("washCommentCarorderType"));
            this.entranceType = StringUtils.getStringText(bundle.getString("washCommentEntranceType"));
        }
    }

    private void initDatas() {
        datas = new ArrayList<CommentWashCarBean>();
        // The list starts with only the add tile, so the grid shows a single add button.
        addBean = new CommentWashCarBean(false, "", true, 4);
        datas.add(addBean);
        showPictureDatas();
    }

    private void initListener() {
        mGridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Three outcomes: the add tile opens the picker, a failed photo retries its
                // upload, and any other photo opens the preview.
                CommentWashCarBean bean = (CommentWashCarBean) parent.getAdapter().getItem(position);
                if (bean != null) {
                    if (bean.isShowAdd()) {
                        addImage();
                    } else {
                        if (bean.getUploadState() == 3) {

                            String url = bean.getUrl();
                            // Retries with the bean's local compressed path; the grid position is
                            // also the list index that setImageUploadState later updates.
                            doPostUploadPic(url, position);

                        } else {

                            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
                            PicturePreviewBean picturePreviewBean = new PicturePreviewBean();

                            // The preview list leaves out the add tile. Because that tile is
                            // always last, the grid position of a photo equals its index in this
                            // list.
                            List<PicturePreviewListBean> urls = getPicturePreviewUrl(datas);
                            picturePreviewBean.setClickPosition(position);
                            picturePreviewBean.setDatas(urls);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("picturePreviewBean", picturePreviewBean);
                            bundle.putString("entranceTypeToPreview", "0");

                            UIUtil.skipToNextActivity(WashCarCommentActivity.this, PicturePreviewActivity.class, bundle, "picturePreviewBundle", false);
                        }
                    }
                }
            }
        });
    }

    private void showPictureDatas() {
        // The first call creates the adapter around datas; later calls hand the updated list back
        // through resetDatas.
        if (commentWashCarAdatper == null) {
            commentWashCarAdatper = new CommentWashCarAdatper(this, datas);
            mGridView.setAdapter(commentWashCarAdatper);
        } else {
            commentWashCarAdatper.resetDatas(datas);
        }
    }

    private void addPictureData(CommentWashCarBean bean) {
        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            // Nothing is added if the list is empty or its last item is null; initDatas seeds the
            // add tile, so the list starts non-empty.
            if (datas != null && datas.size() != 0) {
                int last = datas.size() - 1;
                CommentWashCarBean commentWashCarBean = datas.get(last);
                if (commentWashCarBean != null) {
                    if (commentWashCarBean.isShowAdd()) {
                        datas.remove(last);
                    }
                    datas.add(bean);
                    // Caps the grid at six photos. With five photos, the list is five photos plus
                    // the add tile; adding a sixth removes the tile and gives six items, so no
                    // tile is appended again.
                    if (datas.size() < 6) {
                        datas.add(addBean);
                    }
                    this.datas = datas;
                    showPictureDatas();
                }
            }
        }
    }

    private void addImage() {
        // The picker dialog is built once and reused; each button closes it after starting its
        // activity.
        if (takePhotoDialog == null) {
            takePhotoDialog = new MyMessageTakePhotoDialog(this, new TakePhotoDialogListener() {

                @Override
                public void onTakePhotoClick(View v) {
                    Intent intent = new Intent(WashCarCommentActivity.this, UseCameraActivity.class);
                    // The camera activity's result comes back under IMAGE_CAMERA with the file
                    // path in the "image_path" extra.
                    startActivityForResult(intent, IMAGE_CAMERA);
                    if (takePhotoDialog != null && takePhotoDialog.isShowing()) {
                        takePhotoDialog.dismiss();
                    }

                }

                @Override
                public void onAlbumClick(View v) {
                    getPicFromAlbum();
                    if (takePhotoDialog != null && takePhotoDialog.isShowing()) {
                        takePhotoDialog.dismiss();
                    }

                }
            });

        }

        takePhotoDialog.show();

    }

    /**
     * 从相册中取图片
     */

    private void getPicFromAlbum() {
        // Album pick limited to images; the result comes back under IMAGE_CODE.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
        startActivityForResult(i, IMAGE_CODE);

    }

    /**
     * 获取预览图片url
     *
     * @param datas
     * @return
     */
    private List<PicturePreviewListBean> getPicturePreviewUrl(List<CommentWashCarBean> datas) {
        List<PicturePreviewListBean> urlList = new ArrayList<PicturePreviewListBean>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                CommentWashCarBean commentWashCarBean = datas.get(i);
                if (commentWashCarBean != null && !commentWashCarBean.isShowAdd()) {
                    PicturePreviewListBean picturePreviewBean = new PicturePreviewListBean(StringUtils.getStringText(commentWashCarBean.getUrl()));
                    urlList.add(picturePreviewBean);
                }
            }
        }
        return urlList;
    }

    /**
     * 返回，关闭
     */
    private OnClickListener tabActionLeftClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.order_carwash_btnpj_commit://点击提交评论

                // While a batch is uploading, another submit is refused so uploads are not started
                // twice.
                if (isUpload) {
                    MyToast.getInstance(WashCarCommentActivity.this).show("图片上传中，请稍后", Toast.LENGTH_LONG);
                } else {
                    sureReadly();
                }

                break;
            default:
                break;
        }

    }

    private void sureReadly() {
        // The star score is taken as it stands; with no star tapped, rat is "0".
        this.comment = m_editText.getText().toString().trim();
        int rating = m_choseStar;
        this.rat = String.valueOf(rating);

        // Only an empty trimmed comment is rejected here.
        if (comment.equals("")) {
            MyToast.getInstance(getApplicationContext()).show("评论内容不能为空,请输入不超过30个字的内容", Toast.LENGTH_LONG);
        } else {

            // 0 means no photo is waiting in state 0 or 3, so the comment is posted at once with
            // whatever is in state 2. 1 means at least one photo needs uploading, and the comment
            // is posted later from the handler.
            int currentState = currentState();
            if (currentState == 0) {
                doPostComment(carorder_id, rat, comment, "9");
            } else if (currentState == 1) {
                uploadImage();
            }
        }

    }

    /**
     * 取当前是否有图片未上传
     *
     * @return
     */
    private int currentState() {
        // Returns 1 as soon as one photo is in state 0, otherwise 0. A list of one item holds only
        // the add tile and counts as no photos. Failed photos (state 3) count as waiting too.
        int result = 0;
        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            if (datas != null && datas.size() > 1) {
                for (int i = 0; i < datas.size(); i++) {

                    CommentWashCarBean commentWashCarBean = datas.get(i);
                    if (commentWashCarBean != null) {
                        if (!commentWashCarBean.isShowAdd()) {
                            int state = commentWashCarBean.getUploadState();
                            if (state == 0 || state == 3) {
                                result = 1;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Starts one upload per photo in state 0 or 3, all in the same loop, so the uploads run at the
     * same time. The loop index is the position that each result updates.
     */
    private void uploadImage() {

        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            if (datas != null && datas.size() > 1) {
                for (int i = 0; i < datas.size(); i++) {

                    CommentWashCarBean commentWashCarBean = datas.get(i);
                    if (commentWashCarBean != null) {
                        if (!commentWashCarBean.isShowAdd()) {
                            String path = commentWashCarBean.getUrl();
                            int uploadState = commentWashCarBean.getUploadState();
                            // Photos already in state 2 are skipped, so a second submit does not
                            // upload them again.
                            if (uploadState == 0 || uploadState == 3) {
                                doPostUploadPic(path, i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 去服务器上传图片
     *
     * @param path
     * @param position
     */
    private void doPostUploadPic(String path, int position) {
        // Only the first upload of a batch shows the dialog and locks deletion; later calls find
        // the dialog already showing.
        isUpload = true;
        if (!dialog.isShowing()) {
            dialog.show();
            commentWashCarAdatper.setDeleteImageState(false);
            commentWashCarAdatper.notifyDataSetChanged();
        }
        final String url = "https://m.service.example/usercenter/upload";
        RequestParams params = new RequestParams();
        // Multipart body with the login token and the photo file.
        params.addBodyParameter("token", LoginManager.token);
        File file = new File(path);
        params.addBodyParameter("files", file);
        sendRequestUpload(url, params, position);


    }

    private void sendRequestUpload(final String url, RequestParams params, final int position) {
        // Marked as uploading before the request, so uploadIsFinished counts it as pending until
        // its callback runs.
        setImageUploadState(position, 1, "");
        // Uses a callback of its own that captures position, so upload results never reach the
        // activity's onSuccess that handles the comment response.
        HttpUtil.sendRequest(url, params, new CallbackParams(position), HttpMethod.POST, new CustomRequestCallback() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
                handUploadImage(responseInfo.result, position);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                uploadImageFail(position);
            }
        }, this);
    }

    /**
     * 处理上传图片返回值
     *
     * @param result
     * @param position
     */
    private void handUploadImage(String result, int position) {

        // Any of these marks the photo as failed: an unparsable response, a nonzero code (the
        // server message is shown), missing data, or an empty path. Only a non-empty path gives
        // state 2 with that server path stored.
        UpPicBean bean = StringUtils.getObjFromJsonString(result, UpPicBean.class);
        if (bean == null) {
            uploadImageFail(position);
        } else {
            if (bean.getCode() != 0) {
                UIUtil.ShowMessage(this, bean.getMsg());
                uploadImageFail(position);
            } else {
                UpPicBean.ImageData data = bean.getData();
                if (data == null) {
                    uploadImageFail(position);
                } else {
                    String image_path = data.getPath();
                    if (TextUtils.isEmpty(image_path)) {
                        uploadImageFail(position);
                    } else {
                        setImageUploadState(position, 2, image_path);
                        mHandler.sendEmptyMessage(101);
                    }
                }
            }
        }
    }

    private void setImageUploadState(int position, int uploadState, String uploadPath) {
        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            if (datas != null) {
                // The precondition is that position is still a valid index; deletion stays locked
                // during a batch so that positions don't shift.
                CommentWashCarBean commentWashCarBean = datas.get(position);
                if (commentWashCarBean != null) {
                    commentWashCarBean.setUploadState(uploadState);
                    // Starting and failing pass "", which clears any earlier server path.
                    commentWashCarBean.setUploadPathString(uploadPath);
                }
            }
        }
    }

    private void uploadImageFail(int position) {
        setImageUploadState(position, 3, "");
        // Failures also notify the handler, so a batch with failures still ends and the dialog
        // closes.
        mHandler.sendEmptyMessage(101);
    }


    /**
     * 点击提交评论
     *
     * @param orderId
     * @param score
     * @param content
     * @param orderstatus
     */
    private void doPostComment(String orderId, String score, String content, String orderstatus) {
        String url = "https://m.service.example/usercenter/order/submitcomments";
        RequestParams params = new RequestParams();
        // Comment fields go as query parameters; orderstatus is passed in by the caller.
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderId", orderId);
        params.addQueryStringParameter("score", score);
        params.addQueryStringParameter("content", content);
        params.addQueryStringParameter("orderstatus", orderstatus);

        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            // Attaches the server path of each uploaded photo in grid order. Both callers reach
            // this point only when no photo is in state 0 or 3, so every photo is included.
            for (int i = 0; i < datas.size(); i++) {

                CommentWashCarBean commentWashCarBean = datas.get(i);
                if (commentWashCarBean != null) {
                    if (!commentWashCarBean.isShowAdd()) {

                        if (commentWashCarBean.getUploadState() == 2) {
                            params.addBodyParameter("imagelist[]", commentWashCarBean.getUploadPathString());
                        }
                    }
                }
            }
        }

        // Type 1 tags the request so that onSuccess knows it is the comment response.
        sendRequest(url, params, 1);
    }

    private void sendRequest(String url, RequestParams params, int type) {
        showLoading();
        // The activity is both the callback and the context passed to HttpUtil.
        HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpMethod.GET, this, this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Only the comment request uses this callback with type 1.
        if (params.type == 1) {
            handleshopDelisList(responseInfo.result);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed comment request only hides the loading view; the user can submit again.
        hideLoading();
    }

    /**
     * 处理评论返回值
     *
     * @param jsonString
     */
    private void handleshopDelisList(String jsonString) {
        // Success needs code "0" and data 1. Code "0" with any other data shows the server
        // message, and any other code shows nothing.
        String code = StringUtils.getStringFromJson(jsonString, "code");
        if (code.equals("0")) {
            int data = StringUtils.getIntFromJson(jsonString, "data");
            String msg = StringUtils.getStringFromJson(jsonString, "msg");
            if (data != 1) {
                MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
            } else {

                MyToast.getInstance(this).show("评论成功", Toast.LENGTH_LONG);

                //在后台清除图片
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            String path = FileUtils.createCachePicDir();
                            File file = new File(path);
                            FileUtils.deleteFile(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();

                // Entrance type "0" opens the order detail screen with the same order id and type
                // before closing; any other value just closes.
                if (entranceType.equals("0")) {
                    Intent intent = new Intent(WashCarCommentActivity.this, WashCarOrderDelActivity.class);
                    intent.putExtra("carorder_id", String.valueOf(carorder_id));
                    intent.putExtra("carorder_type", String.valueOf(carorder_type));
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();

                String authority = uri.getAuthority();

                // A URI with an authority is resolved by querying its DATA column; a URI without
                // one is turned into a path by ImageAbsolutePathUtils.
                if (!TextUtils.isEmpty(authority)) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
                    if (cursor == null) {
                        MyToast.getInstance(this).show("图片没有找到", Toast.LENGTH_SHORT);
                    } else {
                        try {
                            // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                            if (!cursor.moveToFirst()) {
                                MyToast.getInstance(this).show("图片没有找到", Toast.LENGTH_SHORT);
                                return;
                            }
                            // 最后根据索引值获取图片路径
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            addImageToGridView(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the cursor on every path, including the early return when the
                            // cursor is empty.
                            cursor.close();
                        }
                    }

                } else {
                    String path = ImageAbsolutePathUtils.getImageAbsolutePath(this, uri);
                    addImageToGridView(path);
                }
            }
        } else if (requestCode == IMAGE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            // The camera screen returns its file path in the "image_path" extra.
            String path = data.getStringExtra("image_path");
            addImageToGridView(path);
        }
    }

    private void addImageToGridView(String path) {

        // The current time in milliseconds names the compressed copy, so each pick gets its own
        // file, such as <cache dir>/<millis>.jpg.
        compressPath = getCompressPath(path, String.valueOf(System.currentTimeMillis()));
        // An empty result means compression failed, and the grid is left unchanged.
        if (!TextUtils.isEmpty(compressPath)) {

            CommentWashCarBean bean = new CommentWashCarBean(true, compressPath, false, 0);

            addPictureData(bean);
        }
    }

    private String getCompressPath(String path, String pictureName) {
        String result = "";
        try {
            if (!TextUtils.isEmpty(path)) {
                // A null bitmap gives "" with no toast, while a failed save or an exception shows
                // the compression toast.
                Bitmap revitionImageBitmap = FileUtils.revitionImageSize(path);
                if (revitionImageBitmap != null) {

                    boolean saveBitmap = FileUtils.saveBitmap(revitionImageBitmap, pictureName, "jpg");
                    if (saveBitmap) {
                        // Rebuilds the saved file's path from the cache folder and the name, which
                        // must match where saveBitmap wrote the file.
                        result = FileUtils.createCachePicDir() + File.separator + pictureName + ".jpg";
                    } else {
                        MyToast.getInstance(this).show("图片压缩失败!", Toast.LENGTH_SHORT);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.getInstance(this).show("图片压缩失败!", Toast.LENGTH_SHORT);

        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the dialog is closed; isUpload stays true, so submit stays blocked until the
        // handler sees every upload end.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //弹框
    OnClickListener m_listen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tag out of range is ignored. Tapping star index 2 clears all five, lights stars 0
            // through 2 and stores the score 3.
            int tag = (Integer) v.getTag();
            // Every star is reset to the unlit image first, so picking a lower score after a
            // higher one turns off the extra stars.
            if (tag >= 0 && tag < m_imag.size()) {
                for (int i = 0; i < m_imag.size(); i++) {
                    m_imag.get(i).setImageResource(R.drawable.wash_car_comment_start);
                }
                for (int i = 0; i <= tag; i++) {
                    m_imag.get(i).setImageResource(R.drawable.wash_car_comment_start_2);
                }
                m_choseStar = tag + 1;
            }
        }
    };


    /**
     * 上传结束后确定是否有结束的
     *
     * @return
     */
    private boolean uploadIsFinished() {
        // Gives false only when the adapter or its list is missing. Otherwise it is true unless
        // some photo is in state 1, so a list with no photos counts as finished.
        boolean result = false;
        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            if (datas != null) {
                result = true;
                for (int i = 0; i < datas.size(); i++) {
                    CommentWashCarBean commentWashCarBean = datas.get(i);
                    if (commentWashCarBean != null) {
                        if (!commentWashCarBean.isShowAdd()) {
                            int uploadState = commentWashCarBean.getUploadState();
                            if (uploadState == 1) {
                                result = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 上传结束后确定是否有失败的
     *
     * @return
     */
    private boolean isHasFailImage() {
        // True as soon as one photo is in state 3; false when the adapter or its list is missing
        // or no photo has failed.
        boolean result = false;
        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            if (datas != null) {
                result = false;
                for (int i = 0; i < datas.size(); i++) {
                    CommentWashCarBean commentWashCarBean = datas.get(i);
                    if (commentWashCarBean != null) {
                        if (!commentWashCarBean.isShowAdd()) {
                            int uploadState = commentWashCarBean.getUploadState();
                            if (uploadState == 3) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
