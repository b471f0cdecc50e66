/*
 * Gives callers typed access to six child views of the refund progress layout, so they need not
 * look each one up again. Both inflate overloads build the view tree from the layout resource and
 * pass the root to bind. bind finds each child by id and stores it in a final field. bind also
 * works on a tree inflated elsewhere. The root is cast to LinearLayout, so the layout's root
 * element must be one, and any child that is not found stops binding with a NullPointerException
 * naming its id.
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

public final class LayoutRefundProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refundProgressFalseimage;

  @NonNull
  public final LinearLayout refundProgressLayout;

  @NonNull
  public final View refundProgressLinearone;

  @NonNull
  public final View refundProgressLineartwo;

  @NonNull
  public final TextView refundProgressText;

  @NonNull
  public final TextView refundProgressTime;

  private LayoutRefundProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView refundProgressFalseimage, @NonNull LinearLayout refundProgressLayout,
      @NonNull View refundProgressLinearone, @NonNull View refundProgressLineartwo,
      @NonNull TextView refundProgressText, @NonNull TextView refundProgressTime) {
    this.rootView = rootView;
    this.refundProgressFalseimage = refundProgressFalseimage;
    this.refundProgressLayout = refundProgressLayout;
    this.refundProgressLinearone = refundProgressLinearone;
    this.refundProgressLineartwo = refundProgressLineartwo;
    this.refundProgressText = refundProgressText;
    this.refundProgressTime = refundProgressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root with the parent's layout
    // params while the adding happens in the next step; parent must be non-null whenever
    // attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.layout_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundProgressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; for example, if
    // refund_progress_text is absent the block is left with id set to it, and refund_progress_time
    // is never looked up.
    missingId: {
      id = R.id.refund_progress_falseimage;
      ImageView refundProgressFalseimage = rootView.findViewById(id);
      if (refundProgressFalseimage == null) {
        break missingId;
      }

      id = R.id.refund_progress_layout;
      LinearLayout refundProgressLayout = rootView.findViewById(id);
      if (refundProgressLayout == null) {
        break missingId;
      }

      id = R.id.refund_progress_linearone;
      View refundProgressLinearone = rootView.findViewById(id);
      if (refundProgressLinearone == null) {
        break missingId;
      }

      id = R.id.refund_progress_lineartwo;
      View refundProgressLineartwo = rootView.findViewById(id);
      if (refundProgressLineartwo == null) {
        break missingId;
      }

      id = R.id.refund_progress_text;
      TextView refundProgressText = rootView.findViewById(id);
      if (refundProgressText == null) {
        break missingId;
      }

      id = R.id.refund_progress_time;
      TextView refundProgressTime = rootView.findViewById(id);
      if (refundProgressTime == null) {
        break missingId;
      }

      return new LayoutRefundProgressBinding((LinearLayout) rootView, refundProgressFalseimage,
          refundProgressLayout, refundProgressLinearone, refundProgressLineartwo,
          refundProgressText, refundProgressTime);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
