/*
 * Binds R.layout.itemview_hp_main_template_tab, whose root is an HPTabTemplateView and is the only
 * view the binding keeps. Inflation, optional attaching to a parent and binding happen in the
 * three-argument inflate. bind just checks the root, casts it and fills both fields with it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPTabTemplateView;

public final class ItemviewHpMainTemplateTabBinding implements ViewBinding {
  @NonNull
  private final HPTabTemplateView rootView;

  @NonNull
  public final HPTabTemplateView itemviewHPTabTemplateView;

  private ItemviewHpMainTemplateTabBinding(@NonNull HPTabTemplateView rootView,
      @NonNull HPTabTemplateView itemviewHPTabTemplateView) {
    this.rootView = rootView;
    this.itemviewHPTabTemplateView = itemviewHPTabTemplateView;
  }

  @Override
  @NonNull
  public HPTabTemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainTemplateTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainTemplateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_template_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainTemplateTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPTabTemplateView itemviewHPTabTemplateView = (HPTabTemplateView) rootView;

    return new ItemviewHpMainTemplateTabBinding((HPTabTemplateView) rootView,
        itemviewHPTabTemplateView);
  }
}
