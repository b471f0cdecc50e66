/*
 * Inflates or wraps the item_sign_in_task layout and exposes its LinearLayout root plus two
 * TextViews. Both inflate overloads funnel into bind. bind resolves item_sign_in_task_content,
 * then item_sign_in_task_integral, and returns a binding only when both exist; otherwise it
 * throws.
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

public final class ItemSignInTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSignInTaskContent;

  @NonNull
  public final TextView itemSignInTaskIntegral;

  private ItemSignInTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSignInTaskContent, @NonNull TextView itemSignInTaskIntegral) {
    this.rootView = rootView;
    this.itemSignInTaskContent = itemSignInTaskContent;
    this.itemSignInTaskIntegral = itemSignInTaskIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not attached yet. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sign_in_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // The first failed lookup breaks out of the labelled block. The later lookup is then
      // skipped, leaving id pointing at this view.
      id = R.id.item_sign_in_task_content;
      TextView itemSignInTaskContent = rootView.findViewById(id);
      if (itemSignInTaskContent == null) {
        break missingId;
      }

      id = R.id.item_sign_in_task_integral;
      TextView itemSignInTaskIntegral = rootView.findViewById(id);
      if (itemSignInTaskIntegral == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type and throws ClassCastException for
      // any other root.
      return new ItemSignInTaskBinding((LinearLayout) rootView, itemSignInTaskContent,
          itemSignInTaskIntegral);
    }
    // The resource name of the last attempted id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
