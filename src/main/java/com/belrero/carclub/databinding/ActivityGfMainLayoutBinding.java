/*
 * Gives typed fields for the views of the activity_gf_main_layout layout. inflate builds the view
 * tree and hands it to bind. bind finds each required child by ID, casts it, and wraps the
 * included action bar in a TabActionbarBinding. If a child is absent, it throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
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

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public final class ActivityGfMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView gfMainWebview;

  @NonNull
  public final Button gfOpenCardNextBtn;

  /**
   * Built by TabActionbarBinding.bind from the view found under tab_actionbar_id.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityGfMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView gfMainWebview, @NonNull Button gfOpenCardNextBtn,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.gfMainWebview = gfMainWebview;
    this.gfOpenCardNextBtn = gfOpenCardNextBtn;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGfMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGfMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent.
    // Attaching is done below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gf_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGfMainLayoutBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw below with id still set to the missing ID. The
    // return is reached only when all three views are found.
    missingId: {
      id = R.id.gf_main_webview;
      ProgressWebView gfMainWebview = (ProgressWebView) rootView.findViewById(id);
      if (gfMainWebview == null) {
        break missingId;
      }

      id = R.id.gf_open_card_next_btn;
      Button gfOpenCardNextBtn = (Button) rootView.findViewById(id);
      if (gfOpenCardNextBtn == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityGfMainLayoutBinding((LinearLayout) rootView, gfMainWebview,
          gfOpenCardNextBtn, binding_tabActionbarId);
    }
    // A missing webview, for example, yields a message ending in id/gf_main_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
