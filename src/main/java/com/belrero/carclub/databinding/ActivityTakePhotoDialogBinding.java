/*
 * Binds a layout whose LinearLayout root holds four TextView children, giving each a typed field.
 * inflate builds the tree and delegates to bind. bind finds each child by ID in a fixed order and
 * throws on the first one missing; otherwise it passes them all to the private constructor, so
 * every public field is non-null once an instance exists.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * A view binding for layout file activity_take_photo_dialog.xml.
 */
public final class ActivityTakePhotoDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carModelsSetHeadBtn;

  @NonNull
  public final TextView carinsureCancelBtn;

  @NonNull
  public final TextView carinsureTakePhotoBtn;

  @NonNull
  public final TextView carinsureXiangceChooseBtn;

  private ActivityTakePhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carModelsSetHeadBtn, @NonNull TextView carinsureCancelBtn,
      @NonNull TextView carinsureTakePhotoBtn, @NonNull TextView carinsureXiangceChooseBtn) {
    this.rootView = rootView;
    this.carModelsSetHeadBtn = carModelsSetHeadBtn;
    this.carinsureCancelBtn = carinsureCancelBtn;
    this.carinsureTakePhotoBtn = carinsureTakePhotoBtn;
    this.carinsureXiangceChooseBtn = carinsureXiangceChooseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below, with id still holding the ID that was just
    // searched for.
    missingId: {
      id = R.id.car_models_set_head_btn;
      TextView carModelsSetHeadBtn = rootView.findViewById(id);
      if (carModelsSetHeadBtn == null) {
        break missingId;
      }

      id = R.id.carinsure_cancel_btn;
      TextView carinsureCancelBtn = rootView.findViewById(id);
      if (carinsureCancelBtn == null) {
        break missingId;
      }

      id = R.id.carinsure_take_photo_btn;
      TextView carinsureTakePhotoBtn = rootView.findViewById(id);
      if (carinsureTakePhotoBtn == null) {
        break missingId;
      }

      id = R.id.carinsure_xiangce_choose_btn;
      TextView carinsureXiangceChooseBtn = rootView.findViewById(id);
      if (carinsureXiangceChooseBtn == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityTakePhotoDialogBinding((LinearLayout) rootView, carModelsSetHeadBtn,
          carinsureCancelBtn, carinsureTakePhotoBtn, carinsureXiangceChooseBtn);
    }
    // For example, "com.belrero.carclub:id/carinsure_cancel_btn" when the cancel view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
