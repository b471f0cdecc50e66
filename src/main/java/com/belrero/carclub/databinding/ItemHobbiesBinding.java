/*
 * Holds the views of a hobby item under a RelativeLayout root: background and content
 * RoundImageViews, a selection ImageView and two plain spacing views. inflate creates the item and
 * defers to bind, which looks up all five by id before building the holder.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemHobbiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView bgIv;

  /**
   * The spacing views are typed as plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View bottomSpacingView;

  @NonNull
  public final RoundImageView contentIv;

  @NonNull
  public final ImageView isSelectedIv;

  @NonNull
  public final View rightSpacingView;

  private ItemHobbiesBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView bgIv,
      @NonNull View bottomSpacingView, @NonNull RoundImageView contentIv,
      @NonNull ImageView isSelectedIv, @NonNull View rightSpacingView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bottomSpacingView = bottomSpacingView;
    this.contentIv = contentIv;
    this.isSelectedIv = isSelectedIv;
    this.rightSpacingView = rightSpacingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHobbiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHobbiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated item itself, not the parent, reaches bind. The parent
    // only informs the layout params.
    View root = inflater.inflate(R.layout.item_hobbies, parent, false);
    // A true flag requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHobbiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run bg, bottom spacing, content, selection, then right spacing, and the first null
    // breaks out with id holding that view. If only the two spacing views were absent,
    // bottom_spacing_view is named.
    missingId: {
      id = R.id.bg_iv;
      RoundImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottom_spacing_view;
      View bottomSpacingView = rootView.findViewById(id);
      if (bottomSpacingView == null) {
        break missingId;
      }

      id = R.id.content_iv;
      RoundImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.is_selected_iv;
      ImageView isSelectedIv = rootView.findViewById(id);
      if (isSelectedIv == null) {
        break missingId;
      }

      id = R.id.right_spacing_view;
      View rightSpacingView = rootView.findViewById(id);
      if (rightSpacingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemHobbiesBinding((RelativeLayout) rootView, bgIv, bottomSpacingView, contentIv,
          isSelectedIv, rightSpacingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
