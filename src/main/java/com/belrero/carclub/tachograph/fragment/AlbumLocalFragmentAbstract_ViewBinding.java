/*
 * Binds views from a fragment's layout to fields of an AlbumLocalFragmentAbstract, and later
 * clears them. The constructor looks up each view by resource id in the source view and assigns it
 * to the matching field with that field's type. unbind drops the reference to the target and sets
 * every field it filled back to null. The binding must be built before unbind is called, and
 * unbind works only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.belrero.carclub.tachograph.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;

public class AlbumLocalFragmentAbstract_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its being null is how a repeated unbind is
   * detected.
   */
  private AlbumLocalFragmentAbstract target;

  public AlbumLocalFragmentAbstract_ViewBinding(AlbumLocalFragmentAbstract target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.fragment_albums_freshlistview = Utils.findRequiredViewAsType(source, R.id.fragment_albums_freshlistview, "field 'fragment_albums_freshlistview'", MabangPullToRefresh.class);
    target.fragment_albums_gridview_edit = Utils.findRequiredViewAsType(source, R.id.fragment_albums_gridview_edit, "field 'fragment_albums_gridview_edit'", LinearLayout.class);
    target.albums_preview_detail_save = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_save, "field 'albums_preview_detail_save'", LinearLayout.class);
    target.albums_preview_detail_delete = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_delete, "field 'albums_preview_detail_delete'", LinearLayout.class);
    target.albums_preview_detail_cancel = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_cancel, "field 'albums_preview_detail_cancel'", LinearLayout.class);
    // The field name differs from the resource id here: the view with id nodata_interface goes
    // into nodata_interface_id.
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface, "field 'nodata_interface_id'", LinearLayout.class);
    target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.nodata_interface_image, "field 'nodata_interface_image'", ImageView.class);
    target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.nodata_interface_description, "field 'nodata_interface_description'", TextView.class);
    target.device_album_screen_result = Utils.findRequiredViewAsType(source, R.id.device_album_screen_result, "field 'device_album_screen_result'", TextView.class);
    target.device_album_screen_status = Utils.findRequiredViewAsType(source, R.id.device_album_screen_status, "field 'device_album_screen_status'", TextView.class);
    target.device_album_screen_condition = Utils.findRequiredViewAsType(source, R.id.device_album_screen_condition, "field 'device_album_screen_condition'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after the member is
    // set to null.
    AlbumLocalFragmentAbstract target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_albums_freshlistview = null;
    target.fragment_albums_gridview_edit = null;
    target.albums_preview_detail_save = null;
    target.albums_preview_detail_delete = null;
    target.albums_preview_detail_cancel = null;
    target.nodata_interface_id = null;
    target.nodata_interface_image = null;
    target.nodata_interface_description = null;
    target.device_album_screen_result = null;
    target.device_album_screen_status = null;
    target.device_album_screen_condition = null;
  }
}
