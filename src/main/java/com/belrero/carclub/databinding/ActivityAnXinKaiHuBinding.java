/*
 * Binds the activity_an_xin_kai_hu layout: a LinearLayout root that holds one EssenceKhWebView
 * under essence_web_view. inflate builds the layout, and bind looks up that single view. If it is
 * absent, bind throws a NullPointerException that names the ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.solrinix.kaihu.webview.EssenceKhWebView;

import com.belrero.carclub.R;

public final class ActivityAnXinKaiHuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EssenceKhWebView essenceWebView;

  private ActivityAnXinKaiHuBinding(@NonNull LinearLayout rootView,
      @NonNull EssenceKhWebView essenceWebView) {
    this.rootView = rootView;
    this.essenceWebView = essenceWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnXinKaiHuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnXinKaiHuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, comes back and is given to
    // bind.
    View root = inflater.inflate(R.layout.activity_an_xin_kai_hu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnXinKaiHuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup. id still holds this value if the break below is taken.
      id = R.id.essence_web_view;
      EssenceKhWebView essenceWebView = rootView.findViewById(id);
      if (essenceWebView == null) {
        break missingId;
      }

      return new ActivityAnXinKaiHuBinding((LinearLayout) rootView, essenceWebView);
    }
    // If essence_web_view is missing, the message ends in id/essence_web_view. A root that is not
    // a LinearLayout fails the cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
