/*
 * Binds a section made of a sliding tab strip and a pager, inflated directly into a
 * caller-supplied parent. inflate adds R.layout.hp_worth_buying_new under parent and passes parent
 * to bind. bind finds the two children by ID and throws, naming the first one missing; getRoot
 * then returns that parent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPWorthBuyingSlidingTabStrip;
import com.belrero.carclub.homepage.widget.WorthBuyingViewPager;

import java.util.Objects;

public final class HpWorthBuyingNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HPWorthBuyingSlidingTabStrip slidingTabStrip;

  @NonNull
  public final WorthBuyingViewPager viewPager;

  private HpWorthBuyingNewBinding(@NonNull View rootView,
      @NonNull HPWorthBuyingSlidingTabStrip slidingTabStrip,
      @NonNull WorthBuyingViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabStrip = slidingTabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HpWorthBuyingNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.hp_worth_buying_new, parent);
    // Binds from parent, which is also what the attaching inflate call returns, so the lookups
    // cover the views just added.
    return bind(parent);
  }

  @NonNull
  public static HpWorthBuyingNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.sliding_tab_strip;
      HPWorthBuyingSlidingTabStrip slidingTabStrip = rootView.findViewById(id);
      if (slidingTabStrip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WorthBuyingViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; if the strip is missing, the pager is never looked
      // up.
      return new HpWorthBuyingNewBinding(rootView, slidingTabStrip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
