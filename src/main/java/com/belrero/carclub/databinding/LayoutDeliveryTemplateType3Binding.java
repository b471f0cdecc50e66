/*
 * Binds the third delivery template variant: a LinearLayout root with a content TextView, a
 * RoundImageView icon and a logo ImageView, and no title view. inflate produces the tree and
 * passes it to bind. bind checks the three children in the order content, icon, logo and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first ID that failed. LayoutDeliveryTemplateBinding calls bind on its included
 * subtree, so a missing view here also fails the parent binding.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class LayoutDeliveryTemplateType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryTemplateTypeThreeContent;

  @NonNull
  public final RoundImageView deliveryTemplateTypeThreeIcon;

  @NonNull
  public final ImageView deliveryTemplateTypeThreeLogo;

  /**
   * Private, so a binding exists only after bind has confirmed all three views.
   */
  private LayoutDeliveryTemplateType3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryTemplateTypeThreeContent,
      @NonNull RoundImageView deliveryTemplateTypeThreeIcon,
      @NonNull ImageView deliveryTemplateTypeThreeLogo) {
    this.rootView = rootView;
    this.deliveryTemplateTypeThreeContent = deliveryTemplateTypeThreeContent;
    this.deliveryTemplateTypeThreeIcon = deliveryTemplateTypeThreeIcon;
    this.deliveryTemplateTypeThreeLogo = deliveryTemplateTypeThreeLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryTemplateType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryTemplateType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root rather than parent. addView below then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_delivery_template_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryTemplateType3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Example: a tree holding content and icon but no logo clears the first two checks. It
      // breaks at the third, with id set to delivery_template_type_three_logo.
      id = R.id.delivery_template_type_three_content;
      TextView deliveryTemplateTypeThreeContent = rootView.findViewById(id);
      if (deliveryTemplateTypeThreeContent == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_three_icon;
      RoundImageView deliveryTemplateTypeThreeIcon = rootView.findViewById(id);
      if (deliveryTemplateTypeThreeIcon == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_three_logo;
      ImageView deliveryTemplateTypeThreeLogo = rootView.findViewById(id);
      if (deliveryTemplateTypeThreeLogo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups succeed.
      return new LayoutDeliveryTemplateType3Binding((LinearLayout) rootView,
          deliveryTemplateTypeThreeContent, deliveryTemplateTypeThreeIcon,
          deliveryTemplateTypeThreeLogo);
    }
    // The message carries the full entry name, for example
    // "com.belrero.carclub:id/delivery_template_type_three_logo", rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
