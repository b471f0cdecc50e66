/*
 * Gives typed access to the single required view of the fragment_worth_buying layout: a
 * WorthBuyingRecyclerView in a tree with a ConstraintLayout root. inflate builds the tree and
 * passes the root to bind. bind finds the recycler by id and builds the binding, or throws a
 * NullPointerException naming recycler_view if it is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.WorthBuyingRecyclerView;

public final class FragmentWorthBuyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorthBuyingRecyclerView recyclerView;

  private FragmentWorthBuyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorthBuyingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorthBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorthBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root, not the parent. The parent,
    // which must be non-null when attachToParent is true, is joined by addView below.
    View root = inflater.inflate(R.layout.fragment_worth_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorthBuyingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Cast on assignment from the generic findViewById, so a view with this id of another class
      // throws ClassCastException rather than taking the missing-id path.
      WorthBuyingRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWorthBuyingBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
