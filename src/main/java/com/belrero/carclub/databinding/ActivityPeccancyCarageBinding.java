/*
 * Binds layout activity_peccancy_carage: a RelativeLayout root plus three required children, one
 * of them the project's ContactView widget. inflate builds the layout and forwards its root to
 * bind, which looks up each id in turn and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ContactView;

public final class ActivityPeccancyCarageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactView carageContactview;

  @NonNull
  public final LinearLayout linearLl;

  /**
   * Typed as LinearLayout, so the view under view_line must be a LinearLayout or a subclass, or
   * assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewLine;

  private ActivityPeccancyCarageBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactView carageContactview, @NonNull LinearLayout linearLl,
      @NonNull LinearLayout viewLine) {
    this.rootView = rootView;
    this.carageContactview = carageContactview;
    this.linearLl = linearLl;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeccancyCarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeccancyCarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; attaching happens by hand
    // afterwards, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_peccancy_carage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeccancyCarageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order here is carage_contactview, linear_ll, view_line, and id holds whichever lookup
    // failed first when the block is left by break.
    missingId: {
      id = R.id.carage_contactview;
      ContactView carageContactview = rootView.findViewById(id);
      if (carageContactview == null) {
        break missingId;
      }

      id = R.id.linear_ll;
      LinearLayout linearLl = rootView.findViewById(id);
      if (linearLl == null) {
        break missingId;
      }

      id = R.id.view_line;
      LinearLayout viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPeccancyCarageBinding((RelativeLayout) rootView, carageContactview,
          linearLl, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
