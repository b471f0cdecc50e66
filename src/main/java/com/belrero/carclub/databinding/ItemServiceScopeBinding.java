/*
 * Inflates or wraps the item_service_scope layout and holds its LinearLayout root plus three
 * required children. The two inflate overloads funnel into bind, which resolves foot_view,
 * head_view and service_content_tv in that order. bind throws on the first one it cannot find, so
 * every field of a returned binding is non-null.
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

public final class ItemServiceScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View footView;

  @NonNull
  public final View headView;

  @NonNull
  public final TextView serviceContentTv;

  private ItemServiceScopeBinding(@NonNull LinearLayout rootView, @NonNull View footView,
      @NonNull View headView, @NonNull TextView serviceContentTv) {
    this.rootView = rootView;
    this.footView = footView;
    this.headView = headView;
    this.serviceContentTv = serviceContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. attachToParent then adds the root
    // itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceScopeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // A failure here stops bind before head_view is searched, so only this id is reported even
      // if others are also missing.
      id = R.id.foot_view;
      View footView = rootView.findViewById(id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.service_content_tv;
      TextView serviceContentTv = rootView.findViewById(id);
      if (serviceContentTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException instead of
      // NullPointerException.
      return new ItemServiceScopeBinding((LinearLayout) rootView, footView, headView,
          serviceContentTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message can be read
    // without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
