/*
 * Looks up the title text and payment-way list of a PayWayFragment inside the given view and
 * stores them in its fields, and unbind nulls both. Only the two-argument constructor exists, so
 * the caller must pass the fragment's inflated view, and a second unbind throws.
 */
package com.belrero.carclub.pay;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class PayWayFragment_ViewBinding implements Unbinder {
  private PayWayFragment target;

  public PayWayFragment_ViewBinding(PayWayFragment target, View source) {
    this.target = target;

    target.fragment_pay_way_title = Utils.findRequiredViewAsType(source, R.id.fragment_pay_way_title, "field 'fragment_pay_way_title'", TextView.class);
    target.fragmentPayWayListView = Utils.findRequiredViewAsType(source, R.id.fragment_pay_way_list, "field 'fragmentPayWayListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PayWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_pay_way_title = null;
    target.fragmentPayWayListView = null;
  }
}
