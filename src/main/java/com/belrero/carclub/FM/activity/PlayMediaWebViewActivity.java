/*
 * Shows a media page in a web view under a custom title bar. onCreate finds the views, then reads
 * the url and title extras. An empty url leaves the page unloaded and the title unset, while a
 * missing title gets a fixed default. The back key and the title bar's back button both finish the
 * activity, and onDestroy hands the web view to TvWebViewUtil after the base teardown.
 */
package com.belrero.carclub.FM.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.FM.viewUtils.TvWebViewUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;

public class PlayMediaWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys a caller must use when starting this screen.
     */
    public static final String PLAY_URL = "url";
    public static final String PLAY_TITLE = "title";
    private WebView webView;
    private LinearLayout tabActionLeft;
    private ImageView tab_actiobar_leftimage;
    private TextView actiobarTitle;
    private Bundle bundle;
    private String url;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_media_webview);
        findById();
        initDatas();
    }

    private void findById() {
        this.webView = (WebView) findViewById(R.id.webView);
        this.tabActionLeft = (LinearLayout) findViewById(R.id.tab_actiobar_left);
        this.tab_actiobar_leftimage = (ImageView) findViewById(R.id.tab_actiobar_leftimage);
        this.actiobarTitle = (TextView) findViewById(R.id.tab_actiobar_title);
    }

    private void initDatas() {
        // Hides the base activity's bar and uses this layout's own back button instead.
        isShowTabActionBar(false);
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        bundle = getIntent().getExtras();
        url = bundle.getString(PLAY_URL);
        title = bundle.getString(PLAY_TITLE);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = "ETC行车助手";
        }
        actiobarTitle.setText(title);

        TvWebViewUtil.setTvWeb(this, webView, url);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClickBack();
        }
    };


    private void handleClickBack() {
        handleClickClose();
    }

    private void handleClickClose() {
        PlayMediaWebViewActivity.this.finish();
    }

    /**
     * The back key is consumed here and always closes the screen, so pages visited inside the web
     * view are not stepped back through. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TvWebViewUtil.onDestroyTvWeb(webView);

    }
}
