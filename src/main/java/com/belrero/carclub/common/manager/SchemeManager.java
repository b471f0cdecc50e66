/*
 * Holds one pending scheme command and its parameter. executeData runs the command through
 * JavaScriptHelper with FROM_BROWSER as origin, then clears both, so each command runs once.
 * Calling setData again before that replaces any command still pending, and getSchemeCmd lets
 * callers check whether one is waiting.
 */
package com.belrero.carclub.common.manager;

import android.content.Context;

import com.belrero.carclub.common.JScommand.JavaScriptHelper;

public class SchemeManager {
    private static SchemeManager instance;
    private String cmd;
    private String param;

    private SchemeManager() {

    }

    public static SchemeManager getInstance() {
        if (instance == null) {
            instance = new SchemeManager();
        }
        return instance;
    }

    public void setData(String cmd, String param) {
        this.cmd = cmd;
        this.param = param;
    }

    public String getSchemeCmd() {
        return cmd;
    }

    public void executeData(Context act) {
        if(cmd == null) {
            return;
        }
        JavaScriptHelper javaScriptHelper = new JavaScriptHelper(act);
        javaScriptHelper.sendCommand(cmd, param, CountClickManager.FROM_BROWSER);
        cmd = null;
        param = null;
    }

}
