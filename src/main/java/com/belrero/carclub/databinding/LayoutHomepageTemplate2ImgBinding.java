/*
 * Holds the views of the layout_homepage_template2_img layout: a CornerFrameLayout root plus five
 * child views in final fields. Both inflate methods build the view tree and then call bind, which
 * can also be used on its own for a tree that already exists. bind looks up each child by id and
 * creates the object only when all five are present, so callers never see a null field.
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
import com.belrero.carclub.widget.CornerFrameLayout;

public final class LayoutHomepageTemplate2ImgBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type is narrowed to CornerFrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final CornerFrameLayout rootView;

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
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check there.
   */
  private LayoutHomepageTemplate2ImgBinding(@NonNull CornerFrameLayout rootView,
      @NonNull RecyclerView imgRecyclerView, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvImgTemplateSubTitle, @NonNull TextView tvImgTemplateTitle,
      @NonNull TextView tvImgTemplateTitleRight) {
    this.rootView = rootView;
    this.imgRecyclerView = imgRecyclerView;
    this.layoutTitle = layoutTitle;
    this.tvImgTemplateSubTitle = tvImgTemplateSubTitle;
    this.tvImgTemplateTitle = tvImgTemplateTitle;
    this.tvImgTemplateTitleRight = tvImgTemplateTitleRight;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageTemplate2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageTemplate2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here.
    // Attaching is done by addView below, and a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_homepage_template2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageTemplate2ImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Throws ClassCastException if rootView is not a CornerFrameLayout, even when all five
      // children were found.
      return new LayoutHomepageTemplate2ImgBinding((CornerFrameLayout) rootView, imgRecyclerView,
          layoutTitle, tvImgTemplateSubTitle, tvImgTemplateTitle, tvImgTemplateTitleRight);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order. If both layout_title and tv_img_template_title are absent,
    // only layout_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
