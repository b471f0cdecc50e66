/*
 * Inflates R.layout.layout_main_subservice_related directly into a required parent and binds to
 * that parent. Because the parent itself becomes the binding's root, getRoot returns the parent
 * rather than a view created by the layout. bind then finds the FrameLayout and CustomGirdView
 * children beneath it by id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomGirdView;

public final class LayoutMainSubserviceRelatedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flSubservice;

  @NonNull
  public final CustomGirdView llSubservice;

  private LayoutMainSubserviceRelatedBinding(@NonNull View rootView,
      @NonNull FrameLayout flSubservice, @NonNull CustomGirdView llSubservice) {
    this.rootView = rootView;
    this.flSubservice = flSubservice;
    this.llSubservice = llSubservice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainSubserviceRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but a null is rejected here explicitly with an
    // exception naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Called without an attach flag and with a non-null root, so the inflated content is added
    // straight into parent.
    inflater.inflate(R.layout.layout_main_subservice_related, parent);
    // Must run after the inflate above, because the lookups search parent's subtree for the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutMainSubserviceRelatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first id not found breaks out with that id kept, and it is reported by resource name
    // below.
    missingId: {
      id = R.id.fl_subservice;
      FrameLayout flSubservice = rootView.findViewById(id);
      if (flSubservice == null) {
        break missingId;
      }

      id = R.id.ll_subservice;
      CustomGirdView llSubservice = rootView.findViewById(id);
      if (llSubservice == null) {
        break missingId;
      }

      return new LayoutMainSubserviceRelatedBinding(rootView, flSubservice, llSubservice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
