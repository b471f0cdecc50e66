/*
 * Gives typed access to the activity_verify_identity_by_pwd layout, whose root is a
 * RelativeLayout. It holds a PassGuardEdit, a PasswordView and an included action bar. inflate
 * builds the tree from that layout and hands the root to bind. bind finds each of these in a fixed
 * order, binds the action bar through TabActionbarBinding, and either returns the binding or
 * throws a NullPointerException naming the first one missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.R;
import com.belrero.carclub.businessloan.widget.PasswordView;

public final class ActivityVerifyIdentityByPwdBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the other layouts, so getRoot
   * and the cast in bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PassGuardEdit passGuardEdit;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityVerifyIdentityByPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull PassGuardEdit passGuardEdit, @NonNull PasswordView passwordView,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.passGuardEdit = passGuardEdit;
    this.passwordView = passwordView;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdentityByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyIdentityByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it so bind receives the layout's own root.
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_verify_identity_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyIdentityByPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id holding its ID. Both custom views are checked
    // before the action bar.
    missingId: {
      id = R.id.pass_guard_edit;
      PassGuardEdit passGuardEdit = (PassGuardEdit) rootView.findViewById(id);
      if (passGuardEdit == null) {
        break missingId;
      }

      id = R.id.password_view;
      PasswordView passwordView = (PasswordView) rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The action bar is bound through its own binding after both custom views are found, so
      // their absence is reported before any problem in the include.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The root must be a RelativeLayout; any other root type fails on this cast.
      return new ActivityVerifyIdentityByPwdBinding((RelativeLayout) rootView, passGuardEdit,
          passwordView, binding_tabActionbarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
