/*
 * Binds the fragment_pay_way layout, whose root is a LinearLayout, to a list view and a title text
 * view. inflate builds the tree, and bind resolves both views by id before the private constructor
 * wraps them with the root. If either lookup fails, bind throws instead of returning a partial
 * binding.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * FragmentPayWayBinding是fragment_pay_way布局的专门用于ViewBinding的类.
 */
public final class FragmentPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fragmentPayWayList;

  @NonNull
  public final TextView fragmentPayWayTitle;

  private FragmentPayWayBinding(@NonNull LinearLayout rootView,
      @NonNull ListView fragmentPayWayList, @NonNull TextView fragmentPayWayTitle) {
    this.rootView = rootView;
    this.fragmentPayWayList = fragmentPayWayList;
    this.fragmentPayWayTitle = fragmentPayWayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_pay_way_list;
      // The list is looked up first, so if both views are missing, the exception names the list's
      // id.
      ListView fragmentPayWayList = rootView.findViewById(id);
      if (fragmentPayWayList == null) {
        break missingId;
      }

      id = R.id.fragment_pay_way_title;
      TextView fragmentPayWayTitle = rootView.findViewById(id);
      if (fragmentPayWayTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after both lookups have passed.
      return new FragmentPayWayBinding((LinearLayout) rootView, fragmentPayWayList,
          fragmentPayWayTitle);
    }
    // Example: with the list found and fragment_pay_way_title missing, id holds the title's id
    // here, so the message names the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
