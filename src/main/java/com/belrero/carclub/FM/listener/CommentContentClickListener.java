/*
 * Callback fired when a comment's text or reply button is tapped.
 */
package com.belrero.carclub.FM.listener;

import android.view.View;

public interface CommentContentClickListener {
    /**
     * 当用户点击评论内容
     *  data typeof ReplyBean
     */
    void commentContentClick(View view,Object data);
}
