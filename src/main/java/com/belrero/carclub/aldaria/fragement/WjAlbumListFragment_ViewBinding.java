/*
 * Assigns the grid and no-data view fields of a WjAlbumListFragment from views looked up by id in
 * its inflated layout, and nulls them on unbind. findRequiredViewAsType throws when an id is
 * absent or the view has another type, naming the field in the message.
 */
package com.belrero.carclub.aldaria.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;

public class WjAlbumListFragment_ViewBinding implements Unbinder {
  private WjAlbumListFragment target;

  public WjAlbumListFragment_ViewBinding(WjAlbumListFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface_id, "field 'nodata_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    WjAlbumListFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target. Each binding can
    // therefore be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.nodata_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
  }
}
