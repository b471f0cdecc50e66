/*
 * Binds AlivcMineActivity's recycler field to the view with the matching id under a source view.
 * unbind clears that field, and a second call throws.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;

public class AlivcMineActivity_ViewBinding implements Unbinder {
  private AlivcMineActivity target;

  public AlivcMineActivity_ViewBinding(AlivcMineActivity target) {
    // With no source given, lookups start at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AlivcMineActivity_ViewBinding(AlivcMineActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlivcMineActivity target = this.target;
    // target is set to null after the first unbind, which makes a repeated call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
