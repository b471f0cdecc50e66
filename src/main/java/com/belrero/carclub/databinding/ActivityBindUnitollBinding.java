/*
 * Holds typed references to five child views of a card-binding layout rooted at a LinearLayout,
 * among them a text input for the card number and an image that clears it. Get an instance from
 * inflate, which inflates the layout and calls bind, or call bind directly on an existing tree.
 * bind checks each ID in turn and throws on the first one missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityBindUnitollBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it, and bind casts its argument to LinearLayout to obtain it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 绑定ETC卡button
   */
  @NonNull
  public final TextView bindingUnitollcardBtn;

  /**
   * 输入卡号框
   */
  @NonNull
  public final EditText boundunitollEditText;

  /**
   * 温馨提示标题
   */
  @NonNull
  public final TextView boundunitollText;

  /**
   * 清除输入框的卡号
   */
  @NonNull
  public final ImageView cleanCardNum;

  @NonNull
  public final LinearLayout rlTab;

  private ActivityBindUnitollBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindingUnitollcardBtn, @NonNull EditText boundunitollEditText,
      @NonNull TextView boundunitollText, @NonNull ImageView cleanCardNum,
      @NonNull LinearLayout rlTab) {
    this.rootView = rootView;
    this.bindingUnitollcardBtn = bindingUnitollcardBtn;
    this.boundunitollEditText = boundunitollEditText;
    this.boundunitollText = boundunitollText;
    this.cleanCardNum = cleanCardNum;
    this.rlTab = rlTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindUnitollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindUnitollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the layout root that
    // bind expects; attaching, when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.activity_bind_unitoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindUnitollBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // When a lookup returns null, the break lands after this block with id set to that lookup's
    // ID, e.g. R.id.clean_card_num if the first three views exist and the fourth does not.
    missingId: {
      id = R.id.binding_unitollcard_btn;
      TextView bindingUnitollcardBtn = rootView.findViewById(id);
      if (bindingUnitollcardBtn == null) {
        break missingId;
      }

      id = R.id.boundunitoll_editText;
      EditText boundunitollEditText = rootView.findViewById(id);
      if (boundunitollEditText == null) {
        break missingId;
      }

      id = R.id.boundunitoll_text;
      TextView boundunitollText = rootView.findViewById(id);
      if (boundunitollText == null) {
        break missingId;
      }

      id = R.id.clean_card_num;
      ImageView cleanCardNum = rootView.findViewById(id);
      if (cleanCardNum == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      LinearLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ActivityBindUnitollBinding((LinearLayout) rootView, bindingUnitollcardBtn,
          boundunitollEditText, boundunitollText, cleanCardNum, rlTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
