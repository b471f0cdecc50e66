/*
 * Gives typed access to the hobbies screen's views under a LinearLayout root. There are two
 * sections, each a LinearLayout with a RecyclerView and a TextView, plus a sure_btn text view.
 * inflate builds the tree, and bind checks the seven ids in order, building the holder only when
 * all are present. The first missing one is named in a NullPointerException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMyHobbiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstServiceLl;

  /**
   * Held only as a view; nothing here sets an adapter or layout manager, so the caller has to
   * supply both before any items are shown. The same applies to secondServiceRv.
   */
  @NonNull
  public final RecyclerView firstServiceRv;

  @NonNull
  public final TextView firstServiceTv;

  @NonNull
  public final LinearLayout secondServiceLl;

  @NonNull
  public final RecyclerView secondServiceRv;

  @NonNull
  public final TextView secondServiceTv;

  @NonNull
  public final TextView sureBtn;

  private ActivityMyHobbiesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstServiceLl, @NonNull RecyclerView firstServiceRv,
      @NonNull TextView firstServiceTv, @NonNull LinearLayout secondServiceLl,
      @NonNull RecyclerView secondServiceRv, @NonNull TextView secondServiceTv,
      @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.firstServiceLl = firstServiceLl;
    this.firstServiceRv = firstServiceRv;
    this.firstServiceTv = firstServiceTv;
    this.secondServiceLl = secondServiceLl;
    this.secondServiceRv = secondServiceRv;
    this.secondServiceTv = secondServiceTv;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHobbiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout root. With attachToParent true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityMyHobbiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_hobbies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if second_service_rv is absent, the four lookups before it succeed and id stays
   * at R.id.second_service_rv. The thrown message names that id, and sure_btn is never checked.
   */
  @NonNull
  public static ActivityMyHobbiesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.first_service_ll;
      LinearLayout firstServiceLl = rootView.findViewById(id);
      if (firstServiceLl == null) {
        break missingId;
      }

      id = R.id.first_service_rv;
      RecyclerView firstServiceRv = rootView.findViewById(id);
      if (firstServiceRv == null) {
        break missingId;
      }

      id = R.id.first_service_tv;
      TextView firstServiceTv = rootView.findViewById(id);
      if (firstServiceTv == null) {
        break missingId;
      }

      id = R.id.second_service_ll;
      LinearLayout secondServiceLl = rootView.findViewById(id);
      if (secondServiceLl == null) {
        break missingId;
      }

      id = R.id.second_service_rv;
      RecyclerView secondServiceRv = rootView.findViewById(id);
      if (secondServiceRv == null) {
        break missingId;
      }

      id = R.id.second_service_tv;
      TextView secondServiceTv = rootView.findViewById(id);
      if (secondServiceTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // Runs only after all seven lookups return views; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMyHobbiesBinding((LinearLayout) rootView, firstServiceLl, firstServiceRv,
          firstServiceTv, secondServiceLl, secondServiceRv, secondServiceTv, sureBtn);
    }
    // getResourceName gives the id's package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
