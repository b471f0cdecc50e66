/*
 * Binds the two-view item_device_supervise_config layout, an image and a text view under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up both
 * children and throws with the name of the first missing id. The private constructor stores the
 * results so callers read fields instead of searching the tree again.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemDeviceSuperviseConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceSuperviseConfig;

  @NonNull
  public final TextView tvDeviceSuperviseConfig;

  /**
   * Called only from bind, once both views have been found.
   */
  private ItemDeviceSuperviseConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceSuperviseConfig, @NonNull TextView tvDeviceSuperviseConfig) {
    this.rootView = rootView;
    this.ivDeviceSuperviseConfig = ivDeviceSuperviseConfig;
    this.tvDeviceSuperviseConfig = tvDeviceSuperviseConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSuperviseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSuperviseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_device_supervise_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSuperviseConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked before the text, so if both are missing the exception names
      // iv_device_supervise_config.
      id = R.id.iv_device_supervise_config;
      ImageView ivDeviceSuperviseConfig = rootView.findViewById(id);
      if (ivDeviceSuperviseConfig == null) {
        break missingId;
      }

      id = R.id.tv_device_supervise_config;
      TextView tvDeviceSuperviseConfig = rootView.findViewById(id);
      if (tvDeviceSuperviseConfig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDeviceSuperviseConfigBinding((ConstraintLayout) rootView,
          ivDeviceSuperviseConfig, tvDeviceSuperviseConfig);
    }
    // Builds the message from the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
