/*
 * Maps the dialog_qr_code_use_description layout, which has a LinearLayout root, to typed fields
 * for its title, its scrollable content text and its confirm button. Views are resolved once in
 * bind, in the fixed order content, scroll view, confirm, title. The first absent id stops the
 * search, and its resource name goes into a NullPointerException. inflate is the usual entry point
 * and forwards the tree it has just built to bind.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogQrCodeUseDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleTv;

  private DialogQrCodeUseDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ScrollView scrollView, @NonNull TextView sureBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.scrollView = scrollView;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeUseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeUseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater size the root from the parent's
    // layout params without adding the root to it.
    View root = inflater.inflate(R.layout.dialog_qr_code_use_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeUseDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findViewById searches the root and all of its descendants, so these views need not be
      // direct children.
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = (TextView) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogQrCodeUseDescriptionBinding((LinearLayout) rootView, contentTv, scrollView,
          sureBtn, titleTv);
    }
    // getResourceName yields the full package:type/entry form, so a missing scroll_view shows up
    // by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
