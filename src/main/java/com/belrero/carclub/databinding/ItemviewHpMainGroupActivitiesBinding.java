/*
 * Exposes the inflated R.layout.itemview_hp_main_group_activities through typed fields. The
 * layout's root is an HPGroupActivitiesView and is the only view held. Either inflate overload
 * inflates and then hands the root to bind. bind casts the root and stores it in two fields
 * without searching for children.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPGroupActivitiesView;

public final class ItemviewHpMainGroupActivitiesBinding implements ViewBinding {
  @NonNull
  private final HPGroupActivitiesView rootView;

  @NonNull
  public final HPGroupActivitiesView itemviewHPGroupActivitiesView;

  private ItemviewHpMainGroupActivitiesBinding(@NonNull HPGroupActivitiesView rootView,
      @NonNull HPGroupActivitiesView itemviewHPGroupActivitiesView) {
    this.rootView = rootView;
    this.itemviewHPGroupActivitiesView = itemviewHPGroupActivitiesView;
  }

  @Override
  @NonNull
  public HPGroupActivitiesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainGroupActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainGroupActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_group_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainGroupActivitiesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPGroupActivitiesView itemviewHPGroupActivitiesView = (HPGroupActivitiesView) rootView;

    return new ItemviewHpMainGroupActivitiesBinding((HPGroupActivitiesView) rootView,
        itemviewHPGroupActivitiesView);
  }
}
