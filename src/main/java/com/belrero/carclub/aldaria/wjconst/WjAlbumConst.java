/*
 * Five fixed album mode codes, numbered 0 to 4, kept as compile-time int constants with no other
 * logic.
 */
package com.belrero.carclub.aldaria.wjconst;

/**
 * 功能：相册配置
 */
public class WjAlbumConst {
    public static final int ALBUM_NORMAL = 0;
    public static final int ALBUM_AUTO_LOCK = 1;
    public static final int ALBUM_CATCH = 2;
    public static final int ALBUM_HAND_LOCK = 3;
    public static final int ALBUM_PICTURE = 4;
}
