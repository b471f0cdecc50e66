/*
 * Binds the activity_mybindunitoll layout: a Button, a CustomListView and an included action bar
 * wrapped in a TabActionbarBinding. bind looks up all three IDs in order, throws naming the first
 * one absent, and needs a LinearLayout root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

public final class ActivityMybindunitollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mybindUnitollBtn;

  @NonNull
  public final CustomListView mybindUnitollLv;

  /**
   * Nested binding for the included action bar. Its views are reached through this object.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityMybindunitollBinding(@NonNull LinearLayout rootView,
      @NonNull Button mybindUnitollBtn, @NonNull CustomListView mybindUnitollLv,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.mybindUnitollBtn = mybindUnitollBtn;
    this.mybindUnitollLv = mybindUnitollLv;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybindunitollBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybindunitollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent's layout params still apply, then attaches via
    // addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mybindunitoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybindunitollBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception below names the first missing ID.
    int id;
    missingId: {
      id = R.id.mybind_unitoll_btn;
      Button mybindUnitollBtn = rootView.findViewById(id);
      if (mybindUnitollBtn == null) {
        break missingId;
      }

      id = R.id.mybind_unitoll_lv;
      CustomListView mybindUnitollLv = rootView.findViewById(id);
      if (mybindUnitollLv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Reached only once the include's view is non-null. That view goes to the included layout's
      // own bind, and the binding is stored instead of the raw View.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityMybindunitollBinding((LinearLayout) rootView, mybindUnitollBtn,
          mybindUnitollLv, binding_tabActionbarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
