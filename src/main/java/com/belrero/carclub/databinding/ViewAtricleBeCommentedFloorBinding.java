/*
 * Gives typed access to the ten named views of the view_atricle_be_commented_floor layout, whose
 * root is a LinearLayout. An inflate overload loads the layout, attaches it to a parent if asked,
 * and passes the root to bind. bind can also be called directly on a view that was inflated
 * elsewhere. It resolves the ids one after another and constructs the binding only when all are
 * found; otherwise it throws a NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ViewAtricleBeCommentedFloorBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. Because bind casts the root, a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewFloorCommentContent;

  @NonNull
  public final TextView viewFloorCommentDate;

  @NonNull
  public final LinearLayout viewFloorCommentHideLl;

  @NonNull
  public final LinearLayout viewFloorCommentLl;

  @NonNull
  public final ImageView viewFloorPraiseIv;

  @NonNull
  public final LinearLayout viewFloorPraiseLl;

  @NonNull
  public final TextView viewFloorPraiseNum;

  @NonNull
  public final TextView viewFloorSpreadContent;

  @NonNull
  public final TextView viewFloorUsername;

  @NonNull
  public final ImageView viewFloorWonderfulIv;

  /**
   * The constructor is private, so bind is the only way to build an instance. The null checks in
   * bind are what back the NonNull annotations on the fields.
   */
  private ViewAtricleBeCommentedFloorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewFloorCommentContent, @NonNull TextView viewFloorCommentDate,
      @NonNull LinearLayout viewFloorCommentHideLl, @NonNull LinearLayout viewFloorCommentLl,
      @NonNull ImageView viewFloorPraiseIv, @NonNull LinearLayout viewFloorPraiseLl,
      @NonNull TextView viewFloorPraiseNum, @NonNull TextView viewFloorSpreadContent,
      @NonNull TextView viewFloorUsername, @NonNull ImageView viewFloorWonderfulIv) {
    this.rootView = rootView;
    this.viewFloorCommentContent = viewFloorCommentContent;
    this.viewFloorCommentDate = viewFloorCommentDate;
    this.viewFloorCommentHideLl = viewFloorCommentHideLl;
    this.viewFloorCommentLl = viewFloorCommentLl;
    this.viewFloorPraiseIv = viewFloorPraiseIv;
    this.viewFloorPraiseLl = viewFloorPraiseLl;
    this.viewFloorPraiseNum = viewFloorPraiseNum;
    this.viewFloorSpreadContent = viewFloorSpreadContent;
    this.viewFloorUsername = viewFloorUsername;
    this.viewFloorWonderfulIv = viewFloorWonderfulIv;
  }

  /**
   * The return type is narrowed to LinearLayout so callers can use LinearLayout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): there is no parent and nothing is attached, so
   * the caller adds the returned root wherever it is needed.
   */
  @NonNull
  public static ViewAtricleBeCommentedFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater even when not attaching, so the root gets LayoutParams of
   * the parent's type. Attaching is done afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewAtricleBeCommentedFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_atricle_be_commented_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id first and then searches the whole tree under rootView. A null result
   * breaks out of the missingId block with id left unchanged.
   */
  @NonNull
  public static ViewAtricleBeCommentedFloorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_floor_comment_content;
      TextView viewFloorCommentContent = rootView.findViewById(id);
      if (viewFloorCommentContent == null) {
        break missingId;
      }

      id = R.id.view_floor_comment_date;
      TextView viewFloorCommentDate = rootView.findViewById(id);
      if (viewFloorCommentDate == null) {
        break missingId;
      }

      id = R.id.view_floor_comment_hide_ll;
      LinearLayout viewFloorCommentHideLl = rootView.findViewById(id);
      if (viewFloorCommentHideLl == null) {
        break missingId;
      }

      id = R.id.view_floor_comment_ll;
      LinearLayout viewFloorCommentLl = rootView.findViewById(id);
      if (viewFloorCommentLl == null) {
        break missingId;
      }

      id = R.id.view_floor_praise_iv;
      ImageView viewFloorPraiseIv = rootView.findViewById(id);
      if (viewFloorPraiseIv == null) {
        break missingId;
      }

      id = R.id.view_floor_praise_ll;
      LinearLayout viewFloorPraiseLl = rootView.findViewById(id);
      if (viewFloorPraiseLl == null) {
        break missingId;
      }

      id = R.id.view_floor_praise_num;
      TextView viewFloorPraiseNum = rootView.findViewById(id);
      if (viewFloorPraiseNum == null) {
        break missingId;
      }

      id = R.id.view_floor_spread_content;
      TextView viewFloorSpreadContent = rootView.findViewById(id);
      if (viewFloorSpreadContent == null) {
        break missingId;
      }

      id = R.id.view_floor_username;
      TextView viewFloorUsername = rootView.findViewById(id);
      if (viewFloorUsername == null) {
        break missingId;
      }

      id = R.id.view_floor_wonderful_iv;
      ImageView viewFloorWonderfulIv = rootView.findViewById(id);
      if (viewFloorWonderfulIv == null) {
        break missingId;
      }

      // Built only after all ten lookups have returned views.
      return new ViewAtricleBeCommentedFloorBinding((LinearLayout) rootView,
          viewFloorCommentContent, viewFloorCommentDate, viewFloorCommentHideLl, viewFloorCommentLl,
          viewFloorPraiseIv, viewFloorPraiseLl, viewFloorPraiseNum, viewFloorSpreadContent,
          viewFloorUsername, viewFloorWonderfulIv);
    }
    // For instance, if view_floor_comment_hide_ll is absent, id stops there and the exception text
    // is the fixed prefix followed by that id's full resource name. view_floor_comment_ll and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
