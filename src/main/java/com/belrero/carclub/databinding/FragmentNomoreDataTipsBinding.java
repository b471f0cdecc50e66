/*
 * Binds a layout whose root is a LinearLayout holding a second LinearLayout and a TextView.
 * inflate builds the view tree detached, optionally adds it to a parent, then passes the new root
 * to bind. bind finds both child ids and casts the root to LinearLayout, throwing on the first
 * missing id.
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

public final class FragmentNomoreDataTipsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nomoreDataLayout;

  @NonNull
  public final TextView nomoreDataTv;

  private FragmentNomoreDataTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nomoreDataLayout, @NonNull TextView nomoreDataTv) {
    this.rootView = rootView;
    this.nomoreDataLayout = nomoreDataLayout;
    this.nomoreDataTv = nomoreDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentNomoreDataTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNomoreDataTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the created root is returned, not the parent; parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_nomore_data_tips, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNomoreDataTipsBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.nomore_data_layout;
      LinearLayout nomoreDataLayout = rootView.findViewById(id);
      if (nomoreDataLayout == null) {
        break missingId;
      }

      id = R.id.nomore_data_tv;
      TextView nomoreDataTv = rootView.findViewById(id);
      if (nomoreDataTv == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing id is reported before a wrong
      // root type would raise ClassCastException.
      return new FragmentNomoreDataTipsBinding((LinearLayout) rootView, nomoreDataLayout,
          nomoreDataTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
