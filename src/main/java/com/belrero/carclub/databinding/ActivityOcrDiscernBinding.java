/*
 * Collects typed references to the activity_ocr_discern layout: a SurfaceView, crop and button
 * ImageViews, a LinearLayout and several plain Views around a RelativeLayout root. inflate builds
 * the tree and passes its root to bind. bind checks ten child IDs in order and throws on the first
 * absent one; otherwise it builds the instance through the private constructor. captureContainer
 * is not looked up at all but is the root itself, so it and getRoot return the same object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityOcrDiscernBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView cameraBtn;

  /**
   * Always the same object as rootView, because bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final ImageView captureCropBgIv;

  @NonNull
  public final ImageView captureCropIv;

  @NonNull
  public final SurfaceView captureSurfaceView;

  @NonNull
  public final LinearLayout leftBackLayout;

  @NonNull
  public final View leftFillView;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  private ActivityOcrDiscernBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull ImageView cameraBtn, @NonNull RelativeLayout captureContainer,
      @NonNull ImageView captureCropBgIv, @NonNull ImageView captureCropIv,
      @NonNull SurfaceView captureSurfaceView, @NonNull LinearLayout leftBackLayout,
      @NonNull View leftFillView, @NonNull View leftView, @NonNull View rightView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cameraBtn = cameraBtn;
    this.captureContainer = captureContainer;
    this.captureCropBgIv = captureCropBgIv;
    this.captureCropIv = captureCropIv;
    this.captureSurfaceView = captureSurfaceView;
    this.leftBackLayout = leftBackLayout;
    this.leftFillView = leftFillView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrDiscernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; the view is added after inflation, so the
    // inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_ocr_discern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrDiscernBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      ImageView cameraBtn = rootView.findViewById(id);
      if (cameraBtn == null) {
        break missingId;
      }

      // No lookup and no null check here, so id still holds camera_btn's ID; a later failure sets
      // id anew before breaking. Because this cast comes before the remaining lookups, a root that
      // is not a RelativeLayout throws ClassCastException here even if later views are also
      // missing.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.capture_crop_bg_iv;
      ImageView captureCropBgIv = rootView.findViewById(id);
      if (captureCropBgIv == null) {
        break missingId;
      }

      id = R.id.capture_crop_iv;
      ImageView captureCropIv = rootView.findViewById(id);
      if (captureCropIv == null) {
        break missingId;
      }

      id = R.id.capture_surface_view;
      SurfaceView captureSurfaceView = rootView.findViewById(id);
      if (captureSurfaceView == null) {
        break missingId;
      }

      id = R.id.left_back_layout;
      LinearLayout leftBackLayout = rootView.findViewById(id);
      if (leftBackLayout == null) {
        break missingId;
      }

      id = R.id.left_fill_view;
      View leftFillView = rootView.findViewById(id);
      if (leftFillView == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast again here; it refers to the same object already passed as
      // captureContainer.
      return new ActivityOcrDiscernBinding((RelativeLayout) rootView, bottomView, cameraBtn,
          captureContainer, captureCropBgIv, captureCropIv, captureSurfaceView, leftBackLayout,
          leftFillView, leftView, rightView, topView);
    }
    // id names the first view in lookup order, from bottom_view through top_view, whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
