/*
 * Holds the views of the layout_homepage_template_financial_district layout: a LinearLayout root,
 * a ViewPager, the dot and title containers, two TextViews and a plain View. Both inflate methods
 * inflate the layout and then call bind, which also accepts a tree built elsewhere. bind checks
 * six ids in a fixed order and either returns a fully populated object or throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutHomepageTemplateFinancialDistrictBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, the same type that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout financialDistrictLlDots;

  @NonNull
  public final ViewPager financialDistrictViewpager;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvFinancialDistrictTemplateSubTitle;

  @NonNull
  public final TextView tvFinancialDistrictTemplateTitle;

  /**
   * Typed as plain View, so the element with id view_fill can be of any view class without making
   * bind fail.
   */
  @NonNull
  public final View viewFill;

  /**
   * Only bind calls this constructor, and it does so only after all six lookups return non-null
   * views.
   */
  private LayoutHomepageTemplateFinancialDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout financialDistrictLlDots,
      @NonNull ViewPager financialDistrictViewpager, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvFinancialDistrictTemplateSubTitle,
      @NonNull TextView tvFinancialDistrictTemplateTitle, @NonNull View viewFill) {
    this.rootView = rootView;
    this.financialDistrictLlDots = financialDistrictLlDots;
    this.financialDistrictViewpager = financialDistrictViewpager;
    this.layoutTitle = layoutTitle;
    this.tvFinancialDistrictTemplateSubTitle = tvFinancialDistrictTemplateSubTitle;
    this.tvFinancialDistrictTemplateTitle = tvFinancialDistrictTemplateTitle;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageTemplateFinancialDistrictBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageTemplateFinancialDistrictBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false; when attachToParent is true, attaching is done
    // by the addView call below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_homepage_template_financial_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageTemplateFinancialDistrictBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Its generic return type adds a cast on
      // assignment, so a view with this id but of the wrong class throws ClassCastException rather
      // than being reported as missing.
      id = R.id.financial_district_ll_dots;
      LinearLayout financialDistrictLlDots = rootView.findViewById(id);
      if (financialDistrictLlDots == null) {
        break missingId;
      }

      id = R.id.financial_district_viewpager;
      ViewPager financialDistrictViewpager = rootView.findViewById(id);
      if (financialDistrictViewpager == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_financial_district_template_sub_title;
      TextView tvFinancialDistrictTemplateSubTitle = rootView.findViewById(id);
      if (tvFinancialDistrictTemplateSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_financial_district_template_title;
      TextView tvFinancialDistrictTemplateTitle = rootView.findViewById(id);
      if (tvFinancialDistrictTemplateTitle == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new LayoutHomepageTemplateFinancialDistrictBinding((LinearLayout) rootView,
          financialDistrictLlDots, financialDistrictViewpager, layoutTitle,
          tvFinancialDistrictTemplateSubTitle, tvFinancialDistrictTemplateTitle, viewFill);
    }
    // Reports the id left in place by the break. With six checks, a tree that lacks only view_fill
    // passes the first five and names view_fill here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
