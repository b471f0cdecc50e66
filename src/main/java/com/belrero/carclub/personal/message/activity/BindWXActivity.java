/*
 * Shows whether the signed-in account is bound to WeChat and lets the user bind, unbind, copy the
 * official-account name or save its QR code. The QR image URL, caption and description arrive as
 * intent extras from newInstance. onCreate fires one status request, and its response sets mIsBind
 * and mOpenId, which decide what the button click does. Binding goes through WXLoginManager
 * authorization. The result comes back as an UpdateBindWXStatusEvent on the EventBus, which flips
 * the button state. Unbinding goes through a confirmation dialog. Activity results are forwarded
 * to UMShareAPI, and the subscriber and dialogs are released in onDestroy.
 */
package com.belrero.carclub.personal.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.listener.OnItemClickListener;
import com.belrero.carclub.common.widget.BottomDialog;
import com.belrero.carclub.login.manager.WXLoginManager;
import com.belrero.carclub.personal.setting.event.UpdateBindWXStatusEvent;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWXActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener, View.OnLongClickListener, OnItemClickListener<BottomDialog.Holder> {

    /**
     * Request tag stored in the CallbackMessage and matched against message.type in onSuccess; it
     * is the only request this screen sends.
     */
    private static final int GET_WX_BINDED_STATUS = 1;
    private ImageView mEtcOfficialAccountIv;
    private TextView mEtcChebaoTv;
    private TextView mBindWxTv;
    /**
     * Starts false, is set from the server's is_bind and is flipped by each
     * UpdateBindWXStatusEvent; it decides whether a button click unbinds or starts authorization.
     */
    private boolean mIsBind;
    /**
     * The server's current_bind value, sent with the unbind request; it stays null until a status
     * response with code 0 arrives.
     */
    private String mOpenId;
    private UnifiedPromptDialog mUnbindDialog;
    private String publicAccount;
    private String mQrCodeImgUrl;
    private BottomDialog mBottomDialog;

    /**
     * Passes the four strings as extras whose keys must match the ones initView reads back.
     */
    public static void newInstance(Context context, String bindWxDesc, String qrCode,
                                   String qrCodeName, String publicAccount) {
        Intent intent = new Intent(context, BindWXActivity.class);
        intent.putExtra("bindWxDesc", bindWxDesc);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("qrCodeName", qrCodeName);
        intent.putExtra("publicAccount", publicAccount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx);

        // Views must be found and listeners attached before the status request, because its
        // response writes to mBindWxTv.
        initView();
        initListener();
        doPostWXBind();
        // Registration makes updateBindStatus receive UpdateBindWXStatusEvent on the main thread
        // until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mBindWxTv = (TextView) findViewById(R.id.bind_wx_tv);
        mEtcOfficialAccountIv = (ImageView) findViewById(R.id.etc_official_account_iv);
        mEtcChebaoTv = (TextView) findViewById(R.id.etc_chebao_tv);
        TextView descTv = (TextView) findViewById(R.id.desc_tv);

        // A missing extra reads as null, so the caption at the concatenation below would show the
        // text "null".
        mQrCodeImgUrl = getIntent().getStringExtra("qrCode");
        String qrCodeName = getIntent().getStringExtra("qrCodeName");
        publicAccount = getIntent().getStringExtra("publicAccount");
        String bindWxDesc = getIntent().getStringExtra("bindWxDesc");

        ImageLoader.load(this, mEtcOfficialAccountIv, mQrCodeImgUrl);
        mEtcChebaoTv.setText(qrCodeName + getString(R.string.line_break) + publicAccount);
        descTv.setText(Html.fromHtml(bindWxDesc));

        // Passing this as the back listener is why onClick handles tab_actionbar_left_ll.
        setTabActionBarLeftBackBtn(this, true);
    }

    private void initListener() {
        mBindWxTv.setOnClickListener(this);
        mEtcChebaoTv.setOnClickListener(this);
        mEtcOfficialAccountIv.setOnLongClickListener(this);
    }

    private void doPostWXBind() {
        String url = "https://passport.carclub.example/passport/user/currentBind";
        // A GET with no URL params and an empty params string; the response is routed back by
        // GET_WX_BINDED_STATUS.
        sendRequest(url, OKHttpUtil.HttpMethod.GET, null, GET_WX_BINDED_STATUS, "");
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> urlParams, int where, String params) {
        // The loading indicator shown here is hidden in both onSuccess and onFailure, so every
        // request must end in one of them.
        showLoading();
        OKHttpUtil.sendRequest(url, httpMethod, urlParams, new CallbackMessage(where, this, this, params));
    }

    private void handleWXBindData(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");

        // On a non-zero code the server message is shown and mIsBind and mOpenId keep their
        // previous values, which are false and null on first load.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        int isBind = StringUtils.getIntFromJson(data, "is_bind");
        // Only exactly 1 counts as bound. For example, data {"is_bind":1,"current_bind":"x"} gives
        // the unbind label, outlined background and d6ab75 text, and any other is_bind value gives
        // the bind label on a filled background.
        mIsBind = isBind == 1;

        mBindWxTv.setText(getString(mIsBind ? R.string.unbind : R.string.bind_wx_and_open_notification));
        mBindWxTv.setBackgroundResource(mIsBind ? R.drawable.border_f1cf92_corners49 : R.drawable.bg_f1cf92_corners49);
        mBindWxTv.setTextColor(ContextCompat.getColor(this, mIsBind ? R.color.my_d6ab75 : R.color.my_222222));

        mOpenId = StringUtils.getStringFromJson(data, "current_bind");
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        // Responses with other types are ignored, but the loading indicator has already been
        // hidden.
        if (message.type == GET_WX_BINDED_STATUS) {
            handleWXBindData(json);
        }
    }

    @Override
    public void onFailure(Call request, Exception e, CallbackMessage message) {
        // Failure only hides the loading indicator, so the button keeps its layout defaults and
        // mIsBind stays false.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actionbar_left_ll:
                finish();
                break;
            case R.id.bind_wx_tv:
                bindOrUnbindWX();
                break;
            case R.id.etc_chebao_tv:
                copyOfficialAccount();
                break;
        }
    }

    private void copyOfficialAccount() {
        UIUtil.copyText(publicAccount, this);
        MyToast.show(this, getString(R.string.copy_official_account), Toast.LENGTH_SHORT);
    }

    private void bindOrUnbindWX() {
        // If bound, ask for confirmation first; if not bound, start WeChat authorization, whose
        // outcome returns through updateBindStatus.
        if (mIsBind) {
            showUnbindDialog();
        } else {
            WXLoginManager.getInstance(this).weChatAuthorizeLogin(this, 2);
        }
    }

    /**
     * The dialog is created once and reused, its listener is replaced on every call, and the texts
     * are set after it is shown.
     */
    private void showUnbindDialog() {
        if (mUnbindDialog == null) {
            mUnbindDialog = new UnifiedPromptDialog(this);
        }
        mUnbindDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(BindWXActivity.this, mUnbindDialog);
                // Authorization is deleted locally before the unbind request is posted with the
                // open id from the last status response.
                WXLoginManager.getInstance(BindWXActivity.this).deleteOauthVerify(BindWXActivity.this);
                WXLoginManager.getInstance(BindWXActivity.this).doPostBindOrUnbindWX(BindWXActivity.this, 2, mOpenId, null);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(BindWXActivity.this, mUnbindDialog);
            }
        });
        UIUtil.showDialog(this, mUnbindDialog);
        mUnbindDialog.setTitleText("确定解除与微信账户的绑定吗？");
        mUnbindDialog.setFirstbtnText("暂不解除");
        mUnbindDialog.setSecondbtnText(getString(R.string.unbind));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindStatus(UpdateBindWXStatusEvent event) {
        // The flag flips whatever the event carries, while the label follows event.getBindType().
        // For example, if unbound and an event of type 1 arrives, the button becomes true, reads
        // bound, turns grey and is disabled; nothing shown here re-enables it.
        mIsBind = !mIsBind;
        mBindWxTv.setText(getString(event.getBindType() == 1 ? R.string.bound : R.string.bind_wx_and_open_notification));
        if (mIsBind) {
            mBindWxTv.setEnabled(false);
        }
        mBindWxTv.setBackgroundResource(mIsBind ? R.drawable.bg_e4e4e4_corners49 : R.drawable.bg_f1cf92_corners49);
        mBindWxTv.setTextColor(ContextCompat.getColor(this, mIsBind ? R.color.my_666666 : R.color.my_222222));
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.etc_official_account_iv) {
            showSaveDialog();
        }
        // Returns true for every view, so the long press is always consumed.
        return true;
    }

    private void showSaveDialog() {
        // The two-entry list is built once, and its order fixes the positions handled in
        // onItemClick.
        if (mBottomDialog == null) {
            List<String> data = new ArrayList<>();
            data.add("保存二维码");
            data.add(getString(R.string.str_btn_cancel));
            mBottomDialog = new BottomDialog(this, data, this);
        }
        UIUtil.showDialog(this, mBottomDialog);
    }

    private void saveOfficialAccountImg() {
        // The file is saved under the app cache path plus /pic. Success and an existing file show
        // the same toast, while progress and errors produce no feedback.
        String saveDir = FileUtils.APPLICATION_SAVE_CACHE_PATH + "/pic";
        DownloadManager.getInstance().oKhttpDownUrl(this, saveDir, mQrCodeImgUrl, null, true, new DownloadManager.DownloadListener() {
            @Override
            public void onSuccess(File file, int type) {
                MyToast.show(BindWXActivity.this, getString(R.string.save_qr_code_succuss), Toast.LENGTH_SHORT);
            }

            @Override
            public void onFileExists(String path) {
                MyToast.show(BindWXActivity.this, getString(R.string.save_qr_code_succuss), Toast.LENGTH_SHORT);
            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onError(Call call, Exception exception, int id) {

            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to UMShareAPI, the SDK that receives results of its
        // third-party authorization flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs may still be null if never shown. Unregistering is guarded by isRegistered,
        // and UMShareAPI is released last.
        UIUtil.cancelDialog(mUnbindDialog);
        UIUtil.cancelDialog(mBottomDialog);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UMShareAPI.get(this).release();
    }

    @Override
    public void onItemClick(BottomDialog.Holder holder, int position) {
        // Position 0 is the save entry and position 1 is cancel, matching the list built in
        // showSaveDialog.
        switch (position) {
            case 0:
                mBottomDialog.dismiss();
                saveOfficialAccountImg();
                break;
            case 1:
                mBottomDialog.dismiss();
                break;
        }
    }
}
