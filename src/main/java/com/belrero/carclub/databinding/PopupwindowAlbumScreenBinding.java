/*
 * Binds the album screen popup layout, rooted at a LinearLayout, to final references for its
 * twelve child views. The inflate overloads inflate the layout and give the root to bind, which
 * also serves callers that already hold the view. bind looks up each child by ID in a fixed order
 * and passes all twelve to the private constructor. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException naming that ID, so a partly filled binding is
 * never returned.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupwindowAlbumScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hideScreenConditionTypeRl;

  @NonNull
  public final TextView hideScreenConditionTypeTv;

  @NonNull
  public final LinearLayout lLayoutScreenConditionRange;

  @NonNull
  public final TextView screenConditionRange1;

  @NonNull
  public final TextView screenConditionRange2;

  @NonNull
  public final TextView screenConditionRange3;

  @NonNull
  public final TextView screenConditionType1;

  @NonNull
  public final TextView screenConditionType2;

  @NonNull
  public final TextView screenConditionType3;

  @NonNull
  public final LinearLayout sureScreenCondition;

  @NonNull
  public final Button sureScreenConditionBtn;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sureScreenConditionView;

  /**
   * The constructor is reached only through bind, which has already checked that all twelve views
   * are non-null before calling it.
   */
  private PopupwindowAlbumScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hideScreenConditionTypeRl,
      @NonNull TextView hideScreenConditionTypeTv,
      @NonNull LinearLayout lLayoutScreenConditionRange, @NonNull TextView screenConditionRange1,
      @NonNull TextView screenConditionRange2, @NonNull TextView screenConditionRange3,
      @NonNull TextView screenConditionType1, @NonNull TextView screenConditionType2,
      @NonNull TextView screenConditionType3, @NonNull LinearLayout sureScreenCondition,
      @NonNull Button sureScreenConditionBtn, @NonNull View sureScreenConditionView) {
    this.rootView = rootView;
    this.hideScreenConditionTypeRl = hideScreenConditionTypeRl;
    this.hideScreenConditionTypeTv = hideScreenConditionTypeTv;
    this.lLayoutScreenConditionRange = lLayoutScreenConditionRange;
    this.screenConditionRange1 = screenConditionRange1;
    this.screenConditionRange2 = screenConditionRange2;
    this.screenConditionRange3 = screenConditionRange3;
    this.screenConditionType1 = screenConditionType1;
    this.screenConditionType2 = screenConditionType2;
    this.screenConditionType3 = screenConditionType3;
    this.sureScreenCondition = sureScreenCondition;
    this.sureScreenConditionBtn = sureScreenConditionBtn;
    this.sureScreenConditionView = sureScreenConditionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAlbumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAlbumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater: inflating against parent
    // supplies layout params, then addView attaches the root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.popupwindow_album_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAlbumScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // Because the search follows field order, the earliest absent view in that order is the one
    // reported. If both screen_condition_range2 and sure_screen_condition_btn are absent, id holds
    // R.id.screen_condition_range2 at the break, and only that ID is named.
    missingId: {
      id = R.id.hide_screen_condition_type_rl;
      // The generic findViewById casts to the declared type on assignment, so a view with this ID
      // but another class throws ClassCastException instead of taking the missing-view path.
      RelativeLayout hideScreenConditionTypeRl = rootView.findViewById(id);
      if (hideScreenConditionTypeRl == null) {
        break missingId;
      }

      id = R.id.hide_screen_condition_type_tv;
      TextView hideScreenConditionTypeTv = rootView.findViewById(id);
      if (hideScreenConditionTypeTv == null) {
        break missingId;
      }

      id = R.id.l_layout_screen_condition_range;
      LinearLayout lLayoutScreenConditionRange = rootView.findViewById(id);
      if (lLayoutScreenConditionRange == null) {
        break missingId;
      }

      id = R.id.screen_condition_range1;
      TextView screenConditionRange1 = rootView.findViewById(id);
      if (screenConditionRange1 == null) {
        break missingId;
      }

      id = R.id.screen_condition_range2;
      TextView screenConditionRange2 = rootView.findViewById(id);
      if (screenConditionRange2 == null) {
        break missingId;
      }

      id = R.id.screen_condition_range3;
      TextView screenConditionRange3 = rootView.findViewById(id);
      if (screenConditionRange3 == null) {
        break missingId;
      }

      id = R.id.screen_condition_type1;
      TextView screenConditionType1 = rootView.findViewById(id);
      if (screenConditionType1 == null) {
        break missingId;
      }

      id = R.id.screen_condition_type2;
      TextView screenConditionType2 = rootView.findViewById(id);
      if (screenConditionType2 == null) {
        break missingId;
      }

      id = R.id.screen_condition_type3;
      TextView screenConditionType3 = rootView.findViewById(id);
      if (screenConditionType3 == null) {
        break missingId;
      }

      id = R.id.sure_screen_condition;
      LinearLayout sureScreenCondition = rootView.findViewById(id);
      if (sureScreenCondition == null) {
        break missingId;
      }

      id = R.id.sure_screen_condition_btn;
      Button sureScreenConditionBtn = rootView.findViewById(id);
      if (sureScreenConditionBtn == null) {
        break missingId;
      }

      id = R.id.sure_screen_condition_view;
      // The result is typed as View here, so any kind of view carrying this ID passes the check.
      View sureScreenConditionView = rootView.findViewById(id);
      if (sureScreenConditionView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new PopupwindowAlbumScreenBinding((LinearLayout) rootView, hideScreenConditionTypeRl,
          hideScreenConditionTypeTv, lLayoutScreenConditionRange, screenConditionRange1,
          screenConditionRange2, screenConditionRange3, screenConditionType1, screenConditionType2,
          screenConditionType3, sureScreenCondition, sureScreenConditionBtn,
          sureScreenConditionView);
    }
    // getResourceName turns the ID held when the block was left into its full package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
