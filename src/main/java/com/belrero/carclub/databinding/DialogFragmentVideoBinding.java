/*
 * Binds the dialog_fragment_video layout, a ConstraintLayout root with a background view, a close
 * ImageView and the app's PlayVideoView. inflate creates the tree and passes its root to bind.
 * bind resolves the three children by ID and returns them in a holder with final fields, or throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.PlayVideoView;

public final class DialogFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView dialogFragmentCloseIv;

  /**
   * The binding only exposes this PlayVideoView; nothing in this class starts, stops or releases
   * it.
   */
  @NonNull
  public final PlayVideoView dialogFragmentSvPlayer;

  private DialogFragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView dialogFragmentCloseIv, @NonNull PlayVideoView dialogFragmentSvPlayer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dialogFragmentCloseIv = dialogFragmentCloseIv;
    this.dialogFragmentSvPlayer = dialogFragmentSvPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters while leaving attachment to
    // the branch below, which dereferences parent.
    View root = inflater.inflate(R.layout.dialog_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_close_iv;
      ImageView dialogFragmentCloseIv = rootView.findViewById(id);
      if (dialogFragmentCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_sv_player;
      PlayVideoView dialogFragmentSvPlayer = rootView.findViewById(id);
      if (dialogFragmentSvPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an androidx ConstraintLayout. Any other class at
      // the root throws ClassCastException here.
      return new DialogFragmentVideoBinding((ConstraintLayout) rootView, bgView,
          dialogFragmentCloseIv, dialogFragmentSvPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
