package com.belrero.common;

import android.app.Application;

import com.belrero.carclub.model.UserMDL;

/**
 * Application base of the first version (CurrApplication): the login flag, the tab to open and
 * the logged-in user.
 */
public class BaseApplication extends Application {

    public boolean islogin = false;
    public int rbselectindex = -1;
    public int isfinish = 1;
    private UserMDL usermdl = null;

    public UserMDL getUsermdl() {
        return usermdl;
    }

    public void setUsermdl(UserMDL usermdl) {
        this.usermdl = usermdl;
    }
}
