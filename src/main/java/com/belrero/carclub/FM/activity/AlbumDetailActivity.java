package com.belrero.carclub.FM.activity;

/**
 * 专辑详情（旧入口名，页面同XmAlbumDetailActivity，读取albumId、albumName）
 */
public class AlbumDetailActivity extends XmAlbumDetailActivity {
}
