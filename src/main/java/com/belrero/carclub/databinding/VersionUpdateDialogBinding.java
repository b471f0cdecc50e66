/*
 * Binds the version_update_dialog layout, a LinearLayout root with two nested LinearLayouts, a
 * plain View and four TextViews, to typed final fields. Either inflate overload or a direct bind
 * call leads to bind. bind looks up the seven ids in order and passes the views to the private
 * constructor. If an id cannot be found, it throws a NullPointerException naming the resource of
 * the first missing one. Callers then set text and click handlers on the public fields.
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

public final class VersionUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lLayout and llayout are separate fields bound to the different ids l_layout and llayout. Their
   * names differ only in case, so pick the intended one with care.
   */
  @NonNull
  public final LinearLayout lLayout;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View linear;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final TextView versionUpdateCancel;

  @NonNull
  public final TextView versionUpdateConfirm;

  @NonNull
  public final TextView versionUpdateContent;

  @NonNull
  public final TextView versionUpdateTitle;

  private VersionUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayout,
      @NonNull View linear, @NonNull LinearLayout llayout, @NonNull TextView versionUpdateCancel,
      @NonNull TextView versionUpdateConfirm, @NonNull TextView versionUpdateContent,
      @NonNull TextView versionUpdateTitle) {
    this.rootView = rootView;
    this.lLayout = lLayout;
    this.linear = linear;
    this.llayout = llayout;
    this.versionUpdateCancel = versionUpdateCancel;
    this.versionUpdateConfirm = versionUpdateConfirm;
    this.versionUpdateContent = versionUpdateContent;
    this.versionUpdateTitle = versionUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because attaching is done with addView
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.version_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.l_layout;
      LinearLayout lLayout = rootView.findViewById(id);
      if (lLayout == null) {
        break missingId;
      }

      // Looked up as View, so a view of any type with this id passes the check.
      id = R.id.linear;
      View linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.llayout;
      LinearLayout llayout = rootView.findViewById(id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.version_update_cancel;
      TextView versionUpdateCancel = rootView.findViewById(id);
      if (versionUpdateCancel == null) {
        break missingId;
      }

      id = R.id.version_update_confirm;
      TextView versionUpdateConfirm = rootView.findViewById(id);
      if (versionUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.version_update_content;
      TextView versionUpdateContent = rootView.findViewById(id);
      if (versionUpdateContent == null) {
        break missingId;
      }

      id = R.id.version_update_title;
      TextView versionUpdateTitle = rootView.findViewById(id);
      if (versionUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The cast requires the layout root to be
      // a LinearLayout.
      return new VersionUpdateDialogBinding((LinearLayout) rootView, lLayout, linear, llayout,
          versionUpdateCancel, versionUpdateConfirm, versionUpdateContent, versionUpdateTitle);
    }
    // For example, if version_update_confirm is missing, the first four lookups succeed and id
    // still holds R.id.version_update_confirm, so its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
