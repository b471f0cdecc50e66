/*
 * Holds typed references into the fragment_fifth_hp layout: a bottom filler view and a
 * FifthHPViewPager under a LinearLayout root. inflate creates the view tree and passes its top
 * view to bind. bind resolves both ids in order and then either builds the holder or throws with
 * the name of the first id that is missing.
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
import com.belrero.carclub.homepage.widget.FifthHPViewPager;

public final class FragmentFifthHpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewBottomFill;

  @NonNull
  public final FifthHPViewPager viewpager;

  private FragmentFifthHpBinding(@NonNull LinearLayout rootView, @NonNull View viewBottomFill,
      @NonNull FifthHPViewPager viewpager) {
    this.rootView = rootView;
    this.viewBottomFill = viewBottomFill;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFifthHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFifthHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fifth_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFifthHpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.view_bottom_fill;
      View viewBottomFill = rootView.findViewById(id);
      if (viewBottomFill == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FifthHPViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException even when both children are found.
      return new FragmentFifthHpBinding((LinearLayout) rootView, viewBottomFill, viewpager);
    }
    // Turns the numeric id into a full resource name of the form package:id/entry. If both views
    // are absent, the message names view_bottom_fill, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
