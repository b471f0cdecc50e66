/*
 * Binds the activity_check_balance_layout layout, whose root is a LinearLayout, to five TextView
 * fields. inflate loads the layout unattached, adds it to the parent when asked, and passes the
 * root to bind. bind finds the five views by ID in field order and builds the binding only if all
 * of them exist. Otherwise it throws, naming the first ID it could not find.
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

public final class ActivityCheckBalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView cardNumTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView insertCardNumTextView;

  @NonNull
  public final TextView plateTextView;

  /**
   * Private; only bind calls it, after all five lookups have succeeded.
   */
  private ActivityCheckBalanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTextView, @NonNull TextView cardNumTextView,
      @NonNull TextView dateTextView, @NonNull TextView insertCardNumTextView,
      @NonNull TextView plateTextView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.cardNumTextView = cardNumTextView;
    this.dateTextView = dateTextView;
    this.insertCardNumTextView = insertCardNumTextView;
    this.plateTextView = plateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, and the
    // LinearLayout cast in bind depends on that.
    View root = inflater.inflate(R.layout.activity_check_balance_layout, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBalanceLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below reports the view that failed.
    int id;
    missingId: {
      id = R.id.balance_textView;
      TextView balanceTextView = rootView.findViewById(id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.card_num_textView;
      TextView cardNumTextView = rootView.findViewById(id);
      if (cardNumTextView == null) {
        break missingId;
      }

      id = R.id.date_textView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.insert_card_num_textView;
      TextView insertCardNumTextView = rootView.findViewById(id);
      if (insertCardNumTextView == null) {
        break missingId;
      }

      id = R.id.plate_textView;
      TextView plateTextView = rootView.findViewById(id);
      if (plateTextView == null) {
        break missingId;
      }

      // If the root element is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityCheckBalanceLayoutBinding((LinearLayout) rootView, balanceTextView,
          cardNumTextView, dateTextView, insertCardNumTextView, plateTextView);
    }
    // Reached only by break; converts the stored ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
