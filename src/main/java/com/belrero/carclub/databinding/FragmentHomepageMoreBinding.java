/*
 * Wraps the fragment_homepage_more layout, a LinearLayout holding one RecyclerView. inflate
 * creates the tree and hands its top view to bind. bind finds the recycler by id and builds the
 * holder, or throws a NullPointerException naming homepage_more_recycler_view when it is absent.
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

public final class FragmentHomepageMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as found. bind sets no adapter or layout manager, so the code that uses this binding
   * must set them before any items can show.
   */
  @NonNull
  public final RecyclerView homepageMoreRecyclerView;

  private FragmentHomepageMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homepageMoreRecyclerView) {
    this.rootView = rootView;
    this.homepageMoreRecyclerView = homepageMoreRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homepage_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.homepage_more_recycler_view;
      RecyclerView homepageMoreRecyclerView = rootView.findViewById(id);
      if (homepageMoreRecyclerView == null) {
        break missingId;
      }

      // The cast means a layout root other than LinearLayout throws ClassCastException here even
      // though the recycler was found.
      return new FragmentHomepageMoreBinding((LinearLayout) rootView, homepageMoreRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
