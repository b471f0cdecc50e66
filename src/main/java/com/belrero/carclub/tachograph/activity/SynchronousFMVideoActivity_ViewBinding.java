/*
 * Binds seven views of SynchronousFMVideoActivity's layout to its fields and clears them on
 * unbind. The constructor looks up each id under a root view and casts it to the field's type.
 * unbind can run once, nulling the target reference and then the same seven fields.
 */
package com.belrero.carclub.tachograph.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class SynchronousFMVideoActivity_ViewBinding implements Unbinder {
  private SynchronousFMVideoActivity target;

  public SynchronousFMVideoActivity_ViewBinding(SynchronousFMVideoActivity target) {
    // The decor view is the root, so setContentView must come before binding, as it does in
    // initView.
    this(target, target.getWindow().getDecorView());
  }

  public SynchronousFMVideoActivity_ViewBinding(SynchronousFMVideoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw IllegalStateException, with the
    // quoted field name in the message.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.synchronous_fmvideo_begin_download = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_begin_download, "field 'synchronous_fmvideo_begin_download'", TextView.class);
    target.synchronous_fmvideo_begin_download_tv1 = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_begin_download_tv1, "field 'synchronous_fmvideo_begin_download_tv1'", TextView.class);
    target.synchronous_fmvideo_begin_download_tv2 = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_begin_download_tv2, "field 'synchronous_fmvideo_begin_download_tv2'", TextView.class);
    target.synchronous_fmvideo_begin_btn = Utils.findRequiredViewAsType(source, R.id.synchronous_fmvideo_begin_btn, "field 'synchronous_fmvideo_begin_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    SynchronousFMVideoActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.synchronous_fmvideo_begin_download = null;
    target.synchronous_fmvideo_begin_download_tv1 = null;
    target.synchronous_fmvideo_begin_download_tv2 = null;
    target.synchronous_fmvideo_begin_btn = null;
  }
}
