/* Stand-in for the China Mobile one-click auth SDK (com.cmic.gen, not served by any registry): no number is ever read, no token ever granted. */
package com.cmic.gen.sdk.view;

import android.view.View;

/**
 * The look of the auth page. No page is ever shown here, so the settings are not kept.
 */
public class GenAuthThemeConfig {

    public static class Builder {
        public Builder setThemeId(int themeId) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return this;
        }

        public Builder setStatusBar(int color, boolean lightColor) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offsetY) {
            return this;
        }

        public Builder setNumberOffsetX(int offsetX) {
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size, boolean bold) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            return this;
        }

        public Builder setLogBtnMargin(int marginLeft, int marginRight) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offsetY) {
            return this;
        }

        public Builder setPrivacyText(int size, int baseColor, int clauseColor, boolean gravityCenter, boolean bold) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setPrivacyMargin(int marginLeft, int marginRight) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            return this;
        }

        public Builder setCheckBoxImgPath(String checkedPath, String uncheckedPath, int width, int height) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setAuthPageActIn(String authPageIn, String activityOut) {
            return this;
        }

        public Builder setAuthPageActOut(String authPageOut, String activityIn) {
            return this;
        }

        public Builder setAuthPageWindowOffset(int offsetX, int offsetY) {
            return this;
        }

        public Builder setAuthPageWindowMode(int width, int height) {
            return this;
        }

        public Builder setWindowBottom(int bottom) {
            return this;
        }

        /**
         * The view is neither kept nor shown; the SDK uses it as custom content on its auth page.
         */
        public Builder setAuthContentView(View view) {
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean bookSymbol) {
            return this;
        }

        public Builder setPrivacyAlignment(String privacy, String clauseName, String clauseUrl,
                String clauseName2, String clauseUrl2, String clauseName3, String clauseUrl3,
                String clauseName4, String clauseUrl4) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNavTextSize(int size) {
            return this;
        }

        public Builder setClauseLayoutResID(int layoutResId, String returnId) {
            return this;
        }

        public Builder setCheckTipText(String text) {
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            return this;
        }

        public Builder setPrivacyAnimation(String animation) {
            return this;
        }

        public Builder setBackButton(boolean visible) {
            return this;
        }

        /**
         * The listener passed here is dropped and never called, as are those given to the two
         * setters below; the SDK calls them from its auth page when the login button is pressed,
         * the privacy box is ticked or unticked, or back is pressed.
         */
        public Builder setLogBtnClickListener(GenLoginClickListener listener) {
            return this;
        }

        public Builder setGenCheckedChangeListener(GenCheckedChangeListener listener) {
            return this;
        }

        public Builder setGenBackPressedListener(GenBackPressedListener listener) {
            return this;
        }

        public Builder setWebDomStorage(boolean enabled) {
            return this;
        }

        public Builder setAppLanguageType(int languageType) {
            return this;
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig();
        }
    }
}
