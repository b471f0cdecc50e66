/*
 * Collects typed references to the eight child views of the isnotdelete_order_dialog layout and to
 * its LinearLayout root. The short inflate overload delegates to the long one, which inflates the
 * layout and then runs bind on the result. Callers holding an already inflated tree call bind
 * themselves. bind checks the IDs in field order and builds the object only after all eight
 * resolve, so a caller never sees a binding with a null field. The first absent ID produces a
 * NullPointerException that carries its resource name.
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

public final class IsnotdeleteOrderDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, which narrows the View return type declared by the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout isnotchangeDialogTitleLl;

  @NonNull
  public final TextView isnotchangeDialogTitleTv;

  @NonNull
  public final TextView isnotchangeDialogUnbundling;

  @NonNull
  public final View linear;

  @NonNull
  public final TextView unbundlingCleanbutton;

  @NonNull
  public final TextView unbundlingSurebutton;

  @NonNull
  public final View unifiedpromptLine;

  private IsnotdeleteOrderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout isnotchangeDialogTitleLl,
      @NonNull TextView isnotchangeDialogTitleTv, @NonNull TextView isnotchangeDialogUnbundling,
      @NonNull View linear, @NonNull TextView unbundlingCleanbutton,
      @NonNull TextView unbundlingSurebutton, @NonNull View unifiedpromptLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.isnotchangeDialogTitleLl = isnotchangeDialogTitleLl;
    this.isnotchangeDialogTitleTv = isnotchangeDialogTitleTv;
    this.isnotchangeDialogUnbundling = isnotchangeDialogUnbundling;
    this.linear = linear;
    this.unbundlingCleanbutton = unbundlingCleanbutton;
    this.unbundlingSurebutton = unbundlingSurebutton;
    this.unifiedpromptLine = unifiedpromptLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsnotdeleteOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsnotdeleteOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params. Adding happens below, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.isnotdelete_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsnotdeleteOrderDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // Each failed check breaks out of this block with id naming the view just tried. For example,
    // when the first five views exist but unbundling_cleanbutton does not, the sixth lookup breaks
    // and the message names unbundling_cleanbutton.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.isnotchange_dialog_title_ll;
      LinearLayout isnotchangeDialogTitleLl = rootView.findViewById(id);
      if (isnotchangeDialogTitleLl == null) {
        break missingId;
      }

      id = R.id.isnotchange_dialog_title_tv;
      TextView isnotchangeDialogTitleTv = rootView.findViewById(id);
      if (isnotchangeDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.isnotchange_dialog_unbundling;
      TextView isnotchangeDialogUnbundling = rootView.findViewById(id);
      if (isnotchangeDialogUnbundling == null) {
        break missingId;
      }

      id = R.id.linear;
      View linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.unbundling_cleanbutton;
      TextView unbundlingCleanbutton = rootView.findViewById(id);
      if (unbundlingCleanbutton == null) {
        break missingId;
      }

      id = R.id.unbundling_surebutton;
      TextView unbundlingSurebutton = rootView.findViewById(id);
      if (unbundlingSurebutton == null) {
        break missingId;
      }

      id = R.id.unifiedprompt_line;
      View unifiedpromptLine = rootView.findViewById(id);
      if (unifiedpromptLine == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeeded; rootView must also be a LinearLayout for
      // this cast.
      return new IsnotdeleteOrderDialogBinding((LinearLayout) rootView, imageView,
          isnotchangeDialogTitleLl, isnotchangeDialogTitleTv, isnotchangeDialogUnbundling, linear,
          unbundlingCleanbutton, unbundlingSurebutton, unifiedpromptLine);
    }
    // The resource name, of the form package:type/entry, makes the failure readable where the bare
    // integer ID would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
