package com.belrero.carclub.base;

/**
 * 框架中的每个 Model 都需要实现此类
 */
public interface IModel<P extends IPresenter> {
    /**
     * 将 {@link IPresenter} 注入给 Model
     *
     * @param p 此类的实现 {@link BasePresenter}
     */
    void setPresenter(P p);

    /**
     * 由 {@link IPresenter#onStart()} 调用
     */
    void onStart();

    /**
     * 由 {@link IPresenter#onDestroy()} 调用
     */
    void onDestroy();
}
