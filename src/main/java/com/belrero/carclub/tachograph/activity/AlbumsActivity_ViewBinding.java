/*
 * Looks up each view that AlbumsActivity marks with @BindView in a source view and stores it in
 * the matching field, then clears those fields again on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails right away instead of leaving a null field.
 */
package com.belrero.carclub.tachograph.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class AlbumsActivity_ViewBinding implements Unbinder {
  private AlbumsActivity target;

  public AlbumsActivity_ViewBinding(AlbumsActivity target) {
    // With no source view given, it searches the activity's whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumsActivity_ViewBinding(AlbumsActivity target, View source) {
    this.target = target;

    // Each error string names the field it is for, so a failure says which binding is missing.
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.textViewDevice = Utils.findRequiredViewAsType(source, R.id.textViewDevice, "field 'textViewDevice'", TextView.class);
    target.textViewDevice_view = Utils.findRequiredView(source, R.id.textViewDevice_view, "field 'textViewDevice_view'");
    target.textViewLocal = Utils.findRequiredViewAsType(source, R.id.textViewLocal, "field 'textViewLocal'", TextView.class);
    target.textViewLocal_view = Utils.findRequiredView(source, R.id.textViewLocal_view, "field 'textViewLocal_view'");
    target.textViewCloud = Utils.findRequiredViewAsType(source, R.id.textViewCloud, "field 'textViewCloud'", TextView.class);
    target.textViewCloud_view = Utils.findRequiredView(source, R.id.textViewCloud_view, "field 'textViewCloud_view'");
    target.activity_album_viewpager = Utils.findRequiredViewAsType(source, R.id.activity_album_viewpager, "field 'activity_album_viewpager'", ViewPager.class);
    target.chk_all = Utils.findRequiredViewAsType(source, R.id.chk_all, "field 'chk_all'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AlbumsActivity target = this.target;
    // A second unbind throws because target has already been cleared; clearing it first also makes
    // the object refuse later use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabActionLeft = null;
    target.textViewDevice = null;
    target.textViewDevice_view = null;
    target.textViewLocal = null;
    target.textViewLocal_view = null;
    target.textViewCloud = null;
    target.textViewCloud_view = null;
    target.activity_album_viewpager = null;
    target.chk_all = null;
  }
}
