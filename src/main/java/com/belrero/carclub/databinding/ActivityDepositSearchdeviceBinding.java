/*
 * Binds the layout activity_deposit_searchdevice to typed view references. inflate builds the view
 * tree and always hands its root to bind. bind looks up seven required views by id and either
 * returns a holder or throws a NullPointerException naming the first view it cannot find. The
 * constructor is private, so every instance comes from bind and each public field is set once to a
 * non-null view.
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
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

/**
 * Holds a tab strip, a ViewPager, three step labels, a plain View and a notice label, all found in
 * one inflated tree whose root must be a LinearLayout because bind casts it.
 */
public final class ActivityDepositSearchdeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip activityWriteCardPagerStrip;

  @NonNull
  public final ViewPager activityWriteCardViewpager;

  @NonNull
  public final TextView depositStepTv1;

  @NonNull
  public final TextView depositStepTv2;

  @NonNull
  public final TextView depositStepTv3;

  @NonNull
  public final View itemLeftLineOne;

  @NonNull
  public final TextView noRechargeDevice;

  /**
   * Stores the references without checking them, since bind has already rejected every null lookup
   * before calling here.
   */
  private ActivityDepositSearchdeviceBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip activityWriteCardPagerStrip,
      @NonNull ViewPager activityWriteCardViewpager, @NonNull TextView depositStepTv1,
      @NonNull TextView depositStepTv2, @NonNull TextView depositStepTv3,
      @NonNull View itemLeftLineOne, @NonNull TextView noRechargeDevice) {
    this.rootView = rootView;
    this.activityWriteCardPagerStrip = activityWriteCardPagerStrip;
    this.activityWriteCardViewpager = activityWriteCardViewpager;
    this.depositStepTv1 = depositStepTv1;
    this.depositStepTv2 = depositStepTv2;
    this.depositStepTv3 = depositStepTv3;
    this.itemLeftLineOne = itemLeftLineOne;
    this.noRechargeDevice = noRechargeDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositSearchdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositSearchdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deposit_searchdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDepositSearchdeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. For example, if deposit_step_tv2 is absent, id holds
    // R.id.deposit_step_tv2 at the break, the strip, pager and first label already found are
    // dropped, and the message names that resource.
    missingId: {
      id = R.id.activity_write_card_pager_strip;
      PagerSlidingTabStrip activityWriteCardPagerStrip = rootView.findViewById(id);
      if (activityWriteCardPagerStrip == null) {
        break missingId;
      }

      id = R.id.activity_write_card_viewpager;
      ViewPager activityWriteCardViewpager = rootView.findViewById(id);
      if (activityWriteCardViewpager == null) {
        break missingId;
      }

      id = R.id.deposit_step_tv1;
      TextView depositStepTv1 = rootView.findViewById(id);
      if (depositStepTv1 == null) {
        break missingId;
      }

      id = R.id.deposit_step_tv2;
      TextView depositStepTv2 = rootView.findViewById(id);
      if (depositStepTv2 == null) {
        break missingId;
      }

      id = R.id.deposit_step_tv3;
      TextView depositStepTv3 = rootView.findViewById(id);
      if (depositStepTv3 == null) {
        break missingId;
      }

      id = R.id.item_left_line_one;
      View itemLeftLineOne = rootView.findViewById(id);
      if (itemLeftLineOne == null) {
        break missingId;
      }

      id = R.id.no_recharge_device;
      TextView noRechargeDevice = rootView.findViewById(id);
      if (noRechargeDevice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDepositSearchdeviceBinding((LinearLayout) rootView,
          activityWriteCardPagerStrip, activityWriteCardViewpager, depositStepTv1, depositStepTv2,
          depositStepTv3, itemLeftLineOne, noRechargeDevice);
    }
    // getResourceName gives the full package:type/entry form, so the exception text identifies the
    // exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
