/*
 * Binds the dialog_fragment_share layout, a LinearLayout root holding a close ImageView and a
 * RelativeLayout with the ID share_rl. inflate builds the tree and hands its root to bind; bind
 * can also be called on a tree inflated elsewhere. Either way, the two children are found by ID,
 * and the first missing one aborts with a NullPointerException that names it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogFragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout shareRl;

  private DialogFragmentShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout shareRl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.shareRl = shareRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout parameters while
    // leaving the attach decision to the caller. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // This is checked after close_iv, so when both IDs are absent the error reports close_iv.
      id = R.id.share_rl;
      RelativeLayout shareRl = rootView.findViewById(id);
      if (shareRl == null) {
        break missingId;
      }

      return new DialogFragmentShareBinding((LinearLayout) rootView, closeIv, shareRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
