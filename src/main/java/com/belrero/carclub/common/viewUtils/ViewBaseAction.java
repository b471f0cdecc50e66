/*
 * Contract for a view that can be shown and hidden on demand.
 */
package com.belrero.carclub.common.viewUtils;

/**
 * 显示/隐藏
 */
public interface ViewBaseAction {
    void show();

    void hide();
}
