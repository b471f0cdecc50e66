/*
 * Holds typed references to seven children of a LinearLayout root from
 * dialog_account_has_been_registered: six TextViews and one ImageView. Inflation always ends in
 * bind. bind finds each child by ID in a fixed order and stops at the first one absent, throwing
 * NullPointerException with that ID's resource name. The binding is built only when all seven are
 * found, and its final fields never change afterwards.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogAccountHasBeenRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView accountValueTv;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView registrationTimeTv;

  @NonNull
  public final TextView registrationTimeValueTv;

  /**
   * Private; bind is the only caller and passes seven views it has already found, so each field is
   * non-null.
   */
  private DialogAccountHasBeenRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTv, @NonNull TextView accountValueTv, @NonNull ImageView appIconIv,
      @NonNull TextView channelTv, @NonNull TextView countdownTv,
      @NonNull TextView registrationTimeTv, @NonNull TextView registrationTimeValueTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.accountValueTv = accountValueTv;
    this.appIconIv = appIconIv;
    this.channelTv = channelTv;
    this.countdownTv = countdownTv;
    this.registrationTimeTv = registrationTimeTv;
    this.registrationTimeValueTv = registrationTimeValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountHasBeenRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its layout parameters unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountHasBeenRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_account_has_been_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountHasBeenRegisteredBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The seven lookups run in declaration order and the first null ends the block. For example,
    // if account_tv is found but account_value_tv is not, the error reports account_value_tv even
    // if later views are also absent.
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.account_value_tv;
      TextView accountValueTv = rootView.findViewById(id);
      if (accountValueTv == null) {
        break missingId;
      }

      id = R.id.app_icon_iv;
      ImageView appIconIv = rootView.findViewById(id);
      if (appIconIv == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownTv = rootView.findViewById(id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.registration_time_tv;
      TextView registrationTimeTv = rootView.findViewById(id);
      if (registrationTimeTv == null) {
        break missingId;
      }

      id = R.id.registration_time_value_tv;
      TextView registrationTimeValueTv = rootView.findViewById(id);
      if (registrationTimeValueTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new DialogAccountHasBeenRegisteredBinding((LinearLayout) rootView, accountTv,
          accountValueTv, appIconIv, channelTv, countdownTv, registrationTimeTv,
          registrationTimeValueTv);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
