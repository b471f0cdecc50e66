/*
 * Gives typed access to the fragment_sound layout: a ProgressWebView and an included no-data
 * layout wrapped in its own PublicNodataViewBinding. inflate builds the layout and forwards the
 * new root to bind, which checks both ids in order and throws a NullPointerException naming the
 * first one missing.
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
import com.belrero.carclub.widget.ProgressWebView;

public final class FragmentSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView fmFragmentSound;

  /**
   * Wraps the included layout's root in its own binding instead of exposing the bare View.
   */
  @NonNull
  public final PublicNodataViewBinding nodataInterface;

  private FragmentSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView fmFragmentSound, @NonNull PublicNodataViewBinding nodataInterface) {
    this.rootView = rootView;
    this.fmFragmentSound = fmFragmentSound;
    this.nodataInterface = nodataInterface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below so that bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fm_fragment_sound;
      ProgressWebView fmFragmentSound = rootView.findViewById(R.id.fm_fragment_sound);
      if (fmFragmentSound == null) {
        break missingId;
      }

      id = R.id.nodata_interface;
      // The include is found as a plain View first, and the null check must come before the nested
      // bind so that a missing include is reported under this id.
      View nodataInterface = rootView.findViewById(R.id.nodata_interface);
      if (nodataInterface == null) {
        break missingId;
      }
      PublicNodataViewBinding binding_nodataInterface = PublicNodataViewBinding.bind(nodataInterface);

      // The cast requires a LinearLayout root.
      return new FragmentSoundBinding((LinearLayout) rootView, fmFragmentSound,
          binding_nodataInterface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
