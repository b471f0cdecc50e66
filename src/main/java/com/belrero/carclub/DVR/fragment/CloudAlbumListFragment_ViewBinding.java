/*
 * Finds the grid, the empty layout and its text and image views of CloudAlbumListFragment by view
 * id and assigns them, then clears all four on unbind. CloudAlbumListFragment binds again each
 * time its view is created.
 */
package com.belrero.carclub.DVR.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;

public class CloudAlbumListFragment_ViewBinding implements Unbinder {
  private CloudAlbumListFragment target;

  public CloudAlbumListFragment_ViewBinding(CloudAlbumListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, so the fragment's layout must contain all four views.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface_id, "field 'nodata_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudAlbumListFragment target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.nodata_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
  }
}
