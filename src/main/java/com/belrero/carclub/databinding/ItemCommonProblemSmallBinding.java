/*
 * Exposes the two TextViews of the item_common_problem_small layout, under a LinearLayout root.
 * Both inflate overloads route through bind, which builds an instance only after finding
 * common_problem_question and then common_problem_result. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemCommonProblemSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonProblemQuestion;

  @NonNull
  public final TextView commonProblemResult;

  private ItemCommonProblemSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonProblemQuestion, @NonNull TextView commonProblemResult) {
    this.rootView = rootView;
    this.commonProblemQuestion = commonProblemQuestion;
    this.commonProblemResult = commonProblemResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProblemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that the layout root rather than the parent is returned. The
    // parent is added to by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_problem_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With the question view present but common_problem_result absent, id ends as
    // common_problem_result and the exception names it.
    missingId: {
      id = R.id.common_problem_question;
      TextView commonProblemQuestion = rootView.findViewById(id);
      if (commonProblemQuestion == null) {
        break missingId;
      }

      id = R.id.common_problem_result;
      TextView commonProblemResult = rootView.findViewById(id);
      if (commonProblemResult == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a LinearLayout.
      return new ItemCommonProblemSmallBinding((LinearLayout) rootView, commonProblemQuestion,
          commonProblemResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
