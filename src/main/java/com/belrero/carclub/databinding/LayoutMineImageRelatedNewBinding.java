/*
 * Gives typed access to the image-info layout, whose root is a LinearLayout that also serves as
 * one of the bound fields. The inflate methods create the tree from
 * R.layout.layout_mine_image_related_new and pass its root to bind. bind finds seven children by
 * id and takes mineImgInfoLl straight from the root without any lookup. A failed lookup throws
 * with the missing view's resource name, so a returned binding never holds null fields.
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

public final class LayoutMineImageRelatedNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and it is the same object as mineImgInfoLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerFrameLayout mineImgInfoFl;

  /**
   * Holds the root view itself, set by a cast in bind rather than found by id, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout mineImgInfoLl;

  @NonNull
  public final RecyclerView mineImgInfoRecyclerView;

  @NonNull
  public final TextView mineImgInfoSubTitle;

  @NonNull
  public final TextView mineImgInfoTitle;

  @NonNull
  public final LinearLayout mineImgInfoTitleLl;

  @NonNull
  public final TextView mineImgInfoTitleRight;

  @NonNull
  public final View mineImgInfoViewFill;

  private LayoutMineImageRelatedNewBinding(@NonNull LinearLayout rootView,
      @NonNull CornerFrameLayout mineImgInfoFl, @NonNull LinearLayout mineImgInfoLl,
      @NonNull RecyclerView mineImgInfoRecyclerView, @NonNull TextView mineImgInfoSubTitle,
      @NonNull TextView mineImgInfoTitle, @NonNull LinearLayout mineImgInfoTitleLl,
      @NonNull TextView mineImgInfoTitleRight, @NonNull View mineImgInfoViewFill) {
    this.rootView = rootView;
    this.mineImgInfoFl = mineImgInfoFl;
    this.mineImgInfoLl = mineImgInfoLl;
    this.mineImgInfoRecyclerView = mineImgInfoRecyclerView;
    this.mineImgInfoSubTitle = mineImgInfoSubTitle;
    this.mineImgInfoTitle = mineImgInfoTitle;
    this.mineImgInfoTitleLl = mineImgInfoTitleLl;
    this.mineImgInfoTitleRight = mineImgInfoTitleRight;
    this.mineImgInfoViewFill = mineImgInfoViewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineImageRelatedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineImageRelatedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind. Any attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.layout_mine_image_related_new, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineImageRelatedNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a miss breaks out here so the error can name that
    // id.
    missingId: {
      id = R.id.mine_img_info_fl;
      CornerFrameLayout mineImgInfoFl = rootView.findViewById(id);
      if (mineImgInfoFl == null) {
        break missingId;
      }

      // No lookup or null check is done here, and id still holds the previous lookup's id. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mineImgInfoLl = (LinearLayout) rootView;

      id = R.id.mine_img_info_recycler_view;
      RecyclerView mineImgInfoRecyclerView = rootView.findViewById(id);
      if (mineImgInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_img_info_sub_title;
      TextView mineImgInfoSubTitle = rootView.findViewById(id);
      if (mineImgInfoSubTitle == null) {
        break missingId;
      }

      id = R.id.mine_img_info_title;
      TextView mineImgInfoTitle = rootView.findViewById(id);
      if (mineImgInfoTitle == null) {
        break missingId;
      }

      id = R.id.mine_img_info_title_ll;
      LinearLayout mineImgInfoTitleLl = rootView.findViewById(id);
      if (mineImgInfoTitleLl == null) {
        break missingId;
      }

      id = R.id.mine_img_info_title_right;
      TextView mineImgInfoTitleRight = rootView.findViewById(id);
      if (mineImgInfoTitleRight == null) {
        break missingId;
      }

      id = R.id.mine_img_info_view_fill;
      View mineImgInfoViewFill = rootView.findViewById(id);
      if (mineImgInfoViewFill == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, through mineImgInfoLl, as a bound
      // field.
      return new LayoutMineImageRelatedNewBinding((LinearLayout) rootView, mineImgInfoFl,
          mineImgInfoLl, mineImgInfoRecyclerView, mineImgInfoSubTitle, mineImgInfoTitle,
          mineImgInfoTitleLl, mineImgInfoTitleRight, mineImgInfoViewFill);
    }
    // id can only be one of the seven looked-up ids here, never one belonging to mineImgInfoLl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
