/*
 * Binds the five views that OCRCaptureActivity marks with @BindView to its fields by resource id,
 * and clears them on unbind. The first constructor uses the window's decor view as the lookup
 * root. unbind may run only once, and after it the activity's view fields are null.
 */
package com.belrero.carclub.common.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class OCRCaptureActivity_ViewBinding implements Unbinder {
  private OCRCaptureActivity target;

  public OCRCaptureActivity_ViewBinding(OCRCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OCRCaptureActivity_ViewBinding(OCRCaptureActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has a different type.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.capture_surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.leftBackLayout = Utils.findRequiredViewAsType(source, R.id.left_back_layout, "field 'leftBackLayout'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'mContainer'", RelativeLayout.class);
    target.mCaptureCropIV = Utils.findRequiredViewAsType(source, R.id.capture_crop_iv, "field 'mCaptureCropIV'", ImageView.class);
    target.cameraBtn = Utils.findRequiredViewAsType(source, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    OCRCaptureActivity target = this.target;
    // A second unbind throws, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.leftBackLayout = null;
    target.mContainer = null;
    target.mCaptureCropIV = null;
    target.cameraBtn = null;
  }
}
