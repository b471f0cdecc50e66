/*
 * Binds four views of a WashCarCommentFragment layout to its fields by id and throws if any is
 * missing or of the wrong type. No click listeners are set, so unbind only nulls the fields.
 * unbind clears target first, so calling it a second time throws IllegalStateException.
 */
package com.belrero.carclub.washcar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class WashCarCommentFragment_ViewBinding implements Unbinder {
  private WashCarCommentFragment target;

  public WashCarCommentFragment_ViewBinding(WashCarCommentFragment target, View source) {
    this.target = target;

    // The fragment's initView uses these empty-state views right after binding, so they must exist
    // in the inflated layout.
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    target.mabangPullToRefresh = Utils.findRequiredViewAsType(source, R.id.washcar_comment_refresh_listview, "field 'mabangPullToRefresh'", MabangPullToRefresh.class);
  }

  @Override
  public void unbind() {
    WashCarCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
    target.mabangPullToRefresh = null;
  }
}
