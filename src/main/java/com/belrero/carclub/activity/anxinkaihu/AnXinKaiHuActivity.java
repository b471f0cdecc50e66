/*
 * Hosts an account-opening web view: the path from the urlPath intent extra is handed to the view
 * together with the build's environment setting, and the activity finishes when the view reports
 * that it should close.
 */
package com.belrero.carclub.activity.anxinkaihu;

import android.os.Bundle;

import cn.com.solrinix.kaihu.webview.EssenceKhWebView;
import cn.com.solrinix.kaihu.webview.ICloseWebView;

import com.belrero.carclub.BuildConfig;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;

public class AnXinKaiHuActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_an_xin_kai_hu);

    isShowTabActionBar(false);

    String eamil = getIntent().getStringExtra("urlPath");
    EssenceKhWebView webView = (EssenceKhWebView) this.findViewById(R.id.essence_web_view);
    webView.setEssenceKH(BuildConfig.AXKHSDK_ENV, eamil);
    webView.addCloseWebViewListener(new ICloseWebView() {
      @Override
      public void closeWebView() {
        finish();
      }
    });

  }
}
