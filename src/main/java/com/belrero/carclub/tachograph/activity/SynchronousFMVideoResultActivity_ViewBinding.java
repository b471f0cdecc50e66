/*
 * Connects each annotated field of SynchronousFMVideoResultActivity to its view by id, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument one assigns all ten fields from whatever root view it is given. unbind
 * nulls the fields and the target reference, so it can succeed only once per binding.
 */
package com.belrero.carclub.tachograph.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class SynchronousFMVideoResultActivity_ViewBinding implements Unbinder {
  private SynchronousFMVideoResultActivity target;

  public SynchronousFMVideoResultActivity_ViewBinding(SynchronousFMVideoResultActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SynchronousFMVideoResultActivity_ViewBinding(SynchronousFMVideoResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a null later.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.synchronous_fmvideo_result_img = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_result_img, "field 'synchronous_fmvideo_result_img'", ImageView.class);
    target.synchronous_fmvideo_result_download = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_result_download, "field 'synchronous_fmvideo_result_download'", TextView.class);
    target.synchronous_fmvideo_result_download_tv1 = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_result_download_tv1, "field 'synchronous_fmvideo_result_download_tv1'", TextView.class);
    target.synchronous_fmvideo_result_download_tv2 = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_result_download_tv2, "field 'synchronous_fmvideo_result_download_tv2'", TextView.class);
    target.synchronous_fmvideo_result_btn = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_result_btn, "field 'synchronous_fmvideo_result_btn'", Button.class);
    // The divider field is a plain View, so no type check is needed and findRequiredView is used
    // here.
    target.synchronous_fmvideo_result_line = Utils.findRequiredView(source, R.id.synchronous_fmvideo_result_line, "field 'synchronous_fmvideo_result_line'");
    target.synchronous_fmvideo_result_backbtn = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_result_backbtn, "field 'synchronous_fmvideo_result_backbtn'", Button.class);
  }

  @Override
  public void unbind() {
    SynchronousFMVideoResultActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views while the activity object
    // itself may still be alive.
    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.synchronous_fmvideo_result_img = null;
    target.synchronous_fmvideo_result_download = null;
    target.synchronous_fmvideo_result_download_tv1 = null;
    target.synchronous_fmvideo_result_download_tv2 = null;
    target.synchronous_fmvideo_result_btn = null;
    target.synchronous_fmvideo_result_line = null;
    target.synchronous_fmvideo_result_backbtn = null;
  }
}
