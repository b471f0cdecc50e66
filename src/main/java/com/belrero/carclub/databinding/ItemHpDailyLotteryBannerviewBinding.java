/*
 * Wraps the item_hp_daily_lottery_bannerview layout: a RelativeLayout root holding a
 * RoundImageView from the app's common widget package and two TextViews whose ids end in text1 and
 * text2. Both inflate overloads produce the view tree and pass it to bind. bind resolves the three
 * children by id, in order, and constructs the holder only when all are present. Otherwise it
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemHpDailyLotteryBannerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemHpDailyLotteryBannerviewIcon;

  @NonNull
  public final TextView itemHpDailyLotteryBannerviewText1;

  @NonNull
  public final TextView itemHpDailyLotteryBannerviewText2;

  private ItemHpDailyLotteryBannerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemHpDailyLotteryBannerviewIcon,
      @NonNull TextView itemHpDailyLotteryBannerviewText1,
      @NonNull TextView itemHpDailyLotteryBannerviewText2) {
    this.rootView = rootView;
    this.itemHpDailyLotteryBannerviewIcon = itemHpDailyLotteryBannerviewIcon;
    this.itemHpDailyLotteryBannerviewText1 = itemHpDailyLotteryBannerviewText1;
    this.itemHpDailyLotteryBannerviewText2 = itemHpDailyLotteryBannerviewText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpDailyLotteryBannerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpDailyLotteryBannerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it is dereferenced for addView.
    // With false, a null parent is accepted.
    View root = inflater.inflate(R.layout.item_hp_daily_lottery_bannerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpDailyLotteryBannerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_hp_daily_lottery_bannerview_icon;
      // The declared type is RoundImageView, so the view with this id must be that class or a
      // subclass. A plain ImageView under this id would pass the null check in principle but fails
      // the assignment with ClassCastException.
      RoundImageView itemHpDailyLotteryBannerviewIcon = rootView.findViewById(id);
      if (itemHpDailyLotteryBannerviewIcon == null) {
        break missingId;
      }

      id = R.id.item_hp_daily_lottery_bannerview_text1;
      TextView itemHpDailyLotteryBannerviewText1 = rootView.findViewById(id);
      if (itemHpDailyLotteryBannerviewText1 == null) {
        break missingId;
      }

      id = R.id.item_hp_daily_lottery_bannerview_text2;
      TextView itemHpDailyLotteryBannerviewText2 = rootView.findViewById(id);
      if (itemHpDailyLotteryBannerviewText2 == null) {
        break missingId;
      }

      return new ItemHpDailyLotteryBannerviewBinding((RelativeLayout) rootView,
          itemHpDailyLotteryBannerviewIcon, itemHpDailyLotteryBannerviewText1,
          itemHpDailyLotteryBannerviewText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
