/*
 * Binds the wash car list popup layout, a LinearLayout root containing a single ListView, to typed
 * references. Both inflate overloads end in bind. bind resolves that ListView by ID and throws a
 * NullPointerException with the ID's resource name when it is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupwindowWashcarlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView washcarListview;

  private PopupwindowWashcarlistBinding(@NonNull LinearLayout rootView,
      @NonNull ListView washcarListview) {
    this.rootView = rootView;
    this.washcarListview = washcarListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowWashcarlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach: the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowWashcarlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; the root is added only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.popupwindow_washcarlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowWashcarlistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      // If the ID resolves to a view that is not a ListView, the assignment cast throws
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.washcar_listview;
      ListView washcarListview = rootView.findViewById(id);
      if (washcarListview == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PopupwindowWashcarlistBinding((LinearLayout) rootView, washcarListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
