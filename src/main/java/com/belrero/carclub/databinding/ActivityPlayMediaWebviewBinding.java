/*
 * Holds typed references to the views of the activity_play_media_webview layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, which finds nonVideoLayout and then
 * webView by id and throws NullPointerException naming the first id it cannot find. Only bind
 * reaches the private constructor, so every field of a returned instance is non-null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityPlayMediaWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final WebView webView;

  private ActivityPlayMediaWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout nonVideoLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMediaWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMediaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false means the inflater uses parent only to build the root's
    // layout params. Attaching is done by hand just below, and attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_play_media_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMediaWebviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = rootView.findViewById(id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after both views are found, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPlayMediaWebviewBinding((LinearLayout) rootView, nonVideoLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
