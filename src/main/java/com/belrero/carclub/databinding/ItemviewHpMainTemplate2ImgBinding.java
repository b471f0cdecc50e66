/*
 * Binds R.layout.itemview_hp_main_template2_img, whose root view is an HPImgTemplate2View and is
 * the binding's sole content. Callers either inflate fresh, optionally attaching to a parent, or
 * pass an existing view to bind. In both cases bind performs one cast and returns a binding whose
 * two fields share that root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPImgTemplate2View;

public final class ItemviewHpMainTemplate2ImgBinding implements ViewBinding {
  @NonNull
  private final HPImgTemplate2View rootView;

  @NonNull
  public final HPImgTemplate2View itemviewHPImgTemplate2View;

  private ItemviewHpMainTemplate2ImgBinding(@NonNull HPImgTemplate2View rootView,
      @NonNull HPImgTemplate2View itemviewHPImgTemplate2View) {
    this.rootView = rootView;
    this.itemviewHPImgTemplate2View = itemviewHPImgTemplate2View;
  }

  @Override
  @NonNull
  public HPImgTemplate2View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainTemplate2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainTemplate2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_template2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainTemplate2ImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPImgTemplate2View itemviewHPImgTemplate2View = (HPImgTemplate2View) rootView;

    return new ItemviewHpMainTemplate2ImgBinding((HPImgTemplate2View) rootView,
        itemviewHPImgTemplate2View);
  }
}
