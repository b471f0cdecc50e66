/*
 * Binds the wash car shop service detail layout to its three `TextView` fields and its
 * `ProgressWebView`. `inflate` loads the layout and hands its root to `bind`. `bind` checks each
 * child ID in order and throws on the first one missing. The constructor runs only after all four
 * views are found, so every public field of a returned binding is non-null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public final class ActivityWashcarShopServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceDetailPayBtn;

  @NonNull
  public final TextView serviceDetailPayDikou;

  @NonNull
  public final TextView serviceDetailPayShifu;

  @NonNull
  public final ProgressWebView serviceDetailWebview;

  /**
   * Reached only from `bind`, once all four lookups have passed.
   */
  private ActivityWashcarShopServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceDetailPayBtn, @NonNull TextView serviceDetailPayDikou,
      @NonNull TextView serviceDetailPayShifu, @NonNull ProgressWebView serviceDetailWebview) {
    this.rootView = rootView;
    this.serviceDetailPayBtn = serviceDetailPayBtn;
    this.serviceDetailPayDikou = serviceDetailPayDikou;
    this.serviceDetailPayShifu = serviceDetailPayShifu;
    this.serviceDetailWebview = serviceDetailWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWashcarShopServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWashcarShopServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root itself is returned so that it can be
    // bound, and it is attached below only on request.
    View root = inflater.inflate(R.layout.activity_washcar_shop_service_detail, parent, false);
    // A true `attachToParent` needs a non-null `parent`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWashcarShopServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks here with `id` still set to the ID that failed, which the throw below
    // reports.
    missingId: {
      id = R.id.service_detail_pay_btn;
      TextView serviceDetailPayBtn = (TextView) rootView.findViewById(id);
      if (serviceDetailPayBtn == null) {
        break missingId;
      }

      id = R.id.service_detail_pay_dikou;
      TextView serviceDetailPayDikou = (TextView) rootView.findViewById(id);
      if (serviceDetailPayDikou == null) {
        break missingId;
      }

      id = R.id.service_detail_pay_shifu;
      TextView serviceDetailPayShifu = (TextView) rootView.findViewById(id);
      if (serviceDetailPayShifu == null) {
        break missingId;
      }

      id = R.id.service_detail_webview;
      ProgressWebView serviceDetailWebview = (ProgressWebView) rootView.findViewById(id);
      if (serviceDetailWebview == null) {
        break missingId;
      }

      // Casting to `LinearLayout` ties `getRoot`'s return type to the layout's top element.
      return new ActivityWashcarShopServiceDetailBinding((LinearLayout) rootView,
          serviceDetailPayBtn, serviceDetailPayDikou, serviceDetailPayShifu,
          serviceDetailWebview);
    }
    // Converts the numeric ID into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
