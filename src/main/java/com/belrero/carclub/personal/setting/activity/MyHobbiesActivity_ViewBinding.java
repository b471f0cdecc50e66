/*
 * ButterKnife binding that assigns the activity's seven view fields from the layout by id and
 * resource type, and nulls them all on unbind. The activity's ButterKnife.bind call in initView
 * drives it, so the fields are usable only after that call.
 */
package com.belrero.carclub.personal.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyHobbiesActivity_ViewBinding implements Unbinder {
  private MyHobbiesActivity target;

  public MyHobbiesActivity_ViewBinding(MyHobbiesActivity target) {
    // Resolves views from the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public MyHobbiesActivity_ViewBinding(MyHobbiesActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from the layout, and the
    // cast checks the stated widget class.
    target.firstServiceLL = Utils.findRequiredViewAsType(source, R.id.first_service_ll, "field 'firstServiceLL'", LinearLayout.class);
    target.firstServiceTV = Utils.findRequiredViewAsType(source, R.id.first_service_tv, "field 'firstServiceTV'", TextView.class);
    target.firstServiceRV = Utils.findRequiredViewAsType(source, R.id.first_service_rv, "field 'firstServiceRV'", RecyclerView.class);
    target.secondServiceLL = Utils.findRequiredViewAsType(source, R.id.second_service_ll, "field 'secondServiceLL'", LinearLayout.class);
    target.secondServiceTV = Utils.findRequiredViewAsType(source, R.id.second_service_tv, "field 'secondServiceTV'", TextView.class);
    target.secondServiceRV = Utils.findRequiredViewAsType(source, R.id.second_service_rv, "field 'secondServiceRV'", RecyclerView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHobbiesActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstServiceLL = null;
    target.firstServiceTV = null;
    target.firstServiceRV = null;
    target.secondServiceLL = null;
    target.secondServiceTV = null;
    target.secondServiceRV = null;
    target.sureBtn = null;
  }
}
