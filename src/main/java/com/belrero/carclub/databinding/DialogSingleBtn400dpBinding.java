/*
 * Binds the dialog_single_btn_400dp layout, which has a RelativeLayout root, to four TextViews:
 * content, the single confirm button, title and version number. inflate builds the tree and calls
 * bind, which looks them up in that order. bind either returns the binding or throws with the
 * resource name of the first missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogSingleBtn400dpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionNumTv;

  private DialogSingleBtn400dpBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView sureBtn, @NonNull TextView titleTv, @NonNull TextView versionNumTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
    this.versionNumTv = versionNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleBtn400dpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching give a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleBtn400dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs;
    // parent, if given, supplies layout params only.
    View root = inflater.inflate(R.layout.dialog_single_btn_400dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleBtn400dpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      // Any TextView subclass is accepted here, so the layout may declare this view as a Button.
      TextView sureBtn = (TextView) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.version_num_tv;
      TextView versionNumTv = (TextView) rootView.findViewById(id);
      if (versionNumTv == null) {
        break missingId;
      }

      return new DialogSingleBtn400dpBinding((RelativeLayout) rootView, contentTv, sureBtn,
          titleTv, versionNumTv);
    }
    // Example: if content_tv and sure_btn exist but title_tv is absent, id is title_tv here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
