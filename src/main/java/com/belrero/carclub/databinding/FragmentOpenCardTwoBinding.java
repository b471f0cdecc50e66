/*
 * Binds the fragment_open_card_two layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up two image views and a button by id. The private constructor
 * runs only after every lookup succeeds, so each field holds a view found in the tree, or no
 * binding is made at all.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * FragmentOpenCardTwoBinding是fragment_open_card_two布局的专门用于ViewBinding的类.
 */
public final class FragmentOpenCardTwoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView iamgeviewDown;

  @NonNull
  public final ImageView iamgeviewUp;

  @NonNull
  public final Button openCardSubmitBtn;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragmentOpenCardTwoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView iamgeviewDown, @NonNull ImageView iamgeviewUp,
      @NonNull Button openCardSubmitBtn) {
    this.rootView = rootView;
    this.iamgeviewDown = iamgeviewDown;
    this.iamgeviewUp = iamgeviewUp;
    this.openCardSubmitBtn = openCardSubmitBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenCardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent, if given, only supplies layout parameters.
    // Attaching is done by hand below, and a true attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.fragment_open_card_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenCardTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iamgeview_down;
      ImageView iamgeviewDown = rootView.findViewById(id);
      if (iamgeviewDown == null) {
        break missingId;
      }

      id = R.id.iamgeview_up;
      ImageView iamgeviewUp = rootView.findViewById(id);
      if (iamgeviewUp == null) {
        break missingId;
      }

      id = R.id.open_card_submit_btn;
      Button openCardSubmitBtn = rootView.findViewById(id);
      if (openCardSubmitBtn == null) {
        break missingId;
      }

      // The root itself must be a ScrollView, or this cast throws ClassCastException even though
      // all three children were found.
      return new FragmentOpenCardTwoBinding((ScrollView) rootView, iamgeviewDown, iamgeviewUp,
          openCardSubmitBtn);
    }
    // Example: if both image views are found but open_card_submit_btn is not, id still holds the
    // button's id, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
