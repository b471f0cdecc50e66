/*
 * Holds typed references into the dialog_recharge_course_tips layout, which has a LinearLayout
 * root. The references are to a close image, a detail-course text button, a tips checkbox and the
 * LinearLayout around it. bind finds the four ids in order and builds the binding only when every
 * one is present. Otherwise the id it reached last, which is the first missing one, is named in a
 * NullPointerException. The inflate overloads create the tree and route it through bind.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogRechargeCourseTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final TextView btnDetailCourse;

  @NonNull
  public final CheckBox cbUnitollTips;

  @NonNull
  public final LinearLayout llUnitollTipsIsclose;

  private DialogRechargeCourseTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDialog, @NonNull TextView btnDetailCourse,
      @NonNull CheckBox cbUnitollTips, @NonNull LinearLayout llUnitollTipsIsclose) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnDetailCourse = btnDetailCourse;
    this.cbUnitollTips = cbUnitollTips;
    this.llUnitollTipsIsclose = llUnitollTipsIsclose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeCourseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, no layout params come from one,
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeCourseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_course_tips, parent, false);
    // Attaching is done by hand after inflation, and only when asked for; a null parent with
    // attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeCourseTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = (ImageView) rootView.findViewById(id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btn_detail_course;
      TextView btnDetailCourse = (TextView) rootView.findViewById(id);
      if (btnDetailCourse == null) {
        break missingId;
      }

      id = R.id.cb_unitoll_tips;
      // If this id names something other than a CheckBox in the layout, the cast throws
      // ClassCastException instead of taking the missing-view path.
      CheckBox cbUnitollTips = (CheckBox) rootView.findViewById(id);
      if (cbUnitollTips == null) {
        break missingId;
      }

      id = R.id.ll_unitoll_tips_isclose;
      LinearLayout llUnitollTipsIsclose = (LinearLayout) rootView.findViewById(id);
      if (llUnitollTipsIsclose == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field of the binding is non-null.
      return new DialogRechargeCourseTipsBinding((LinearLayout) rootView, btnCloseDialog,
          btnDetailCourse, cbUnitollTips, llUnitollTipsIsclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
