/*
 * Binds the main layout of the second activity, a LinearLayout root holding a Button and a
 * BridgeWebView, to typed references. The inflate overloads inflate the layout and hand the root
 * to bind. bind finds the button and then the web view by ID, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belrero.carclub.R;

public final class SecondactivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn2;

  @NonNull
  public final BridgeWebView mWebView;

  private SecondactivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btn2,
      @NonNull BridgeWebView mWebView) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondactivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so no layout params are built for it yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondactivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching is done by addView, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.secondactivity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondactivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.mWebView;
      // A view with this ID that is not a BridgeWebView makes this assignment throw
      // ClassCastException rather than report a missing view.
      BridgeWebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new SecondactivityMainBinding((LinearLayout) rootView, btn2, mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
