/*
 * Binds R.layout.itemview_hp_main_template_financial_district, whose root is an
 * HPFinancialDistrictTemplateView. The binding holds just that root, available through getRoot and
 * through a named field. The one-argument inflate passes a null parent and no attach to the
 * three-argument form. That form inflates, optionally adds the result to parent, and hands it to
 * bind, which casts without looking up any child IDs.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPFinancialDistrictTemplateView;

public final class ItemviewHpMainTemplateFinancialDistrictBinding implements ViewBinding {
  @NonNull
  private final HPFinancialDistrictTemplateView rootView;

  @NonNull
  public final HPFinancialDistrictTemplateView itemviewHPFinancialDistrictTemplateView;

  private ItemviewHpMainTemplateFinancialDistrictBinding(
      @NonNull HPFinancialDistrictTemplateView rootView,
      @NonNull HPFinancialDistrictTemplateView itemviewHPFinancialDistrictTemplateView) {
    this.rootView = rootView;
    this.itemviewHPFinancialDistrictTemplateView = itemviewHPFinancialDistrictTemplateView;
  }

  @Override
  @NonNull
  public HPFinancialDistrictTemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHpMainTemplateFinancialDistrictBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHpMainTemplateFinancialDistrictBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_hp_main_template_financial_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHpMainTemplateFinancialDistrictBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPFinancialDistrictTemplateView itemviewHPFinancialDistrictTemplateView = (HPFinancialDistrictTemplateView) rootView;

    return new ItemviewHpMainTemplateFinancialDistrictBinding((HPFinancialDistrictTemplateView) rootView,
        itemviewHPFinancialDistrictTemplateView);
  }
}
