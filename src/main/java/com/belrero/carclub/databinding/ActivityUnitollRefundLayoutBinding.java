/*
 * Binds the children of R.layout.activity_unitoll_refund_layout, a LinearLayout-rooted tree, to
 * final typed fields so callers use them directly. inflate creates the tree and passes its root to
 * bind. bind looks up eight ids in order, reuses the root itself for unitollOrderdelAll, and calls
 * the private constructor only when all are found. The first id that findViewById cannot find is
 * named in a NullPointerException.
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
import com.belrero.carclub.widget.CustomListView;

public final class ActivityUnitollRefundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderRefundprogressCardnum;

  /**
   * Typed as the app's CustomListView. The view at order_refundprogress_listview must be of that
   * class, or bind throws ClassCastException on the assignment.
   */
  @NonNull
  public final CustomListView orderRefundprogressListview;

  @NonNull
  public final TextView orderRefundprogressMoney;

  @NonNull
  public final TextView orderRefundprogressOrderid;

  @NonNull
  public final TextView orderRefundprogressTime;

  @NonNull
  public final LinearLayout refundDescriptionLl;

  @NonNull
  public final TextView refundDescriptionTitleTv;

  @NonNull
  public final TextView refundDescriptionTv;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout unitollOrderdelAll;

  /**
   * Private, so every instance has passed bind's null checks. It only stores the references.
   */
  private ActivityUnitollRefundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderRefundprogressCardnum,
      @NonNull CustomListView orderRefundprogressListview,
      @NonNull TextView orderRefundprogressMoney, @NonNull TextView orderRefundprogressOrderid,
      @NonNull TextView orderRefundprogressTime, @NonNull LinearLayout refundDescriptionLl,
      @NonNull TextView refundDescriptionTitleTv, @NonNull TextView refundDescriptionTv,
      @NonNull LinearLayout unitollOrderdelAll) {
    this.rootView = rootView;
    this.orderRefundprogressCardnum = orderRefundprogressCardnum;
    this.orderRefundprogressListview = orderRefundprogressListview;
    this.orderRefundprogressMoney = orderRefundprogressMoney;
    this.orderRefundprogressOrderid = orderRefundprogressOrderid;
    this.orderRefundprogressTime = orderRefundprogressTime;
    this.refundDescriptionLl = refundDescriptionLl;
    this.refundDescriptionTitleTv = refundDescriptionTitleTv;
    this.refundDescriptionTv = refundDescriptionTv;
    this.unitollOrderdelAll = unitollOrderdelAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitollRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. The caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitollRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the inflater returns the inflated root for bind, not the parent.
    // The parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_unitoll_refund_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitollRefundLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so breaking out leaves the missing id for the throw below.
    // Ids are checked in this order, and only the first missing one is reported.
    missingId: {
      id = R.id.order_refundprogress_cardnum;
      TextView orderRefundprogressCardnum = rootView.findViewById(id);
      if (orderRefundprogressCardnum == null) {
        break missingId;
      }

      id = R.id.order_refundprogress_listview;
      // findViewById's result is cast to CustomListView on assignment, so a view of another class
      // at this id throws ClassCastException rather than breaking out.
      CustomListView orderRefundprogressListview = rootView.findViewById(id);
      if (orderRefundprogressListview == null) {
        break missingId;
      }

      id = R.id.order_refundprogress_money;
      TextView orderRefundprogressMoney = rootView.findViewById(id);
      if (orderRefundprogressMoney == null) {
        break missingId;
      }

      id = R.id.order_refundprogress_orderid;
      TextView orderRefundprogressOrderid = rootView.findViewById(id);
      if (orderRefundprogressOrderid == null) {
        break missingId;
      }

      id = R.id.order_refundprogress_time;
      TextView orderRefundprogressTime = rootView.findViewById(id);
      if (orderRefundprogressTime == null) {
        break missingId;
      }

      id = R.id.refund_description_ll;
      LinearLayout refundDescriptionLl = rootView.findViewById(id);
      if (refundDescriptionLl == null) {
        break missingId;
      }

      id = R.id.refund_description_title_tv;
      TextView refundDescriptionTitleTv = rootView.findViewById(id);
      if (refundDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.refund_description_tv;
      TextView refundDescriptionTv = rootView.findViewById(id);
      if (refundDescriptionTv == null) {
        break missingId;
      }

      // The root fills this field without a lookup. The cast throws ClassCastException if the root
      // is not a LinearLayout, and it runs only after all eight ids have been found.
      LinearLayout unitollOrderdelAll = (LinearLayout) rootView;

      return new ActivityUnitollRefundLayoutBinding((LinearLayout) rootView,
          orderRefundprogressCardnum, orderRefundprogressListview, orderRefundprogressMoney,
          orderRefundprogressOrderid, orderRefundprogressTime, refundDescriptionLl,
          refundDescriptionTitleTv, refundDescriptionTv, unitollOrderdelAll);
    }
    // getResourceName gives the missing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
