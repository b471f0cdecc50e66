/*
 * Wraps the item_homepage_more_add_user_follow layout, whose root is a ConstraintLayout, and
 * exposes its single TextView, add_follow_tv. Either inflate overload funnels into bind, which
 * performs one lookup and throws if that view is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemHomepageMoreAddUserFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFollowTv;

  private ItemHomepageMoreAddUserFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addFollowTv) {
    this.rootView = rootView;
    this.addFollowTv = addFollowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMoreAddUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMoreAddUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homepage_more_add_user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMoreAddUserFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the labeled block can exit early only for add_follow_tv, so
      // that is the only id the exception below can name.
      id = R.id.add_follow_tv;
      TextView addFollowTv = rootView.findViewById(id);
      if (addFollowTv == null) {
        break missingId;
      }

      return new ItemHomepageMoreAddUserFollowBinding((ConstraintLayout) rootView, addFollowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
