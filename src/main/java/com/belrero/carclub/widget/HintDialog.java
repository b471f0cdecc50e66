/*
 * Fills a fixed layout once in onCreate from the values given to the constructor. After that only
 * the message can change, through setContent. setContent also works before the dialog is first
 * shown, because it stores the text that onCreate later reads.
 */
package com.belrero.carclub.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * Alert with a title, a message and one button. A null title hides the title; the button text
 * "noBtn" hides the button, so the dialog stays until the code dismisses it. Without a click
 * listener the button dismisses the dialog, otherwise the listener decides.
 */
public class HintDialog extends Dialog {

    private final String title;
    private String content;
    private final String okText;
    private final View.OnClickListener onClickListener;
    /**
     * Stays null until onCreate has run; setContent checks for that.
     */
    private TextView contentView;

    public HintDialog(Context context, String title, String content, String okText,
                      View.OnClickListener onClickListener) {
        super(context, R.style.viewDialog);
        this.title = title;
        this.content = content;
        this.okText = okText;
        this.onClickListener = onClickListener;
    }

    public HintDialog(Context context, String content) {
        // Uses a fixed title, a fixed button label and no listener, so the button simply dismisses
        // the dialog.
        this(context, "提示", content, "确定", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.violation_query_hint_dialog);
        TextView titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        TextView sureView = findViewById(R.id.dialog_sure);
        View line = findViewById(R.id.dialog_btn_view_line);
        // An empty title hides the title view as well, not only a null one.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        contentView.setText(content);
        // Matched exactly and case-sensitively; any other value, "nobtn" included, becomes the
        // button's label.
        if ("noBtn".equals(okText)) {
            sureView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            sureView.setText(okText);
        }
        // The listener receives the button view. When a listener is given, the dialog closes only
        // if that listener calls dismiss itself.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Updates the shown text at once if the dialog has been created; otherwise the stored text is
     * used when onCreate runs.
     */
    public void setContent(String content) {
        this.content = content;
        if (contentView != null) {
            contentView.setText(content);
        }
    }
}
