/*
 * Binds layout_mine_service_related, whose LinearLayout root is exposed as both rootView and
 * mineServiceLl and whose single required child is the RecyclerView rv_my_services. inflate
 * inflates the root and may attach it; bind then checks that child and throws, naming it, if it is
 * absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutMineServiceRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineServiceLl;

  @NonNull
  public final RecyclerView rvMyServices;

  private LayoutMineServiceRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineServiceLl, @NonNull RecyclerView rvMyServices) {
    this.rootView = rootView;
    this.mineServiceLl = mineServiceLl;
    this.rvMyServices = rvMyServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineServiceRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineServiceRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_service_related, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineServiceRelatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself, cast first, so a root of another type fails with ClassCastException.
      LinearLayout mineServiceLl = (LinearLayout) rootView;

      id = R.id.rv_my_services;
      RecyclerView rvMyServices = rootView.findViewById(id);
      if (rvMyServices == null) {
        break missingId;
      }

      return new LayoutMineServiceRelatedBinding((LinearLayout) rootView, mineServiceLl,
          rvMyServices);
    }
    // id can only be rv_my_services here, since that is the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
