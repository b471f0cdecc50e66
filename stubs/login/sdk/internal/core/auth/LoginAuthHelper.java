/* Stand-in for the carrier all-net login SDK core (login.sdk.internal, not served by any registry): grants no login. */
package login.sdk.internal.core.auth;

import android.content.Context;

import com.drarano.allnetlogin.sdk.DraranoCallback;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;

/**
 * What one carrier channel's helper does for the login SDK.
 */
public interface LoginAuthHelper {
    int getChannel();

    void init(Context context, AuthInfo info);

    void setLogEnabled(Context context, boolean isEnabled);

    void setInterfaceTimeOut(int timeout);

    void getCheckCode(Context context, DraranoCallback callback);

    void getLoginAccessCode(Context context, DraranoCallback callback);

    void getLoginToken(Context context, DraranoCallback callback);

    void setAuthUiConfig(Context context, AuthUiConfig uiConfig);

    void hideLoginLoading();

    void quitLoginPage(Context context);

    void delScrip();

    boolean isWorking();
}
