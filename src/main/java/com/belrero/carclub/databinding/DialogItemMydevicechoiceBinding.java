/*
 * Wraps the dialog_item_mydevicechoice layout, a LinearLayout root with an image, an inner
 * LinearLayout and a text view, in one object with typed final fields. inflate builds the tree and
 * delegates to bind. bind resolves the three children in order, stops at the first absent one and
 * reports its resource name. It constructs the binding only when all three are present.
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

public final class DialogItemMydevicechoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogItemMydevicechoiceIv1;

  /**
   * Declared as LinearLayout, so bind's assignment fails with ClassCastException if the layout
   * element with this ID is of another class.
   */
  @NonNull
  public final LinearLayout dialogItemMydevicechoiceRl1;

  @NonNull
  public final TextView dialogItemMydevicechoiceTv1;

  /**
   * Private, so instances come only from bind after all three null checks pass.
   */
  private DialogItemMydevicechoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogItemMydevicechoiceIv1,
      @NonNull LinearLayout dialogItemMydevicechoiceRl1,
      @NonNull TextView dialogItemMydevicechoiceTv1) {
    this.rootView = rootView;
    this.dialogItemMydevicechoiceIv1 = dialogItemMydevicechoiceIv1;
    this.dialogItemMydevicechoiceRl1 = dialogItemMydevicechoiceRl1;
    this.dialogItemMydevicechoiceTv1 = dialogItemMydevicechoiceTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemMydevicechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemMydevicechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_mydevicechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemMydevicechoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The order is iv1, rl1, tv1. If both iv1 and tv1 are missing, the message names iv1.
    missingId: {
      id = R.id.dialog_item_mydevicechoice_iv1;
      ImageView dialogItemMydevicechoiceIv1 = rootView.findViewById(id);
      if (dialogItemMydevicechoiceIv1 == null) {
        break missingId;
      }

      id = R.id.dialog_item_mydevicechoice_rl1;
      LinearLayout dialogItemMydevicechoiceRl1 = rootView.findViewById(id);
      if (dialogItemMydevicechoiceRl1 == null) {
        break missingId;
      }

      id = R.id.dialog_item_mydevicechoice_tv1;
      TextView dialogItemMydevicechoiceTv1 = rootView.findViewById(id);
      if (dialogItemMydevicechoiceTv1 == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after all
      // children were found.
      return new DialogItemMydevicechoiceBinding((LinearLayout) rootView,
          dialogItemMydevicechoiceIv1, dialogItemMydevicechoiceRl1, dialogItemMydevicechoiceTv1);
    }
    // The ID is turned into its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
