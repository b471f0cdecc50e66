/*
 * Gives typed access to the dialog_select_payment_way layout, which has a LinearLayout root. The
 * views are the add_yuetongbao_ll LinearLayout, the cancel_rl RelativeLayout and the
 * yuetongbao_account_lv ListView. bind resolves the three ids in that order and returns the
 * binding only when all are present. Otherwise it throws a NullPointerException with the name of
 * the first missing id. The inflate overloads create the tree and pass it to bind.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogSelectPaymentWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addYuetongbaoLl;

  @NonNull
  public final RelativeLayout cancelRl;

  @NonNull
  public final ListView yuetongbaoAccountLv;

  private DialogSelectPaymentWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addYuetongbaoLl, @NonNull RelativeLayout cancelRl,
      @NonNull ListView yuetongbaoAccountLv) {
    this.rootView = rootView;
    this.addYuetongbaoLl = addYuetongbaoLl;
    this.cancelRl = cancelRl;
    this.yuetongbaoAccountLv = yuetongbaoAccountLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPaymentWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPaymentWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_payment_way, parent, false);
    // The root is added to parent only on request and only after inflation, so a non-null parent
    // is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPaymentWayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_yuetongbao_ll;
      LinearLayout addYuetongbaoLl = (LinearLayout) rootView.findViewById(id);
      if (addYuetongbaoLl == null) {
        break missingId;
      }

      id = R.id.cancel_rl;
      RelativeLayout cancelRl = (RelativeLayout) rootView.findViewById(id);
      if (cancelRl == null) {
        break missingId;
      }

      id = R.id.yuetongbao_account_lv;
      // The cast expects a ListView; any other class under this id throws ClassCastException
      // before the null check is reached.
      ListView yuetongbaoAccountLv = (ListView) rootView.findViewById(id);
      if (yuetongbaoAccountLv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and all three child references are non-null by now.
      return new DialogSelectPaymentWayBinding((LinearLayout) rootView, addYuetongbaoLl, cancelRl,
          yuetongbaoAccountLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
