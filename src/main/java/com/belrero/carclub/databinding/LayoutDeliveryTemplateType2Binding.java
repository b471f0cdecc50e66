/*
 * Binds the second delivery template variant: a LinearLayout root holding only a RoundImageView
 * icon and a logo ImageView. inflate builds the tree without letting the inflater attach it, then
 * hands it to bind. bind finds both children by ID and constructs the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 * LayoutDeliveryTemplateBinding reaches this class through its include lookup.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class LayoutDeliveryTemplateType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView deliveryTemplateTypeTwoIcon;

  @NonNull
  public final ImageView deliveryTemplateTypeTwoLogo;

  /**
   * Private, so the icon and logo fields are set only after bind has found both.
   */
  private LayoutDeliveryTemplateType2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView deliveryTemplateTypeTwoIcon,
      @NonNull ImageView deliveryTemplateTypeTwoLogo) {
    this.rootView = rootView;
    this.deliveryTemplateTypeTwoIcon = deliveryTemplateTypeTwoIcon;
    this.deliveryTemplateTypeTwoLogo = deliveryTemplateTypeTwoLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryTemplateType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryTemplateType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of parent; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.layout_delivery_template_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryTemplateType2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // If the icon is absent, the logo lookup never runs, so id still holds the icon's ID when
      // the error is built.
      id = R.id.delivery_template_type_two_icon;
      RoundImageView deliveryTemplateTypeTwoIcon = rootView.findViewById(id);
      if (deliveryTemplateTypeTwoIcon == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_two_logo;
      ImageView deliveryTemplateTypeTwoLogo = rootView.findViewById(id);
      if (deliveryTemplateTypeTwoLogo == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A wrong root type therefore surfaces as
      // ClassCastException rather than as the missing-view error.
      return new LayoutDeliveryTemplateType2Binding((LinearLayout) rootView,
          deliveryTemplateTypeTwoIcon, deliveryTemplateTypeTwoLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
