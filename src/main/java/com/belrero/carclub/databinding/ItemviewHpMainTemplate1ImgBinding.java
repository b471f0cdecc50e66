/*
 * Wraps the root of R.layout.itemview_hp_main_template1_img, an HPImgTemplate1View, in a binding
 * that holds only that view. Inflation goes through the three-argument inflate, which always calls
 * bind on the fresh root. bind casts the root and keeps it both as rootView and as
 * itemviewHPImgTemplate1View.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPImgTemplate1View;

public final class ItemviewHpMainTemplate1ImgBinding implements ViewBinding {
  @NonNull
  private final HPImgTemplate1View rootView;

  @NonNull
  public final HPImgTemplate1View itemviewHPImgTemplate1View;

  private ItemviewHpMainTemplate1ImgBinding(@NonNull HPImgTemplate1View rootView,
      @NonNull HPImgTemplate1View itemviewHPImgTemplate1View) {
    this.rootView = rootView;
    this.itemviewHPImgTemplate1View = itemviewHPImgTemplate1View;
  }

  @Override
  @NonNull
  public HPImgTemplate1View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainTemplate1ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainTemplate1ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_template1_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainTemplate1ImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPImgTemplate1View itemviewHPImgTemplate1View = (HPImgTemplate1View) rootView;

    return new ItemviewHpMainTemplate1ImgBinding((HPImgTemplate1View) rootView,
        itemviewHPImgTemplate1View);
  }
}
