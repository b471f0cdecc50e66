/*
 * Holds the logged-in user's session values in static fields shared across the app, plus a login
 * flag on a lazily created singleton; expireIn and timeOut are plain integers that other code sets
 * and reads.
 */
package com.belrero.carclub.manager;

public class LoginManager {
    private static LoginManager instance;
    public static String userName="";
    public static String token="";
    public static String servicePhone = "";
    public static String userID = "";

    public static int expireIn;//用户登录失效的时长

    public static int timeOut;//开始计时时长


    protected LoginManager(){

    }

    public static LoginManager getInstance(){
        if (instance == null){
            instance = new LoginManager();
        }
        return instance;
    }

    private boolean isLoginState = false;

    public boolean isLoginState() {
        return isLoginState;
    }

    public void setLoginState(boolean loginState) {
        isLoginState = loginState;
    }
}
