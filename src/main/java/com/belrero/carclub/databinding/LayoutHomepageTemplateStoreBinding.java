/*
 * Holds the views of the layout_homepage_template_store layout: a LinearLayout root, a content
 * container, a title container, a TabHorizontalScrollView with a RecyclerView, two edge
 * ImageViews, three TextViews and two plain Views. Both inflate methods inflate the layout and
 * then call bind, which also works on a tree built elsewhere. bind looks up eleven ids in a fixed
 * order and builds the object only when every one is found. If one is absent, it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.TabHorizontalScrollView;

public final class LayoutHomepageTemplateStoreBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, the class that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed as plain View, so the element with id sliding_strip may be of any view class.
   */
  @NonNull
  public final View slidingStrip;

  @NonNull
  public final TabHorizontalScrollView tabHorizontalScrollView;

  @NonNull
  public final ImageView tabLeftEdgeIv;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final ImageView tabRightEdgeIv;

  @NonNull
  public final TextView tvTabTemplateSubTitle;

  @NonNull
  public final TextView tvTabTemplateTitle;

  @NonNull
  public final TextView tvTabTemplateTitleRight;

  /**
   * Also typed as plain View, so bind accepts any view class carrying the id view_fill.
   */
  @NonNull
  public final View viewFill;

  /**
   * Private, so the eleven child fields are set only after bind has confirmed that none of them is
   * null.
   */
  private LayoutHomepageTemplateStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout layoutTitle,
      @NonNull View slidingStrip,
      @NonNull TabHorizontalScrollView tabHorizontalScrollView,
      @NonNull ImageView tabLeftEdgeIv, @NonNull RecyclerView tabRecyclerView,
      @NonNull ImageView tabRightEdgeIv, @NonNull TextView tvTabTemplateSubTitle,
      @NonNull TextView tvTabTemplateTitle, @NonNull TextView tvTabTemplateTitleRight,
      @NonNull View viewFill) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutTitle = layoutTitle;
    this.slidingStrip = slidingStrip;
    this.tabHorizontalScrollView = tabHorizontalScrollView;
    this.tabLeftEdgeIv = tabLeftEdgeIv;
    this.tabRecyclerView = tabRecyclerView;
    this.tabRightEdgeIv = tabRightEdgeIv;
    this.tvTabTemplateSubTitle = tvTabTemplateSubTitle;
    this.tvTabTemplateTitle = tvTabTemplateTitle;
    this.tvTabTemplateTitleRight = tvTabTemplateTitleRight;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageTemplateStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result is a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageTemplateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent is used only for layout params. Attaching
    // happens in the addView call below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_homepage_template_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageTemplateStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and each one sets id first. The id left behind at a break is
      // therefore the earliest missing view.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.sliding_strip;
      View slidingStrip = rootView.findViewById(id);
      if (slidingStrip == null) {
        break missingId;
      }

      id = R.id.tab_horizontal_scroll_view;
      // TabHorizontalScrollView is a custom class. findViewById's generic result is cast on
      // assignment, so a view with this id but of another class throws ClassCastException, not the
      // missing-view exception.
      TabHorizontalScrollView tabHorizontalScrollView = rootView.findViewById(id);
      if (tabHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tab_left_edge_iv;
      ImageView tabLeftEdgeIv = rootView.findViewById(id);
      if (tabLeftEdgeIv == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_right_edge_iv;
      ImageView tabRightEdgeIv = rootView.findViewById(id);
      if (tabRightEdgeIv == null) {
        break missingId;
      }

      id = R.id.tv_tab_template_sub_title;
      TextView tvTabTemplateSubTitle = rootView.findViewById(id);
      if (tvTabTemplateSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_template_title;
      TextView tvTabTemplateTitle = rootView.findViewById(id);
      if (tvTabTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_template_title_right;
      TextView tvTabTemplateTitleRight = rootView.findViewById(id);
      if (tvTabTemplateTitleRight == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all eleven
      // children exist.
      return new LayoutHomepageTemplateStoreBinding((LinearLayout) rootView, contentLayout,
          layoutTitle, slidingStrip, tabHorizontalScrollView, tabLeftEdgeIv, tabRecyclerView,
          tabRightEdgeIv, tvTabTemplateSubTitle, tvTabTemplateTitle, tvTabTemplateTitleRight,
          viewFill);
    }
    // Names the first failed lookup. For example, if only tv_tab_template_title_right is absent,
    // the first nine checks pass and the tenth breaks with id set to it, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
