/*
 * Binds the views of the activity_my_unitoll_bill layout to typed fields, including a ListView, a
 * ConstraintLayout and a plain View, so callers need no casts or lookups. Both inflate overloads
 * end in bind. bind finds each required child by ID in declaration order and either builds the
 * binding or throws naming the first ID it could not find. The root must be a RelativeLayout.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMyUnitollBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final ImageView btnCloseTopTips;

  @NonNull
  public final ConstraintLayout layoutUnitollInfoClick;

  @NonNull
  public final ListView lvBillDataList;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvPlateNumberProvince;

  @NonNull
  public final TextView tvUnitollCardNumber;

  @NonNull
  public final RelativeLayout unitollNowBillPromptLayout;

  /**
   * Typed as plain View because bind stores it with no narrower cast, so only View methods are
   * available on it.
   */
  @NonNull
  public final View viewUnitollBillPopWindowBg;

  /**
   * Private, so instances come only from bind, after all nine children have been found non-null.
   */
  private ActivityMyUnitollBillBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeIv, @NonNull ImageView btnCloseTopTips,
      @NonNull ConstraintLayout layoutUnitollInfoClick, @NonNull ListView lvBillDataList,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvPlateNumberProvince,
      @NonNull TextView tvUnitollCardNumber, @NonNull RelativeLayout unitollNowBillPromptLayout,
      @NonNull View viewUnitollBillPopWindowBg) {
    this.rootView = rootView;
    this.badgeIv = badgeIv;
    this.btnCloseTopTips = btnCloseTopTips;
    this.layoutUnitollInfoClick = layoutUnitollInfoClick;
    this.lvBillDataList = lvBillDataList;
    this.tvPlateNumber = tvPlateNumber;
    this.tvPlateNumberProvince = tvPlateNumberProvince;
    this.tvUnitollCardNumber = tvUnitollCardNumber;
    this.unitollNowBillPromptLayout = unitollNowBillPromptLayout;
    this.viewUnitollBillPopWindowBg = viewUnitollBillPopWindowBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUnitollBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent layout params are applied to the inflated root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUnitollBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent's layout params still apply during inflation. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_unitoll_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUnitollBillBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup returns null and the break leaves the block,
    // id still names that view for the message below.
    int id;
    missingId: {
      id = R.id.badge_iv;
      ImageView badgeIv = rootView.findViewById(id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.btn_close_top_tips;
      ImageView btnCloseTopTips = rootView.findViewById(id);
      if (btnCloseTopTips == null) {
        break missingId;
      }

      id = R.id.layout_unitoll_info_click;
      ConstraintLayout layoutUnitollInfoClick = rootView.findViewById(id);
      if (layoutUnitollInfoClick == null) {
        break missingId;
      }

      id = R.id.lv_bill_data_list;
      ListView lvBillDataList = rootView.findViewById(id);
      if (lvBillDataList == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_province;
      TextView tvPlateNumberProvince = rootView.findViewById(id);
      if (tvPlateNumberProvince == null) {
        break missingId;
      }

      id = R.id.tv_unitoll_card_number;
      TextView tvUnitollCardNumber = rootView.findViewById(id);
      if (tvUnitollCardNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_now_bill_prompt_layout;
      RelativeLayout unitollNowBillPromptLayout = rootView.findViewById(id);
      if (unitollNowBillPromptLayout == null) {
        break missingId;
      }

      id = R.id.view_unitoll_bill_pop_window_bg;
      View viewUnitollBillPopWindowBg = rootView.findViewById(id);
      if (viewUnitollBillPopWindowBg == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root of another type therefore throws
      // ClassCastException rather than the missing-ID error.
      return new ActivityMyUnitollBillBinding((RelativeLayout) rootView, badgeIv, btnCloseTopTips,
          layoutUnitollInfoClick, lvBillDataList, tvPlateNumber, tvPlateNumberProvince,
          tvUnitollCardNumber, unitollNowBillPromptLayout, viewUnitollBillPopWindowBg);
    }
    // For example, if tv_plate_number is absent, id still holds R.id.tv_plate_number and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
