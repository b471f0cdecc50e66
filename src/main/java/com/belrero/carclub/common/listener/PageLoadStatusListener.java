package com.belrero.carclub.common.listener;

/**
 * 页面加载错误监听
 */
public interface PageLoadStatusListener {

  //页面加载错误
  void pageLoadError();
}
