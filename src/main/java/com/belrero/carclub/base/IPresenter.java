package com.belrero.carclub.base;

/**
 * 框架中的每个 Presenter 都需要实现此类
 */
public interface IPresenter {
    /**
     * 做一些初始化操作
     */
    void onStart();

    /**
     * 做一些反初始化操作
     */
    void onDestroy();
}
