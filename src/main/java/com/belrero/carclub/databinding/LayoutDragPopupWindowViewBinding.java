/*
 * Binds the draggable popup window layout to typed fields: a CornerConstraintLayout root
 * containing a close ImageView and a PlayVideoView player. inflate creates the tree and hands it
 * to bind. bind casts the root, then finds the close icon and the player by ID, and builds the
 * binding only if both exist. A missing child raises a NullPointerException naming its ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.PlayVideoView;
import com.belrero.carclub.widget.CornerConstraintLayout;

public final class LayoutDragPopupWindowViewBinding implements ViewBinding {
  /**
   * Holds the same object as dragPopupWindowCl, because bind casts the one root view for both.
   */
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final CornerConstraintLayout dragPopupWindowCl;

  @NonNull
  public final ImageView dragPopupWindowCloseIv;

  @NonNull
  public final PlayVideoView dragPopupWindowSvPlayer;

  /**
   * Private, so the close icon and player fields are set only after bind has found both.
   */
  private LayoutDragPopupWindowViewBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull CornerConstraintLayout dragPopupWindowCl,
      @NonNull ImageView dragPopupWindowCloseIv,
      @NonNull PlayVideoView dragPopupWindowSvPlayer) {
    this.rootView = rootView;
    this.dragPopupWindowCl = dragPopupWindowCl;
    this.dragPopupWindowCloseIv = dragPopupWindowCloseIv;
    this.dragPopupWindowSvPlayer = dragPopupWindowSvPlayer;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDragPopupWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDragPopupWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent; addView attaches it
    // separately when requested.
    View root = inflater.inflate(R.layout.layout_drag_popup_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDragPopupWindowViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // This cast runs before any ID is assigned. A root of another type therefore fails with
      // ClassCastException and never reaches the missing-view message.
      CornerConstraintLayout dragPopupWindowCl = (CornerConstraintLayout) rootView;

      id = R.id.drag_popup_window_close_iv;
      ImageView dragPopupWindowCloseIv = rootView.findViewById(id);
      if (dragPopupWindowCloseIv == null) {
        break missingId;
      }

      id = R.id.drag_popup_window_sv_player;
      // Skipped if the close icon was missing, in which case id still names the close icon.
      PlayVideoView dragPopupWindowSvPlayer = rootView.findViewById(id);
      if (dragPopupWindowSvPlayer == null) {
        break missingId;
      }

      return new LayoutDragPopupWindowViewBinding((CornerConstraintLayout) rootView,
          dragPopupWindowCl, dragPopupWindowCloseIv, dragPopupWindowSvPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
