/*
 * Binds the activity_debitcard_activate_obu layout, rooted at a RelativeLayout, to seven child
 * views: text views, image views and a LinearLayout. inflate loads the layout without attaching
 * it, adds it to the parent when asked, and passes the root to bind. bind looks up each view by ID
 * in field order and builds the binding only when all seven are present. Otherwise it throws with
 * the resource name of the first missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityDebitcardActivateObuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the layout element with this ID must be a TextView or a subclass of
   * it; a Button qualifies, since Button extends TextView.
   */
  @NonNull
  public final TextView activateBtn;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTipsOne1;

  @NonNull
  public final TextView tvTipsOne2;

  /**
   * Private; instances come only from bind, once every lookup has returned a view.
   */
  private ActivityDebitcardActivateObuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activateBtn, @NonNull ImageView checkBtn, @NonNull LinearLayout checkLl,
      @NonNull TextView checkTv, @NonNull ImageView img, @NonNull TextView tvTipsOne1,
      @NonNull TextView tvTipsOne2) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.checkBtn = checkBtn;
    this.checkLl = checkLl;
    this.checkTv = checkTv;
    this.img = img;
    this.tvTipsOne1 = tvTipsOne1;
    this.tvTipsOne2 = tvTipsOne2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitcardActivateObuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitcardActivateObuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so bind receives the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_debitcard_activate_obu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitcardActivateObuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.activate_btn;
      TextView activateBtn = rootView.findViewById(id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.check_btn;
      ImageView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.check_ll;
      LinearLayout checkLl = rootView.findViewById(id);
      if (checkLl == null) {
        break missingId;
      }

      id = R.id.check_tv;
      TextView checkTv = rootView.findViewById(id);
      if (checkTv == null) {
        break missingId;
      }

      // Because the search includes rootView itself, the root would match here if it carried this
      // ID.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_tips_one_1;
      TextView tvTipsOne1 = rootView.findViewById(id);
      if (tvTipsOne1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_one_2;
      TextView tvTipsOne2 = rootView.findViewById(id);
      if (tvTipsOne2 == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityDebitcardActivateObuBinding((RelativeLayout) rootView, activateBtn,
          checkBtn, checkLl, checkTv, img, tvTipsOne1, tvTipsOne2);
    }
    // For example, if tv_tips_one_2 is absent, the first six lookups succeed, id still holds
    // R.id.tv_tips_one_2, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
