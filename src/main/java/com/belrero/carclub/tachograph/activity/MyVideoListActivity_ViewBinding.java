/*
 * Connects fourteen views of MyVideoListActivity's layout to its package-private fields and later
 * clears them. ButterKnife.bind in the activity creates this class. Its constructor finds each
 * view by id below a root view and casts it to the field's type, and unbind drops the target and
 * nulls the same fourteen fields in the same order.
 */
package com.belrero.carclub.tachograph.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding already released.
   */
  private MyVideoListActivity target;

  public MyVideoListActivity_ViewBinding(MyVideoListActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoListActivity_ViewBinding(MyVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The layout must therefore contain all fourteen ids, including the no-data and action-bar
    // views.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.tab_actiobar_right_text = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_right_text, "field 'tab_actiobar_right_text'", CheckBox.class);
    target.freshlistview = Utils.findRequiredViewAsType(source, R.id.myvideo_list_freshlistview, "field 'freshlistview'", ListView.class);
    target.myvideo_list_checked_function = Utils.findRequiredViewAsType(source, R.id.myvideo_list_checked_function, "field 'myvideo_list_checked_function'", RelativeLayout.class);
    target.myvideo_list_checked_download = Utils.findRequiredViewAsType(source, R.id.myvideo_list_checked_download, "field 'myvideo_list_checked_download'", TextView.class);
    target.myvideo_list_checked_delete = Utils.findRequiredViewAsType(source, R.id.myvideo_list_checked_delete, "field 'myvideo_list_checked_delete'", TextView.class);
    target.myvideo_list_checked_all = Utils.findRequiredViewAsType(source, R.id.myvideo_list_checked_all, "field 'myvideo_list_checked_all'", CheckBox.class);
    target.myvideo_list_total = Utils.findRequiredViewAsType(source, R.id.myvideo_list_total, "field 'myvideo_list_total'", TextView.class);
    target.myvideo_list_sort_tb = Utils.findRequiredViewAsType(source, R.id.myvideo_list_sort_tb, "field 'myvideo_list_sort_tb'", ToggleButton.class);
    // Field name and id differ here: the nodata_interface id fills nodata_interface_id.
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface, "field 'nodata_interface_id'", LinearLayout.class);
    target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.nodata_interface_image, "field 'nodata_interface_image'", ImageView.class);
    target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.nodata_interface_description, "field 'nodata_interface_description'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVideoListActivity target = this.target;
    if (target == null) {
      // Reached on a second unbind, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The views themselves are not touched; only the activity's references to them are dropped.
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.tab_actiobar_right_text = null;
    target.freshlistview = null;
    target.myvideo_list_checked_function = null;
    target.myvideo_list_checked_download = null;
    target.myvideo_list_checked_delete = null;
    target.myvideo_list_checked_all = null;
    target.myvideo_list_total = null;
    target.myvideo_list_sort_tb = null;
    target.nodata_interface_id = null;
    target.nodata_interface_image = null;
    target.nodata_interface_description = null;
  }
}
