/*
 * Binds the layout activity_download_pass_bill to an editable text field and two text views.
 * inflate delegates to bind, which checks receive_bill_mail, sure_send_pass_bill_to_mail and
 * tv_chose_bill_month in that order, and throws a NullPointerException naming the first one not
 * found.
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

public final class ActivityDownloadPassBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so bind fails with ClassCastException if the XML element under this id is a
   * plain TextView.
   */
  @NonNull
  public final EditText receiveBillMail;

  @NonNull
  public final TextView sureSendPassBillToMail;

  @NonNull
  public final TextView tvChoseBillMonth;

  private ActivityDownloadPassBillBinding(@NonNull LinearLayout rootView,
      @NonNull EditText receiveBillMail, @NonNull TextView sureSendPassBillToMail,
      @NonNull TextView tvChoseBillMonth) {
    this.rootView = rootView;
    this.receiveBillMail = receiveBillMail;
    this.sureSendPassBillToMail = sureSendPassBillToMail;
    this.tvChoseBillMonth = tvChoseBillMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadPassBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadPassBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_pass_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadPassBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If receive_bill_mail is present but sure_send_pass_bill_to_mail is not, id holds
    // R.id.sure_send_pass_bill_to_mail at the break, and the later tv_chose_bill_month lookup
    // never runs.
    missingId: {
      id = R.id.receive_bill_mail;
      EditText receiveBillMail = rootView.findViewById(id);
      if (receiveBillMail == null) {
        break missingId;
      }

      id = R.id.sure_send_pass_bill_to_mail;
      TextView sureSendPassBillToMail = rootView.findViewById(id);
      if (sureSendPassBillToMail == null) {
        break missingId;
      }

      id = R.id.tv_chose_bill_month;
      TextView tvChoseBillMonth = rootView.findViewById(id);
      if (tvChoseBillMonth == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityDownloadPassBillBinding((LinearLayout) rootView, receiveBillMail,
          sureSendPassBillToMail, tvChoseBillMonth);
    }
    // Resolves the id left by the break into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
