/*
 * Wraps the layout_common_delivery_template layout, whose LinearLayout root must contain a
 * DeliveryView with the id common_delivery_view. inflate builds the view tree and passes it to
 * bind. bind checks for that single child and either returns a binding holding the root and the
 * child, or throws naming the missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.delivery.view.DeliveryView;

public final class LayoutCommonDeliveryTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeliveryView commonDeliveryView;

  private LayoutCommonDeliveryTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull DeliveryView commonDeliveryView) {
    this.rootView = rootView;
    this.commonDeliveryView = commonDeliveryView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDeliveryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDeliveryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params, while the addView below
    // decides attachment. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_common_delivery_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDeliveryTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.common_delivery_view;
      DeliveryView commonDeliveryView = rootView.findViewById(id);
      if (commonDeliveryView == null) {
        break missingId;
      }

      // Only reached when the lookup succeeded, and the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutCommonDeliveryTemplateBinding((LinearLayout) rootView, commonDeliveryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
