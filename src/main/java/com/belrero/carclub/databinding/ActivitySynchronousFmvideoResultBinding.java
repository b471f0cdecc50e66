/*
 * Wraps an inflated layout tree in an object that holds a typed reference to each required child
 * view, so callers use fields instead of repeated lookups. Both inflate overloads build the tree
 * and pass it to bind, which can also be called on a tree inflated elsewhere. bind finds eight
 * children, including an included action bar that it wraps through TabActionbarBinding.bind. It
 * hands them and the root to the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * A view binding for layout file activity_synchronous_fmvideo_result.xml.
 */
public final class ActivitySynchronousFmvideoResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type throws ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button synchronousFmvideoResultBackbtn;

  @NonNull
  public final Button synchronousFmvideoResultBtn;

  @NonNull
  public final TextView synchronousFmvideoResultDownload;

  @NonNull
  public final TextView synchronousFmvideoResultDownloadTv1;

  @NonNull
  public final TextView synchronousFmvideoResultDownloadTv2;

  @NonNull
  public final ImageView synchronousFmvideoResultImg;

  @NonNull
  public final View synchronousFmvideoResultLine;

  /**
   * Holds a nested binding, not a raw view: bind finds the included view by tab_actionbar_id and
   * passes it to TabActionbarBinding.bind before storing the result here.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private ActivitySynchronousFmvideoResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button synchronousFmvideoResultBackbtn, @NonNull Button synchronousFmvideoResultBtn,
      @NonNull TextView synchronousFmvideoResultDownload,
      @NonNull TextView synchronousFmvideoResultDownloadTv1,
      @NonNull TextView synchronousFmvideoResultDownloadTv2,
      @NonNull ImageView synchronousFmvideoResultImg, @NonNull View synchronousFmvideoResultLine,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.synchronousFmvideoResultBackbtn = synchronousFmvideoResultBackbtn;
    this.synchronousFmvideoResultBtn = synchronousFmvideoResultBtn;
    this.synchronousFmvideoResultDownload = synchronousFmvideoResultDownload;
    this.synchronousFmvideoResultDownloadTv1 = synchronousFmvideoResultDownloadTv1;
    this.synchronousFmvideoResultDownloadTv2 = synchronousFmvideoResultDownloadTv2;
    this.synchronousFmvideoResultImg = synchronousFmvideoResultImg;
    this.synchronousFmvideoResultLine = synchronousFmvideoResultLine;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynchronousFmvideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is attached nowhere and its root takes no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynchronousFmvideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, while the parent still supplies layout parameters. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_synchronous_fmvideo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynchronousFmvideoResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks past the return to
    // the code below. That way id names the first view not found, and only one missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.synchronous_fmvideo_result_backbtn;
      Button synchronousFmvideoResultBackbtn = rootView.findViewById(id);
      if (synchronousFmvideoResultBackbtn == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_result_btn;
      Button synchronousFmvideoResultBtn = rootView.findViewById(id);
      if (synchronousFmvideoResultBtn == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_result_download;
      TextView synchronousFmvideoResultDownload = rootView.findViewById(id);
      if (synchronousFmvideoResultDownload == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_result_download_tv1;
      TextView synchronousFmvideoResultDownloadTv1 = rootView.findViewById(id);
      if (synchronousFmvideoResultDownloadTv1 == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_result_download_tv2;
      TextView synchronousFmvideoResultDownloadTv2 = rootView.findViewById(id);
      if (synchronousFmvideoResultDownloadTv2 == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_result_img;
      ImageView synchronousFmvideoResultImg = rootView.findViewById(id);
      if (synchronousFmvideoResultImg == null) {
        break missingId;
      }

      id = R.id.synchronous_fmvideo_result_line;
      View synchronousFmvideoResultLine = rootView.findViewById(id);
      if (synchronousFmvideoResultLine == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Reached only after the included view was found, so the nested bind call never receives
      // null from here.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivitySynchronousFmvideoResultBinding((LinearLayout) rootView,
          synchronousFmvideoResultBackbtn, synchronousFmvideoResultBtn,
          synchronousFmvideoResultDownload, synchronousFmvideoResultDownloadTv1,
          synchronousFmvideoResultDownloadTv2, synchronousFmvideoResultImg,
          synchronousFmvideoResultLine, binding_tabActionbarId);
    }
    // Turns the numeric ID into a readable name for the message, such as
    // "com.belrero.carclub:id/synchronous_fmvideo_result_img".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edited without its matching IDs therefore fails here, at bind time, rather than
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
