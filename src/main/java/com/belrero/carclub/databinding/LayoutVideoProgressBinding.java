/*
 * Binds a small progress layout: a LinearLayout root that contains a ProgressBar. inflate builds
 * the tree from the layout resource, optionally adds it to a parent, and passes the root to bind.
 * bind finds the bar by the platform id android.R.id.progress, then exposes the root twice,
 * through getRoot and through progressIndicator. A missing bar ends in a NullPointerException
 * naming that id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutVideoProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout progressIndicator;

  private LayoutVideoProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressIndicator) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params; a true flag is handled by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the platform's id rather than one from the app's R class, so the layout must give the
      // bar that framework id.
      id = android.R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root doubles as the indicator; the cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      LinearLayout progressIndicator = (LinearLayout) rootView;

      return new LayoutVideoProgressBinding((LinearLayout) rootView, progress, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
