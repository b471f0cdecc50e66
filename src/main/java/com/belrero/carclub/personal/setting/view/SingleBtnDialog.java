/*
 * Single-button notice dialog with a title, content and button text. setJump can attach a page
 * jump to the button, and setForceUpgrade can make the button open an upgrade link instead. When
 * the dialog is not a forced upgrade, a button tap dismisses it, counts an icon click with the
 * icon id, and jumps if a URL is set.
 */
package com.belrero.carclub.personal.setting.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.util.UIUtil;

public class SingleBtnDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Picks the jump routine: true uses UIUtil.jump, false uses UIUtil.handlePageJump.
     */
    private boolean mJumpTypeOneIsApp = false;

    private int mJumpType;
    private boolean mForceUpgrade;
    private String mJumpUrl;
    private String mLinkUrl;
    private String mTitle;
    private String mContent;
    private String mBtnText;
    private String mIconId;
    private TextView mVersionNumTV;
    private Context mContext;

    public SingleBtnDialog(Context context, String title,
                           String content, String btnText) {
        super(context, R.style.viewDialog);
        mContext = context;
        mTitle = title;
        mContent = content;
        mBtnText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_btn_400dp);
        init();
    }

    private void init() {
        TextView titleTV = findViewById(R.id.title_tv);
        mVersionNumTV = findViewById(R.id.version_num_tv);
        TextView contentTV = findViewById(R.id.content_tv);
        TextView sureBtn = findViewById(R.id.sure_btn);
        titleTV.setText(mTitle);
        contentTV.setText(mContent);
        sureBtn.setText(mBtnText);
        sureBtn.setOnClickListener(this);
    }

    public void setJump(boolean isJumpApp, int jumpType, String jumpUrl) {
        mJumpTypeOneIsApp = isJumpApp;
        mJumpType = jumpType;
        mJumpUrl = jumpUrl;
    }

    public void setIconId(String iconId) {
        mIconId = iconId;
    }

    @Override
    public void onClick(View view) {
        // In forced-upgrade mode the dialog is neither dismissed nor counted, so it stays up after
        // the link opens.
        if (view.getId() == R.id.sure_btn) {
            if (mForceUpgrade) {
                toUpgrade();
            } else {
                dismiss();
                CountClickManager.getInstance().countIconClick(mContext, "SYTKGG-03", "iconId",
                        mIconId);
                // With an empty jump URL the tap only dismisses the dialog and counts the click.
                if (TextUtils.isEmpty(mJumpUrl)) return;
                if (mJumpTypeOneIsApp) {
                    UIUtil.jump(mContext, mJumpType, mJumpUrl);
                } else {
                    UIUtil.handlePageJump(mContext, mJumpType, mJumpUrl,
                            null, "jumpCmd", null);
                }
            }
        }
    }

    /**
     * Opens the link with a view intent; an empty link makes the tap do nothing.
     */
    private void toUpgrade() {
        if (mContext == null || TextUtils.isEmpty(mLinkUrl))
            return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mLinkUrl));
        mContext.startActivity(intent);
    }

    /**
     * Must be called after the dialog is shown, because the version view is found in onCreate and
     * is null before that. setCancelable(false) applies even when forceUpgrade is false. The label
     * is "V" plus the raw version, so "2.1" gives "V2.1" and null gives "Vnull".
     */
    public void setForceUpgrade(boolean forceUpgrade, String versionNum, String linkUrl) {
        mForceUpgrade = forceUpgrade;
        mLinkUrl = linkUrl;
        setCancelable(false);
        mVersionNumTV.setVisibility(View.VISIBLE);
        mVersionNumTV.setText("V" + versionNum);
    }
}
