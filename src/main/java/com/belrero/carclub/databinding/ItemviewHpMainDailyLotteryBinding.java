/*
 * Wraps R.layout.itemview_hp_main_daily_lottery, whose root is itself an HPDailyLotteryView. The
 * binding therefore exposes that one view twice: through getRoot and as
 * itemviewHPDailyLotteryView. Both inflate overloads end in bind, which does no child lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPDailyLotteryView;

public final class ItemviewHpMainDailyLotteryBinding implements ViewBinding {
  @NonNull
  private final HPDailyLotteryView rootView;

  @NonNull
  public final HPDailyLotteryView itemviewHPDailyLotteryView;

  private ItemviewHpMainDailyLotteryBinding(@NonNull HPDailyLotteryView rootView,
      @NonNull HPDailyLotteryView itemviewHPDailyLotteryView) {
    this.rootView = rootView;
    this.itemviewHPDailyLotteryView = itemviewHPDailyLotteryView;
  }

  @Override
  @NonNull
  public HPDailyLotteryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainDailyLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainDailyLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_daily_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainDailyLotteryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPDailyLotteryView itemviewHPDailyLotteryView = (HPDailyLotteryView) rootView;

    return new ItemviewHpMainDailyLotteryBinding((HPDailyLotteryView) rootView,
        itemviewHPDailyLotteryView);
  }
}
