/*
 * Copies the ad's filter words at construction. In onCreate it sets up a full-width dialog
 * anchored to the bottom whose list shows each word through ArrayAdapter, meaning by its
 * toString(). Tapping a word dismisses the dialog first and then passes that FilterWord to the
 * callback, if one is set. The callback can be set before or after the dialog is shown, since it
 * is read only at tap time.
 */
package com.belrero.carclub.personal.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.belrero.carclub.R;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲模板广告的自定义不喜欢弹窗：列出广告给出的不喜欢原因，选中一项后回调并关闭。
 */
public class DislikeDialog extends Dialog {
    /**
     * Starts as an empty list, so a null DislikeInfo or a null word list yields an empty list
     * rather than null.
     */
    private List<FilterWord> mFilterWords = new ArrayList<>();
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context, R.style.viewDialog);
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            mFilterWords.addAll(dislikeInfo.getFilterWords());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_dislike_custom);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height; set after setContentView, once the window holds the
            // layout.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TTDislikeListView listView = (TTDislikeListView) findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mFilterWords));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because dismiss runs first, the dialog closes even if the callback throws.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    // The position indexes mFilterWords directly, since the adapter was built over
                    // this same list.
                    mOnDislikeItemClick.onItemClick(mFilterWords.get(position));
                }
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
