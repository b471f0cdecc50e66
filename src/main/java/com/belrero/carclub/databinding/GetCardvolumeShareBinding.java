/*
 * Gives typed access to the four views of the get_cardvolume_share layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each child by id in a fixed order, and builds the binding only after all four are found. If
 * one is absent, it throws a NullPointerException naming that id, so a caller never gets a binding
 * with an empty field.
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

public final class GetCardvolumeShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardVolumeClose;

  @NonNull
  public final TextView cardVolumeShare;

  @NonNull
  public final TextView cardVolumeText1;

  @NonNull
  public final TextView cardVolumeText2;

  private GetCardvolumeShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardVolumeClose, @NonNull TextView cardVolumeShare,
      @NonNull TextView cardVolumeText1, @NonNull TextView cardVolumeText2) {
    this.rootView = rootView;
    this.cardVolumeClose = cardVolumeClose;
    this.cardVolumeShare = cardVolumeShare;
    this.cardVolumeText1 = cardVolumeText1;
    this.cardVolumeText2 = cardVolumeText2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCardvolumeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container, and the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCardvolumeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent create the root's layout
    // parameters without adding it yet. Adding happens below, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.get_cardvolume_share, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCardvolumeShareBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_volume_close;
      ImageView cardVolumeClose = rootView.findViewById(id);
      if (cardVolumeClose == null) {
        break missingId;
      }

      id = R.id.card_volume_share;
      TextView cardVolumeShare = rootView.findViewById(id);
      if (cardVolumeShare == null) {
        break missingId;
      }

      id = R.id.card_volume_text1;
      TextView cardVolumeText1 = rootView.findViewById(id);
      if (cardVolumeText1 == null) {
        break missingId;
      }

      id = R.id.card_volume_text2;
      TextView cardVolumeText2 = rootView.findViewById(id);
      if (cardVolumeText2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new GetCardvolumeShareBinding((RelativeLayout) rootView, cardVolumeClose,
          cardVolumeShare, cardVolumeText1, cardVolumeText2);
    }
    // id still holds the value from the check that broke. For example, if card_volume_close is
    // absent, the first check exits and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
