/*
 * Binds three view fields of CarAgeActivity and routes clicks on linear_ll to viewLineClick
 * through a debouncing listener. The one-argument constructor uses the activity window's decor
 * view as the root. unbind clears the fields and removes the click listener, and may run only
 * once.
 */
package com.belrero.carclub.peccancy;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ContactView;

public class CarAgeActivity_ViewBinding implements Unbinder {
  private CarAgeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0a08ee;

  public CarAgeActivity_ViewBinding(CarAgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarAgeActivity_ViewBinding(final CarAgeActivity target, View source) {
    this.target = target;

    View view;
    target.carage_contactview = Utils.findRequiredViewAsType(source, R.id.carage_contactview, "field 'carage_contactview'", ContactView.class);
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_ll, "field 'linear_ll' and method 'viewLineClick'");
    target.linear_ll = Utils.castView(view, R.id.linear_ll, "field 'linear_ll'", LinearLayout.class);
    view7f0a08ee = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too quickly, so
    // viewLineClick does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewLineClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarAgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carage_contactview = null;
    target.view_line = null;
    target.linear_ll = null;

    // Removing the listener drops the listener's reference to the activity.
    view7f0a08ee.setOnClickListener(null);
    view7f0a08ee = null;
  }
}
