/*
 * Exposes the four TextViews of layout dialog_un_bind_card_remind (btn_know, btn_rebind_card,
 * tv_un_bind_card_reason, tv_un_bind_card_remind_info) together with its LinearLayout root.
 * Callers obtain an instance only through inflate or bind. inflate builds the view tree and
 * delegates to bind, which verifies each id in order before calling the private constructor. A
 * missing child therefore surfaces as a NullPointerException at bind time, never later when a
 * field is used.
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

/**
 * Every field is final and set once in the constructor, so an instance reflects the view tree it
 * was bound to and cannot be repointed.
 */
public final class DialogUnBindCardRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView btnRebindCard;

  @NonNull
  public final TextView tvUnBindCardReason;

  @NonNull
  public final TextView tvUnBindCardRemindInfo;

  private DialogUnBindCardRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKnow,
      @NonNull TextView btnRebindCard, @NonNull TextView tvUnBindCardReason,
      @NonNull TextView tvUnBindCardRemindInfo) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.btnRebindCard = btnRebindCard;
    this.tvUnBindCardReason = tvUnBindCardReason;
    this.tvUnBindCardRemindInfo = tvUnBindCardRemindInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static DialogUnBindCardRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnBindCardRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, addView below
    // attaches it, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_un_bind_card_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnBindCardRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each null check leaves the block early while id names the view being sought. For example, if
    // only tv_un_bind_card_remind_info is missing, the first three lookups succeed and the
    // exception names that last id.
    missingId: {
      id = R.id.btn_know;
      TextView btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btn_rebind_card;
      TextView btnRebindCard = rootView.findViewById(id);
      if (btnRebindCard == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_card_reason;
      TextView tvUnBindCardReason = rootView.findViewById(id);
      if (tvUnBindCardReason == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_card_remind_info;
      TextView tvUnBindCardRemindInfo = rootView.findViewById(id);
      if (tvUnBindCardRemindInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUnBindCardRemindBinding((LinearLayout) rootView, btnKnow, btnRebindCard,
          tvUnBindCardReason, tvUnBindCardRemindInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
