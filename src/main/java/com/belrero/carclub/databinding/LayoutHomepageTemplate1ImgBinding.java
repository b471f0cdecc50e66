/*
 * Binds the layout_homepage_template1_img layout to typed fields: a RecyclerView, a LinearLayout
 * title container and three title text views under a LinearLayout root. Callers inflate through
 * either overload or call bind on an existing view. bind looks up the five children by ID, in
 * order, and throws with the name of the first one not found.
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

public final class LayoutHomepageTemplate1ImgBinding implements ViewBinding {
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

  private LayoutHomepageTemplate1ImgBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageTemplate1ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the root gets no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageTemplate1ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_homepage_template1_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageTemplate1ImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves the failing ID in it. With layout_title
    // missing, for example, the recycler view is found, the three text views are never searched
    // and R.id.layout_title is reported.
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

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown even
      // though all five children were found.
      return new LayoutHomepageTemplate1ImgBinding((LinearLayout) rootView, imgRecyclerView,
          layoutTitle, tvImgTemplateSubTitle, tvImgTemplateTitle, tvImgTemplateTitleRight);
    }
    // Looks up the resource name of that ID to build the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
