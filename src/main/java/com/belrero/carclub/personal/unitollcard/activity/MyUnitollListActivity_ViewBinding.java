/*
 * Binds the views of MyUnitollListActivity with ButterKnife. It looks up the five annotated fields
 * in a source view and wires the empty-layout add button to addUnitoll. unbind later nulls those
 * fields and drops the click listener. The one-argument constructor uses the window's decor view
 * as the source, so setContentView must have run first.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class MyUnitollListActivity_ViewBinding implements Unbinder {
  private MyUnitollListActivity target;

  /**
   * Keeps the add button so unbind can remove the listener set on it.
   */
  private View view7f0a0a95;

  public MyUnitollListActivity_ViewBinding(MyUnitollListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyUnitollListActivity_ViewBinding(final MyUnitollListActivity target, View source) {
    this.target = target;

    View view;
    target.my_unitoll_card_listview = Utils.findRequiredViewAsType(source, R.id.my_unitoll_card_listview, "field 'my_unitoll_card_listview'", MabangPullToRefresh.class);
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    // The button is found once and then cast, because the same view is both stored in the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn' and method 'addUnitoll'");
    target.no_data_interface_add_btn = Utils.castView(view, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn'", TextView.class);
    view7f0a0a95 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls addUnitoll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addUnitoll(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyUnitollListActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_unitoll_card_listview = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
    target.no_data_interface_add_btn = null;

    view7f0a0a95.setOnClickListener(null);
    view7f0a0a95 = null;
  }
}
