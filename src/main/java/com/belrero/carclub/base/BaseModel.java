/*
 * Default IModel that stores the presenter BasePresenter injects and leaves onStart and onDestroy
 * empty for subclasses to override.
 */
package com.belrero.carclub.base;

public class BaseModel<P extends IPresenter> implements IModel<P> {
    protected P mPresenter;

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 由 {@link IPresenter#onStart()} 调用
     */
    @Override
    public void onStart() {

    }

    /**
     * 由 {@link IPresenter#onDestroy()} 调用
     */
    @Override
    public void onDestroy() {

    }
}
