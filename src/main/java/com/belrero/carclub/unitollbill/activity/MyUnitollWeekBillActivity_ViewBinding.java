/*
 * Fills six view fields of MyUnitollWeekBillActivity from the layout by id and nulls the same six
 * on unbind. A missing view, or one of another type, raises an error naming the field, so the
 * layout must keep these ids and widget types.
 */
package com.belrero.carclub.unitollbill.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

@UiThread
public class MyUnitollWeekBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value marks the binding as cleared.
   */
  private MyUnitollWeekBillActivity target;

  @UiThread
  public MyUnitollWeekBillActivity_ViewBinding(MyUnitollWeekBillActivity target) {
    // Looks the views up in the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUnitollWeekBillActivity_ViewBinding(MyUnitollWeekBillActivity target, View source) {
    this.target = target;

    target.unitoll_now_bill_prompt_layout = Utils.findRequiredViewAsType(source, R.id.unitoll_now_bill_prompt_layout, "field 'unitoll_now_bill_prompt_layout'", RelativeLayout.class);
    target.layoutUnitollInfoClick = Utils.findRequiredViewAsType(source, R.id.layout_unitoll_info_click, "field 'layoutUnitollInfoClick'", ConstraintLayout.class);
    target.tvPlateNumberProvince = Utils.findRequiredViewAsType(source, R.id.tv_plate_number_province, "field 'tvPlateNumberProvince'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvUnitollCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_unitoll_card_number, "field 'tvUnitollCardNumber'", TextView.class);
    // The list binds to id lv_bill_data_list, the same id that MyUnitollBillActivity_ViewBinding
    // uses.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_bill_data_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnitollWeekBillActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use the six fields, since each one is null.
    target.unitoll_now_bill_prompt_layout = null;
    target.layoutUnitollInfoClick = null;
    target.tvPlateNumberProvince = null;
    target.tvPlateNumber = null;
    target.tvUnitollCardNumber = null;
    target.listView = null;
  }
}
