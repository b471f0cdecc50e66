/*
 * Holds typed references to the five required child views of layout activity_peccancy_apply_refund
 * and to its LinearLayout root. An inflate overload builds the layout and hands its root to bind,
 * or bind is called on a root that already exists. bind resolves every id before the private
 * constructor runs, so an instance exists only when all five views were found; otherwise it throws
 * a NullPointerException naming the first id that is missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityPeccancyApplyRefundBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peccancyApplyRefundAmount;

  @NonNull
  public final EditText peccancyApplyRefundExplain;

  @NonNull
  public final TextView peccancyApplyRefundReason;

  @NonNull
  public final LinearLayout peccancyApplyRefundReasonLl;

  @NonNull
  public final TextView peccancyApplyRefundSubmit;

  private ActivityPeccancyApplyRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peccancyApplyRefundAmount, @NonNull EditText peccancyApplyRefundExplain,
      @NonNull TextView peccancyApplyRefundReason, @NonNull LinearLayout peccancyApplyRefundReasonLl,
      @NonNull TextView peccancyApplyRefundSubmit) {
    this.rootView = rootView;
    this.peccancyApplyRefundAmount = peccancyApplyRefundAmount;
    this.peccancyApplyRefundExplain = peccancyApplyRefundExplain;
    this.peccancyApplyRefundReason = peccancyApplyRefundReason;
    this.peccancyApplyRefundReasonLl = peccancyApplyRefundReasonLl;
    this.peccancyApplyRefundSubmit = peccancyApplyRefundSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeccancyApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build layout
    // parameters for, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeccancyApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // while parent still shapes the root's layout parameters; asking to attach with a null parent
    // then fails at addView.
    View root = inflater.inflate(R.layout.activity_peccancy_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeccancyApplyRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return with id left at the entry not found; lookups run in alphabetical
    // order of id name, so if reason and submit are both absent only reason is reported.
    missingId: {
      id = R.id.peccancy_apply_refund_amount;
      TextView peccancyApplyRefundAmount = rootView.findViewById(id);
      if (peccancyApplyRefundAmount == null) {
        break missingId;
      }

      id = R.id.peccancy_apply_refund_explain;
      EditText peccancyApplyRefundExplain = rootView.findViewById(id);
      if (peccancyApplyRefundExplain == null) {
        break missingId;
      }

      id = R.id.peccancy_apply_refund_reason;
      TextView peccancyApplyRefundReason = rootView.findViewById(id);
      if (peccancyApplyRefundReason == null) {
        break missingId;
      }

      id = R.id.peccancy_apply_refund_reason_ll;
      LinearLayout peccancyApplyRefundReasonLl = rootView.findViewById(id);
      if (peccancyApplyRefundReasonLl == null) {
        break missingId;
      }

      id = R.id.peccancy_apply_refund_submit;
      TextView peccancyApplyRefundSubmit = rootView.findViewById(id);
      if (peccancyApplyRefundSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivityPeccancyApplyRefundBinding((LinearLayout) rootView,
          peccancyApplyRefundAmount, peccancyApplyRefundExplain, peccancyApplyRefundReason,
          peccancyApplyRefundReasonLl, peccancyApplyRefundSubmit);
    }
    // getResourceName turns the int back into package:type/entry form, so the message ends in, for
    // example, id/peccancy_apply_refund_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
