/*
 * Finds the three views that BarCodeActivity marks with @BindView and stores them in its fields;
 * unbind clears those fields again.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  @UiThread
  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarCodeActivity_ViewBinding(BarCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type.
    target.totalLL = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'totalLL'", LinearLayout.class);
    target.codeNumberTV = Utils.findRequiredViewAsType(source, R.id.code_number_tv, "field 'codeNumberTV'", TextView.class);
    target.barCodeIV = Utils.findRequiredViewAsType(source, R.id.bar_code_iv, "field 'barCodeIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLL = null;
    target.codeNumberTV = null;
    target.barCodeIV = null;
  }
}
