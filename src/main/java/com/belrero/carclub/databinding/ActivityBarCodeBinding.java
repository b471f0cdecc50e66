/*
 * Wraps the activity_bar_code layout. bind looks up an image view and a text view by ID, reuses
 * the root LinearLayout itself as totalLl, and throws with the resource name of the first ID it
 * cannot find.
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

/**
 * A view binding class for the layout file R.layout.activity_bar_code.
 */
public final class ActivityBarCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final TextView codeNumberTv;

  /**
   * Points at the same object as rootView, not at a child view.
   */
  @NonNull
  public final LinearLayout totalLl;

  private ActivityBarCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView barCodeIv,
      @NonNull TextView codeNumberTv, @NonNull LinearLayout totalLl) {
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.codeNumberTv = codeNumberTv;
    this.totalLl = totalLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_code_iv;
      ImageView barCodeIv = rootView.findViewById(id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.code_number_tv;
      TextView codeNumberTv = rootView.findViewById(id);
      if (codeNumberTv == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so only two IDs can ever be reported absent; a
      // root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout totalLl = (LinearLayout) rootView;

      return new ActivityBarCodeBinding((LinearLayout) rootView, barCodeIv, codeNumberTv, totalLl);
    }
    // Reached only through a break, with id holding either bar_code_iv or code_number_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
