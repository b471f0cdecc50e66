/*
 * Binds the single RecyclerView field of HomePageMoreFragment by id and nulls it on unbind. The
 * lookup throws if the id is absent or is not a RecyclerView, and a second unbind throws.
 */
package com.belrero.carclub.homepage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class HomePageMoreFragment_ViewBinding implements Unbinder {
  private HomePageMoreFragment target;

  public HomePageMoreFragment_ViewBinding(HomePageMoreFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.homepage_more_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
