/* Stand-in for jjdxm-ijkplayer (com.dou361.ijkplayer, not served by any registry): thumbnail callback; the stand-in player never calls it. */
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
