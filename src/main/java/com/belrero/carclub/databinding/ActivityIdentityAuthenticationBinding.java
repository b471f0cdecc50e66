/*
 * Binds the views of the activity_identity_authentication layout to final fields on one object:
 * two EditText fields, four TextViews, a Button and the included action bar. inflate produces the
 * tree and calls bind. bind looks up each ID under the given root, casts it, and calls the private
 * constructor once all views are found. A missing view stops binding with a NullPointerException
 * that names its resource.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityIdentityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, unlike the TextView fields, so the cast in bind requires the view under
   * credentials_number_et to be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText credentialsNumberEt;

  @NonNull
  public final TextView credentialsTypeTv;

  @NonNull
  public final TextView getVerificationCodeTv;

  @NonNull
  public final TextView ownerTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final Button sureBtn;

  /**
   * Nested binding rather than a raw view; its fields give access to the included action bar's
   * children.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final EditText verificationCodeEt;

  private ActivityIdentityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText credentialsNumberEt, @NonNull TextView credentialsTypeTv,
      @NonNull TextView getVerificationCodeTv, @NonNull TextView ownerTv,
      @NonNull TextView phoneNumberTv, @NonNull Button sureBtn,
      @NonNull TabActionbarBinding tabActionbarId, @NonNull EditText verificationCodeEt) {
    this.rootView = rootView;
    this.credentialsNumberEt = credentialsNumberEt;
    this.credentialsTypeTv = credentialsTypeTv;
    this.getVerificationCodeTv = getVerificationCodeTv;
    this.ownerTv = ownerTv;
    this.phoneNumberTv = phoneNumberTv;
    this.sureBtn = sureBtn;
    this.tabActionbarId = tabActionbarId;
    this.verificationCodeEt = verificationCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself, which is what bind
    // needs. The addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups go in alphabetical ID order and stop at the first null, leaving id on that view's ID
    // for the message after the block.
    missingId: {
      id = R.id.credentials_number_et;
      EditText credentialsNumberEt = (EditText) rootView.findViewById(id);
      if (credentialsNumberEt == null) {
        break missingId;
      }

      id = R.id.credentials_type_tv;
      TextView credentialsTypeTv = (TextView) rootView.findViewById(id);
      if (credentialsTypeTv == null) {
        break missingId;
      }

      id = R.id.get_verification_code_tv;
      TextView getVerificationCodeTv = (TextView) rootView.findViewById(id);
      if (getVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.owner_tv;
      TextView ownerTv = (TextView) rootView.findViewById(id);
      if (ownerTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = (TextView) rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = (Button) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // This runs before verification_code_et is looked up, so the included layout is bound even
      // if the last lookup then fails. In that case the nested binding is simply discarded.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.verification_code_et;
      EditText verificationCodeEt = (EditText) rootView.findViewById(id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      return new ActivityIdentityAuthenticationBinding((LinearLayout) rootView, credentialsNumberEt,
          credentialsTypeTv, getVerificationCodeTv, ownerTv, phoneNumberTv, sureBtn,
          binding_tabActionbarId, verificationCodeEt);
    }
    // If only verification_code_et is absent, id still holds its value and the message ends in
    // id/verification_code_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
