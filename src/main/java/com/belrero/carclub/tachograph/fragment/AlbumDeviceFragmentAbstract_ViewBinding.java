/*
 * Connects an AlbumDeviceFragmentAbstract to the widgets of its layout, including the
 * not-connected panel, the connect button and the connection message. The constructor finds each
 * view by resource id in source and writes it into the fragment's fields, and unbind clears them
 * again. The constructor must run before unbind, and unbind must be called only once, since the
 * stored target is what marks the binding as still active.
 */
package com.belrero.carclub.tachograph.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;

public class AlbumDeviceFragmentAbstract_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is non-null only between construction and the first unbind.
   */
  private AlbumDeviceFragmentAbstract target;

  public AlbumDeviceFragmentAbstract_ViewBinding(AlbumDeviceFragmentAbstract target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with the id or the view is not of the
    // stated class, so all fifteen ids must exist in the inflated layout. The quoted string only
    // labels the field in that error.
    target.fragment_albums_freshlistview = Utils.findRequiredViewAsType(source, R.id.fragment_albums_freshlistview, "field 'fragment_albums_freshlistview'", MabangPullToRefresh.class);
    target.fragment_albums_gridview_edit = Utils.findRequiredViewAsType(source, R.id.fragment_albums_gridview_edit, "field 'fragment_albums_gridview_edit'", LinearLayout.class);
    // The field name differs from the id: nodata_interface_id gets the view with id
    // nodata_interface.
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface, "field 'nodata_interface_id'", LinearLayout.class);
    target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.nodata_interface_image, "field 'nodata_interface_image'", ImageView.class);
    target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.nodata_interface_description, "field 'nodata_interface_description'", TextView.class);
    target.albums_not_connect = Utils.findRequiredViewAsType(source, R.id.albums_not_connect, "field 'albums_not_connect'", LinearLayout.class);
    target.albums_preview_detail_save = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_save, "field 'albums_preview_detail_save'", LinearLayout.class);
    target.albums_preview_detail_delete = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_delete, "field 'albums_preview_detail_delete'", LinearLayout.class);
    target.albums_preview_detail_cancel = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_cancel, "field 'albums_preview_detail_cancel'", LinearLayout.class);
    // Unlike the other lookups, this one does no class check. Any view type under
    // device_album_screen_rl is accepted, as long as the view is present.
    target.device_album_screen_rl = Utils.findRequiredView(source, R.id.device_album_screen_rl, "field 'device_album_screen_rl'");
    // btnConectWifi is filled from the tachograph_album_to_connect id, not from an id of its own
    // name, so renaming either side requires changing this line.
    target.btnConectWifi = Utils.findRequiredViewAsType(source, R.id.tachograph_album_to_connect, "field 'btnConectWifi'", Button.class);
    target.tachograph_album_to_connect_success = Utils.findRequiredViewAsType(source, R.id.tachograph_album_to_connect_success, "field 'tachograph_album_to_connect_success'", TextView.class);
    target.device_album_screen_result = Utils.findRequiredViewAsType(source, R.id.device_album_screen_result, "field 'device_album_screen_result'", TextView.class);
    target.device_album_screen_status = Utils.findRequiredViewAsType(source, R.id.device_album_screen_status, "field 'device_album_screen_status'", TextView.class);
    target.device_album_screen_condition = Utils.findRequiredViewAsType(source, R.id.device_album_screen_condition, "field 'device_album_screen_condition'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    AlbumDeviceFragmentAbstract target = this.target;
    // This check catches a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all fifteen fields drops the fragment's references to the old views. Each field
    // assigned in the constructor must also appear here, or that field keeps its view after
    // unbind.
    target.fragment_albums_freshlistview = null;
    target.fragment_albums_gridview_edit = null;
    target.nodata_interface_id = null;
    target.nodata_interface_image = null;
    target.nodata_interface_description = null;
    target.albums_not_connect = null;
    target.albums_preview_detail_save = null;
    target.albums_preview_detail_delete = null;
    target.albums_preview_detail_cancel = null;
    target.device_album_screen_rl = null;
    target.btnConectWifi = null;
    target.tachograph_album_to_connect_success = null;
    target.device_album_screen_result = null;
    target.device_album_screen_status = null;
    target.device_album_screen_condition = null;
  }
}
