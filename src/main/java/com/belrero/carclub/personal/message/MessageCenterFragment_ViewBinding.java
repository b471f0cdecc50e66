/*
 * Connects the views of a MessageCenterFragment layout to that fragment's fields and later clears
 * them. The constructor looks up each id in the source view and writes the result straight into
 * the target's fields, so those fields must stay accessible from this package. unbind then drops
 * the target and nulls every field it set. The binding is single-use: one constructor call, then
 * at most one unbind.
 */
package com.belrero.carclub.personal.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterward marks the bindings as cleared.
   */
  private MessageCenterFragment target;

  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the source view or the view is not of the
    // given class, Butterknife's Utils throws an IllegalStateException whose message includes the
    // quoted field description.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.adFL = Utils.findRequiredViewAsType(source, R.id.ad_fl, "field 'adFL'", FrameLayout.class);
    target.adIV = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'adIV'", RoundImageView.class);
    target.adContainerFl = Utils.findRequiredViewAsType(source, R.id.ad_container_fl, "field 'adContainerFl'", FrameLayout.class);
    // The split line is bound as a plain View, so no class check is made.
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
    MessageCenterFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.adFL = null;
    target.adIV = null;
    target.adContainerFl = null;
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
