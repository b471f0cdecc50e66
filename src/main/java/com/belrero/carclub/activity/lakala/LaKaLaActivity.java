/*
 * Shows a web page from the url intent extra in a JS-bridge web view with its own title bar. Back
 * navigation, from the hardware key or the left title button, steps back through web history and
 * finishes the activity when none remains. A page file input opens the system image picker, whose
 * result returns through onActivityResult to the stored upload callback. Page script can call
 * lakala.returnToApp to open MainActivity.
 */
package com.belrero.carclub.activity.lakala;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.TakePicture;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.main.activity.MainActivity;

public class LaKaLaActivity extends BaseActivity{

    @BindView(R.id.tab_actiobar_title_lakala)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_left_lakala)
    LinearLayout tabActionLeft;
    @BindView(R.id.tab_actiobar_close_lakala)
    LinearLayout tabActionClose;

    private Boolean netWork_page = true;

    BridgeWebView m_webView;
    /**
     * Pending page upload callback; set when the page asks for a file and cleared once a result,
     * or null, has been delivered to it.
     */
    ValueCallback<Uri> m_uploadMessage;
    String m_firstUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lakala);

        m_webView = (BridgeWebView) findViewById(R.id.lakala_webview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText("车主贷");
        tabActionLeft.setOnClickListener(m_onClick);
        tabActionClose.setOnClickListener(m_onClick);

        WebSettings settb = m_webView.getSettings();
        settb.setJavaScriptEnabled(true);
        // JavaScript must be on for both the bridge handler and the lakala interface registered
        // below.
        settb.setSavePassword(false);

        m_webView.setDefaultHandler(new DefaultHandler());

        m_firstUrl = getIntent().getStringExtra("url");
        m_webView.loadUrl(m_firstUrl);
        // Page calls to the bridge handler named submitFromWeb are routed to TakePicture.
        m_webView.registerHandler("submitFromWeb", new TakePicture());


        // The three openFileChooser overloads cover different call signatures; all of them funnel
        // into the one-argument form, which keeps the callback and starts an image picker with
        // request code 0.
        m_webView.setWebChromeClient(new CustomWebChromeClient() {
            // 设置webview的图片相关内容
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                m_uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, 0);
            }
        });
        m_webView.addJavascriptInterface(new Back(), "lakala");

    }


    /**
     * Both overrides defer to WebChromeClient's default alert and confirm handling.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key in every case, so the activity is closed here by finish only when
        // the web view has no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (m_webView.canGoBack()) {
                m_webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The left button behaves like back; the close button finishes at once, whatever the web
     * history.
     */
    View.OnClickListener m_onClick = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tab_actiobar_left_lakala) {
                if(m_webView.canGoBack()) {
                    m_webView.goBack();
                }else {
                    finish();
                }
            }
            else if (id == R.id.tab_actiobar_close_lakala) {
                finish();
            }
        }
    };

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // request code used by openFileChooser
        if (requestCode == 0) {
            // A result with code 0 and no pending callback is ignored.
            if (m_uploadMessage == null)
                return;
            // A cancelled pick or a missing intent gives null, which is still delivered so the
            // waiting callback gets an answer; clearing the field afterwards keeps a later result
            // from reaching a callback that was already used.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            m_uploadMessage.onReceiveValue(result);
            m_uploadMessage = null;
        }
    }
    /**
     * Exposed to page script as lakala; returnToApp posts, with a 1 ms delay through a Handler, a
     * start of MainActivity carrying the extra pos = 1, and it does not finish this activity.
     */
    class Back {
        @JavascriptInterface
        public void returnToApp() {
            Handler handler = new Handler();
            Runnable runnable=new Runnable(){
                @Override
                public void run() {
                    Intent inittent = new Intent(LaKaLaActivity.this, MainActivity.class);
                    inittent.putExtra("pos",1);
                    LaKaLaActivity.this.startActivity(inittent);
                }
            };
            handler.postDelayed(runnable, 1);
        }
    }


}
