/*
 * Looks up each view field of MyMessageSubclassActivity by resource id and assigns it, using
 * either the window's decor view or a given root view. unbind sets every bound field back to null
 * and can run only once per binding.
 */
package com.belrero.carclub.personal.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class MyMessageSubclassActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the binding as cleared.
   */
  private MyMessageSubclassActivity target;

  /**
   * Uses the activity's decor view as the root, so the content view must already be set.
   */
  public MyMessageSubclassActivity_ViewBinding(MyMessageSubclassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageSubclassActivity_ViewBinding(MyMessageSubclassActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type. Note that the image and description fields use the no_data_interface
    // ids, not nodata_interface.
    target.message_subclass_listview = Utils.findRequiredViewAsType(source, R.id.message_subclass_listview, "field 'message_subclass_listview'", MabangPullToRefresh.class);
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface_id, "field 'nodata_interface_id'", LinearLayout.class);
    target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'nodata_interface_image'", ImageView.class);
    target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'nodata_interface_description'", TextView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    // The action bar view and the split line are bound as plain View with no type check.
    target.mActionBarView = Utils.findRequiredView(source, R.id.action_bar_view, "field 'mActionBarView'");
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSplitLine = Utils.findRequiredView(source, R.id.split_line, "field 'mSplitLine'");
    target.mMenuOneGuideIv = Utils.findRequiredViewAsType(source, R.id.menu_one_guide_iv, "field 'mMenuOneGuideIv'", ImageView.class);
    target.mMenuOneTv = Utils.findRequiredViewAsType(source, R.id.menu_one_tv, "field 'mMenuOneTv'", TextView.class);
    target.mMenuOneRl = Utils.findRequiredViewAsType(source, R.id.menu_one_rl, "field 'mMenuOneRl'", RelativeLayout.class);
    target.mMenuTwoGuideIv = Utils.findRequiredViewAsType(source, R.id.menu_two_guide_iv, "field 'mMenuTwoGuideIv'", ImageView.class);
    target.mMenuTwoTv = Utils.findRequiredViewAsType(source, R.id.menu_two_tv, "field 'mMenuTwoTv'", TextView.class);
    target.mMenuTwoRl = Utils.findRequiredViewAsType(source, R.id.menu_two_rl, "field 'mMenuTwoRl'", RelativeLayout.class);
    target.mMenuThreeGuideIv = Utils.findRequiredViewAsType(source, R.id.menu_three_guide_iv, "field 'mMenuThreeGuideIv'", ImageView.class);
    target.mMenuThreeTv = Utils.findRequiredViewAsType(source, R.id.menu_three_tv, "field 'mMenuThreeTv'", TextView.class);
    target.mMenuThreeRl = Utils.findRequiredViewAsType(source, R.id.menu_three_rl, "field 'mMenuThreeRl'", RelativeLayout.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'mMenuLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageSubclassActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to the views bound above.
    target.message_subclass_listview = null;
    target.nodata_interface_id = null;
    target.nodata_interface_image = null;
    target.nodata_interface_description = null;
    target.mBgIv = null;
    target.mActionBarView = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mSplitLine = null;
    target.mMenuOneGuideIv = null;
    target.mMenuOneTv = null;
    target.mMenuOneRl = null;
    target.mMenuTwoGuideIv = null;
    target.mMenuTwoTv = null;
    target.mMenuTwoRl = null;
    target.mMenuThreeGuideIv = null;
    target.mMenuThreeTv = null;
    target.mMenuThreeRl = null;
    target.mMenuLl = null;
  }
}
