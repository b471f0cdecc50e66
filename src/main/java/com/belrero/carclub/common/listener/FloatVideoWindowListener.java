/*
 * Callback that receives a DragPlayVideoPopupWindow so the implementer can fill it with data.
 */
package com.belrero.carclub.common.listener;

import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;

public interface FloatVideoWindowListener {
    void setFloatPopupWindowData(DragPlayVideoPopupWindow window);
}
