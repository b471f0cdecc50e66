/*
 * Binds the activity's view fields to views found by id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so it needs
 * the content view in place. AlbumsPreviewActivity meets this by calling ButterKnife.bind after
 * setContentView.
 */
package com.belrero.carclub.tachograph.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class AlbumsPreviewActivity_ViewBinding implements Unbinder {
  private AlbumsPreviewActivity target;

  public AlbumsPreviewActivity_ViewBinding(AlbumsPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumsPreviewActivity_ViewBinding(AlbumsPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    // tab_linear uses the untyped lookup because its field is a plain View.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.tab_linear = Utils.findRequiredView(source, R.id.tab_linear, "field 'tab_linear'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.albums_preview_vp, "field 'mViewPager'", ViewPager.class);
    target.albums_preview_detail_ll = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_ll, "field 'albums_preview_detail_ll'", LinearLayout.class);
    target.albums_preview_detail_share = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_share, "field 'albums_preview_detail_share'", LinearLayout.class);
    target.albums_preview_detail_save = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_save, "field 'albums_preview_detail_save'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.albums_preview_detail_delete = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_delete, "field 'albums_preview_detail_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlbumsPreviewActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.tab_linear = null;
    target.mViewPager = null;
    target.albums_preview_detail_ll = null;
    target.albums_preview_detail_share = null;
    target.albums_preview_detail_save = null;
    target.tvSave = null;
    target.albums_preview_detail_delete = null;
  }
}
