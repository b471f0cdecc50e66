/*
 * Binds the first delivery template variant to typed fields: a LinearLayout root with a title
 * TextView, a content TextView, a RoundImageView icon and a logo ImageView. inflate creates the
 * tree and passes it to bind, which looks up the four children by ID in a fixed order. bind
 * constructs the binding only when all four are present; the first absent child ends the search
 * and raises a NullPointerException naming its resource. LayoutDeliveryTemplateBinding calls bind
 * on its included subtree, so the same checks run whenever the parent layout is bound.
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

public final class LayoutDeliveryTemplateType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryTemplateTypeOneContent;

  @NonNull
  public final RoundImageView deliveryTemplateTypeOneIcon;

  @NonNull
  public final ImageView deliveryTemplateTypeOneLogo;

  @NonNull
  public final TextView deliveryTemplateTypeOneTitle;

  /**
   * Private, so a binding exists only after bind has confirmed all four views.
   */
  private LayoutDeliveryTemplateType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryTemplateTypeOneContent,
      @NonNull RoundImageView deliveryTemplateTypeOneIcon,
      @NonNull ImageView deliveryTemplateTypeOneLogo,
      @NonNull TextView deliveryTemplateTypeOneTitle) {
    this.rootView = rootView;
    this.deliveryTemplateTypeOneContent = deliveryTemplateTypeOneContent;
    this.deliveryTemplateTypeOneIcon = deliveryTemplateTypeOneIcon;
    this.deliveryTemplateTypeOneLogo = deliveryTemplateTypeOneLogo;
    this.deliveryTemplateTypeOneTitle = deliveryTemplateTypeOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryTemplateType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryTemplateType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the new root rather than parent, which bind needs.
    // Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_delivery_template_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryTemplateType1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // The order matters only for the message. For example, with content and logo both absent,
      // the break happens at content and logo is never checked.
      id = R.id.delivery_template_type_one_content;
      TextView deliveryTemplateTypeOneContent = rootView.findViewById(id);
      if (deliveryTemplateTypeOneContent == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_one_icon;
      // The view under this ID must be a RoundImageView or a subclass. The generic findViewById
      // result is cast at this assignment, so another type throws ClassCastException.
      RoundImageView deliveryTemplateTypeOneIcon = rootView.findViewById(id);
      if (deliveryTemplateTypeOneIcon == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_one_logo;
      ImageView deliveryTemplateTypeOneLogo = rootView.findViewById(id);
      if (deliveryTemplateTypeOneLogo == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_one_title;
      TextView deliveryTemplateTypeOneTitle = rootView.findViewById(id);
      if (deliveryTemplateTypeOneTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type, even
      // though every child was found.
      return new LayoutDeliveryTemplateType1Binding((LinearLayout) rootView,
          deliveryTemplateTypeOneContent, deliveryTemplateTypeOneIcon, deliveryTemplateTypeOneLogo,
          deliveryTemplateTypeOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
