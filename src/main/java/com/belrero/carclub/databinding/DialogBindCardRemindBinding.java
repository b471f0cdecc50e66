/*
 * Holds typed references to the two text views of the dialog_bind_card_remind layout. inflate
 * inflates the layout, may add it to a parent, and hands the root to bind. bind looks up each
 * required ID in turn and either builds the holder or throws.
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

public final class DialogBindCardRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView tvBindCardRemindInfo;

  private DialogBindCardRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKnow,
      @NonNull TextView tvBindCardRemindInfo) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.tvBindCardRemindInfo = tvBindCardRemindInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCardRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCardRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_card_remind, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException. The one-argument inflate passes null with false, so it never reaches
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCardRemindBinding bind(@NonNull View rootView) {
    // id records which lookup failed. Each null check sets it and breaks out of the labeled block,
    // which skips construction. Only the first missing view is reported: a layout lacking both
    // views names btn_know.
    int id;
    missingId: {
      TextView btnKnow = rootView.findViewById(R.id.btn_know);
      if (btnKnow == null) {
        id = R.id.btn_know;
        break missingId;
      }

      TextView tvBindCardRemindInfo = rootView.findViewById(R.id.tv_bind_card_remind_info);
      if (tvBindCardRemindInfo == null) {
        id = R.id.tv_bind_card_remind_info;
        break missingId;
      }

      return new DialogBindCardRemindBinding((LinearLayout) rootView, btnKnow, tvBindCardRemindInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
