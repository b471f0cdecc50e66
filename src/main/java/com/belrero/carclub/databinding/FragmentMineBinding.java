/*
 * Binds the fragment_mine layout: a ConstraintLayout root plus eight children found by ID. Four of
 * those children (centerView, leftView, rightView, topView) are exposed only as plain View, so
 * callers must cast to use any subtype methods. The inflate overloads build the tree and pass it
 * to bind. bind either constructs the binding with all eight references or throws, naming the
 * first ID it could not find. Each reference is set once and stays fixed.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup accepts a view of any class under this ID.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final LinearLayout centerViewLayout;

  @NonNull
  public final ImageView giftBagGuide1;

  @NonNull
  public final ImageView giftBagGuide2;

  /**
   * Found by its own ID, independently of the two ImageViews above. The shown code does not check
   * where these views sit in the layout.
   */
  @NonNull
  public final RelativeLayout giftBagGuideLayout;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  /**
   * Only bind calls this constructor, and only after all eight lookups returned non-null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull View centerView,
      @NonNull LinearLayout centerViewLayout, @NonNull ImageView giftBagGuide1,
      @NonNull ImageView giftBagGuide2, @NonNull RelativeLayout giftBagGuideLayout,
      @NonNull View leftView, @NonNull View rightView, @NonNull View topView) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.centerViewLayout = centerViewLayout;
    this.giftBagGuide1 = giftBagGuide1;
    this.giftBagGuide2 = giftBagGuide2;
    this.giftBagGuideLayout = giftBagGuideLayout;
    this.leftView = leftView;
    this.rightView = rightView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false. The manual attach below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID being looked up is still available after a
    // break.
    int id;
    missingId: {
      // Lookups run in this sequence. When several views are missing, only the first in this order
      // is reported; for example, centerView is reported ahead of topView.
      id = R.id.centerView;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.centerViewLayout;
      LinearLayout centerViewLayout = rootView.findViewById(id);
      if (centerViewLayout == null) {
        break missingId;
      }

      id = R.id.gift_bag_guide1;
      ImageView giftBagGuide1 = rootView.findViewById(id);
      if (giftBagGuide1 == null) {
        break missingId;
      }

      id = R.id.gift_bag_guide2;
      ImageView giftBagGuide2 = rootView.findViewById(id);
      if (giftBagGuide2 == null) {
        break missingId;
      }

      id = R.id.gift_bag_guide_layout;
      RelativeLayout giftBagGuideLayout = rootView.findViewById(id);
      if (giftBagGuideLayout == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, centerView, centerViewLayout,
          giftBagGuide1, giftBagGuide2, giftBagGuideLayout, leftView, rightView, topView);
    }
    // Converts the stored ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
