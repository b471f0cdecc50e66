/*
 * Wraps the layout_peccancy_service_feature layout, whose LinearLayout root has no child views
 * referenced here, so the binding holds only that root. Both inflate overloads inflate the layout
 * and pass the root to bind, which checks it for null and casts it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutPeccancyServiceFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPeccancyServiceFeatureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeccancyServiceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeccancyServiceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_peccancy_service_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeccancyServiceFeatureBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation. A root that
    // is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPeccancyServiceFeatureBinding((LinearLayout) rootView);
  }
}
