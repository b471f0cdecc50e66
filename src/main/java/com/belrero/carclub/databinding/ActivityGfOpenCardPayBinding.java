/*
 * Holds typed references to the views of the activity_gf_open_card_pay layout: six text views, a
 * RelativeLayout, two LinearLayouts, an ImageView and the included action bar. Callers create it
 * through inflate, which inflates the layout and delegates to bind, or by calling bind on an
 * existing tree. bind looks up every ID once, casts each view to its field's type, and stores the
 * results in final fields, so the references never change after construction. A single missing
 * view aborts the whole binding with a NullPointerException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityGfOpenCardPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gfOpenCardPayCarNumber;

  @NonNull
  public final TextView gfOpenCardPayDate;

  /**
   * gfOpenCardPayDe and gfOpenCardPayDe1 have different types, RelativeLayout and LinearLayout,
   * matching the casts in bind. Changing either view's type in the layout needs the matching field
   * and cast changed too.
   */
  @NonNull
  public final RelativeLayout gfOpenCardPayDe;

  @NonNull
  public final LinearLayout gfOpenCardPayDe1;

  @NonNull
  public final TextView gfOpenCardPayName;

  @NonNull
  public final TextView gfOpenCardPayPhone;

  @NonNull
  public final TextView gfOpenCardPayStatus;

  @NonNull
  public final ImageView gfOpenCardPayTiaoxingma;

  @NonNull
  public final TextView gfPayOrderNumberText;

  @NonNull
  public final LinearLayout orderListGuangFaCancel;

  /**
   * Nested binding for the included action bar, created only after the view under tab_actionbar_id
   * has been found.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityGfOpenCardPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gfOpenCardPayCarNumber, @NonNull TextView gfOpenCardPayDate,
      @NonNull RelativeLayout gfOpenCardPayDe, @NonNull LinearLayout gfOpenCardPayDe1,
      @NonNull TextView gfOpenCardPayName, @NonNull TextView gfOpenCardPayPhone,
      @NonNull TextView gfOpenCardPayStatus, @NonNull ImageView gfOpenCardPayTiaoxingma,
      @NonNull TextView gfPayOrderNumberText, @NonNull LinearLayout orderListGuangFaCancel,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.gfOpenCardPayCarNumber = gfOpenCardPayCarNumber;
    this.gfOpenCardPayDate = gfOpenCardPayDate;
    this.gfOpenCardPayDe = gfOpenCardPayDe;
    this.gfOpenCardPayDe1 = gfOpenCardPayDe1;
    this.gfOpenCardPayName = gfOpenCardPayName;
    this.gfOpenCardPayPhone = gfOpenCardPayPhone;
    this.gfOpenCardPayStatus = gfOpenCardPayStatus;
    this.gfOpenCardPayTiaoxingma = gfOpenCardPayTiaoxingma;
    this.gfPayOrderNumberText = gfPayOrderNumberText;
    this.orderListGuangFaCancel = orderListGuangFaCancel;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGfOpenCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-specific layout params are applied to the root until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGfOpenCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to compute layout params. Attaching is done by hand below so that
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_gf_open_card_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGfOpenCardPayBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Eleven lookups run in field order. The first one that returns null breaks out of this
    // labeled block, skipping the constructor, and id keeps the ID that failed.
    missingId: {
      id = R.id.gf_open_card_pay_car_number;
      TextView gfOpenCardPayCarNumber = (TextView) rootView.findViewById(id);
      if (gfOpenCardPayCarNumber == null) {
        break missingId;
      }

      id = R.id.gf_open_card_pay_date;
      TextView gfOpenCardPayDate = (TextView) rootView.findViewById(id);
      if (gfOpenCardPayDate == null) {
        break missingId;
      }

      id = R.id.gf_open_card_pay_de;
      // The cast follows the field's declared type. If the view with this ID were of another
      // class, a ClassCastException would be thrown rather than the missing-view exception.
      RelativeLayout gfOpenCardPayDe = (RelativeLayout) rootView.findViewById(id);
      if (gfOpenCardPayDe == null) {
        break missingId;
      }

      id = R.id.gf_open_card_pay_de_1;
      LinearLayout gfOpenCardPayDe1 = (LinearLayout) rootView.findViewById(id);
      if (gfOpenCardPayDe1 == null) {
        break missingId;
      }

      id = R.id.gf_open_card_pay_name;
      TextView gfOpenCardPayName = (TextView) rootView.findViewById(id);
      if (gfOpenCardPayName == null) {
        break missingId;
      }

      id = R.id.gf_open_card_pay_phone;
      TextView gfOpenCardPayPhone = (TextView) rootView.findViewById(id);
      if (gfOpenCardPayPhone == null) {
        break missingId;
      }

      id = R.id.gf_open_card_pay_status;
      TextView gfOpenCardPayStatus = (TextView) rootView.findViewById(id);
      if (gfOpenCardPayStatus == null) {
        break missingId;
      }

      id = R.id.gf_open_card_pay_tiaoxingma;
      ImageView gfOpenCardPayTiaoxingma = (ImageView) rootView.findViewById(id);
      if (gfOpenCardPayTiaoxingma == null) {
        break missingId;
      }

      id = R.id.gf_pay_order_number_text;
      TextView gfPayOrderNumberText = (TextView) rootView.findViewById(id);
      if (gfPayOrderNumberText == null) {
        break missingId;
      }

      id = R.id.order_list_guang_fa_cancel;
      LinearLayout orderListGuangFaCancel = (LinearLayout) rootView.findViewById(id);
      if (orderListGuangFaCancel == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The included layout is bound only after its root view has been checked, so a missing
      // action bar is reported by this method's own message.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityGfOpenCardPayBinding((LinearLayout) rootView, gfOpenCardPayCarNumber,
          gfOpenCardPayDate, gfOpenCardPayDe, gfOpenCardPayDe1, gfOpenCardPayName,
          gfOpenCardPayPhone, gfOpenCardPayStatus, gfOpenCardPayTiaoxingma, gfPayOrderNumberText,
          orderListGuangFaCancel, binding_tabActionbarId);
    }
    // getResourceName gives the package-qualified name. A missing image view therefore reports an
    // ID ending in id/gf_open_card_pay_tiaoxingma rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
