/*
 * Holds the views of the guide_three layout under a RelativeLayout root: a hot-zone view, a
 * position image and six numbered icon images. inflate turns the layout into a tree and passes its
 * root to bind. bind looks each of the eight views up by id in the order they are declared and
 * builds the holder only when all are found. The first absent id stops the lookups and becomes a
 * NullPointerException naming it, so later views are never searched.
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

public final class GuideThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any widget for this id.
   */
  @NonNull
  public final View guideHotzone;

  @NonNull
  public final ImageView ivGuidePosition;

  @NonNull
  public final ImageView ivIconGuideThree1;

  @NonNull
  public final ImageView ivIconGuideThree2;

  @NonNull
  public final ImageView ivIconGuideThree3;

  @NonNull
  public final ImageView ivIconGuideThree4;

  @NonNull
  public final ImageView ivIconGuideThree5;

  @NonNull
  public final ImageView ivIconGuideThree6;

  private GuideThreeBinding(@NonNull RelativeLayout rootView, @NonNull View guideHotzone,
      @NonNull ImageView ivGuidePosition, @NonNull ImageView ivIconGuideThree1,
      @NonNull ImageView ivIconGuideThree2, @NonNull ImageView ivIconGuideThree3,
      @NonNull ImageView ivIconGuideThree4, @NonNull ImageView ivIconGuideThree5,
      @NonNull ImageView ivIconGuideThree6) {
    this.rootView = rootView;
    this.guideHotzone = guideHotzone;
    this.ivGuidePosition = ivGuidePosition;
    this.ivIconGuideThree1 = ivIconGuideThree1;
    this.ivIconGuideThree2 = ivIconGuideThree2;
    this.ivIconGuideThree3 = ivIconGuideThree3;
    this.ivIconGuideThree4 = ivIconGuideThree4;
    this.ivIconGuideThree5 = ivIconGuideThree5;
    this.ivIconGuideThree6 = ivIconGuideThree6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent for layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.guide_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideThreeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id held in id.
    int id;
    missingId: {
      id = R.id.guide_hotzone;
      // No cast, unlike the image lookups below, so any view found under this id is accepted.
      View guideHotzone = rootView.findViewById(id);
      if (guideHotzone == null) {
        break missingId;
      }

      id = R.id.iv_guide_position;
      // A view of another type under this id throws ClassCastException at this cast. Only an
      // absent view reaches the null check and the missing-view message.
      ImageView ivGuidePosition = (ImageView) rootView.findViewById(id);
      if (ivGuidePosition == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_three_1;
      ImageView ivIconGuideThree1 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideThree1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_three_2;
      ImageView ivIconGuideThree2 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideThree2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_three_3;
      ImageView ivIconGuideThree3 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideThree3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_three_4;
      ImageView ivIconGuideThree4 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideThree4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_three_5;
      ImageView ivIconGuideThree5 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideThree5 == null) {
        break missingId;
      }

      // Example: with every view present except iv_icon_guide_three_6, seven lookups succeed and
      // this last one returns null. The exception then names iv_icon_guide_three_6.
      id = R.id.iv_icon_guide_three_6;
      ImageView ivIconGuideThree6 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideThree6 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast runs only after all eight lookups pass.
      return new GuideThreeBinding((RelativeLayout) rootView, guideHotzone, ivGuidePosition,
          ivIconGuideThree1, ivIconGuideThree2, ivIconGuideThree3, ivIconGuideThree4,
          ivIconGuideThree5, ivIconGuideThree6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
