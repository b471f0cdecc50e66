/*
 * Holds the views of the header_alivc_mine layout under a ConstraintLayout root: an avatar in a
 * RoundedCornerImageView, four text views and a divider view. inflate builds the tree from that
 * layout, and bind looks up the six views by id in field order. bind fails on the first absent
 * view with a NullPointerException naming its id. The holder keeps no other state, and each field
 * is fixed at construction.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class HeaderAlivcMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView avatarIv;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView workCountTv;

  @NonNull
  public final TextView workTv;

  /**
   * Only bind calls this, so every view argument has already been checked for null.
   */
  private HeaderAlivcMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView avatarIv, @NonNull TextView introductionTv,
      @NonNull TextView nicknameTv, @NonNull View splitLine, @NonNull TextView workCountTv,
      @NonNull TextView workTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.introductionTv = introductionTv;
    this.nicknameTv = nicknameTv;
    this.splitLine = splitLine;
    this.workCountTv = workCountTv;
    this.workTv = workTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAlivcMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAlivcMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only as the source of layout params. addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_alivc_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAlivcMineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id held in id.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // The avatar is cast to RoundedCornerImageView, so any view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      RoundedCornerImageView avatarIv = (RoundedCornerImageView) rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.introduction_tv;
      TextView introductionTv = (TextView) rootView.findViewById(id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = (TextView) rootView.findViewById(id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.split_line;
      // split_line is taken as a plain View, so its widget type in the layout does not matter.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.work_count_tv;
      TextView workCountTv = (TextView) rootView.findViewById(id);
      if (workCountTv == null) {
        break missingId;
      }

      id = R.id.work_tv;
      TextView workTv = (TextView) rootView.findViewById(id);
      if (workTv == null) {
        break missingId;
      }

      // The root cast follows all six lookups. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new HeaderAlivcMineBinding((ConstraintLayout) rootView, avatarIv, introductionTv,
          nicknameTv, splitLine, workCountTv, workTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
