/*
 * Binds the car wash order comment layout: an EditText for comment text, a CustomGirdView, five
 * ImageViews named dialogCommentStart0 to dialogCommentStart4, and a commit TextView. inflate
 * creates the tree from R.layout.activity_washcar_order_comment and passes the root to bind. bind
 * resolves the children in declaration order and either returns a binding holding all eight or
 * throws, naming the first missing id. The fields are set in the private constructor and never
 * reassigned.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomGirdView;

public final class ActivityWashcarOrderCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentReadlyWashCar;

  @NonNull
  public final CustomGirdView commentWashCarGv;

  /**
   * The five dialogCommentStart fields are separate views with ids dialog_comment_start_0 through
   * dialog_comment_start_4, each looked up on its own in bind. There is no array, so code that
   * treats them as a group must list all five.
   */
  @NonNull
  public final ImageView dialogCommentStart0;

  @NonNull
  public final ImageView dialogCommentStart1;

  @NonNull
  public final ImageView dialogCommentStart2;

  @NonNull
  public final ImageView dialogCommentStart3;

  @NonNull
  public final ImageView dialogCommentStart4;

  @NonNull
  public final TextView orderCarwashBtnpjCommit;

  private ActivityWashcarOrderCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentReadlyWashCar, @NonNull CustomGirdView commentWashCarGv,
      @NonNull ImageView dialogCommentStart0, @NonNull ImageView dialogCommentStart1,
      @NonNull ImageView dialogCommentStart2, @NonNull ImageView dialogCommentStart3,
      @NonNull ImageView dialogCommentStart4, @NonNull TextView orderCarwashBtnpjCommit) {
    this.rootView = rootView;
    this.commentReadlyWashCar = commentReadlyWashCar;
    this.commentWashCarGv = commentWashCarGv;
    this.dialogCommentStart0 = dialogCommentStart0;
    this.dialogCommentStart1 = dialogCommentStart1;
    this.dialogCommentStart2 = dialogCommentStart2;
    this.dialogCommentStart3 = dialogCommentStart3;
    this.dialogCommentStart4 = dialogCommentStart4;
    this.orderCarwashBtnpjCommit = orderCarwashBtnpjCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWashcarOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWashcarOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent, while leaving attachment to the addView below, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_washcar_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWashcarOrderCommentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so that its last value survives a break and can be
    // reported after the block.
    missingId: {
      id = R.id.comment_readly_wash_car;
      EditText commentReadlyWashCar = (EditText) rootView.findViewById(id);
      if (commentReadlyWashCar == null) {
        break missingId;
      }

      id = R.id.comment_wash_car_gv;
      // The cast requires the view with id comment_wash_car_gv to be a CustomGirdView; a view of
      // another type throws ClassCastException before the null check runs.
      CustomGirdView commentWashCarGv = (CustomGirdView) rootView.findViewById(id);
      if (commentWashCarGv == null) {
        break missingId;
      }

      id = R.id.dialog_comment_start_0;
      ImageView dialogCommentStart0 = (ImageView) rootView.findViewById(id);
      if (dialogCommentStart0 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_start_1;
      ImageView dialogCommentStart1 = (ImageView) rootView.findViewById(id);
      if (dialogCommentStart1 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_start_2;
      ImageView dialogCommentStart2 = (ImageView) rootView.findViewById(id);
      if (dialogCommentStart2 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_start_3;
      ImageView dialogCommentStart3 = (ImageView) rootView.findViewById(id);
      if (dialogCommentStart3 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_start_4;
      ImageView dialogCommentStart4 = (ImageView) rootView.findViewById(id);
      if (dialogCommentStart4 == null) {
        break missingId;
      }

      id = R.id.order_carwash_btnpj_commit;
      TextView orderCarwashBtnpjCommit = (TextView) rootView.findViewById(id);
      if (orderCarwashBtnpjCommit == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Five same-typed
      // ImageViews sit in a row, so swapping two would still compile but mix up the
      // dialogCommentStart fields.
      return new ActivityWashcarOrderCommentBinding((LinearLayout) rootView, commentReadlyWashCar,
          commentWashCarGv, dialogCommentStart0, dialogCommentStart1, dialogCommentStart2,
          dialogCommentStart3, dialogCommentStart4, orderCarwashBtnpjCommit);
    }
    // The message names whichever id was assigned last before the break; for example, it ends in
    // dialog_comment_start_2 when the first two start views exist but the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
