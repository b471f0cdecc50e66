/*
 * Gives typed access to the views of the today-discount homepage template layout. Both inflate
 * methods build the view tree from R.layout.layout_homepage_template_today_discount and pass its
 * root to bind. bind looks up six required children by id and hands them to the private
 * constructor, together with the root cast to LinearLayout. If any child is missing, bind throws
 * rather than returning a partial binding, so every public field of a returned instance is
 * non-null.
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

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * always refers to the same view objects it was built with.
 */
public final class LayoutHomepageTemplateTodayDiscountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView todayDiscountRecyclerView;

  @NonNull
  public final TextView tvTodayDiscountTemplateSubTitle;

  @NonNull
  public final TextView tvTodayDiscountTemplateTitle;

  @NonNull
  public final TextView tvTodayDiscountTemplateTitleRight;

  @NonNull
  public final View viewFill;

  private LayoutHomepageTemplateTodayDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView todayDiscountRecyclerView,
      @NonNull TextView tvTodayDiscountTemplateSubTitle,
      @NonNull TextView tvTodayDiscountTemplateTitle,
      @NonNull TextView tvTodayDiscountTemplateTitleRight, @NonNull View viewFill) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.todayDiscountRecyclerView = todayDiscountRecyclerView;
    this.tvTodayDiscountTemplateSubTitle = tvTodayDiscountTemplateSubTitle;
    this.tvTodayDiscountTemplateTitle = tvTodayDiscountTemplateTitle;
    this.tvTodayDiscountTemplateTitleRight = tvTodayDiscountTemplateTitleRight;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageTemplateTodayDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageTemplateTodayDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given. The parent is still passed so the
    // inflater can derive layout params from it, and inflate then returns the layout's own root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_homepage_template_today_discount, parent, false);
    // Passing true with a null parent throws NullPointerException here, so the flag needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageTemplateTodayDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id. For
    // example, if layout_title and the recycler view are found but the subtitle is not, id is the
    // subtitle's id and the error names it.
    missingId: {
      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.today_discount_recycler_view;
      RecyclerView todayDiscountRecyclerView = rootView.findViewById(id);
      if (todayDiscountRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_today_discount_template_sub_title;
      TextView tvTodayDiscountTemplateSubTitle = rootView.findViewById(id);
      if (tvTodayDiscountTemplateSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_discount_template_title;
      TextView tvTodayDiscountTemplateTitle = rootView.findViewById(id);
      if (tvTodayDiscountTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_discount_template_title_right;
      TextView tvTodayDiscountTemplateTitleRight = rootView.findViewById(id);
      if (tvTodayDiscountTemplateTitleRight == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new LayoutHomepageTemplateTodayDiscountBinding((LinearLayout) rootView, layoutTitle,
          todayDiscountRecyclerView, tvTodayDiscountTemplateSubTitle, tvTodayDiscountTemplateTitle,
          tvTodayDiscountTemplateTitleRight, viewFill);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
