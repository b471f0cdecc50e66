/*
 * Copies the four view references that MemoryCardAlbumListFragment uses from an inflated layout
 * into its fields, and sets them back to null on unbind. The constructor must run with the
 * fragment's root view before those fields are read, and unbind may be called only once.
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

public class MemoryCardAlbumListFragment_ViewBinding implements Unbinder {
    private MemoryCardAlbumListFragment target;

    public MemoryCardAlbumListFragment_ViewBinding(MemoryCardAlbumListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so a layout change fails here at bind time rather than later on first use.
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
        target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface_id, "field 'nodata_interface_id'", LinearLayout.class);
        target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
        target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        MemoryCardAlbumListFragment target = this.target;
        // A second unbind throws. target is cleared before the fields, so this binding stops
        // referring to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.nodata_interface_id = null;
        target.no_data_interface_description = null;
        target.no_data_interface_image = null;
    }
}
