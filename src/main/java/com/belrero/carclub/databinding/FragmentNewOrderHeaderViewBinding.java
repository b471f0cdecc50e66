/*
 * Gives typed access to the order header layout, a LinearLayout holding one CustomBannerView, so
 * callers reach the banner without a lookup. Both inflate overloads feed bind, which throws with
 * the banner's resource name if it is absent.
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
import com.belrero.carclub.common.widget.CustomBannerView;

public final class FragmentNewOrderHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomBannerView orderHeaderBannerVp;

  /**
   * Only bind calls this, and only after confirming the banner exists.
   */
  private FragmentNewOrderHeaderViewBinding(LinearLayout rootView,
      CustomBannerView orderHeaderBannerVp) {
    this.rootView = rootView;
    this.orderHeaderBannerVp = orderHeaderBannerVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the order-list binding, attaching is done separately, so a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_new_order_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_header_banner_vp;
      CustomBannerView orderHeaderBannerVp = (CustomBannerView) rootView.findViewById(id);
      if (orderHeaderBannerVp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentNewOrderHeaderViewBinding((LinearLayout) rootView, orderHeaderBannerVp);
    }
    // Only the banner lookup can break out of the block, so id still holds the banner's id when
    // the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
