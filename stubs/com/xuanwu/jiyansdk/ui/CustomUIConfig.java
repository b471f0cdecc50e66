/* Stand-in for the Xuanwu JiYan one-click login SDK (not served by any registry): knows no carrier, grants no login. */
package com.xuanwu.jiyansdk.ui;

import java.util.LinkedHashMap;

/**
 * Static settings for the one-click login page. No page is shown here; the fields only hold what
 * the app sets.
 */
public class CustomUIConfig {
    public enum GravityType {
        TOP
    }

    public static boolean statusBarTranslucent;
    public static boolean statusBarHidden;
    public static int statusBarStyle;
    public static boolean systemNavBarHidden;
    public static boolean systemNavBarTranslucent;
    public static int closeAnim;

    public static int navReturnImgID;
    public static int navColor;
    public static String navText;
    public static int navTextColor;
    public static boolean sloganHidden;

    public static int logoImgID;
    public static int logoWidth;
    public static int logoHeight;
    public static int logoOffsetY;

    public static int numberColor;
    public static int numberSize;
    public static int numberOffsetY;
    public static boolean switchAccHidden;

    public static int loginBtnImgID;
    public static String loginBtnText;
    public static int loginBtnTextColor;
    public static int loginBtnWidth;
    public static int loginBtnHeight;
    public static int loginBtnOffsetY;

    public static GravityType clauseCheckBoxGravity;
    public static String agreeServiceItems;
    public static int clauseUncheckedImgID;
    public static int clauseCheckedImgID;
    public static boolean clauseCheckHidden;
    public static boolean clauseCheckState;
    public static int clauseCheckRSpace;
    public static String branchName;
    public static String clauseString;
    public static int clauseTextSize;
    public static LinkedHashMap<String, String> clauseArray;
    public static int clauseBaseColor;
    public static int clauseColor;
    public static int clauseOffsetBY;
    public static ClauseClickedCallback clauseClickedCallback;

    public static CustomViewCallback customeWidgetCallback;
    public static int customeWidgetOffsetY;

    /**
     * Puts every setting back to its initial value.
     */
    public static void reset() {
        statusBarTranslucent = false;
        statusBarHidden = false;
        statusBarStyle = 0;
        systemNavBarHidden = false;
        systemNavBarTranslucent = false;
        closeAnim = 0;
        navReturnImgID = 0;
        navColor = 0;
        navText = null;
        navTextColor = 0;
        sloganHidden = false;
        logoImgID = 0;
        logoWidth = 0;
        logoHeight = 0;
        logoOffsetY = 0;
        numberColor = 0;
        numberSize = 0;
        numberOffsetY = 0;
        switchAccHidden = false;
        loginBtnImgID = 0;
        loginBtnText = null;
        loginBtnTextColor = 0;
        loginBtnWidth = 0;
        loginBtnHeight = 0;
        loginBtnOffsetY = 0;
        clauseCheckBoxGravity = null;
        agreeServiceItems = null;
        clauseUncheckedImgID = 0;
        clauseCheckedImgID = 0;
        clauseCheckHidden = false;
        clauseCheckState = false;
        clauseCheckRSpace = 0;
        branchName = null;
        clauseString = null;
        clauseTextSize = 0;
        clauseArray = null;
        clauseBaseColor = 0;
        clauseColor = 0;
        clauseOffsetBY = 0;
        clauseClickedCallback = null;
        customeWidgetCallback = null;
        customeWidgetOffsetY = 0;
    }
}
