/*
 * Binds the fourth delivery template variant: a LinearLayout root holding a RoundedCornerImageView
 * head image, an ImageView icon and three TextViews (content, more, name). inflate builds the tree
 * and passes it to bind, which finds the five children by ID in the order content, head, icon,
 * more, name. The binding is constructed only when all five are present. The first absent one
 * stops the search and raises a NullPointerException naming it. LayoutDeliveryTemplateBinding
 * calls bind on its included subtree, so a failure here propagates out of the parent binding.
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
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class LayoutDeliveryTemplateType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryTemplateTypeFourContent;

  /**
   * Typed as RoundedCornerImageView, so the view under this ID must be that class or a subclass.
   * bind casts the generic findViewById result at assignment, and any other type throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView deliveryTemplateTypeFourHead;

  @NonNull
  public final ImageView deliveryTemplateTypeFourIcon;

  @NonNull
  public final TextView deliveryTemplateTypeFourMore;

  @NonNull
  public final TextView deliveryTemplateTypeFourName;

  /**
   * Private, so all five view fields are set together, only after bind has found each one.
   */
  private LayoutDeliveryTemplateType4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryTemplateTypeFourContent,
      @NonNull RoundedCornerImageView deliveryTemplateTypeFourHead,
      @NonNull ImageView deliveryTemplateTypeFourIcon,
      @NonNull TextView deliveryTemplateTypeFourMore,
      @NonNull TextView deliveryTemplateTypeFourName) {
    this.rootView = rootView;
    this.deliveryTemplateTypeFourContent = deliveryTemplateTypeFourContent;
    this.deliveryTemplateTypeFourHead = deliveryTemplateTypeFourHead;
    this.deliveryTemplateTypeFourIcon = deliveryTemplateTypeFourIcon;
    this.deliveryTemplateTypeFourMore = deliveryTemplateTypeFourMore;
    this.deliveryTemplateTypeFourName = deliveryTemplateTypeFourName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryTemplateType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryTemplateType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root. Attaching, if requested,
    // happens afterward through addView.
    View root = inflater.inflate(R.layout.layout_delivery_template_type_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryTemplateType4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.delivery_template_type_four_content;
      TextView deliveryTemplateTypeFourContent = rootView.findViewById(id);
      if (deliveryTemplateTypeFourContent == null) {
        break missingId;
      }

      // Example: if content exists but head does not, the break leaves id at
      // delivery_template_type_four_head and the icon, more and name lookups are skipped.
      id = R.id.delivery_template_type_four_head;
      RoundedCornerImageView deliveryTemplateTypeFourHead = rootView.findViewById(id);
      if (deliveryTemplateTypeFourHead == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_four_icon;
      ImageView deliveryTemplateTypeFourIcon = rootView.findViewById(id);
      if (deliveryTemplateTypeFourIcon == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_four_more;
      TextView deliveryTemplateTypeFourMore = rootView.findViewById(id);
      if (deliveryTemplateTypeFourMore == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_four_name;
      TextView deliveryTemplateTypeFourName = rootView.findViewById(id);
      if (deliveryTemplateTypeFourName == null) {
        break missingId;
      }

      return new LayoutDeliveryTemplateType4Binding((LinearLayout) rootView,
          deliveryTemplateTypeFourContent, deliveryTemplateTypeFourHead, deliveryTemplateTypeFourIcon,
          deliveryTemplateTypeFourMore, deliveryTemplateTypeFourName);
    }
    // getResourceName turns the int kept in id into its package:type/entry name for the message,
    // such as the head entry in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
