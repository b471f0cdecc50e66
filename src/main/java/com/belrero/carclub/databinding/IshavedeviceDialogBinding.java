/*
 * Holds typed references to the six child views of the ishavedevice_dialog layout plus its
 * LinearLayout root. Both inflate overloads create the view tree and pass its root to bind. bind
 * can also be called on a tree built elsewhere. bind resolves every child by ID before calling the
 * private constructor, so each public field of a returned binding refers to a view found in that
 * tree, and a missing view ends in a NullPointerException instead of a partly filled binding.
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

public final class IshavedeviceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ishaveDevicebutton;

  @NonNull
  public final TextView ishaveNodevicebutton;

  @NonNull
  public final LinearLayout isnotchangeDialogTitleLl;

  @NonNull
  public final TextView isnotchangeDialogUnbundling;

  @NonNull
  public final View linear;

  @NonNull
  public final View unifiedpromptLine;

  private IshavedeviceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ishaveDevicebutton, @NonNull TextView ishaveNodevicebutton,
      @NonNull LinearLayout isnotchangeDialogTitleLl,
      @NonNull TextView isnotchangeDialogUnbundling, @NonNull View linear,
      @NonNull View unifiedpromptLine) {
    this.rootView = rootView;
    this.ishaveDevicebutton = ishaveDevicebutton;
    this.ishaveNodevicebutton = ishaveNodevicebutton;
    this.isnotchangeDialogTitleLl = isnotchangeDialogTitleLl;
    this.isnotchangeDialogUnbundling = isnotchangeDialogUnbundling;
    this.linear = linear;
    this.unifiedpromptLine = unifiedpromptLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IshavedeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IshavedeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from parent. The addView
    // below does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ishavedevice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IshavedeviceDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // Any break jumps past the return to the throw, while id keeps the last ID tried. If, say,
    // only unifiedprompt_line is absent, five lookups pass and the message names that resource.
    missingId: {
      id = R.id.ishave_devicebutton;
      TextView ishaveDevicebutton = rootView.findViewById(id);
      if (ishaveDevicebutton == null) {
        break missingId;
      }

      id = R.id.ishave_nodevicebutton;
      TextView ishaveNodevicebutton = rootView.findViewById(id);
      if (ishaveNodevicebutton == null) {
        break missingId;
      }

      id = R.id.isnotchange_dialog_title_ll;
      LinearLayout isnotchangeDialogTitleLl = rootView.findViewById(id);
      if (isnotchangeDialogTitleLl == null) {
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

      id = R.id.unifiedprompt_line;
      View unifiedpromptLine = rootView.findViewById(id);
      if (unifiedpromptLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // instead.
      return new IshavedeviceDialogBinding((LinearLayout) rootView, ishaveDevicebutton,
          ishaveNodevicebutton, isnotchangeDialogTitleLl, isnotchangeDialogUnbundling, linear,
          unifiedpromptLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
