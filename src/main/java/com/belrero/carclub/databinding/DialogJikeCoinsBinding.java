/*
 * Wraps the dialog_jike_coins layout: a close image, a second image, a text view and a check box
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks each
 * child up by ID, stopping at the first absent one. The root itself is also exposed as dialogBgRl,
 * so that field and rootView are one object and need no lookup.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogJikeCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Refers to the root, not a child, so getRoot() and this field return the same view.
   */
  @NonNull
  public final RelativeLayout dialogBgRl;

  @NonNull
  public final ImageView dialogIv;

  @NonNull
  public final TextView privacyProtocolTv;

  /**
   * The checked state lives in the CheckBox itself, and the binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox protocolCb;

  private DialogJikeCoinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout dialogBgRl, @NonNull ImageView dialogIv,
      @NonNull TextView privacyProtocolTv, @NonNull CheckBox protocolCb) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogBgRl = dialogBgRl;
    this.dialogIv = dialogIv;
    this.privacyProtocolTv = privacyProtocolTv;
    this.protocolCb = protocolCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJikeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJikeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches afterwards, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_jike_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJikeCoinsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in. The cast runs before dialog_iv is
      // looked up, so a non-RelativeLayout root fails with ClassCastException before any later
      // missing ID could be reported.
      RelativeLayout dialogBgRl = (RelativeLayout) rootView;

      // Lookup order after the root is dialog_iv, privacy_protocol_tv, protocol_cb, and the first
      // absent one is the one named.
      id = R.id.dialog_iv;
      ImageView dialogIv = rootView.findViewById(id);
      if (dialogIv == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_tv;
      TextView privacyProtocolTv = rootView.findViewById(id);
      if (privacyProtocolTv == null) {
        break missingId;
      }

      id = R.id.protocol_cb;
      CheckBox protocolCb = rootView.findViewById(id);
      if (protocolCb == null) {
        break missingId;
      }

      return new DialogJikeCoinsBinding((RelativeLayout) rootView, closeIv, dialogBgRl, dialogIv,
          privacyProtocolTv, protocolCb);
    }
    // Reached only through a break, with id holding the failed lookup's ID. It is rendered as
    // "package:id/name", for example "<package>:id/dialog_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
