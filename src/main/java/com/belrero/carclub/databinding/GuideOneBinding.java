/*
 * Wraps the guide_one layout, a RelativeLayout holding four image views, in a holder whose public
 * fields give direct access to them. Either inflate overload builds the tree and passes its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind fetches the four images
 * by id in order and stops at the first one that is absent, throwing a NullPointerException that
 * names it.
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

public final class GuideOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconGuideOne1;

  @NonNull
  public final ImageView ivIconGuideOne2;

  @NonNull
  public final ImageView ivIconGuideOne3;

  @NonNull
  public final ImageView ivIconGuideOne4;

  private GuideOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconGuideOne1,
      @NonNull ImageView ivIconGuideOne2, @NonNull ImageView ivIconGuideOne3,
      @NonNull ImageView ivIconGuideOne4) {
    this.rootView = rootView;
    this.ivIconGuideOne1 = ivIconGuideOne1;
    this.ivIconGuideOne2 = ivIconGuideOne2;
    this.ivIconGuideOne3 = ivIconGuideOne3;
    this.ivIconGuideOne4 = ivIconGuideOne4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used here for layout params. When attachToParent is true the root is added by
    // hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.guide_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideOneBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id held in id.
    int id;
    // Example: if iv_icon_guide_one_3 is absent, the third lookup returns null and id still holds
    // R.id.iv_icon_guide_one_3. The fourth image is never searched, and the message ends with that
    // id's full resource name.
    missingId: {
      id = R.id.iv_icon_guide_one_1;
      ImageView ivIconGuideOne1 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideOne1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_one_2;
      ImageView ivIconGuideOne2 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideOne2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_one_3;
      ImageView ivIconGuideOne3 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideOne3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide_one_4;
      ImageView ivIconGuideOne4 = (ImageView) rootView.findViewById(id);
      if (ivIconGuideOne4 == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of another type passes them and then
      // fails here with ClassCastException.
      return new GuideOneBinding((RelativeLayout) rootView, ivIconGuideOne1, ivIconGuideOne2,
          ivIconGuideOne3, ivIconGuideOne4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
