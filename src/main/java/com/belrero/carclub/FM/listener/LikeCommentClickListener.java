/*
 * Callback fired when the user taps the like area of a comment.
 */
package com.belrero.carclub.FM.listener;

import android.view.View;

public interface LikeCommentClickListener {
    /**
     * 当用户点赞评论
     * data typeof ReplyBean
     */
    void likeCommentClick(View view, Object data);
}
