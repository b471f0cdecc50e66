/*
 * Connects an AlbumCloudFragmentAbstract to the widgets of its inflated layout. The constructor
 * looks up each view by resource id inside source and stores it in the matching fragment field,
 * and unbind later sets those same fields back to null. The calls must come in that order, and
 * unbind may run only once, because the binding holds the fragment only until it is released.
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

public class AlbumCloudFragmentAbstract_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It stays non-null from construction until the first unbind,
   * which is how a repeated unbind is detected.
   */
  private AlbumCloudFragmentAbstract target;

  public AlbumCloudFragmentAbstract_ViewBinding(AlbumCloudFragmentAbstract target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws if the view is missing or is not of the
    // given class, so the layout must contain all twelve ids. The quoted text only names the field
    // in that error message.
    target.fragment_albums_freshlistview = Utils.findRequiredViewAsType(source, R.id.fragment_albums_freshlistview, "field 'fragment_albums_freshlistview'", MabangPullToRefresh.class);
    target.fragment_albums_gridview_edit = Utils.findRequiredViewAsType(source, R.id.fragment_albums_gridview_edit, "field 'fragment_albums_gridview_edit'", LinearLayout.class);
    target.albums_preview_detail_save = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_save, "field 'albums_preview_detail_save'", LinearLayout.class);
    target.albums_preview_detail_delete = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_delete, "field 'albums_preview_detail_delete'", LinearLayout.class);
    target.albums_preview_detail_cancel = Utils.findRequiredViewAsType(source, R.id.albums_preview_detail_cancel, "field 'albums_preview_detail_cancel'", LinearLayout.class);
    // The field name and the resource id differ here: nodata_interface_id receives the view whose
    // id is nodata_interface.
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface, "field 'nodata_interface_id'", LinearLayout.class);
    target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.nodata_interface_image, "field 'nodata_interface_image'", ImageView.class);
    target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.nodata_interface_description, "field 'nodata_interface_description'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tvSpace, "field 'tvSpace'", TextView.class);
    target.device_album_screen_result = Utils.findRequiredViewAsType(source, R.id.device_album_screen_result, "field 'device_album_screen_result'", TextView.class);
    target.device_album_screen_condition = Utils.findRequiredViewAsType(source, R.id.device_album_screen_condition, "field 'device_album_screen_condition'", ToggleButton.class);
    target.device_album_screen_status = Utils.findRequiredViewAsType(source, R.id.device_album_screen_status, "field 'device_album_screen_status'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumCloudFragmentAbstract target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view reference to null means the fragment no longer points at the old view
    // tree. This list mirrors the constructor's twelve assignments, so a field added there must
    // also be cleared here.
    target.fragment_albums_freshlistview = null;
    target.fragment_albums_gridview_edit = null;
    target.albums_preview_detail_save = null;
    target.albums_preview_detail_delete = null;
    target.albums_preview_detail_cancel = null;
    target.nodata_interface_id = null;
    target.nodata_interface_image = null;
    target.nodata_interface_description = null;
    target.tvSpace = null;
    target.device_album_screen_result = null;
    target.device_album_screen_condition = null;
    target.device_album_screen_status = null;
  }
}
