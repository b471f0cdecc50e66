/*
 * Binds layout activity_peccancy_refund_progress, a LinearLayout root holding two TextViews and
 * one CustomListView. Instances come only from bind, reached directly or through either inflate
 * overload; it requires all three ids to resolve and otherwise throws a NullPointerException
 * carrying the readable name of the first one missing. The fields are final, so the object holds
 * fixed references to views that are created once.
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

public final class ActivityPeccancyRefundProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peccancyRefundAccount;

  @NonNull
  public final TextView peccancyRefundAmount;

  /**
   * CustomListView is a project widget; the assignment in bind succeeds only if the view found
   * under this id is that class or a subclass.
   */
  @NonNull
  public final CustomListView peccancyRefundProgressListview;

  private ActivityPeccancyRefundProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peccancyRefundAccount, @NonNull TextView peccancyRefundAmount,
      @NonNull CustomListView peccancyRefundProgressListview) {
    this.rootView = rootView;
    this.peccancyRefundAccount = peccancyRefundAccount;
    this.peccancyRefundAmount = peccancyRefundAmount;
    this.peccancyRefundProgressListview = peccancyRefundProgressListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeccancyRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeccancyRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_peccancy_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeccancyRefundProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findViewById searches rootView and all its descendants, so these views may sit at any depth;
    // lookups go account, amount, progress_listview.
    missingId: {
      id = R.id.peccancy_refund_account;
      TextView peccancyRefundAccount = rootView.findViewById(id);
      if (peccancyRefundAccount == null) {
        break missingId;
      }

      id = R.id.peccancy_refund_amount;
      TextView peccancyRefundAmount = rootView.findViewById(id);
      if (peccancyRefundAmount == null) {
        break missingId;
      }

      id = R.id.peccancy_refund_progress_listview;
      CustomListView peccancyRefundProgressListview = rootView.findViewById(id);
      if (peccancyRefundProgressListview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs a LinearLayout root.
      return new ActivityPeccancyRefundProgressBinding((LinearLayout) rootView,
          peccancyRefundAccount, peccancyRefundAmount, peccancyRefundProgressListview);
    }
    // id still holds the lookup that returned null, so getResourceName yields a name such as one
    // ending in id/peccancy_refund_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
