/*
 * Binds the layout activity_edit_nickname_layout to an editable text field and a text view.
 * inflate delegates to bind, which finds both by id in order, and either returns the holder or
 * throws a NullPointerException naming the first missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityEditNicknameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the view under edit_nickname_text must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText editNicknameText;

  @NonNull
  public final TextView modifyNicknameBtn;

  private ActivityEditNicknameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNicknameText, @NonNull TextView modifyNicknameBtn) {
    this.rootView = rootView;
    this.editNicknameText = editNicknameText;
    this.modifyNicknameBtn = modifyNicknameBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, since no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With edit_nickname_text missing, id is R.id.edit_nickname_text at the break, so
    // modify_nickname_btn is not looked up and cannot be reported in the same failure.
    missingId: {
      id = R.id.edit_nickname_text;
      EditText editNicknameText = rootView.findViewById(id);
      if (editNicknameText == null) {
        break missingId;
      }

      id = R.id.modify_nickname_btn;
      TextView modifyNicknameBtn = rootView.findViewById(id);
      if (modifyNicknameBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only if the layout's top element is one.
      return new ActivityEditNicknameLayoutBinding((LinearLayout) rootView, editNicknameText,
          modifyNicknameBtn);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
