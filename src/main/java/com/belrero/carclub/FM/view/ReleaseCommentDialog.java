package com.belrero.carclub.FM.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.login.manager.LoginManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 评论文章
 */
public class ReleaseCommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity: dismiss() casts it to Activity to find the focused window.
     */
    private Context context;
    private Window window;
    private InputMethodManager imm;
    private EditText dialog_article_comment_content;
    private TextView dialog_article_comment_cancle, dialog_article_comment_release;
    private String userName = "";

    public ReleaseCommentDialog(Context context) {
        super(context, R.style.viewDialog);
        this.context = context;
        // The window is captured at construction and used later by onCreate and showBottom.
        window = getWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views after
        // setContentView.
        setContentView(R.layout.dialog_article_comment_layout);
        window.setWindowAnimations(R.style.AnimationBottom);
        initView();
        // This must run after initView because it writes to the EditText; it clears the reply
        // target and sets the hint to "写评论".
        setCommentContent("");
    }

    private void initView() {
        dialog_article_comment_content = (EditText) findViewById(R.id.dialog_article_comment_content);
        dialog_article_comment_cancle = (TextView) findViewById(R.id.dialog_article_comment_cancle);
        dialog_article_comment_release = (TextView) findViewById(R.id.dialog_article_comment_release);

        dialog_article_comment_content.addTextChangedListener(watcher);
        // Runs once here so that the release button starts disabled while the input is still
        // empty.
        changeButton();
        // Tapping the input only triggers a login check; the result of isLogin is not used here.
        dialog_article_comment_content.setOnClickListener(this);
        dialog_article_comment_cancle.setOnClickListener(new ReleaseCommentListener());
        dialog_article_comment_release.setOnClickListener(new ReleaseCommentListener());
        WindowManager windowManager = getWindow().getWindowManager();
        // Called after setContentView so that the full-width bottom layout applies to the inflated
        // window.
        showBottom(windowManager);
    }

    /**
     * 设置弹窗底部
     */
    public void showBottom(WindowManager windowManager) {
        // With no window manager the dialog keeps the style's default size and position.
        if (windowManager == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        // Uses the full screen width, a height that wraps the content, and bottom alignment, e.g.
        // 1080 px wide on a 1080-pixel-wide display.
        window.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_article_comment_content://输入评论内容
                LoginManager.getInstance().isLogin(context);
                break;
        }
    }

    private ReleaseCommentInterface releaseCommentInterface;

    public void setReleaseCommentInterface(ReleaseCommentInterface releaseCommentInterface) {
        this.releaseCommentInterface = releaseCommentInterface;
    }

    public class ReleaseCommentListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_article_comment_cancle:
                    // setReleaseCommentInterface must be called before either button is clicked,
                    // because the interface is used here directly.
                    releaseCommentInterface.doCancel();
                    break;
                case R.id.dialog_article_comment_release:
                    releaseCommentInterface.doConfirm();
                    break;
            }
        }
    }

    private void changeButton() {
        // The text is trimmed, so input made only of whitespace counts as empty and keeps release
        // disabled.
        if (TextUtils.isEmpty(dialog_article_comment_content.getText().toString().trim())) {
            dialog_article_comment_release.setTextColor(0xffebebeb);
            dialog_article_comment_release.setEnabled(false);
        } else {
            dialog_article_comment_release.setTextColor(0xffd1a86a);
            dialog_article_comment_release.setEnabled(true);
        }
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-evaluated after every edit so the enabled state always matches the current text.
            changeButton();
        }
    };

    //获取焦点，弹出输入键盘
    public void forceInputViewGetFocus() {
        dialog_article_comment_content.setFocusable(true);
        dialog_article_comment_content.setFocusableInTouchMode(true);
        dialog_article_comment_content.requestFocus();
        // The keyboard toggle is delayed 200 ms and runs on a Timer thread. imm is stored so
        // dismiss() can hide the keyboard. toggleSoftInput flips the state, so calling this while
        // the keyboard is shown hides it.
        new Timer().schedule(new TimerTask() {
            public void run() {
                imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    public interface ReleaseCommentInterface {
        public void doCancel();

        public void doConfirm();
    }

    /**
     * Returns trimmed text and never null; whitespace-only input returns "".
     */
    public String getCommentContent() {
        String content = dialog_article_comment_content.getText().toString().trim();
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getUserName() {
        // Maps a null userName to "".
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    /**
     * 设置回复对象，并更新输入框提示
     */
    public void setCommentContent(String userName) {
        // Only valid after onCreate, since it uses the EditText. An empty name gives the hint
        // "写评论"; "A" gives "回复   A:". The cursor moves to the end of any existing text.
        this.userName = userName;
        dialog_article_comment_content.setHint(TextUtils.isEmpty(userName) ? "写评论" : "回复   " + userName + ":");
        dialog_article_comment_content.setSelection(dialog_article_comment_content.getText().toString().length());
    }

    public void clearText() {
        dialog_article_comment_content.setText("");
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the activity's focused view, and only if
        // forceInputViewGetFocus has already set imm.
        super.dismiss();
        Activity activity = (Activity) context;
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
