/*
 * Gives typed access to the three child views of the media_list_item layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind resolves description, play_eq and title
 * from the root and only then calls the private constructor, so an instance never holds a missing
 * view. Callers either inflate a fresh tree or bind a tree that is already inflated.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class MediaListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView playEq;

  @NonNull
  public final TextView title;

  private MediaListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull ImageView playEq, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.playEq = playEq;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies none of the root's layout_* attributes and the
    // returned tree stays detached, so the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate returning the root itself, and addView below does any attaching. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The checks run in the order description, play_eq, title, and the first null ends the block
    // with id left at that view's id. For example, if both play_eq and title are absent, the error
    // names play_eq.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.play_eq;
      ImageView playEq = (ImageView) rootView.findViewById(id);
      if (playEq == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MediaListItemBinding((RelativeLayout) rootView, description, playEq, title);
    }
    // The int id is turned into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
