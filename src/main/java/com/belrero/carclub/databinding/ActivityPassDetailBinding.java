/*
 * Provides typed references to the views in activity_pass_detail: a CustomBannerView, a
 * CustomListView, six TextViews and one plain View under a LinearLayout root. inflate builds the
 * tree from that layout and hands its root to bind. bind resolves nine IDs in field order and
 * stops at the first that returns null. bind calls the private constructor only when all nine are
 * found, so every public field of an instance is set and non-null.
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
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.widget.CustomListView;

public final class ActivityPassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and listView use the app's own view classes; the views at banner_vp and listView
   * must be those classes or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomBannerView bannerVp;

  @NonNull
  public final TextView billInfoName;

  /**
   * A plain View, so bind only checks that some element with bill_info_name_line exists, whatever
   * its class.
   */
  @NonNull
  public final View billInfoNameLine;

  @NonNull
  public final TextView billInfoNameOne;

  @NonNull
  public final TextView billInfoNameTwo;

  @NonNull
  public final TextView billInfoPayNum;

  @NonNull
  public final TextView billInfoTimeOne;

  @NonNull
  public final TextView billInfoTimeTwo;

  @NonNull
  public final CustomListView listView;

  private ActivityPassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBannerView bannerVp, @NonNull TextView billInfoName,
      @NonNull View billInfoNameLine, @NonNull TextView billInfoNameOne,
      @NonNull TextView billInfoNameTwo, @NonNull TextView billInfoPayNum,
      @NonNull TextView billInfoTimeOne, @NonNull TextView billInfoTimeTwo,
      @NonNull CustomListView listView) {
    this.rootView = rootView;
    this.bannerVp = bannerVp;
    this.billInfoName = billInfoName;
    this.billInfoNameLine = billInfoNameLine;
    this.billInfoNameOne = billInfoNameOne;
    this.billInfoNameTwo = billInfoNameTwo;
    this.billInfoPayNum = billInfoPayNum;
    this.billInfoTimeOne = billInfoTimeOne;
    this.billInfoTimeTwo = billInfoTimeTwo;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached only after inflation, so bind gets the layout root rather than
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Order decides the message: if bill_info_name_one and bill_info_name_two are both missing,
    // the block stops at bill_info_name_one, and only that name appears in the error.
    missingId: {
      id = R.id.banner_vp;
      CustomBannerView bannerVp = rootView.findViewById(id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.bill_info_name;
      TextView billInfoName = rootView.findViewById(id);
      if (billInfoName == null) {
        break missingId;
      }

      id = R.id.bill_info_name_line;
      View billInfoNameLine = rootView.findViewById(id);
      if (billInfoNameLine == null) {
        break missingId;
      }

      id = R.id.bill_info_name_one;
      TextView billInfoNameOne = rootView.findViewById(id);
      if (billInfoNameOne == null) {
        break missingId;
      }

      id = R.id.bill_info_name_two;
      TextView billInfoNameTwo = rootView.findViewById(id);
      if (billInfoNameTwo == null) {
        break missingId;
      }

      id = R.id.bill_info_pay_num;
      TextView billInfoPayNum = rootView.findViewById(id);
      if (billInfoPayNum == null) {
        break missingId;
      }

      id = R.id.bill_info_time_one;
      TextView billInfoTimeOne = rootView.findViewById(id);
      if (billInfoTimeOne == null) {
        break missingId;
      }

      id = R.id.bill_info_time_two;
      TextView billInfoTimeTwo = rootView.findViewById(id);
      if (billInfoTimeTwo == null) {
        break missingId;
      }

      // The layout ID itself is spelled listView, so here the field name and the ID are the same.
      id = R.id.listView;
      CustomListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; it runs only after all nine lookups succeed, so a
      // missing view is reported before a wrong root type.
      return new ActivityPassDetailBinding((LinearLayout) rootView, bannerVp, billInfoName,
          billInfoNameLine, billInfoNameOne, billInfoNameTwo, billInfoPayNum, billInfoTimeOne,
          billInfoTimeTwo, listView);
    }
    // The resource name of the failed ID is appended to the fixed message, and the
    // NullPointerException ends binding with no partial instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
