package com.belrero.carclub.widget;

import android.content.Context;

import com.belrero.carclub.R;

/**
 * The share sheet (QQ, Weibo, WeChat, moments) of the older discovery pages: widget.dialog's
 * ShareDialog with the page's link, text and title and no image. shareType is the caller's kind of
 * share; the sheet offers the same platforms for every kind.
 */
public class ShareDialog extends com.belrero.widget.dialog.ShareDialog {

    public ShareDialog(Context context, String url, String content, String title, int shareType) {
        super(context, R.style.baseCustomDialog, title, content, null, url);
    }
}
