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

/**
 * Binds the item_pass_detail row, finding six children under a LinearLayout root, two of them
 * typed only as View. Control runs from inflate to bind to the private constructor. bind checks
 * each id in order and either returns an instance with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
public final class ItemPassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBillCardPayNum;

  /**
   * Declared as plain View, so any widget type placed under item_left_line_one satisfies the
   * lookup. The same holds for itemLeftLineTwo, and only TextView or LinearLayout members are
   * needed for the other fields.
   */
  @NonNull
  public final View itemLeftLineOne;

  @NonNull
  public final View itemLeftLineTwo;

  @NonNull
  public final TextView itemPassDetailNameTv;

  @NonNull
  public final TextView itemPassDetailTimeTv;

  /**
   * Unlike most fields here, this one is typed as LinearLayout, so the view under
   * refund_progress_layout must be a LinearLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout refundProgressLayout;

  /**
   * Private, so instances come only from bind. It stores the references without checks, so callers
   * must pass non-null views in this parameter order, since the two View parameters and the three
   * TextView parameters could each be swapped without a compile error.
   */
  private ItemPassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBillCardPayNum, @NonNull View itemLeftLineOne,
      @NonNull View itemLeftLineTwo, @NonNull TextView itemPassDetailNameTv,
      @NonNull TextView itemPassDetailTimeTv, @NonNull LinearLayout refundProgressLayout) {
    this.rootView = rootView;
    this.itemBillCardPayNum = itemBillCardPayNum;
    this.itemLeftLineOne = itemLeftLineOne;
    this.itemLeftLineTwo = itemLeftLineTwo;
    this.itemPassDetailNameTv = itemPassDetailNameTv;
    this.itemPassDetailTimeTv = itemPassDetailTimeTv;
    this.refundProgressLayout = refundProgressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied until the row is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the row itself while layout params still come from
    // parent. attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // A break leaves id set to the lookup that returned null and skips the return, so control
    // reaches the throw.
    missingId: {
      id = R.id.item_bill_card_pay_num;
      TextView itemBillCardPayNum = rootView.findViewById(id);
      if (itemBillCardPayNum == null) {
        break missingId;
      }

      id = R.id.item_left_line_one;
      View itemLeftLineOne = rootView.findViewById(id);
      if (itemLeftLineOne == null) {
        break missingId;
      }

      id = R.id.item_left_line_two;
      View itemLeftLineTwo = rootView.findViewById(id);
      if (itemLeftLineTwo == null) {
        break missingId;
      }

      id = R.id.item_pass_detail_name_tv;
      TextView itemPassDetailNameTv = rootView.findViewById(id);
      if (itemPassDetailNameTv == null) {
        break missingId;
      }

      id = R.id.item_pass_detail_time_tv;
      TextView itemPassDetailTimeTv = rootView.findViewById(id);
      if (itemPassDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.refund_progress_layout;
      LinearLayout refundProgressLayout = rootView.findViewById(id);
      if (refundProgressLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise this throws ClassCastException
      // even when all six children are present.
      return new ItemPassDetailBinding((LinearLayout) rootView, itemBillCardPayNum,
          itemLeftLineOne, itemLeftLineTwo, itemPassDetailNameTv, itemPassDetailTimeTv,
          refundProgressLayout);
    }
    // Converts the failing id to package:id/name form, so a missing refund_progress_layout shows
    // up by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
