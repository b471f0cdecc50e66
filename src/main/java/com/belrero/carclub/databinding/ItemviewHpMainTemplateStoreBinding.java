/*
 * Binds R.layout.itemview_hp_main_template_store, whose root is an HPStoreTemplateView and is the
 * only view tracked. Either inflate overload produces the root and passes it to bind. bind casts
 * the root and stores it under rootView and itemviewHPTabTemplateView, performing no findViewById
 * calls.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPStoreTemplateView;

public final class ItemviewHpMainTemplateStoreBinding implements ViewBinding {
  @NonNull
  private final HPStoreTemplateView rootView;

  @NonNull
  public final HPStoreTemplateView itemviewHPTabTemplateView;

  private ItemviewHpMainTemplateStoreBinding(@NonNull HPStoreTemplateView rootView,
      @NonNull HPStoreTemplateView itemviewHPTabTemplateView) {
    this.rootView = rootView;
    this.itemviewHPTabTemplateView = itemviewHPTabTemplateView;
  }

  @Override
  @NonNull
  public HPStoreTemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainTemplateStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainTemplateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_template_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainTemplateStoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPStoreTemplateView itemviewHPTabTemplateView = (HPStoreTemplateView) rootView;

    return new ItemviewHpMainTemplateStoreBinding((HPStoreTemplateView) rootView,
        itemviewHPTabTemplateView);
  }
}
