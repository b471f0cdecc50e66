/*
 * Turns the inflated R.layout.itemview_hp_main_template_img into a binding holding only its root,
 * an HPImgTemplateView. Both inflate paths end in bind, which validates and casts the root and
 * stores it twice. No child views are searched for.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPImgTemplateView;

public final class ItemviewHpMainTemplateImgBinding implements ViewBinding {
  @NonNull
  private final HPImgTemplateView rootView;

  @NonNull
  public final HPImgTemplateView itemviewHPImgTemplateView;

  private ItemviewHpMainTemplateImgBinding(@NonNull HPImgTemplateView rootView,
      @NonNull HPImgTemplateView itemviewHPImgTemplateView) {
    this.rootView = rootView;
    this.itemviewHPImgTemplateView = itemviewHPImgTemplateView;
  }

  @Override
  @NonNull
  public HPImgTemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainTemplateImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainTemplateImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_template_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainTemplateImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPImgTemplateView itemviewHPImgTemplateView = (HPImgTemplateView) rootView;

    return new ItemviewHpMainTemplateImgBinding((HPImgTemplateView) rootView,
        itemviewHPImgTemplateView);
  }
}
