/*
 * Binds the views of the guide_login_floating_window layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up the login button, the close icon and the
 * tip text by id and wraps them, together with the root, in a holder whose fields never change.
 * The root LinearLayout fills both rootView and llChebaoLoginView, so that field needs no lookup.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class GuideLoginFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout llChebaoLoginView;

  @NonNull
  public final ImageView loginCloseIv;

  @NonNull
  public final TextView tvLoginTips;

  /**
   * Private, so a holder only comes from bind, which has already checked every looked-up argument
   * for null.
   */
  private GuideLoginFloatingWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull LinearLayout llChebaoLoginView, @NonNull ImageView loginCloseIv,
      @NonNull TextView tvLoginTips) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llChebaoLoginView = llChebaoLoginView;
    this.loginCloseIv = loginCloseIv;
    this.tvLoginTips = tvLoginTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLoginFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLoginFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // without adding it. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.guide_login_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLoginFloatingWindowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id held in id.
    int id;
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = (TextView) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // No lookup here, and the cast makes bind require a LinearLayout root. Any other root type
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llChebaoLoginView = (LinearLayout) rootView;

      id = R.id.login_close_iv;
      ImageView loginCloseIv = (ImageView) rootView.findViewById(id);
      if (loginCloseIv == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      TextView tvLoginTips = (TextView) rootView.findViewById(id);
      if (tvLoginTips == null) {
        break missingId;
      }

      return new GuideLoginFloatingWindowBinding((LinearLayout) rootView, btnLogin,
          llChebaoLoginView, loginCloseIv, tvLoginTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
