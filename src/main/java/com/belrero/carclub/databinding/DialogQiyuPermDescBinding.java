/*
 * Holds direct references to the four text views of the permission-description dialog layout,
 * whose root is a LinearLayout. Callers either call one of the two inflate overloads, which both
 * end in bind, or call bind on a view that is already inflated. bind looks up each view by ID and
 * throws a NullPointerException naming the first ID it cannot find.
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

public final class DialogQiyuPermDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView performTv;

  @NonNull
  public final TextView permDescTv;

  @NonNull
  public final TextView permNameTv;

  private DialogQiyuPermDescBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView performTv, @NonNull TextView permDescTv, @NonNull TextView permNameTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.performTv = performTv;
    this.permDescTv = permDescTv;
    this.permNameTv = permNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQiyuPermDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQiyuPermDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and is added to parent afterwards only when
    // attachToParent is true, so parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.dialog_qiyu_perm_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQiyuPermDescBinding bind(@NonNull View rootView) {
    // id keeps the ID that was looked up last, so after a break it names the view that was not
    // found, which becomes the exception message.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.perform_tv;
      TextView performTv = rootView.findViewById(id);
      if (performTv == null) {
        break missingId;
      }

      id = R.id.perm_desc_tv;
      TextView permDescTv = rootView.findViewById(id);
      if (permDescTv == null) {
        break missingId;
      }

      id = R.id.perm_name_tv;
      TextView permNameTv = rootView.findViewById(id);
      if (permNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogQiyuPermDescBinding((LinearLayout) rootView, cancelTv, performTv, permDescTv,
          permNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
