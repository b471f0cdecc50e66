/*
 * Static helpers for an Android app, used from many screens: building, showing and dismissing
 * dialogs and toasts; moving between activities, often only after LoginManager confirms a login;
 * querying network, Wi-Fi and GPS state; styling views and text; and turning lists into Base64
 * strings and back. The main routing path is handlePageJump. Its overloads reduce a jump type to
 * an int (1 web page, 2 in-app command, 3 home tab, 0 nothing) and strip an optional "needLogin=="
 * prefix once a login is confirmed. They then hand the url to gotoJpWeb, to jumpToHomePageTab, or
 * to JavaScriptHelper.sendCommand as a command/parameter pair. SCREEN_WIDTH and SCREEN_HEIGHT are
 * shared state that init must fill, and the update* methods keep the last applied resource id in
 * the view's tag.
 */
package com.belrero.carclub.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrero.carclub.FM.activity.PlayMediaWebViewActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.callback.TopicShareCallback;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.peccancy.PeccancyHomeActivity;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.widget.HintDialog;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.widget.dialog.ShareDialog;
import com.lidroid.xutils.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Several methods cast their Context to Activity, so those calls need an Activity and not an
 * application context. Most methods return quietly when the Context is null.
 */
public class UIUtil {

    /**
     * In this class only init writes these, in pixels; they read 0 until init has run.
     */
    public static float SCREEN_WIDTH;
    public static float SCREEN_HEIGHT;

    /**
     * Takes widthPixels and heightPixels from the resources' display metrics at the moment of the
     * call; nothing here refreshes them later.
     */
    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    //显示alert提示框（可以带标题、可以带点击事件）
    public static HintDialog showDialog(Context context, String title,
                                        String message, String okText, View.OnClickListener onClickListener) {
        // A null context gives null and builds no dialog. Showing goes through showDialog(Context,
        // Dialog), so for a finishing Activity the dialog is built and returned but never shown.
        if (context == null) return null;

        HintDialog hintDialog = new HintDialog(context, title, message, okText,
                onClickListener);
        showDialog(context, hintDialog);
        return hintDialog;
    }

    //显示alert提示框
    public static HintDialog showDialog(Context context, String message, View.OnClickListener onClickListener) {
        // Delegates with a fixed title and button text, so callers pass only the message and the
        // click handler.
        return showDialog(context, "提示", message, "确定",
                onClickListener);
    }

    //显示alert提示框
    public static void showDialog(Context context, String message) {
        if (context == null) return;
        // The single-message HintDialog gets no click listener, and no reference is returned, so
        // the caller cannot dismiss it later.
        HintDialog hintDialog = new HintDialog(context, message);
        showDialog(context, hintDialog);
    }

    //输入框光标移动到text最后
    public static void setEditTextCursor(EditText editText) {
        if (editText == null) return;
        // Puts the caret after the last character; for text "abc" the selection becomes 3.
        editText.setSelection(editText.getText().toString().length());
    }

    public static void showMessage(Context context, String message) {
        if (context == null) return;
        MyToast.showBottom(context, message, Toast.LENGTH_LONG);
    }

    /**
     * When no user is logged in this returns silently and opens no login page; isOrderToStatus is
     * the variant that sends the user to log in first.
     */
    public static void orderToStatus(Context context, int status) {
        if (context == null) return;
        if (!LoginManager.getInstance().isLogin(context))
            return;
        Intent intent1 = new Intent(context, NewOrderActivity.class);
        // The "lastPage" extra is a fixed source tag; the requested status travels as
        // "orderStatus".
        intent1.putExtra("lastPage", "WD_HomePage_01_V210");
        intent1.putExtra("orderStatus", status);
        context.startActivity(intent1);
    }

    //密码是否可见
    public static void isVisualPwd(EditText editText, boolean isVisual) {
        if (editText == null) return;
        // true shows the characters as typed; false masks them with the password transformation.
        if (isVisual == true) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Uses the same silent login gate as orderToStatus before opening PeccancyHomeActivity.
     */
    public static void isVerifyCar(Context context) {
        if (context == null) return;
        if (!LoginManager.getInstance().isLogin(context))
            return;
        Intent toVerifyIntent = new Intent(context, PeccancyHomeActivity.class);
        context.startActivity(toVerifyIntent);
    }

    public static void animScale(Context context, View view) {
        if (context == null) return;
        Animation scaleAnim = AnimationUtils.loadAnimation(context, R.anim.sacle_anim);
        // Keeps the view at the animation's final scale once it ends instead of snapping back.
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
    }

    /**
     * Writes the whole list with Java serialization and then Base64-encodes the bytes with the
     * DEFAULT flag, which breaks the output into lines. Every element must be Serializable, or
     * writeObject throws. string2WeatherList reverses this.
     */
    public static <T> String weatherList2String(List<T> list) throws IOException {
        //先将list序列化为String
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(list);
        String strList = new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
        oos.close();
        return strList;
    }

    public static <T> List<T> string2WeatherList(String str) throws StreamCorruptedException, IOException, ClassNotFoundException {
        // Decodes with the same DEFAULT flag that weatherList2String used; str must not be null.
        byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The cast is unchecked: the element type is not verified here, so a mismatched T only
        // fails later, as a ClassCastException where an element is used.
        List<T> list = (List<T>) ois.readObject();
        ois.close();
        return list;
    }

    public static String getTime() {
        // A new formatter on every call keeps this usable from any thread, since SimpleDateFormat
        // is not thread-safe; it uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    //比较两个时间，返回相差的秒数
    public static int getCompareDate(String firstDate, String secondDate) {
        // Returns secondDate minus firstDate in whole seconds, negative when secondDate is
        // earlier; two stamps 1 min 30 s apart give 90. Any parse failure, a null included, is
        // printed and gives 0, the same result as two equal times.
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = df.parse(firstDate);
            Date d2 = df.parse(secondDate);
            long millis = d2.getTime() - d1.getTime();
            return (int) (millis / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //判断网络是否连接
    public static boolean isNetworkConnected(Context context) {
        // Counts a network that is still connecting as connected.
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    //隐藏软键盘
    public static void hideKeyboard(Activity activity) {
        // The keyboard is hidden only when some view has focus and is attached to a window;
        // otherwise the call does nothing.
        if (activity == null) return;
        if (activity.getCurrentFocus() != null
                && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 键盘的显示和隐藏
     */
    public static void showKeyboard(Context context) {
        if (context == null) return;
        final InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // up hides it. The toggle runs 200 ms later on the Timer's background thread, not on the
        // caller's thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                inputManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    /**
     * The cast means context must be an Activity. A finishing Activity is skipped so that show()
     * is never called on a window that is going away. MyProgressDialog gets its animated show.
     */
    public static void showDialog(Context context, Dialog dialog) {
        if (context != null && dialog != null
                && !((Activity) context).isFinishing()) {
            if (dialog instanceof MyProgressDialog) {
                ((MyProgressDialog) dialog).showWithAnime();
            } else {
                dialog.show();
            }
        }
    }

    /**
     * Same guards as showDialog, plus isShowing, so dismissing twice or dismissing a dialog that
     * was never shown does nothing.
     */
    public static void dismissDialog(Context context, Dialog dialog) {
        if (context != null && dialog != null
                && !((Activity) context).isFinishing() && dialog.isShowing()) {
            if (dialog instanceof MyProgressDialog) {
                ((MyProgressDialog) dialog).dismissWithAnime();
            } else {
                dialog.dismiss();
            }
        }
    }

    /**
     * Unlike dismissDialog, this needs no context and dismisses even while the owning Activity is
     * finishing.
     */
    public static void dismissPayDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog instanceof MyProgressDialog) {
                ((MyProgressDialog) dialog).dismissWithAnime();
            } else {
                dialog.dismiss();
            }
        }
    }

    public static void cancelDialog(Dialog dialog) {
        if (dialog != null) {
            // cancel() also triggers the dialog's cancel listener, which dismiss() does not.
            dialog.cancel();
        }
    }

    public static void initStatusBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        // On Lollipop and later the window draws its own bar backgrounds with a transparent status
        // bar; earlier versions get a translucent status bar instead. Both paths make the
        // navigation bar translucent, so content lies under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    //文本删除线和下划线
    public static void setCenOrBotLine(TextView textView, int type) {
        if (textView == null) return;
        // Each case overwrites the paint's whole flag set, so strike-through and underline don't
        // combine, and flags set earlier (anti-aliasing, for example) are cleared as well. A type
        // outside 0–2 leaves the paint unchanged.
        switch (type) {
            case 0:
                //是tv恢复默认样式
                textView.getPaint()
                        .setFlags(0);
                break;
            case 1:
                //是tv中间加上横线
                textView.getPaint()
                        .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 2:
                //是tv下面加上下划线
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                break;
        }
    }

    /**
     * 设置粗体
     */
    public static void setTextStyle(TextView tv, boolean b) {
        // Fake bold draws a heavier stroke with the current typeface rather than switching to a
        // bold face.
        tv.getPaint().setFakeBoldText(b);
    }

    public static boolean copyText(String content, Context context) {
        // Returns false without touching the clipboard for a null context or empty content;
        // otherwise it stores a plain-text clip with no label.
        if (context == null || TextUtils.isEmpty(content)) return false;
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        return true;
    }

    public static void gotoJpWeb(Context context, String url, String title, String adClickUrl) {
        // A comeFrom of -1 never equals FROM_PUSH, so no "comeFrom" extra is added.
        gotoJpWeb(context, url, title, adClickUrl, -1);
    }

    public static void gotoJpWeb(Context context, String url, String title, String adClickUrl, int comeFrom) {
        if (TextUtils.isEmpty(url) || context == null) return;
        // 京东的链接不打开
        if (url.indexOf("jd.com") > 0) return;
        // "url" and "title" are always sent. "comeFrom" is sent only for pushes, and "adclickurl"
        // only when an ad-click link is given.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (comeFrom == CountClickManager.FROM_PUSH) {
            intent.putExtra("comeFrom", comeFrom);
        }
        if (!TextUtils.isEmpty(adClickUrl)) {
            intent.putExtra("adclickurl", adClickUrl);
        }
        context.startActivity(intent);
    }

    /**
     * 处理页面跳转的方法
     *
     * @param context
     * @param jumpType 跳转类型，"H5"-跳转到h5，其他-跳转到app(cmd)，空或"NONE"-无跳转
     * @param url      作为h5页面跳转的url时，直接跳转到h5页面，
     *                 作为app内部打开功能界面的url时，以cmd:parameter形式给出
     * @param url1     打开页面的标题
     * @param cmdKey   命令前缀，拼接"=="后从url中去掉
     * @param adUrl    广告点击上报的链接
     */
    public static void handlePageJump(Context context, String jumpType, String url,
                                      String url1, String cmdKey, String adUrl) {
        // Matching is case-sensitive here: only "H5" becomes type 1, and any other non-empty value
        // except "NONE", even "h5", becomes 2 (an in-app command).
        if (TextUtils.isEmpty(jumpType) || "NONE".equals(jumpType)) return;
        handlePageJump(context, "H5".equals(jumpType) ? 1 : 2, url, url1, cmdKey, adUrl);
    }

    /**
     * 处理页面跳转的方法
     *
     * @param context
     * @param jumpType 跳转类型   h5 app tab none
     * @param url      作为h5页面跳转的url时，直接跳转到h5页面，
     *                 作为app内部打开功能界面的url时，以cmd:parameter形式给出
     */
    public static void handlePageJump(Context context, String jumpType, String url) {
        if (TextUtils.isEmpty(jumpType) || "NONE".equalsIgnoreCase(jumpType)) return;
        // Matching ignores case here. For example "Tab" gives 3, while an unknown word such as
        // "web" gives 0, which the int overload then ignores.
        int type = "h5".equalsIgnoreCase(jumpType) ? 1 :
                ("app".equalsIgnoreCase(jumpType) ? 2 : ("tab".equalsIgnoreCase(jumpType) ? 3 : 0));
        // Defaults: empty title, command prefix "jumpCmd", no ad-click link.
        handlePageJump(context, type, url, "", "jumpCmd", "");
    }

    public static void handlePageJump(Context context, int jumpType, String url) {
        handlePageJump(context, jumpType, url, "", "jumpCmd", "");
    }

    /**
     * So jump(ctx, 1, url) runs an in-app command and jump(ctx, 2, url) opens a web page, the
     * reverse of handlePageJump's numbering.
     */
    public static void jump(Context context, int jumpType, String url) {
        //传入的跳转类型（1，app，2，h5，3，tab，其他无跳转）
        //转换为handlePageJump中的type（1，h5，2，app，3，tab）
        switch (jumpType) {
            case 1:
                jumpType = 2;
                break;
            case 2:
                jumpType = 1;
                break;
            case 3:
                break;
            default:
                jumpType = 0;
                break;
        }
        handlePageJump(context, jumpType, url, "", "jumpCmd", "");
    }

    /**
     * 处理页面跳转的方法
     *
     * @param context
     * @param type     1-跳转到h5，2-跳转到app，3-跳转到首页tab
     * @param url      作为h5页面跳转的url时，直接跳转到h5页面，
     *                 作为app内部打开功能界面的url时，以cmd:parameter形式给出
     * @param url1     打开页面的标题
     * @param cmdKey   命令前缀，拼接"=="后从url中去掉
     * @param adUrl    广告点击上报的链接
     */
    public static void handlePageJump(Context context, int type, String url,
                                      String url1, String cmdKey, String adUrl) {
        // -1 marks a jump that did not come from a push.
        handlePageJump(context, type, url, url1, cmdKey, adUrl, -1);
    }

    public static void handlePageJump(Context context, int type, String url,
                                      String url1, String cmdKey, String adUrl, int comeFrom) {
        // An empty url, a null context or type 0 means no jump at all.
        if (TextUtils.isEmpty(url) || context == null || type == 0) return;
        // The prefix is 11 characters long. Without a login the jump is dropped silently and no
        // login page opens. With one, "needLogin==jumpCmd==a:b" goes on as "jumpCmd==a:b".
        if (url.startsWith("needLogin==")) {
            if (!LoginManager.getInstance().isLogin(context))
                return;
            url = url.substring(11, url.length());
        }

        // For type 1 the url is the web address itself and url1 becomes the page title.
        if (type == 1) {// 处理h5页面
            gotoJpWeb(context, url, url1, adUrl, comeFrom);
            return;
        }

        // For type 3 the url is the tab parameter string, not an address.
        if (type == 3) {
            jumpToHomePageTab(context, url);
            return;
        }

        // Every type other than 0, 1 and 3 reaches the command path below, but only type 2 from a
        // push gets the marker. Appending before the split puts it in the params half:
        // "jumpCmd==open:x" becomes "jumpCmd==open:x||comeFrom==N".
        if (comeFrom == CountClickManager.FROM_PUSH && type == 2) {
            url = appendParamToJumpUrl(url, "||comeFrom==", comeFrom + "");
        }

        String[] cmdAndParams = getCmdAndParamsFromJumpUrl(url, cmdKey);
        if (cmdAndParams == null || cmdAndParams.length != 2) return;
        String cmd = cmdAndParams[0];
        String params = cmdAndParams[1];

        // 处理app内跳转
        new JavaScriptHelper(context).sendCommand(cmd, params);
    }

    /**
     * Gives null for an empty url. No separator is added beyond tag itself: ("a", "||k==", "1")
     * gives "a||k==1".
     */
    public static String appendParamToJumpUrl(String url, String tag, String content) {
        if (TextUtils.isEmpty(url)) return null;
        StringBuilder sb = new StringBuilder(url);
        sb.append(tag).append(content);
        return sb.toString();
    }

    private static void jumpToHomePageTab(Context context, String params) {
        // Already inside MainActivity the tab switches in place, even for empty params. From
        // elsewhere an empty params aborts; otherwise MainActivity starts with "pos" 1 and the tab
        // url.
        if (context instanceof MainActivity) {
            ((MainActivity) context).jumpToHomePageTab(params);
            return;
        }

        if (TextUtils.isEmpty(params))
            return;

        Intent toMain = new Intent(context, MainActivity.class);
        toMain.putExtra("pos", 1);
        toMain.putExtra("tabJumpUrl", params);
        context.startActivity(toMain);
    }

    public static String[] getCmdAndParamsFromJumpUrl(String url, String cmdKey) {
        // replace removes every occurrence of cmdKey followed by "==", not only a leading one,
        // before the split on ':'.
        url = url.replace(cmdKey + "==", "");
        return url.split(":");
    }

    /**
     * Like gotoJpWeb but opens PlayMediaWebViewActivity, with no "jd.com" filter and no comeFrom
     * or ad-click extras.
     */
    public static void gotoPlayWeb(Context context, String url, String title) {
        if (TextUtils.isEmpty(url) || context == null) return;
        {
            Intent intent = new Intent(context, PlayMediaWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    /*********** 页面之间页面切换begin ******************/
    public static <T> void skipToNextActivity(Activity context, Class<T> t) {
        // Plain start with no extras; the current Activity stays open.
        if (context == null) return;
        Intent intent = new Intent(context, t);
        context.startActivity(intent);
    }

    public static <T> void skipToNextActivity(Activity context, Class<T> t, Bundle bundle) {
        if (context == null) return;
        Intent intent = new Intent(context, t);
        // The bundle's entries are copied into the intent's top-level extras, so the target reads
        // them by their own keys.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * With isfinish the current Activity finishes after the new one is started, so Back does not
     * return to it.
     */
    public static <T> void skipToNextActivity(Activity context, Class<T> t, boolean isfinish) {
        if (context == null) return;
        Intent intent = new Intent(context, t);
        context.startActivity(intent);
        if (isfinish)
            context.finish();
    }

    public static <T> void skipToNextActivity(Activity context, Class<T> t,
                                              Bundle bundle, String key, boolean isfinish) {
        if (context == null) return;
        Intent intent = new Intent(context, t);
        // Unlike the Bundle overload, the whole bundle is nested as one extra under key, so the
        // target must read it with getBundleExtra(key).
        intent.putExtra(key, bundle);
        context.startActivity(intent);
        if (isfinish)
            context.finish();
    }

    /***********
     * 页面之间页面切换end
     ******************/

    public static int getWindowWidth(Context context) {
        // Reads the default display on every call instead of using SCREEN_WIDTH; a null context
        // gives 0.
        if (context == null) return 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getWindowHeight(Context context) {
        if (context == null) return 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    //gps是否开启
    public static boolean isGpsOpen(Context contxet) {
        // Only the GPS provider decides the result; network-based location being on does not
        // count.
        if (contxet == null) return false;
        boolean open = false;
        LocationManager alm = (LocationManager) contxet.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            open = true;
        }
        alm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return open;
    }

    //dialog动态设置left和right
    public static void dialogSetMarginLeftAndRight(Window window, Context context, float margin) {
        // The dialog's width becomes the screen width minus margin dp on each side, with margin *
        // 2 converted to pixels using the display density, and it is written back through
        // setAttributes.
        if(window == null || context == null) return;
        android.view.WindowManager.LayoutParams params = window
                .getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        params.width = dm.widthPixels - DisplayUtil.dip2px(margin * 2, density);
        window.setAttributes(params);
    }

    //wifi是否连接
    public static boolean isWifiEnabled(Context context) {
        // A missing system service, or no active network, gives false before any permission check.
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (connectivity == null || telephonyManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }

        boolean wifiEnabled = false;
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);
        // 0 is the value of PackageManager.PERMISSION_GRANTED.
        if (permissionCheck == 0) {
            // Gives true only when the active network is Wi-Fi: connected, or the telephony network
            // type is 3. Without READ_PHONE_STATE granted it always returns false.
            wifiEnabled = networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    && ((connectivity.getActiveNetworkInfo() != null && networkInfo.getState() == NetworkInfo.State.CONNECTED)
                    || telephonyManager.getNetworkType() == 3);
        }

        return wifiEnabled;
    }

    //wifi是否连接
    public static boolean isWifiConnected(Context context) {
        // Needs no phone-state permission, unlike isWifiEnabled; true only when the active network
        // is Wi-Fi and reports itself available.
        if (context == null) return false;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                .getActiveNetworkInfo();
        if (mWiFiNetworkInfo != null
                && mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return mWiFiNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Integer form of isWifiConnected: 1 on Wi-Fi, 0 otherwise.
     */
    public static int isWifiTrue(Context context) {
        return isWifiConnected(context) ? 1 : 0;
    }

    public static boolean is3G(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean is = false;
        // True for any active mobile connection, whatever its generation.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            is = true;
        }
        return is;
    }

    /*
	 * 根据url加载图片，失败时返回null
	 */
    public static Drawable setDrawableByUrl(View view, String url) {
        // The download runs on the calling thread. On the main thread Android throws
        // NetworkOnMainThreadException, which is not an IOException, so this catch does not handle
        // it. A malformed url is an IOException and gives null.
        Drawable drawable = null;
        try {
            InputStream in = new URL(url).openStream();
            try {
                // The name is only a label for the drawable, and the image format comes from the
                // bytes. Undecodable data makes createFromStream return null.
                drawable = Drawable.createFromStream(in, "image.jpg");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
        return drawable;
    }

    //使一个View不响应触摸事件
    public static void disableTouch(View v) {
        if (v == null) return;
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the view's own touch handling, so taps no longer
                // reach its click listener.
                return true;
            }
        });
    }

    public static void updateTextColor(Context context, TextView textView, int colorId){
        if(context == null || textView == null) return;
        // The tag keeps the last applied id as a string, so asking again for the same color is
        // skipped. A tag of another type never matches and the color is applied. Other code that
        // stores something in this view's tag replaces the cached id.
        if(!Integer.toString(colorId).equals(textView.getTag())){
            textView.setTextColor(ContextCompat.getColor(context, colorId));
            textView.setTag(Integer.toString(colorId));
        }
    }

    public static void setBackground(Context context, View view, int type, String data, int defRes){
        if(context == null || view == null || TextUtils.isEmpty(data)){
            return;
        }
        // For type 1, data must be a color string starting with "#"; Color.parseColor still throws
        // on malformed input such as "#12". Any other type treats data as an image source for
        // ImageLoader, with defRes as the fallback resource.
        if(type == 1){
            if(!data.startsWith("#")){
                return;
            }
            view.setBackgroundColor(Color.parseColor(data));
        }else{
            ImageLoader.loadBackground(context, view, data, defRes);
        }
    }

    public static void updateCheckProfileBgColor(Context context, View rootRv, int resourceId) {
        if(context == null || rootRv == null) return;
        // Uses the same tag cache as updateTextColor; one view handled by both would keep
        // overwriting the other's cached id.
        if(!Integer.toString(resourceId).equals(rootRv.getTag())){
            rootRv.setBackgroundResource(resourceId);
            rootRv.setTag(Integer.toString(resourceId));
        }
    }

    public static void updateImageResource(ImageView iv, int resourceId){
        if(iv == null) return;
        // Reapplying the same resource id is skipped through the tag cache.
        if(!Integer.toString(resourceId).equals(iv.getTag())){
            iv.setImageResource(resourceId);
            iv.setTag(Integer.toString(resourceId));
        }
    }

    /**
     * Neither argument is checked for null; the keyboard is hidden for the window that view is
     * attached to.
     */
    public static void hideSoftInput(Context context,View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * context must be an Activity, since both buttons cast it. Confirm opens this app's details
     * page in system settings with request code 1001, so the result arrives in that Activity's
     * onActivityResult. Cancel only dismisses, and finishes the Activity when isfinish is true.
     */
    public static void showPermissionTipsDialog(final Context context, final UnifiedPromptDialog dialog, final String secondBtnText, final String title
            , final String titleText, final boolean isfinish) {
        if (context != null && dialog != null) {
            dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(context, dialog);
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A "package:" URI with this app's own package name picks which app's details
                    // page opens.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    ((Activity) context).startActivityForResult(intent, 1001);
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(context, dialog);
                    if (isfinish)
                        ((Activity) context).finish();
                }
            });
            UIUtil.showDialog(context, dialog);
            dialog.setSecondbtnText(secondBtnText);
            dialog.setTitle(title);
            dialog.setTitleText(titleText);
        }
    }

    /**
     * The supplied Bundle itself is changed: "parentIsActivity" is always set to true. The
     * fragment replaces whatever R.id.content holds, and commit() throws if the activity has
     * already saved its state.
     */
    public static void replaceContentWithFragment(FragmentActivity context, Fragment fragment, Bundle data) {
        if (context != null && fragment != null) {
            if (data == null) {
                data = new Bundle();
            }
            data.putBoolean("parentIsActivity", true);
            fragment.setArguments(data);
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content, fragment);
            fragmentTransaction.commit();
        }
    }

    public static void showDialogFragment(FragmentActivity context, DialogFragment dialog, String tag){
        // The isAdded check stops a second add of the same fragment, which would throw.
        // commitAllowingStateLoss tolerates a call after state saving, and
        // executePendingTransactions runs the add at once, so a second call right after this one
        // already sees isAdded as true.
        if(context != null && dialog != null && !ImageLoader.isDestroy(context)){
            FragmentManager fragmentManage = context.getSupportFragmentManager();
            if(!dialog.isAdded()){
                FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(dialog, tag);
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManage.executePendingTransactions();
            }
        }
    }

    public static boolean isRunInMainThread(){
        // Compares the current thread with the main Looper's thread.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any failure, including a null or malformed string, falls back to opaque white.
     */
    public static int parseColor(String colorStr) {
        try{
            return Color.parseColor(colorStr);
        }catch(Exception e){
            return Color.WHITE;
        }
    }

    /**
     * True when colorStr is opaque white, which parseColor also gives for a string it can't parse.
     */
    public static boolean isOpaqueWhite(String colorStr){
        try {
            return Color.parseColor(colorStr) == Color.WHITE;
        } catch (IllegalArgumentException e){
            // A malformed string counts as not white.
            return false;
        }
    }

    public static void showHtmlContentToTextView(TextView textView, String content){
        if(textView != null && !TextUtils.isEmpty(content)){
            // From API 24 the legacy flag is passed explicitly; older versions use the
            // one-argument form. A null or empty content leaves the current text as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(content));
            }
        }
    }

    /**
     * Each span covers the whole text. Color is applied when foregroundColor is non-empty, where
     * parseColor throws on a malformed value; size when the factor is not 1; style, such as
     * Typeface.BOLD, when styleSpan is not -1. So ("Hi", "#FF0000", 1.5f, Typeface.BOLD) gives
     * red, 1.5× size and bold.
     */
    public static void setTextViewSpan(TextView textView, CharSequence charSequence, String foregroundColor
            , float relativeSizeSpan, int styleSpan){
        if(textView == null || TextUtils.isEmpty(charSequence)){
            return;
        }
        SpannableString style = new SpannableString(charSequence);
        if(!TextUtils.isEmpty(foregroundColor)) {
            style.setSpan(new ForegroundColorSpan(Color.parseColor(foregroundColor)), 0, charSequence.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(relativeSizeSpan != 1){
            style.setSpan(new RelativeSizeSpan(relativeSizeSpan), 0, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(styleSpan != -1) {
            style.setSpan(new StyleSpan(styleSpan), 0, charSequence.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(style);
    }

    /**
     * Returns with no dialog when LocationUtils.gPSIsOPen reports true. The dialog is shown with
     * show() directly, not through showDialog, so there is no finishing-Activity check. Confirm
     * casts context to Activity and opens the system location settings with request code 0.
     */
    public static void showOpenGpsDialog(final Context context){
        if(LocationUtils.gPSIsOPen(context)){
            return;
        }
        final UnifiedPromptDialog vGPSWarnDialog = new UnifiedPromptDialog(context);
        vGPSWarnDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(context, vGPSWarnDialog);

                //跳转到系统定位服务设置
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity)context).startActivityForResult(intent, 0);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, vGPSWarnDialog);		}
        });
        vGPSWarnDialog.show();
        // The title and texts are set on the dialog after show().
        vGPSWarnDialog.setTitle("打开“定位服务”来允许ETC车宝确定您的位置");
        vGPSWarnDialog.setTitleText("为了提高服务质量，请打开位置服务");
        vGPSWarnDialog.setTitleTextColor(0xff999999);
        vGPSWarnDialog.setTitleTextSize(14);
        vGPSWarnDialog.setSecondbtnText("设置");
    }

    public static void openWiFiSettings(Context context){
        if(context == null) return;
        // Opens the system Wi-Fi settings without waiting for a result.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Same toast as showMessage.
     */
    public static void ShowMessage(Context context, String message) {
        showMessage(context, message);
    }

    /**
     * Opens the login page.
     */
    public static void LoginNormal(Context context) {
        LoginManager.getInstance().toLogin(context);
    }

    /**
     * true when logged in; otherwise the login page is opened and false returned.
     */
    public static boolean isLogin(Context context) {
        // A false result has a side effect: the login page is already opening. Use this to gate a
        // user action, not as a silent check.
        if (LoginManager.getInstance().isLogin(context)) {
            return true;
        }
        LoginNormal(context);
        return false;
    }

    /**
     * Opens cls when logged in, otherwise the login page (LoginManager.checkLogin).
     */
    public static <T> void checkLogin(Context context, Class<T> cls) {
        LoginManager.getInstance().checkLogin(context, cls);
    }

    /**
     * Forgets the logged-in user (after logout or a password change).
     */
    public static void clean() {
        LoginManager.cleanLoginInfo();
    }

    /**
     * Handles a failed reply: code -10001 (login expired) clears the login and opens the login
     * page after showing msg; any other code only shows msg.
     */
    public static void isNeedLogin(Context context, int code, String msg) {
        // msg is shown for every code; only -10001 also clears the login.
        showMessage(context, msg);
        if (code == -10001) {
            clean();
            LoginNormal(context);
        }
    }

    /**
     * orderToStatus for a logged-in user; otherwise the login page is opened.
     */
    public static void isOrderToStatus(Context context, int status) {
        // isLogin opens the login page when needed, and orderToStatus then finds the user logged
        // in.
        if (context == null) return;
        if (!isLogin(context)) return;
        orderToStatus(context, status);
    }

    public static void dimissDialog(MyProgressDialog dialog) {
        // Adds an isShowing check; dismissPayDialog then picks the animated dismiss for
        // MyProgressDialog.
        if (dialog != null && dialog.isShowing()) {
            dismissPayDialog(dialog);
        }
    }

    /**
     * An xUtils BitmapUtils that shows defaultResId while loading and when loading fails.
     */
    public static BitmapUtils bitmapUtils(Context context, int defaultResId) {
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        bitmapUtils.configDefaultLoadingImage(defaultResId);
        bitmapUtils.configDefaultLoadFailedImage(defaultResId);
        return bitmapUtils;
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.formatDipToPx(context, dp);
    }

    /**
     * Starts animation on the view; without one, the scale animation of animScale is used.
     */
    public static void animSale(Context context, View view, Animation animation) {
        // A given animation starts as the caller configured it; only a null one falls back to
        // animScale.
        if (view == null) return;
        if (animation == null) {
            animScale(context, view);
        } else {
            view.startAnimation(animation);
        }
    }

    /**
     * Shows the text with the drawable resId in front of it, at the drawable's own size. A resId
     * of 0 shows the text alone.
     */
    public static void setImageToText(Context context, TextView textView, int resId, String text) {
        if (textView == null) return;
        String content = text == null ? "" : text;
        if (context == null || resId == 0) {
            textView.setText(content);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            textView.setText(content);
            return;
        }
        // Without bounds the drawable has zero size and the ImageSpan draws nothing. Bounds are
        // set to the drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image replaces the first of the two spaces and the second separates it from the
        // text, so "Go" becomes image, space, "Go". ALIGN_BOTTOM lines the image's bottom up with
        // the bottom of the line.
        SpannableString spannable = new SpannableString("  " + content);
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Sets a ListView inside a scrolling layout to the full height of its rows and dividers, so
     * that every row shows.
     */
    public static void setListViewHeight(ListView listView) {
        if (listView == null) return;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int totalHeight = 0;
        // Every row is inflated afresh, because convertView is null, and then measured. With 3
        // rows of 100 px and a 2 px divider the height becomes 300 + 2 × 2 = 304.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // 0 is MeasureSpec.UNSPECIFIED with size 0, so each row reports its own preferred
            // height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With Math.max an empty adapter gives a height of 0 instead of minus one divider.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * Opens the share dialog for title, content, image and link.
     */
    public static void ShowShare(Context context, String title, String content, String imageUrl, String url) {
        if (context == null) return;
        // No callback is passed, so a successful share is not reported back.
        new ShareDialog(context, R.style.baseCustomDialog, title, content, imageUrl, url).show();
    }

    /**
     * As above; callback hears of a successful share.
     */
    public static void ShowShare(Context context, String title, String content, String imageUrl, String url,
                                 TopicShareCallback callback) {
        if (context == null) return;
        new ShareDialog(context, R.style.baseCustomDialog, title, content, imageUrl, url, callback).show();
    }

    /**
     * The tapped index letter, shown briefly in the middle of the screen.
     */
    public static void ShowToastLetter(String letter, Context context) {
        if (context == null) return;
        // Each call creates a new toast, so quick taps queue several letters one after another.
        Toast toast = Toast.makeText(context, letter, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
