/*
 * Base presenter that checks and stores its model and view, injects itself into the model and
 * starts the model at once. onDestroy forwards to the model, then drops both references. The model
 * is optional, so both lifecycle methods check it for null.
 */
package com.belrero.carclub.base;

import com.belrero.carclub.util.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mModel = model;
        this.mRootView = rootView;
        // Injection comes before onStart so the model already has its presenter when its own
        // onStart runs.
        this.mModel.setPresenter(this);//将Presenter注入Model
        // Called inside the constructor, so a subclass override of onStart runs before that
        // subclass's field initializers.
        onStart();
    }

    /**
     * 不需要 Model 时使用此构造函数
     *
     * @param rootView 当前页面的View
     */
    public BasePresenter(V rootView) {
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mRootView = rootView;
        onStart();
    }

    @Override
    public void onStart() {
        if (mModel != null)
            mModel.onStart();
    }

    @Override
    public void onDestroy() {
        if (mModel != null)
            mModel.onDestroy();
        // After this, mModel and mRootView are null, so subclasses must not touch them once
        // destroyed.
        this.mModel = null;
        this.mRootView = null;
    }
}
