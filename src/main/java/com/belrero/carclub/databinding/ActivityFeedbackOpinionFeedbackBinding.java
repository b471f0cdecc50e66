/*
 * Binds the activity_feedback_opinion_feedback layout, whose RelativeLayout root holds two
 * EditText fields, a Button, an ImageView and the included action bar. Inflating goes through
 * bind, which finds the four direct views and the include in a fixed order. It stops at the first
 * one missing and otherwise builds the immutable binding. Callers read entered text and attach
 * listeners through the public fields, and the class keeps no other state.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityFeedbackOpinionFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cleanPhoneNum;

  @NonNull
  public final EditText feedbackOpinionContent;

  @NonNull
  public final Button feedbackOpinionSubmit;

  @NonNull
  public final EditText feedbackOpinionTel;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityFeedbackOpinionFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cleanPhoneNum, @NonNull EditText feedbackOpinionContent,
      @NonNull Button feedbackOpinionSubmit, @NonNull EditText feedbackOpinionTel,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.cleanPhoneNum = cleanPhoneNum;
    this.feedbackOpinionContent = feedbackOpinionContent;
    this.feedbackOpinionSubmit = feedbackOpinionSubmit;
    this.feedbackOpinionTel = feedbackOpinionTel;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with a false attach flag so the returned view is this layout's root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_feedback_opinion_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackOpinionFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow this order. If both clean_phone_num and feedback_opinion_submit were
      // absent, only clean_phone_num would be reported, because the first break ends the block.
      id = R.id.clean_phone_num;
      ImageView cleanPhoneNum = rootView.findViewById(id);
      if (cleanPhoneNum == null) {
        break missingId;
      }

      id = R.id.feedback_opinion_content;
      EditText feedbackOpinionContent = rootView.findViewById(id);
      if (feedbackOpinionContent == null) {
        break missingId;
      }

      id = R.id.feedback_opinion_submit;
      Button feedbackOpinionSubmit = rootView.findViewById(id);
      if (feedbackOpinionSubmit == null) {
        break missingId;
      }

      id = R.id.feedback_opinion_tel;
      EditText feedbackOpinionTel = rootView.findViewById(id);
      if (feedbackOpinionTel == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // A root that is not a RelativeLayout passes every lookup and then fails here with
      // ClassCastException.
      return new ActivityFeedbackOpinionFeedbackBinding((RelativeLayout) rootView, cleanPhoneNum,
          feedbackOpinionContent, feedbackOpinionSubmit, feedbackOpinionTel, binding_tabActionbarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
