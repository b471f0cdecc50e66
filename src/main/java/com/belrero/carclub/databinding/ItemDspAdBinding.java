/*
 * Binds the item_dsp_ad layout, whose RelativeLayout root holds one required CornerFrameLayout
 * child. bind looks up that single child by id and reuses the root as the second field, so only
 * one lookup can fail.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CornerFrameLayout;

public final class ItemDspAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerFrameLayout adContainerFl;

  @NonNull
  public final RelativeLayout adContainerRl;

  /**
   * bind passes the same object as rootView and adContainerRl, so both fields refer to one view.
   */
  private ItemDspAdBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerFrameLayout adContainerFl, @NonNull RelativeLayout adContainerRl) {
    this.rootView = rootView;
    this.adContainerFl = adContainerFl;
    this.adContainerRl = adContainerRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDspAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDspAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds manually below; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_dsp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDspAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so it is always the id named when the exception is thrown.
      id = R.id.ad_container_fl;
      CornerFrameLayout adContainerFl = rootView.findViewById(id);
      if (adContainerFl == null) {
        break missingId;
      }

      // The root layout itself is the ad container.
      RelativeLayout adContainerRl = (RelativeLayout) rootView;

      // Both casts of the root throw ClassCastException if the top element is not a
      // RelativeLayout.
      return new ItemDspAdBinding((RelativeLayout) rootView, adContainerFl, adContainerRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
