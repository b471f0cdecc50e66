/*
 * Gives typed access to the root of R.layout.itemview_hp_main_service_recommend, an
 * HPMainServiceRecommendView, which is the only view this binding holds. The no-parent inflate
 * overload forwards to the three-argument one. That overload inflates, optionally adds the view to
 * parent, and calls bind, which only casts the root and wraps it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPMainServiceRecommendView;

public final class ItemviewHpMainServiceRecommendBinding implements ViewBinding {
  @NonNull
  private final HPMainServiceRecommendView rootView;

  @NonNull
  public final HPMainServiceRecommendView itemviewHPMainServiceRecommendView;

  private ItemviewHpMainServiceRecommendBinding(
      @NonNull HPMainServiceRecommendView rootView,
      @NonNull HPMainServiceRecommendView itemviewHPMainServiceRecommendView) {
    this.rootView = rootView;
    this.itemviewHPMainServiceRecommendView = itemviewHPMainServiceRecommendView;
  }

  @Override
  @NonNull
  public HPMainServiceRecommendView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainServiceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainServiceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_service_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainServiceRecommendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPMainServiceRecommendView itemviewHPMainServiceRecommendView = (HPMainServiceRecommendView) rootView;

    return new ItemviewHpMainServiceRecommendBinding((HPMainServiceRecommendView) rootView,
        itemviewHPMainServiceRecommendView);
  }
}
