/*
 * Binds the meshtype_item layout, whose RelativeLayout root holds an ImageView and a TextView.
 * Both inflate overloads route the new tree into bind, which finds meshshop_imgmegou and then
 * meshshop_text. Only when both are present does bind return a holder with them as final fields.
 * getRoot hands back the same RelativeLayout that was bound.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class MeshtypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView meshshopImgmegou;

  @NonNull
  public final TextView meshshopText;

  private MeshtypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView meshshopImgmegou, @NonNull TextView meshshopText) {
    this.rootView = rootView;
    this.meshshopImgmegou = meshshopImgmegou;
    this.meshshopText = meshshopText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshtypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree whose root ignores its XML layout params, since no parent is
    // given to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshtypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for the root's layout params during inflation. When attachToParent
    // is true, addView attaches the root, and a null parent there throws.
    View root = inflater.inflate(R.layout.meshtype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshtypeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The image is searched first, so when both children are missing the message names
    // meshshop_imgmegou, not meshshop_text.
    missingId: {
      id = R.id.meshshop_imgmegou;
      ImageView meshshopImgmegou = (ImageView) rootView.findViewById(id);
      if (meshshopImgmegou == null) {
        break missingId;
      }

      id = R.id.meshshop_text;
      TextView meshshopText = (TextView) rootView.findViewById(id);
      if (meshshopText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, not with the
      // missing-view message.
      return new MeshtypeItemBinding((RelativeLayout) rootView, meshshopImgmegou, meshshopText);
    }
    // The message carries the resource name for id, which stays set to the id of the child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
