/*
 * Base activity that wraps every subclass screen in a shared layout: a configurable title bar, an
 * error-and-reload panel, a loading dialog, page-count and stay-time reporting, and a prompt shown
 * when the phone is on the recorder's WiFi. onCreate loads the base layout and looks up every bar
 * view before a subclass inflates its own content into the root container. onResume and onPause
 * register and remove the WiFi and unread-message listeners. WiFi events go through a delayed
 * handler message and end in the prompt dialog, which is only shown while the activity is resumed.
 * onDestroy releases the dialogs, the popup and the presenter.
 */
package com.belrero.carclub.base.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.belrero.carclub.DVR.JlyWifiChangeReceiver;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.IPresenter;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.message.manager.MsgPopManager;
import com.belrero.carclub.personal.message.widget.MsgPopupWindow;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.vlc.VlcPlayerActivity;
import com.belrero.carclub.aldaria.activity.WjVlcPlayActivity;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基类Activity
 */
public class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    /**
     * Message codes handled by CustomIWeakHandler; the same code is also used to drop a pending
     * prompt before a new one is queued.
     */
    private final static int SHOW_TOAST_MSG = 9998;
    private final static int SHOW_SWITCH_NETWORK_DIALOG = 9999;
    private LinearLayout mRootBaseView;
    private RelativeLayout mTabActionBar;
    private TextView mTabActionBarTitle;
    private TextView mTabActionBarLeftTextBtn;
    private LinearLayout mTabActionBarLeftBackBtn;
    private ImageView mTabActionBarLeftBackIv;
    private LinearLayout mTabActionBarLeftSecondBtn;
    private ImageView mTabActionBarLeftSecondIv;
    private ImageView mTabActionBarImg;
    private TextView mTabActionBarRightTextBtn;
    private LinearLayout mTabActionBarRightOneBtn;
    private ImageView mTabActionBarRightOneImg;
    private LottieAnimationView mTabActionBarRightAnimView;
    private RelativeLayout mTabActionBarRightTwoBtn;
    private ImageView mTabActionBarRightTwoImg;
    private RelativeLayout mTabActionBarRightThreeBtn;
    private ImageView mTabActionBarRightThreeImg;
    private TextView mTabActionBarRightTwoText;
    private TextView mTabActionBarRightThreeText;
    private MsgPopupWindow mMsgPopupWindow;
    private MyProgressDialog dialog;
    /**
     * Source of the page, read from the "comeFrom" intent extra; it defaults to
     * CountClickManager.FROM_OTHER when the extra is absent.
     */
    protected int comeFrom;
    private ReloadInterface reloadInterface;
    private View mNetworkConnectStateLayout;
    private TextView reloadBtn;
    private String mPageEventName;
    /**
     * batchCode, posUnid and cntUnid are filled only by doPostPageCount and then reused by
     * doPostTimeStay, so stay-time reports carry null values unless a page count was posted first.
     */
    private String batchCode;
    private String posUnid;
    private String cntUnid;
    /**
     * Set in every onStart, so the one-argument doPostTimeStay measures from the most recent
     * return to the foreground, not from creation.
     */
    private long mStartTime;//页面开始时间 为了实现每个页面的停留时间
    private boolean isToasting;//toasing toast提示是否正在显示
    protected P mPresenter;//presenter
    private WeakHandler mHandler;
    private CustomIWeakHandler customIWeakHandler;

    private UnifiedPromptDialog switchNetworkDialog;
    /**
     * True between onResume and onPause; showSwitchNetworkDialog checks it so that a delayed
     * message arriving after the page has paused shows nothing.
     */
    private boolean isResume;
    /**
     * Change this only before the first resume or while paused: onPause removes the WiFi listener
     * only while the flag is still true, so clearing it while resumed leaves the listener
     * registered.
     */
    private boolean needJlyWifiChangeListener = true;

    /**
     * Reacts only to a positive count that differs from the stored one, then stores it and shows
     * the message popup. Example: stored 3, callback 3 does nothing; callback 5 stores 5 and shows
     * the popup. A count of 0 is never stored, so the last positive count remains saved.
     */
    private UnreadCountChangeListener mUnreadQiYuMsgCountChangeListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int i) {
            int countMsg = SharedPreferencesUtils.getInstance().getInt("UnReadQiYuMsgCount", 0);
            if (i > 0 && i != countMsg) {
                SharedPreferencesUtils.getInstance().saveData("UnReadQiYuMsgCount", i);
                MsgPopManager.getInstance().showMsgPopWindow(BaseActivity.this, mMsgPopupWindow);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The super call is required here because the overridden setContentView below does not
        // load a whole layout; it only adds content to the root container.
        super.setContentView(R.layout.activity_base);
        // Registers the activity with ExitAppUtils; onDestroy removes it again.
        ExitAppUtils.getInstance().addActivity(this);
        initLoading();
        initBaseView();
        // Read after initBaseView, so the statistics helpers always see a value set in onCreate.
        comeFrom = getIntent().getIntExtra("comeFrom", CountClickManager.FROM_OTHER);
        mMsgPopupWindow = new MsgPopupWindow(this);
        mPresenter = this.getPresenter();
    }

    /**
     * Pins fontScale to 1 on every call, so text keeps its designed size whatever font size the
     * user picks in system settings. The configuration is rewritten only when the scale differs,
     * which keeps repeated calls cheap.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null) {
                if (config.fontScale != 1) { //1 设置正常字体大小的倍数
                    config.fontScale = 1;
                    res.updateConfiguration(config, res.getDisplayMetrics());
                }
            }
        }
        return res;
    }

    /**
     * Inflates the subclass layout as a child of the base root container, below the shared title
     * bar. If it is called before super.onCreate, the root is still null and the layout is dropped
     * without any error, so subclasses must call it after super.onCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (mRootBaseView != null)
            getLayoutInflater().inflate(layoutResID, mRootBaseView);
    }

    /**
     * 获得跟布局控件
     *
     * @return
     */
    protected LinearLayout getRootBaseView() {
        return mRootBaseView;
    }

    /**
     * 初始化基类Activity
     */
    private void initBaseView() {
        // These lookups only work because onCreate has already loaded the base layout; each field
        // below refers to a view from that layout.
        mRootBaseView = (LinearLayout) findViewById(R.id.activity_base_root);
        mTabActionBar = (RelativeLayout) findViewById(R.id.layout_tab_action_bar);

        mTabActionBarLeftBackIv = (ImageView) findViewById(R.id.tab_actionbar_left_img);
        mTabActionBarLeftBackBtn = (LinearLayout) findViewById(R.id.tab_actionbar_left_ll);
        mTabActionBarLeftSecondIv = (ImageView) findViewById(R.id.tab_actionbar_left_iv_second);
        mTabActionBarLeftSecondBtn = (LinearLayout) findViewById(R.id.tab_actionbar_left_ll_second);
        mTabActionBarLeftTextBtn = (TextView) findViewById(R.id.tab_actionbar_left_text);

        mTabActionBarTitle = (TextView) findViewById(R.id.tab_actionbar_title);
        mTabActionBarImg = (ImageView) findViewById(R.id.tab_actionbar_city);

        mTabActionBarRightTextBtn = (TextView) findViewById(R.id.tab_actionbar_right_text);
        mTabActionBarRightOneBtn = (LinearLayout) findViewById(R.id.tab_actionbar_right_ll);
        mTabActionBarRightOneImg = (ImageView) findViewById(R.id.tab_actionbar_right_iv);
        mTabActionBarRightAnimView = (LottieAnimationView) findViewById(R.id.tab_actionbar_right_anim);

        // 第二个 右按钮
        mTabActionBarRightTwoBtn = (RelativeLayout) findViewById(R.id.tab_actionbar_right_ll_second);
        mTabActionBarRightTwoText = (TextView) findViewById(R.id.tab_actionbar_right_tv_two);
        mTabActionBarRightTwoImg = (ImageView) findViewById(R.id.tab_actionbar_right_iv_two);

        mTabActionBarRightThreeBtn = (RelativeLayout) findViewById(R.id.tab_actionbar_right_ll_third);
        mTabActionBarRightThreeText = (TextView) findViewById(R.id.tab_actionbar_right_tv_three);
        mTabActionBarRightThreeImg = (ImageView) findViewById(R.id.tab_actionbar_right_iv_three);

        mNetworkConnectStateLayout = findViewById(R.id.layout_network_connect_state);
        reloadBtn = (TextView) findViewById(R.id.btn_reload);
        // The reload button does nothing until a subclass provides a ReloadInterface through
        // setReloadInterface.
        reloadBtn.setOnClickListener(reloadListener);

        isShowTabActionBar(true);
    }

    /**
     * 是否显示,头部控件
     *
     * @param isShow true:显示;false 不显示
     */
    protected void isShowTabActionBar(boolean isShow) {
        mTabActionBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the bar into an overlay under the status bar: the top padding equals the status bar
     * height and the bar height becomes that height plus 45dp. Example: with a 24px status bar at
     * density 2, the height is 24 + 90 = 114px. Both values are recomputed on each call, so
     * calling it twice gives the same result.
     */
    protected void setStatus(boolean isAddStatus) {
        if (!isAddStatus) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusUtil.setStatusBar(this);
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            mTabActionBar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams params = mTabActionBar.getLayoutParams();
            params.height = statusBarHeight + DisplayUtil.formatDipToPx(this, 45.0F);
            mTabActionBar.setLayoutParams(params);
        }
    }

    /**
     * Returns the layout-params height, which is the value setStatus wrote, or the value from the
     * layout file if setStatus did nothing.
     */
    protected int getActionBarHeight() {
        return mTabActionBar.getLayoutParams().height;
    }

    /**
     * 获得右侧按钮 右边第二个
     *
     * @return
     */
    protected RelativeLayout getTabActionBarRightTwoBtn() {
        return this.mTabActionBarRightTwoBtn;
    }

    /**
     * 获得右侧按钮 右边第三个
     *
     * @return
     */
    protected RelativeLayout getTabActionBarRightThreeBtn() {
        return this.mTabActionBarRightThreeBtn;
    }

    protected ImageView getTabActionBarRightOneImgBtn() {
        return this.mTabActionBarRightOneImg;
    }

    protected void setTabActionBarLeftBackIv(int resId) {
        mTabActionBarLeftBackIv.setImageResource(resId);
    }

    protected void setTabActionBarLeftSecondIv(int resId) {
        mTabActionBarLeftSecondIv.setImageResource(resId);
    }

    protected void setTabActionBarBgColor(int color) {
        mTabActionBar.setBackgroundColor(color);
    }

    public enum PageState {
        NORMAL,  //正常展示
        ERROR;  //展示错误界面
    }

    /**
     * Shows or hides the error-and-reload panel. ERROR only acts when the panel is GONE and NORMAL
     * only acts when it is VISIBLE, so a panel set to INVISIBLE elsewhere stays unchanged under
     * either state.
     */
    public void changePageState(PageState pageState) {
        switch (pageState) {
            case NORMAL:
                if (mNetworkConnectStateLayout.getVisibility() == View.VISIBLE) {
                    mNetworkConnectStateLayout.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (mNetworkConnectStateLayout.getVisibility() == View.GONE) {
                    mNetworkConnectStateLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (reloadInterface != null) {
                reloadInterface.reloadClickListener();
            }
        }
    };

    protected void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    /**
     * 统计分析 请求
     *
     * @param pageName 页面名称
     * @param params   参数
     */
    protected void doPostPageCount(String pageName, String params) {
        Intent intent = getIntent();
        int comeFrom = this.comeFrom;
        if (comeFrom == CountClickManager.FROM_BROWSER) {
            comeFrom = CountClickManager.FROM_OTHER;
        }
        batchCode = intent
                .getStringExtra("batchCode");
        posUnid = intent
                .getStringExtra("posUnid");
        cntUnid = intent
                .getStringExtra("cntUnid");
        String lastPage;
        if (comeFrom == CountClickManager.FROM_DELIVERY && !TextUtils.isEmpty(posUnid)) {
            //如果是推送统计查询内存获取是哪个页面点击推送
            lastPage = CountClickManager.getInstance().getLastPage(posUnid);
        } else {
            lastPage = intent.getStringExtra("lastPage");
        }
        if (TextUtils.isEmpty(lastPage)) {
            lastPage = CountClickManager.PAGE_SOURCE_UNKNOW;
        }
        CountClickManager.getInstance().doPostPageCount(this, pageName,
                lastPage, comeFrom, batchCode, posUnid, cntUnid,
                params);
    }

    /**
     * 页面停留时间
     *
     * @param pageName
     */
    protected void doPostTimeStay(String pageName) {
        long currentTime = System.currentTimeMillis();
        long duration = (currentTime - mStartTime) / 1000;
        int comeFrom = this.comeFrom;
        if (comeFrom == CountClickManager.FROM_BROWSER) {
            comeFrom = CountClickManager.FROM_OTHER;
        }
        CountClickManager.getInstance().doPostTimeStay(this, pageName,
                comeFrom, batchCode, posUnid, cntUnid, duration);
    }

    /**
     * Same as the overload above but measured from a caller-supplied start time. A start time of 0
     * means it was never set, and the report is skipped.
     */
    protected void doPostTimeStay(String pageName, long startTime) {
        if (startTime == 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long duration = (currentTime - startTime) / 1000;
        int comeFrom = this.comeFrom;
        if (comeFrom == CountClickManager.FROM_BROWSER) {
            comeFrom = CountClickManager.FROM_OTHER;
        }
        CountClickManager.getInstance().doPostTimeStay(this, pageName,
                comeFrom, batchCode, posUnid, cntUnid, duration);
    }

    /**
     * Created once in onCreate and reused; showLoading and hideLoading only toggle this same
     * dialog, and onPause hides it so it never stays open over another page.
     */
    private void initLoading() {
        if (!isFinishing()) {
            dialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
        }
    }

    protected void setLoadingText(String str) {
    }

    protected void showLoading() {
        UIUtil.showDialog(this, dialog);
    }

    public void hideLoading() {
        UIUtil.dismissDialog(this, dialog);
    }

    /**
     * 设置抬头Title
     *
     * @param title
     */
    protected void setTabActionBarTitle(String title) {
        // An empty or null title is replaced with a fixed default name, so the bar is never left
        // blank.
        if (TextUtils.isEmpty(title)) {
            title = "ETC车宝";
        }
        mTabActionBarTitle.setText(title);
    }

    /**
     * 设置抬头 Title右边的City按钮
     */
    protected void setTabActionBarImg(int imgResId, View.OnClickListener listener) {
        mTabActionBarImg.setVisibility(View.VISIBLE);
        mTabActionBarImg.setImageResource(imgResId);
        mTabActionBarImg.setOnClickListener(listener);
    }

    /**
     * 修改标题文字颜色
     *
     * @param titleColor
     */
    protected void setTabActionBarTitleColor(int titleColor) {
        // A color of 0 is treated as "not given" and ignored, which also means fully transparent
        // black cannot be set through this method.
        if (titleColor != 0) {
            mTabActionBarTitle.setTextColor(titleColor);
        }
    }

    /**
     * 左按钮1 设置监听
     *
     * @param listener 点击
     */
    protected void setTabActionBarLeftBackBtn(View.OnClickListener listener, boolean isShow) {
        mTabActionBarLeftBackBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTabActionBarLeftBackBtn.setOnClickListener(listener);
    }

    /**
     * 左按钮2 设置监听
     *
     * @param listener 点击
     */
    protected void setTabActionBarLeftSecondBtn(View.OnClickListener listener, boolean isShow) {
        mTabActionBarLeftSecondBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTabActionBarLeftSecondBtn.setOnClickListener(listener);
    }

    protected void setTabActionBarLeftTextBtn(View.OnClickListener listener, String text, boolean isShow) {
        mTabActionBarLeftTextBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTabActionBarLeftTextBtn.setOnClickListener(listener);
        mTabActionBarLeftTextBtn.setText(text);
    }

    /**
     * 右侧文字按钮
     *
     * @param listener 点击
     * @param text     文字
     * @param isShow   true:显示;false:gone
     */
    protected void setTabActionBarRightTextBtn(View.OnClickListener listener, String text, boolean isShow) {
        setTabActionBarRightTextBtn(listener, text, null, null, isShow);

    }

    /**
     * A null color or size keeps the current style. A size is passed to
     * TextView.setTextSize(float), so it is read in sp units.
     */
    protected void setTabActionBarRightTextBtn(View.OnClickListener listener, String text, Integer textColor, Integer textSize, boolean isShow) {
        mTabActionBarRightTextBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTabActionBarRightTextBtn.setOnClickListener(listener);
        mTabActionBarRightTextBtn.setText(text);
        if (textColor != null) {
            mTabActionBarRightTextBtn.setTextColor(textColor);
        }
        if (textSize != null) {
            mTabActionBarRightTextBtn.setTextSize(textSize);
        }
    }

    protected String getActionBarRightBtnText() {
        return mTabActionBarRightTextBtn.getText().toString();
    }

    /**
     * 右侧按钮1
     *
     * @param listener 事件
     * @param isShow   true显示;false不显示
     */
    protected void setTabActionBarRightOneBtn(View.OnClickListener listener, int resId, boolean isShow) {
        mTabActionBarRightOneBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTabActionBarRightOneBtn.setOnClickListener(listener);
        mTabActionBarRightOneImg.setImageResource(resId);
        // The right icon button and the animation view share space, so showing the button hides
        // the animation; hiding the button leaves the animation view as it was.
        if (isShow) {
            mTabActionBarRightAnimView.setVisibility(View.GONE);
        }
    }

    /**
     * 右侧按钮2
     *
     * @param listener 点击
     * @param isShow   true;显示;false不显示
     */
    protected void setTabActionBarRightTwoBtn(View.OnClickListener listener, String text, int resId, boolean isShow) {
        mTabActionBarRightTwoBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTabActionBarRightTwoBtn.setOnClickListener(listener);
        mTabActionBarRightTwoText.setText(text);
        // The text and the icon are hidden separately: empty text hides the label, and resId 0
        // hides the icon while keeping the old image resource.
        mTabActionBarRightTwoText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mTabActionBarRightTwoImg.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        if (resId != 0) {
            mTabActionBarRightTwoImg.setImageResource(resId);
        }
    }

    /**
     * 右侧按钮3
     *
     * @param listener 点击
     * @param isShow   true;显示;false不显示
     */
    protected void setTabActionBarRightThreeBtn(View.OnClickListener listener, String text, int resId, boolean isShow) {
        mTabActionBarRightThreeBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTabActionBarRightThreeBtn.setOnClickListener(listener);

        mTabActionBarRightThreeText.setText(text);
        // Same rules as the second button: empty text hides the label, and resId 0 hides the icon
        // without clearing its image.
        mTabActionBarRightThreeText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        mTabActionBarRightThreeImg.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        if (resId != 0) {
            mTabActionBarRightThreeImg.setImageResource(resId);
        }
    }

    /**
     * @param eventName 设置页面的事件名称
     */
    protected void setPageEventName(String eventName) {
        mPageEventName = eventName;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // The page event is posted only when a name was set with setPageEventName and the phone is
        // not on the second recorder WiFi type checked by isAldaRiaWifiConnected.
        if (!TextUtils.isEmpty(mPageEventName) && !DVRManager
                .getInstance().isAldaRiaWifiConnected(BaseActivity.this))
            NewDataCountManager.getInstance(this).doPostPageCount(mPageEventName);
        if (Unicorn.isInit()) {
            //设置界面未读数变化监听
            addUnreadQiYuMsgCountChangeListener(true);
        }
        // If the phone is already on the recorder WiFi and no prompt has yet been shown from a
        // resume, a prompt is queued with the resume flag. If the phone is not on that WiFi, any
        // open prompt is closed.
        if (needJlyWifiChangeListener) {
            addJlyWifiChangeListener(true);
            DVRManager dvrManager = DVRManager
                    .getInstance();
            if (!dvrManager.isShowOnResume() &&
                    dvrManager.isJlyWifiConnected(this)) {
                sendSwitchNetworkMsg(true);
            } else if (!dvrManager
                    .isJlyWifiConnected(BaseActivity.this)) {
                hideSwitchNetworkDialog();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Hiding the loading dialog here keeps it from staying visible after the page leaves the
        // foreground.
        hideLoading();
        if (needJlyWifiChangeListener)
            addJlyWifiChangeListener(false);
    }

    @Override
    protected void onDestroy() {
        // Cancels both dialogs so they do not outlive the window. The presenter's onDestroy runs
        // before its reference is cleared, which lets it detach from this view.
        super.onDestroy();
        ExitAppUtils.getInstance().delActivity(this);
        UIUtil.cancelDialog(dialog);
        UIUtil.cancelDialog(switchNetworkDialog);
        if (Unicorn.isInit()) {
            //移除界面未读数变化监听
            addUnreadQiYuMsgCountChangeListener(false);
        }
        if (mMsgPopupWindow != null && mMsgPopupWindow.isShowing()) {
            mMsgPopupWindow.dismiss();
            mMsgPopupWindow.removeMessages();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    /**
     * Passing true adds the listener and false removes it; nothing is done while the
     * customer-service SDK is not initialized.
     */
    private void addUnreadQiYuMsgCountChangeListener(boolean flag) {
        if (!Unicorn.isInit()) {
            return;
        }
        Unicorn.addUnreadCountChangeListener(mUnreadQiYuMsgCountChangeListener, flag);
    }

    private void addJlyWifiChangeListener(boolean isAdd) {
        if (isAdd) {
            JlyWifiChangeReceiver.registerListener(mWifiChangeListener);
        } else {
            JlyWifiChangeReceiver.unRegisterListener(mWifiChangeListener);
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Forwards the result to EasyPermissions so permission callbacks on this activity are
        // delivered through that library.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResult, this);
    }

    /**
     * A WiFi connect event queues the prompt without the resume flag, so it does not mark the
     * prompt as shown-on-resume; a disconnect event closes the prompt at once.
     */
    private JlyWifiChangeReceiver.JlyWifiChangeListener mWifiChangeListener =
            new JlyWifiChangeReceiver.JlyWifiChangeListener() {

                @Override
                public void onJlyWifiConnect() {
                    //显示wifi弹框
                    sendSwitchNetworkMsg(false);
                }

                @Override
                public void onJlyWifiDisconnect() {
                    hideSwitchNetworkDialog();
                }
            };

    protected void setNeedJlyWifiChangeListener(boolean needJlyWifiChangeListener) {
        this.needJlyWifiChangeListener = needJlyWifiChangeListener;
    }


    public int getComeFrom() {
        return comeFrom;
    }


    /**
     * Runs messages from the weak handler on the main thread. SHOW_TOAST_MSG expects a non-null
     * obj whose text is shown, and SHOW_SWITCH_NETWORK_DIALOG reads arg1 == 1 as the resume flag.
     */
    private class CustomIWeakHandler implements IWeakHandler {
        @Override
        public void handleMessage2(Message msg) {
            switch (msg.what) {
                case SHOW_TOAST_MSG:
                    MyToast.show(BaseActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    break;
                case SHOW_SWITCH_NETWORK_DIALOG:
                    showSwitchNetworkDialog(msg.arg1 == 1);
                    break;
            }
        }
    }

    /**
     * The handler is created lazily on first use. Pending prompt messages are removed before a new
     * one is posted, so a burst of events within 800 ms leads to a single prompt, and that prompt
     * uses the flag from the last event.
     */
    private void sendSwitchNetworkMsg(boolean isOnResume) {
        if (mHandler == null) {
            if (customIWeakHandler == null) {
                customIWeakHandler = new CustomIWeakHandler();
            }
            mHandler = new WeakHandler<>(customIWeakHandler);
        }
        mHandler.removeMessages(SHOW_SWITCH_NETWORK_DIALOG);
        Message msg = Message.obtain();
        msg.what = SHOW_SWITCH_NETWORK_DIALOG;
        msg.arg1 = isOnResume ? 1 : 0;
        mHandler.sendMessageDelayed(msg, 800);
    }

    private void showSwitchNetworkDialog(final boolean isOnResume) {
        // Checks the WiFi state again at delivery time, because the connection may have dropped
        // during the 800 ms delay, and skips the call if a prompt is already visible.
        if (!isResume || !DVRManager.getInstance().isJlyWifiConnected(this)) return;
        if (switchNetworkDialog != null && switchNetworkDialog.isShowing())
            return;
        // Recording the resume flag in DVRManager stops later onResume calls from queuing the
        // prompt again; the listener path can still queue it.
        if (isOnResume) {
            DVRManager.getInstance().setShowOnResume(true);
        }
        // The dialog and its click callbacks are built once and reused; the texts and colors below
        // are set again on every show.
        if (switchNetworkDialog == null) {
            switchNetworkDialog = new UnifiedPromptDialog(this);
            switchNetworkDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    // When the second recorder WiFi type is connected, this action only closes the
                    // dialog. Otherwise it also sends a command request to the recorder with cmd
                    // 1032 and param 0.
                    UIUtil.dismissDialog(BaseActivity.this, switchNetworkDialog);
                    if (DVRManager.getInstance().isAldaRiaWifiConnected(BaseActivity.this)) {
                        return;
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("cmd", Integer.toString(1032));
                        params.put("param", Integer.toString(0));
                        OKHttpUtil.sendRequestDVR("http://192.168.43.1:8000/", params, null);
                    }
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(BaseActivity.this, switchNetworkDialog);
                    Intent intent = new Intent();
                    // Picks the player activity that matches the connected recorder type, and uses
                    // FLAG_ACTIVITY_CLEAR_TOP so an existing instance of that player is brought
                    // forward and the activities above it are cleared, instead of stacking a new
                    // copy.
                    if (DVRManager.getInstance().isAldaRiaWifiConnected(BaseActivity.this)) {
                        intent.setClass(BaseActivity.this, WjVlcPlayActivity.class);
                    } else {
                        intent.setClass(BaseActivity.this, VlcPlayerActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("isFromHome", true);
                    BaseActivity.this.startActivity(intent);
                }
            });
        }
        UIUtil.showDialog(this, switchNetworkDialog);
        switchNetworkDialog.setTitle("温馨提示");
        switchNetworkDialog.setTitleText("当前为ETCBOX WiFi，仅供查看ETCBOX。如需APP其他功能，请关闭WiFi，如有疑问，请咨询客服");
        switchNetworkDialog.setFirstbtnText("查看ETCBOX");
        // The second button label depends on the recorder type, matching the two different actions
        // in the confirm callback above.
        if (DVRManager.getInstance().isAldaRiaWifiConnected(this)) {
            switchNetworkDialog.setSecondbtnText("我知道了");
        } else {
            switchNetworkDialog.setSecondbtnText("关闭WiFi");
        }
        switchNetworkDialog.setFirstBtnTextColor(R.color.my_222222);
        switchNetworkDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    private void hideSwitchNetworkDialog() {
        UIUtil.dismissDialog(BaseActivity.this, switchNetworkDialog);
    }

    private P getPresenter() {
        return null;
    }
}
