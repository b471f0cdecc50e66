/*
 * Binds the home page group activities layout, a LinearLayout holding a RecyclerView and three
 * title text views, to typed fields. Callers inflate through either overload or pass an existing
 * root to bind. bind looks up the four children by ID in order and throws with the missing ID's
 * name if any one is absent.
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

public final class LayoutHomepageGroupActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this list view; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView groupActivitiesRecyclerView;

  @NonNull
  public final TextView tvGroupActivitiesSubTitle;

  @NonNull
  public final TextView tvGroupActivitiesTitle;

  @NonNull
  public final TextView tvGroupActivitiesTitleRight;

  private LayoutHomepageGroupActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupActivitiesRecyclerView,
      @NonNull TextView tvGroupActivitiesSubTitle, @NonNull TextView tvGroupActivitiesTitle,
      @NonNull TextView tvGroupActivitiesTitleRight) {
    this.rootView = rootView;
    this.groupActivitiesRecyclerView = groupActivitiesRecyclerView;
    this.tvGroupActivitiesSubTitle = tvGroupActivitiesSubTitle;
    this.tvGroupActivitiesTitle = tvGroupActivitiesTitle;
    this.tvGroupActivitiesTitleRight = tvGroupActivitiesTitleRight;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageGroupActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageGroupActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent is handled by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_homepage_group_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageGroupActivitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the failing ID in it. If the RecyclerView is
    // absent, none of the three text views is searched and R.id.group_activities_recycler_view is
    // reported.
    missingId: {
      id = R.id.group_activities_recycler_view;
      RecyclerView groupActivitiesRecyclerView = rootView.findViewById(id);
      if (groupActivitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_group_activities_sub_title;
      TextView tvGroupActivitiesSubTitle = rootView.findViewById(id);
      if (tvGroupActivitiesSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_activities_title;
      TextView tvGroupActivitiesTitle = rootView.findViewById(id);
      if (tvGroupActivitiesTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_activities_title_right;
      TextView tvGroupActivitiesTitleRight = rootView.findViewById(id);
      if (tvGroupActivitiesTitleRight == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all the children were found.
      return new LayoutHomepageGroupActivitiesBinding((LinearLayout) rootView,
          groupActivitiesRecyclerView, tvGroupActivitiesSubTitle, tvGroupActivitiesTitle,
          tvGroupActivitiesTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
