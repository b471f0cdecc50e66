/*
 * Binds a layout that exposes no child views, only its LinearLayout root. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind, which
 * wraps it after a null check, so getRoot is the only handle callers get.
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

public final class LayoutUnitollServiceFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUnitollServiceFeatureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitollServiceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitollServiceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.layout_unitoll_service_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitollServiceFeatureBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so a null root is the only failure
    // checked; a root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutUnitollServiceFeatureBinding((LinearLayout) rootView);
  }
}
