/*
 * Gives typed access to the guide_two layout, a RelativeLayout root with seven numbered icon
 * images. inflate builds the tree and calls bind. bind searches the root and its children for the
 * ids numbered 1 to 7 and returns a holder only if each one is found. A missing id ends the search
 * and becomes a NullPointerException whose message carries that id's resource name.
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

public final class GuideTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconGuideTwo1;

  @NonNull
  public final ImageView ivIconGuideTwo2;

  @NonNull
  public final ImageView ivIconGuideTwo3;

  @NonNull
  public final ImageView ivIconGuideTwo4;

  @NonNull
  public final ImageView ivIconGuideTwo5;

  @NonNull
  public final ImageView ivIconGuideTwo6;

  @NonNull
  public final ImageView ivIconGuideTwo7;

  /**
   * Private, so instances exist only through bind, after every view has passed its null check.
   */
  private GuideTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconGuideTwo1,
      @NonNull ImageView ivIconGuideTwo2, @NonNull ImageView ivIconGuideTwo3,
      @NonNull ImageView ivIconGuideTwo4, @NonNull ImageView ivIconGuideTwo5,
      @NonNull ImageView ivIconGuideTwo6, @NonNull ImageView ivIconGuideTwo7) {
    this.rootView = rootView;
    this.ivIconGuideTwo1 = ivIconGuideTwo1;
    this.ivIconGuideTwo2 = ivIconGuideTwo2;
    this.ivIconGuideTwo3 = ivIconGuideTwo3;
    this.ivIconGuideTwo4 = ivIconGuideTwo4;
    this.ivIconGuideTwo5 = ivIconGuideTwo5;
    this.ivIconGuideTwo6 = ivIconGuideTwo6;
    this.ivIconGuideTwo7 = ivIconGuideTwo7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the XML layout params of the root are not applied and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by hand rather than by the inflater. Parent must then be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.guide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTwoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id held in id.
    int id;
    missingId: {
      id = R.id.iv_icon_guide_two_1;
      ImageView ivIconGuideTwo1 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideTwo1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_two_2;
      ImageView ivIconGuideTwo2 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideTwo2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_two_3;
      ImageView ivIconGuideTwo3 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideTwo3 == null) {
        break missingId;
      }

      // Example: if iv_icon_guide_two_4 is absent, lookups 1 to 3 succeed and this one returns
      // null with id holding R.id.iv_icon_guide_two_4. Images 5 to 7 are never searched, and the
      // message reads Missing required view with ID: followed by that entry's full name.
      id = R.id.iv_icon_guide_two_4;
      ImageView ivIconGuideTwo4 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideTwo4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_two_5;
      ImageView ivIconGuideTwo5 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideTwo5 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_two_6;
      ImageView ivIconGuideTwo6 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideTwo6 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_two_7;
      ImageView ivIconGuideTwo7 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideTwo7 == null) {
        break missingId;
      }

      return new GuideTwoBinding((RelativeLayout) rootView, ivIconGuideTwo1, ivIconGuideTwo2,
          ivIconGuideTwo3, ivIconGuideTwo4, ivIconGuideTwo5, ivIconGuideTwo6, ivIconGuideTwo7);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
