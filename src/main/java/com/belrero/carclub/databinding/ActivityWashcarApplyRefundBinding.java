/*
 * Binds the car wash refund request layout to typed fields: an amount, a reason and its enclosing
 * layout, an editable explanation, a shop icon, name and items, and a submit text view. inflate
 * builds the tree from R.layout.activity_washcar_apply_refund and passes its root to bind. bind
 * looks up the eight children in a fixed order and either builds the binding or throws, naming the
 * first one not found. Every field is final and set once in the private constructor, so an
 * instance can only come from bind.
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
import com.belrero.carclub.common.widget.RoundImageView;

public final class ActivityWashcarApplyRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView washCarApplyRefundAmount;

  /**
   * This is the only EditText in the binding; bind casts to EditText, so the view carrying this id
   * must be an EditText or a subclass.
   */
  @NonNull
  public final EditText washCarApplyRefundExplain;

  @NonNull
  public final TextView washCarApplyRefundReason;

  /**
   * This is held as a LinearLayout, not a TextView, because bind casts the view with id
   * wash_car_apply_refund_reason_layout to LinearLayout.
   */
  @NonNull
  public final LinearLayout washCarApplyRefundReasonLayout;

  @NonNull
  public final RoundImageView washCarApplyRefundShopIcon;

  @NonNull
  public final TextView washCarApplyRefundShopItems;

  @NonNull
  public final TextView washCarApplyRefundShopName;

  @NonNull
  public final TextView washCarApplyRefundSubmit;

  private ActivityWashcarApplyRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView washCarApplyRefundAmount, @NonNull EditText washCarApplyRefundExplain,
      @NonNull TextView washCarApplyRefundReason,
      @NonNull LinearLayout washCarApplyRefundReasonLayout,
      @NonNull RoundImageView washCarApplyRefundShopIcon,
      @NonNull TextView washCarApplyRefundShopItems, @NonNull TextView washCarApplyRefundShopName,
      @NonNull TextView washCarApplyRefundSubmit) {
    this.rootView = rootView;
    this.washCarApplyRefundAmount = washCarApplyRefundAmount;
    this.washCarApplyRefundExplain = washCarApplyRefundExplain;
    this.washCarApplyRefundReason = washCarApplyRefundReason;
    this.washCarApplyRefundReasonLayout = washCarApplyRefundReasonLayout;
    this.washCarApplyRefundShopIcon = washCarApplyRefundShopIcon;
    this.washCarApplyRefundShopItems = washCarApplyRefundShopItems;
    this.washCarApplyRefundShopName = washCarApplyRefundShopName;
    this.washCarApplyRefundSubmit = washCarApplyRefundSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWashcarApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWashcarApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below instead of the inflater, so a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_washcar_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWashcarApplyRefundBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wash_car_apply_refund_amount;
      TextView washCarApplyRefundAmount = (TextView) rootView.findViewById(id);
      if (washCarApplyRefundAmount == null) {
        break missingId;
      }

      id = R.id.wash_car_apply_refund_explain;
      EditText washCarApplyRefundExplain = (EditText) rootView.findViewById(id);
      if (washCarApplyRefundExplain == null) {
        break missingId;
      }

      id = R.id.wash_car_apply_refund_reason;
      TextView washCarApplyRefundReason = (TextView) rootView.findViewById(id);
      if (washCarApplyRefundReason == null) {
        break missingId;
      }

      id = R.id.wash_car_apply_refund_reason_layout;
      LinearLayout washCarApplyRefundReasonLayout = (LinearLayout) rootView.findViewById(id);
      if (washCarApplyRefundReasonLayout == null) {
        break missingId;
      }

      id = R.id.wash_car_apply_refund_shop_icon;
      RoundImageView washCarApplyRefundShopIcon = (RoundImageView) rootView.findViewById(id);
      if (washCarApplyRefundShopIcon == null) {
        break missingId;
      }

      id = R.id.wash_car_apply_refund_shop_items;
      TextView washCarApplyRefundShopItems = (TextView) rootView.findViewById(id);
      if (washCarApplyRefundShopItems == null) {
        break missingId;
      }

      id = R.id.wash_car_apply_refund_shop_name;
      TextView washCarApplyRefundShopName = (TextView) rootView.findViewById(id);
      if (washCarApplyRefundShopName == null) {
        break missingId;
      }

      id = R.id.wash_car_apply_refund_submit;
      TextView washCarApplyRefundSubmit = (TextView) rootView.findViewById(id);
      if (washCarApplyRefundSubmit == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null, so every @NonNull field
      // receives a real view.
      return new ActivityWashcarApplyRefundBinding((LinearLayout) rootView,
          washCarApplyRefundAmount, washCarApplyRefundExplain, washCarApplyRefundReason,
          washCarApplyRefundReasonLayout, washCarApplyRefundShopIcon, washCarApplyRefundShopItems,
          washCarApplyRefundShopName, washCarApplyRefundSubmit);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example,
    // when only the submit view is absent, it ends in wash_car_apply_refund_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
