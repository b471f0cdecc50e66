package cn.com.solrinix.kaihu.webview;

public interface ICloseWebView {
    /**
     * Called when the account-opening page asks to be closed.
     */
    void closeWebView();
}
