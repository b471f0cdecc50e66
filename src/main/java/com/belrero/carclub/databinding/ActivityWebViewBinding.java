/*
 * Binds the web view screen's layout to its views: a `ProgressWebView`, header and action bar
 * parts, a video container and the title text. It also wraps an included section in its own
 * binding type. `inflate` loads the layout and passes its root to `bind`. `bind` looks up each
 * child in order, hands the included view to `IncludeOtherNetworkConnectStateBinding.bind`, and
 * throws on the first ID that is not found. The private constructor stores the results in final
 * fields that callers read directly.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView advJump;

  @NonNull
  public final RelativeLayout headViewLayout;

  /**
   * Plain `View` type, so `bind` checks only that a view with this ID is present, whatever its
   * class.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout tabActionbarClose;

  @NonNull
  public final LinearLayout tabActionbarLeft;

  @NonNull
  public final RelativeLayout tabActionbarRightBtn;

  @NonNull
  public final ImageView tabRightImage;

  @NonNull
  public final TextView tabRightText;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Holds the binding built from the included view rather than the view itself, so callers reach
   * that section's children through it.
   */
  @NonNull
  public final IncludeOtherNetworkConnectStateBinding webviewNetworkConnectState;

  @NonNull
  public final TextView webviewTabActionbarTitle;

  /**
   * Called only from `bind`, which has already found every view and built the nested binding.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressWebView advJump,
      @NonNull RelativeLayout headViewLayout, @NonNull View statusView,
      @NonNull LinearLayout tabActionbarClose, @NonNull LinearLayout tabActionbarLeft,
      @NonNull RelativeLayout tabActionbarRightBtn, @NonNull ImageView tabRightImage,
      @NonNull TextView tabRightText, @NonNull FrameLayout videoLayout,
      @NonNull IncludeOtherNetworkConnectStateBinding webviewNetworkConnectState,
      @NonNull TextView webviewTabActionbarTitle) {
    this.rootView = rootView;
    this.advJump = advJump;
    this.headViewLayout = headViewLayout;
    this.statusView = statusView;
    this.tabActionbarClose = tabActionbarClose;
    this.tabActionbarLeft = tabActionbarLeft;
    this.tabActionbarRightBtn = tabActionbarRightBtn;
    this.tabRightImage = tabRightImage;
    this.tabRightText = tabRightText;
    this.videoLayout = videoLayout;
    this.webviewNetworkConnectState = webviewNetworkConnectState;
    this.webviewTabActionbarTitle = webviewTabActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; the root is returned and attached below
    // when requested.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Requires a non-null `parent` when `attachToParent` is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with `id` left at the ID that failed.
    missingId: {
      id = R.id.adv_jump;
      ProgressWebView advJump = (ProgressWebView) rootView.findViewById(id);
      if (advJump == null) {
        break missingId;
      }

      id = R.id.head_view_layout;
      RelativeLayout headViewLayout = (RelativeLayout) rootView.findViewById(id);
      if (headViewLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_close;
      LinearLayout tabActionbarClose = (LinearLayout) rootView.findViewById(id);
      if (tabActionbarClose == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_left;
      LinearLayout tabActionbarLeft = (LinearLayout) rootView.findViewById(id);
      if (tabActionbarLeft == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_rightBtn;
      RelativeLayout tabActionbarRightBtn = (RelativeLayout) rootView.findViewById(id);
      if (tabActionbarRightBtn == null) {
        break missingId;
      }

      id = R.id.tab_right_image;
      ImageView tabRightImage = (ImageView) rootView.findViewById(id);
      if (tabRightImage == null) {
        break missingId;
      }

      id = R.id.tab_right_text;
      TextView tabRightText = (TextView) rootView.findViewById(id);
      if (tabRightText == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = (FrameLayout) rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webview_network_connect_state;
      // Typed as plain `View` because only the included section's own binding casts and reads its
      // children.
      View webviewNetworkConnectState = rootView.findViewById(id);
      if (webviewNetworkConnectState == null) {
        break missingId;
      }
      // Runs before the title lookup, so any exception thrown from this call propagates first, and
      // the title is never checked in that case.
      IncludeOtherNetworkConnectStateBinding binding_webviewNetworkConnectState = IncludeOtherNetworkConnectStateBinding.bind(webviewNetworkConnectState);

      id = R.id.webview_tab_actionbar_title;
      TextView webviewTabActionbarTitle = (TextView) rootView.findViewById(id);
      if (webviewTabActionbarTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is what gets stored in the field.
      return new ActivityWebViewBinding((LinearLayout) rootView, advJump, headViewLayout,
          statusView, tabActionbarClose, tabActionbarLeft, tabActionbarRightBtn, tabRightImage,
          tabRightText, videoLayout, binding_webviewNetworkConnectState, webviewTabActionbarTitle);
    }
    // `id` still holds the ID from the lookup that broke out, for example `R.id.video_layout` if
    // only that one was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
