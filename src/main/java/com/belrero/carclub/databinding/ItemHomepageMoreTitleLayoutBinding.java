/*
 * Binds the item_homepage_more_title_layout header: a ConstraintLayout root with two TextViews,
 * change_order_tv and item_homepage_more_title. Unlike the other fields, myAttentionCl needs no
 * lookup, so bind can fail only on the two text views.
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

public final class ItemHomepageMoreTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeOrderTv;

  @NonNull
  public final TextView itemHomepageMoreTitle;

  @NonNull
  public final ConstraintLayout myAttentionCl;

  private ItemHomepageMoreTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeOrderTv, @NonNull TextView itemHomepageMoreTitle,
      @NonNull ConstraintLayout myAttentionCl) {
    this.rootView = rootView;
    this.changeOrderTv = changeOrderTv;
    this.itemHomepageMoreTitle = itemHomepageMoreTitle;
    this.myAttentionCl = myAttentionCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMoreTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMoreTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout_ attributes using the parent's
    // LayoutParams type, even though attaching is deferred.
    View root = inflater.inflate(R.layout.item_homepage_more_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMoreTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_order_tv;
      TextView changeOrderTv = rootView.findViewById(id);
      if (changeOrderTv == null) {
        break missingId;
      }

      id = R.id.item_homepage_more_title;
      TextView itemHomepageMoreTitle = rootView.findViewById(id);
      if (itemHomepageMoreTitle == null) {
        break missingId;
      }

      // The root layout itself is the "my attention" container.
      ConstraintLayout myAttentionCl = (ConstraintLayout) rootView;

      // rootView is passed twice, as the private root and as myAttentionCl, so getRoot() and
      // myAttentionCl refer to one object. Changing the visibility or padding of one changes the
      // other.
      return new ItemHomepageMoreTitleLayoutBinding((ConstraintLayout) rootView, changeOrderTv,
          itemHomepageMoreTitle, myAttentionCl);
    }
    // id still holds change_order_tv or item_homepage_more_title here, since the root cast never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
