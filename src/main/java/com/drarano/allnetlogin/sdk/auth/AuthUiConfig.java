/*
 * Read-only settings for the carrier login page: each field has a getter and the class holds no
 * logic. An unset int reads 0, a boolean false, and a string, array or callback object null, so
 * readers must take 0 and null as unset. Clauses come as three name and URL pairs. A layout id, a
 * view delegate and a click listener let a caller supply its own view and hear page actions.
 */
package com.drarano.allnetlogin.sdk.auth;

import com.drarano.allnetlogin.sdk.AbstractViewDelegate;
import com.drarano.allnetlogin.sdk.UiClickListener;

/**
 * How the carrier's login page looks: colours, sizes and offsets (0 means the SDK default), texts,
 * clause links, animations, an optional custom layout and the click listener.
 */
public class AuthUiConfig {
    /**
     * A colour int; 0 reads as the SDK's own status bar colour.
     */
    private int statusBarColor;
    /**
     * Flag bits held as one int; 0 means no flags.
     */
    private int statusBarUiFlag;
    private boolean lightColor;
    /**
     * Colour int for the number text; 0 falls back to the default.
     */
    private int numberColor;
    private int numberSize;
    /**
     * Two vertical offsets for the number field, kept apart as given; both read 0 when unset.
     */
    private int numFieldOffsetY;
    private int numFieldOffsetY_B;
    private int numberOffsetX;
    /**
     * Null when unset, not an empty string.
     */
    private String logBtnText;
    private int logBtnTextColor;
    private int logBtnTextSize;
    /**
     * Background given as a path string, not as a resource id.
     */
    private String logBtnBackgroundPath;
    private int logBtnMarginLeft;
    private int logBtnMarginRight;
    /**
     * Two vertical offsets for the login button, kept apart as given; both read 0 when unset.
     */
    private int logBtnOffsetY;
    private int logBtnOffsetY_B;
    /**
     * A width or height of 0 reads as the default button size.
     */
    private int logBtnWidth;
    private int logBtnHeight;
    private int privacyMarginLeft;
    /**
     * Two vertical offsets for the privacy text, kept apart as given; both 0 when unset.
     */
    private int privacyOffsetY;
    private int privacyOffsetY_B;
    private int privacyTextSize;
    /**
     * Two colour ints: the base text of the privacy line and the clause names in it.
     */
    private int clauseBaseColor;
    private int clauseColor;
    private int protocolGravity;
    /**
     * Checkbox images are given as path strings; null means the default image.
     */
    private String checkedImgPath;
    private String uncheckedImgPath;
    private int checkBoxWidth;
    private int checkBoxHeight;
    /**
     * Starts false when never set.
     */
    private boolean privacyState;
    /**
     * Page animations are named by strings in in and out pairs; null leaves the default.
     */
    private String authPageActIn;
    private String activityOut;
    private String authPageActOut;
    private String activityIn;
    /**
     * Dialog position and size; all read 0, and dialogBottom false, when unset.
     */
    private int dialogOffsetX;
    private int dialogOffsetY;
    private int dialogWidth;
    private int dialogHeight;
    private boolean dialogBottom;
    /**
     * Android resource ids are never 0, so 0 here means no custom layout.
     */
    private int layoutResID;
    /**
     * Gets the view inflated from the custom layout; null when none is given.
     */
    private AbstractViewDelegate abstractViewDelegate;
    private boolean privacyBookSymbol;
    private String privacy;
    private boolean operatorPrivacyLast;
    /**
     * Joining texts for the privacy line; null when unset.
     */
    private String[] privacyConectTexts;
    private String privacyBefore;
    private String privacyEnd;
    /**
     * Three clause name and URL pairs; a pair with a null name adds no clause.
     */
    private String clauseName;
    private String clauseUrl;
    private String clauseName2;
    private String clauseUrl2;
    private String clauseName3;
    private String clauseUrl3;
    /**
     * Colour and text-size ints for the web navigation bar; 0 reads as default.
     */
    private int webNavColor;
    private int webNavTextColor;
    private int webNavTextSize;
    private String returnId;
    /**
     * As with layoutResID, 0 means no custom clause layout.
     */
    private int clauseLayoutResID;
    /**
     * Null when unset.
     */
    private String checkTipText;
    private int checkBoxLocation;
    private String protocolShakePath;
    private boolean closeAuthPageReturnBack;
    /**
     * Null when unset, so page actions then reach no caller code.
     */
    private UiClickListener uiClickListener;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getStatusBarUiFlag() {
        return statusBarUiFlag;
    }

    public boolean isLightColor() {
        return lightColor;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumFieldOffsetY_B() {
        return numFieldOffsetY_B;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public int getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public String getLogBtnBackgroundPath() {
        return logBtnBackgroundPath;
    }

    public int getLogBtnMarginLeft() {
        return logBtnMarginLeft;
    }

    public int getLogBtnMarginRight() {
        return logBtnMarginRight;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getLogBtnOffsetY_B() {
        return logBtnOffsetY_B;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyOffsetY_B() {
        return privacyOffsetY_B;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public int getProtocolGravity() {
        return protocolGravity;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }

    public String getUncheckedImgPath() {
        return uncheckedImgPath;
    }

    public int getCheckBoxWidth() {
        return checkBoxWidth;
    }

    public int getCheckBoxHeight() {
        return checkBoxHeight;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public String getAuthPageActIn() {
        return authPageActIn;
    }

    public String getActivityOut() {
        return activityOut;
    }

    public String getAuthPageActOut() {
        return authPageActOut;
    }

    public String getActivityIn() {
        return activityIn;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public boolean isDialogBottom() {
        return dialogBottom;
    }

    public int getLayoutResID() {
        return layoutResID;
    }

    public AbstractViewDelegate getAbstractViewDelegate() {
        return abstractViewDelegate;
    }

    public boolean isPrivacyBookSymbol() {
        return privacyBookSymbol;
    }

    public String getPrivacy() {
        return privacy;
    }

    public boolean isOperatorPrivacyLast() {
        return operatorPrivacyLast;
    }

    /**
     * Returns the array itself, not a copy; a caller that changes an element changes this config.
     */
    public String[] getPrivacyConectTexts() {
        return privacyConectTexts;
    }

    public String getPrivacyBefore() {
        return privacyBefore;
    }

    public String getPrivacyEnd() {
        return privacyEnd;
    }

    public String getClauseName() {
        return clauseName;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public String getClauseName2() {
        return clauseName2;
    }

    public String getClauseUrl2() {
        return clauseUrl2;
    }

    public String getClauseName3() {
        return clauseName3;
    }

    public String getClauseUrl3() {
        return clauseUrl3;
    }

    public int getWebNavColor() {
        return webNavColor;
    }

    public int getWebNavTextColor() {
        return webNavTextColor;
    }

    public int getWebNavTextSize() {
        return webNavTextSize;
    }

    public String getReturnId() {
        return returnId;
    }

    public int getClauseLayoutResID() {
        return clauseLayoutResID;
    }

    public String getCheckTipText() {
        return checkTipText;
    }

    public int getCheckBoxLocation() {
        return checkBoxLocation;
    }

    public String getProtocolShakePath() {
        return protocolShakePath;
    }

    public boolean isCloseAuthPageReturnBack() {
        return closeAuthPageReturnBack;
    }

    public UiClickListener getUiClickListener() {
        return uiClickListener;
    }
}
