/*
 * Holds the views of the layout_homepage_template_img layout: a LinearLayout root, a RecyclerView,
 * a title container, three TextViews and a plain View. Both inflate methods inflate the layout and
 * hand the result to bind, which callers can also use directly on an existing tree. bind checks
 * six ids in order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutHomepageTemplateImgBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvImgTemplateSubTitle;

  @NonNull
  public final TextView tvImgTemplateTitle;

  @NonNull
  public final TextView tvImgTemplateTitleRight;

  /**
   * Declared as plain View, so any view class carrying the id view_fill satisfies bind.
   */
  @NonNull
  public final View viewFill;

  /**
   * Private, so every instance comes from bind with all six child references checked for null.
   */
  private LayoutHomepageTemplateImgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imgRecyclerView, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvImgTemplateSubTitle, @NonNull TextView tvImgTemplateTitle,
      @NonNull TextView tvImgTemplateTitleRight, @NonNull View viewFill) {
    this.rootView = rootView;
    this.imgRecyclerView = imgRecyclerView;
    this.layoutTitle = layoutTitle;
    this.tvImgTemplateSubTitle = tvImgTemplateSubTitle;
    this.tvImgTemplateTitle = tvImgTemplateTitle;
    this.tvImgTemplateTitleRight = tvImgTemplateTitleRight;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageTemplateImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root that has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageTemplateImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so the parent only supplies layout params. A true
    // attachToParent then reaches addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_homepage_template_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageTemplateImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block breaks early id identifies
      // the view that could not be found.
      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = rootView.findViewById(id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_template_sub_title;
      TextView tvImgTemplateSubTitle = rootView.findViewById(id);
      if (tvImgTemplateSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_template_title;
      TextView tvImgTemplateTitle = rootView.findViewById(id);
      if (tvImgTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_template_title_right;
      TextView tvImgTemplateTitleRight = rootView.findViewById(id);
      if (tvImgTemplateTitleRight == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutHomepageTemplateImgBinding((LinearLayout) rootView, imgRecyclerView,
          layoutTitle, tvImgTemplateSubTitle, tvImgTemplateTitle, tvImgTemplateTitleRight,
          viewFill);
    }
    // The message comes from the resource name of the remembered id. If img_recycler_view and
    // view_fill are both missing, the first check breaks and only img_recycler_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
