/*
 * Holds the eleven text views of one peccancy order-detail row, covering refund, address, bookid,
 * content, date, discountservice, fine, point, servicepay, status and znj, under a LinearLayout
 * root. The inflate overloads build the row from item_peccancyorderdetails and pass the root to
 * bind. bind resolves the eleven ids in the same order as the fields and returns only once every
 * one is found. The binding holds no other state: the fields are final and set once, so callers
 * keep one binding per row and write text into its fields.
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

public final class ItemPeccancyorderdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPeccancyOrderDetailRefund;

  @NonNull
  public final TextView itemPeccancyorderdelAddress;

  @NonNull
  public final TextView itemPeccancyorderdelBookid;

  @NonNull
  public final TextView itemPeccancyorderdelContent;

  @NonNull
  public final TextView itemPeccancyorderdelDate;

  @NonNull
  public final TextView itemPeccancyorderdelDiscountservice;

  @NonNull
  public final TextView itemPeccancyorderdelFine;

  @NonNull
  public final TextView itemPeccancyorderdelPoint;

  @NonNull
  public final TextView itemPeccancyorderdelServicepay;

  @NonNull
  public final TextView itemPeccancyorderdelStatus;

  @NonNull
  public final TextView itemPeccancyorderdelZnj;

  /**
   * All eleven parameters after the root are TextView, so the compiler cannot catch swapped
   * arguments; bind passes them in field order and any new view must be added in the same position
   * in both places.
   */
  private ItemPeccancyorderdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPeccancyOrderDetailRefund,
      @NonNull TextView itemPeccancyorderdelAddress, @NonNull TextView itemPeccancyorderdelBookid,
      @NonNull TextView itemPeccancyorderdelContent, @NonNull TextView itemPeccancyorderdelDate,
      @NonNull TextView itemPeccancyorderdelDiscountservice,
      @NonNull TextView itemPeccancyorderdelFine, @NonNull TextView itemPeccancyorderdelPoint,
      @NonNull TextView itemPeccancyorderdelServicepay, @NonNull TextView itemPeccancyorderdelStatus,
      @NonNull TextView itemPeccancyorderdelZnj) {
    this.rootView = rootView;
    this.itemPeccancyOrderDetailRefund = itemPeccancyOrderDetailRefund;
    this.itemPeccancyorderdelAddress = itemPeccancyorderdelAddress;
    this.itemPeccancyorderdelBookid = itemPeccancyorderdelBookid;
    this.itemPeccancyorderdelContent = itemPeccancyorderdelContent;
    this.itemPeccancyorderdelDate = itemPeccancyorderdelDate;
    this.itemPeccancyorderdelDiscountservice = itemPeccancyorderdelDiscountservice;
    this.itemPeccancyorderdelFine = itemPeccancyorderdelFine;
    this.itemPeccancyorderdelPoint = itemPeccancyorderdelPoint;
    this.itemPeccancyorderdelServicepay = itemPeccancyorderdelServicepay;
    this.itemPeccancyorderdelStatus = itemPeccancyorderdelStatus;
    this.itemPeccancyorderdelZnj = itemPeccancyorderdelZnj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccancyorderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the row and provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccancyorderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the row; the parent is still used for layout params,
    // and attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_peccancyorderdetails, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeccancyorderdetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      // The first lookup uses an id pattern that differs from the item_peccancyorderdel_ ids that
      // follow; renaming either in the layout requires the matching change here.
      id = R.id.item_peccancy_order_detail_refund;
      // Each lookup searches the whole subtree of the root, so these views may sit at any depth.
      TextView itemPeccancyOrderDetailRefund = rootView.findViewById(id);
      if (itemPeccancyOrderDetailRefund == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_address;
      TextView itemPeccancyorderdelAddress = rootView.findViewById(id);
      if (itemPeccancyorderdelAddress == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_bookid;
      TextView itemPeccancyorderdelBookid = rootView.findViewById(id);
      if (itemPeccancyorderdelBookid == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_content;
      TextView itemPeccancyorderdelContent = rootView.findViewById(id);
      if (itemPeccancyorderdelContent == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_date;
      TextView itemPeccancyorderdelDate = rootView.findViewById(id);
      if (itemPeccancyorderdelDate == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_discountservice;
      TextView itemPeccancyorderdelDiscountservice = rootView.findViewById(id);
      if (itemPeccancyorderdelDiscountservice == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_fine;
      TextView itemPeccancyorderdelFine = rootView.findViewById(id);
      if (itemPeccancyorderdelFine == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_point;
      TextView itemPeccancyorderdelPoint = rootView.findViewById(id);
      if (itemPeccancyorderdelPoint == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_servicepay;
      TextView itemPeccancyorderdelServicepay = rootView.findViewById(id);
      if (itemPeccancyorderdelServicepay == null) {
        break missingId;
      }

      // Like the others, a missing status view stops the chain here, and the znj view is not
      // checked.
      id = R.id.item_peccancyorderdel_status;
      TextView itemPeccancyorderdelStatus = rootView.findViewById(id);
      if (itemPeccancyorderdelStatus == null) {
        break missingId;
      }

      id = R.id.item_peccancyorderdel_znj;
      TextView itemPeccancyorderdelZnj = rootView.findViewById(id);
      if (itemPeccancyorderdelZnj == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded; the cast still requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new ItemPeccancyorderdetailsBinding((LinearLayout) rootView,
          itemPeccancyOrderDetailRefund, itemPeccancyorderdelAddress, itemPeccancyorderdelBookid,
          itemPeccancyorderdelContent, itemPeccancyorderdelDate, itemPeccancyorderdelDiscountservice,
          itemPeccancyorderdelFine, itemPeccancyorderdelPoint, itemPeccancyorderdelServicepay,
          itemPeccancyorderdelStatus, itemPeccancyorderdelZnj);
    }
    // Example: if the date view is missing, id holds item_peccancyorderdel_date, and the message
    // names it even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
