/*
 * Binds the layout_custom_view_portrait layout: a LinearLayout root holding a TextView, a Space
 * and two LinearLayouts. inflate builds the tree, and bind resolves the four ids in order. bind
 * either returns a binding or throws a NullPointerException that names the first missing id.
 * getRoot returns the same view that was passed to bind.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutCustomViewPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAnotherWayLogin;

  @NonNull
  public final Space customViewSpace;

  @NonNull
  public final LinearLayout layoutCustomViewPortrait;

  @NonNull
  public final LinearLayout layoutWxLogin;

  private LayoutCustomViewPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAnotherWayLogin, @NonNull Space customViewSpace,
      @NonNull LinearLayout layoutCustomViewPortrait, @NonNull LinearLayout layoutWxLogin) {
    this.rootView = rootView;
    this.btnAnotherWayLogin = btnAnotherWayLogin;
    this.customViewSpace = customViewSpace;
    this.layoutCustomViewPortrait = layoutCustomViewPortrait;
    this.layoutWxLogin = layoutWxLogin;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated unattached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach here. If attaching was asked for, it happens through addView
    // on a parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_custom_view_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomViewPortraitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_another_way_login;
      TextView btnAnotherWayLogin = rootView.findViewById(id);
      if (btnAnotherWayLogin == null) {
        break missingId;
      }

      // The field is typed as Space, so the view with id custom_view_space must be a Space or a
      // subclass, or the assignment from findViewById fails with ClassCastException.
      id = R.id.custom_view_space;
      Space customViewSpace = rootView.findViewById(id);
      if (customViewSpace == null) {
        break missingId;
      }

      id = R.id.layout_custom_view_portrait;
      LinearLayout layoutCustomViewPortrait = rootView.findViewById(id);
      if (layoutCustomViewPortrait == null) {
        break missingId;
      }

      id = R.id.layout_wx_login;
      LinearLayout layoutWxLogin = rootView.findViewById(id);
      if (layoutWxLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found. A wrong root type
      // therefore shows up as ClassCastException rather than as the missing-view message.
      return new LayoutCustomViewPortraitBinding((LinearLayout) rootView, btnAnotherWayLogin,
          customViewSpace, layoutCustomViewPortrait, layoutWxLogin);
    }
    // For example, if layout_wx_login alone is absent, the first three lookups succeed, id ends as
    // R.id.layout_wx_login, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
