/*
 * Binds the activity_alivc_mine layout, whose root is itself an XRecyclerView, so no child lookups
 * are made. bind casts the root and passes the same object as both the root and the xRecyclerView
 * field.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;

public final class ActivityAlivcMineBinding implements ViewBinding {
  @NonNull
  private final XRecyclerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final XRecyclerView xRecyclerView;

  private ActivityAlivcMineBinding(@NonNull XRecyclerView rootView,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlivcMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlivcMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alivc_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlivcMineBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no ID lookup here that could fail. A null root
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an XRecyclerView.
    XRecyclerView xRecyclerView = (XRecyclerView) rootView;

    return new ActivityAlivcMineBinding((XRecyclerView) rootView, xRecyclerView);
  }
}
