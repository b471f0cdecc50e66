/*
 * Gives typed access to sixteen views of the activity_personal_message layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree from that layout and pass its root to bind.
 * bind finds each child by id in a fixed order, throws as soon as one is absent, and otherwise
 * hands them all to the private constructor. Fields are final, so each keeps pointing at the view
 * found during bind even if the tree changes later.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.widget.CornerFrameLayout;

/** A view binding for the {@code com.belrero.carclub.R.layout#activity_personal_message} layout. */
public final class ActivityPersonalMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerFrameLayout adContainerFl;

  /**
   * 广告父控件
   */
  @NonNull
  public final FrameLayout adFl;

  /**
   * 广告展示
   */
  @NonNull
  public final RoundImageView adIv;

  @NonNull
  public final ConstraintLayout bottomLl;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final ImageView menuOneGuideIv;

  @NonNull
  public final RelativeLayout menuOneRl;

  @NonNull
  public final TextView menuOneTv;

  @NonNull
  public final ImageView menuThreeGuideIv;

  @NonNull
  public final RelativeLayout menuThreeRl;

  @NonNull
  public final TextView menuThreeTv;

  @NonNull
  public final ImageView menuTwoGuideIv;

  @NonNull
  public final RelativeLayout menuTwoRl;

  @NonNull
  public final TextView menuTwoTv;

  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * Declared as plain View, so any view class carrying the split_line id satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  /**
   * Several parameters share a type (three ImageViews, three RelativeLayouts, three TextViews), so
   * the compiler cannot catch two of them passed in swapped positions; bind supplies them in
   * exactly this parameter order.
   */
  private ActivityPersonalMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerFrameLayout adContainerFl, @NonNull FrameLayout adFl,
      @NonNull RoundImageView adIv, @NonNull ConstraintLayout bottomLl,
      @NonNull LinearLayout menuLl, @NonNull ImageView menuOneGuideIv,
      @NonNull RelativeLayout menuOneRl, @NonNull TextView menuOneTv,
      @NonNull ImageView menuThreeGuideIv, @NonNull RelativeLayout menuThreeRl,
      @NonNull TextView menuThreeTv, @NonNull ImageView menuTwoGuideIv,
      @NonNull RelativeLayout menuTwoRl, @NonNull TextView menuTwoTv,
      @NonNull XRecyclerView recyclerView, @NonNull View splitLine) {
    this.rootView = rootView;
    this.adContainerFl = adContainerFl;
    this.adFl = adFl;
    this.adIv = adIv;
    this.bottomLl = bottomLl;
    this.menuLl = menuLl;
    this.menuOneGuideIv = menuOneGuideIv;
    this.menuOneRl = menuOneRl;
    this.menuOneTv = menuOneTv;
    this.menuThreeGuideIv = menuThreeGuideIv;
    this.menuThreeRl = menuThreeRl;
    this.menuThreeTv = menuThreeTv;
    this.menuTwoGuideIv = menuTwoGuideIv;
    this.menuTwoRl = menuTwoRl;
    this.menuTwoTv = menuTwoTv;
    this.recyclerView = recyclerView;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against, and
    // the result is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the layout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_personal_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMessageBinding bind(@NonNull View rootView) {
    int id;
    // Exits by break on the first view that findViewById cannot find; the return inside the block
    // is the only normal exit.
    missingId: {
      id = R.id.ad_container_fl;
      CornerFrameLayout adContainerFl = rootView.findViewById(id);
      if (adContainerFl == null) {
        break missingId;
      }

      id = R.id.ad_fl;
      FrameLayout adFl = rootView.findViewById(id);
      if (adFl == null) {
        break missingId;
      }

      id = R.id.ad_iv;
      RoundImageView adIv = rootView.findViewById(id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      ConstraintLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.menu_ll;
      LinearLayout menuLl = rootView.findViewById(id);
      if (menuLl == null) {
        break missingId;
      }

      // The sequence runs alphabetically by id name, so menu_one_guide_iv is checked before
      // menu_one_rl and menu_one_tv; this order decides which id is named when several views are
      // missing.
      id = R.id.menu_one_guide_iv;
      ImageView menuOneGuideIv = rootView.findViewById(id);
      if (menuOneGuideIv == null) {
        break missingId;
      }

      id = R.id.menu_one_rl;
      RelativeLayout menuOneRl = rootView.findViewById(id);
      if (menuOneRl == null) {
        break missingId;
      }

      id = R.id.menu_one_tv;
      TextView menuOneTv = rootView.findViewById(id);
      if (menuOneTv == null) {
        break missingId;
      }

      id = R.id.menu_three_guide_iv;
      ImageView menuThreeGuideIv = rootView.findViewById(id);
      if (menuThreeGuideIv == null) {
        break missingId;
      }

      id = R.id.menu_three_rl;
      RelativeLayout menuThreeRl = rootView.findViewById(id);
      if (menuThreeRl == null) {
        break missingId;
      }

      id = R.id.menu_three_tv;
      TextView menuThreeTv = rootView.findViewById(id);
      if (menuThreeTv == null) {
        break missingId;
      }

      id = R.id.menu_two_guide_iv;
      ImageView menuTwoGuideIv = rootView.findViewById(id);
      if (menuTwoGuideIv == null) {
        break missingId;
      }

      id = R.id.menu_two_rl;
      RelativeLayout menuTwoRl = rootView.findViewById(id);
      if (menuTwoRl == null) {
        break missingId;
      }

      id = R.id.menu_two_tv;
      TextView menuTwoTv = rootView.findViewById(id);
      if (menuTwoTv == null) {
        break missingId;
      }

      // The generic lookup casts to XRecyclerView, so the view with id recycler_view must be of
      // that class or a subclass.
      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new ActivityPersonalMessageBinding((RelativeLayout) rootView, adContainerFl, adFl,
          adIv, bottomLl, menuLl, menuOneGuideIv, menuOneRl, menuOneTv, menuThreeGuideIv,
          menuThreeRl, menuThreeTv, menuTwoGuideIv, menuTwoRl, menuTwoTv, recyclerView, splitLine);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here is
    // exactly that of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every public field is non-null once bind returns, because any absent view ends here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
