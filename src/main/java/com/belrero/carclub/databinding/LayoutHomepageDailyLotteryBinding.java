/*
 * Binds the home page daily lottery layout to typed fields: a content container, a
 * DailyLotteryHorizontalScrollView and three title text views under a LinearLayout root. Both
 * inflate overloads end in bind, which searches the tree for each child by ID. It either builds
 * the instance or throws, naming the first ID it could not find.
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
import com.belrero.carclub.homepage.widget.DailyLotteryHorizontalScrollView;

public final class LayoutHomepageDailyLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as the custom scroll view class, so the view at this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DailyLotteryHorizontalScrollView dailyLotteryHorizontalScrollView;

  @NonNull
  public final TextView tvDailyLotterySubTitle;

  @NonNull
  public final TextView tvDailyLotteryTitle;

  @NonNull
  public final TextView tvDailyLotteryTitleRight;

  private LayoutHomepageDailyLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull DailyLotteryHorizontalScrollView dailyLotteryHorizontalScrollView,
      @NonNull TextView tvDailyLotterySubTitle, @NonNull TextView tvDailyLotteryTitle,
      @NonNull TextView tvDailyLotteryTitleRight) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dailyLotteryHorizontalScrollView = dailyLotteryHorizontalScrollView;
    this.tvDailyLotterySubTitle = tvDailyLotterySubTitle;
    this.tvDailyLotteryTitle = tvDailyLotteryTitle;
    this.tvDailyLotteryTitleRight = tvDailyLotteryTitleRight;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageDailyLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent; the caller adds getRoot
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageDailyLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below through addView rather than passed to the inflater, so the
    // returned view is the layout root; a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_homepage_daily_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageDailyLotteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id still set to that lookup's ID, and the rest are
    // skipped. With the subtitle missing, id is R.id.tv_daily_lottery_sub_title at the throw.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daily_lottery_horizontal_scroll_view;
      DailyLotteryHorizontalScrollView dailyLotteryHorizontalScrollView = rootView.findViewById(id);
      if (dailyLotteryHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tv_daily_lottery_sub_title;
      TextView tvDailyLotterySubTitle = rootView.findViewById(id);
      if (tvDailyLotterySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_lottery_title;
      TextView tvDailyLotteryTitle = rootView.findViewById(id);
      if (tvDailyLotteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_lottery_title_right;
      TextView tvDailyLotteryTitleRight = rootView.findViewById(id);
      if (tvDailyLotteryTitleRight == null) {
        break missingId;
      }

      return new LayoutHomepageDailyLotteryBinding((LinearLayout) rootView, contentLayout,
          dailyLotteryHorizontalScrollView, tvDailyLotterySubTitle, tvDailyLotteryTitle,
          tvDailyLotteryTitleRight);
    }
    // Resolves the leftover ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
