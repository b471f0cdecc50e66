/*
 * Collects the nine views of the dialog_chose_address_area layout: a list view, a close text view,
 * a tab container, and three pairs of a TextView with a plain View. inflate builds the view tree
 * and hands its root to bind. bind looks up each ID in a fixed order, and the first one absent
 * aborts with a NullPointerException naming that resource, so a layout that only partly matches
 * never yields a holder. All fields are final and set once in the private constructor, which only
 * bind calls with views found under a single root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogChoseAddressAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView areaListView;

  @NonNull
  public final TextView closeAreaDialog;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView textViewArea;

  /**
   * Typed as plain View, so any view class may carry the textViewArea_view ID, but only base View
   * methods are reachable without a cast. The same holds for textViewCityView and
   * textViewProvinceView.
   */
  @NonNull
  public final View textViewAreaView;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final View textViewCityView;

  @NonNull
  public final TextView textViewProvince;

  @NonNull
  public final View textViewProvinceView;

  private DialogChoseAddressAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ListView areaListView, @NonNull TextView closeAreaDialog,
      @NonNull LinearLayout layoutTab, @NonNull TextView textViewArea,
      @NonNull View textViewAreaView, @NonNull TextView textViewCity,
      @NonNull View textViewCityView, @NonNull TextView textViewProvince,
      @NonNull View textViewProvinceView) {
    this.rootView = rootView;
    this.areaListView = areaListView;
    this.closeAreaDialog = closeAreaDialog;
    this.layoutTab = layoutTab;
    this.textViewArea = textViewArea;
    this.textViewAreaView = textViewAreaView;
    this.textViewCity = textViewCity;
    this.textViewCityView = textViewCityView;
    this.textViewProvince = textViewProvince;
    this.textViewProvinceView = textViewProvinceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseAddressAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root. With a null parent, as the
    // one-argument overload passes, there is none to build them from.
    View root = inflater.inflate(R.layout.dialog_chose_address_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseAddressAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById matches the view it is called on as well as any descendant, so an ID placed
      // on the root LinearLayout itself would also pass these checks.
      ListView areaListView = rootView.findViewById(R.id.areaListView);
      if (areaListView == null) {
        id = R.id.areaListView;
        break missingId;
      }

      TextView closeAreaDialog = rootView.findViewById(R.id.close_area_dialog);
      if (closeAreaDialog == null) {
        id = R.id.close_area_dialog;
        break missingId;
      }

      LinearLayout layoutTab = rootView.findViewById(R.id.layout_tab);
      if (layoutTab == null) {
        id = R.id.layout_tab;
        break missingId;
      }

      TextView textViewArea = rootView.findViewById(R.id.textViewArea);
      if (textViewArea == null) {
        id = R.id.textViewArea;
        break missingId;
      }

      View textViewAreaView = rootView.findViewById(R.id.textViewArea_view);
      if (textViewAreaView == null) {
        id = R.id.textViewArea_view;
        break missingId;
      }

      TextView textViewCity = rootView.findViewById(R.id.textViewCity);
      if (textViewCity == null) {
        id = R.id.textViewCity;
        break missingId;
      }

      View textViewCityView = rootView.findViewById(R.id.textViewCity_view);
      if (textViewCityView == null) {
        id = R.id.textViewCity_view;
        break missingId;
      }

      TextView textViewProvince = rootView.findViewById(R.id.textViewProvince);
      if (textViewProvince == null) {
        id = R.id.textViewProvince;
        break missingId;
      }

      View textViewProvinceView = rootView.findViewById(R.id.textViewProvince_view);
      if (textViewProvinceView == null) {
        id = R.id.textViewProvince_view;
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the layout's outermost element is not a LinearLayout.
      return new DialogChoseAddressAreaBinding((LinearLayout) rootView, areaListView, closeAreaDialog,
          layoutTab, textViewArea, textViewAreaView, textViewCity, textViewCityView, textViewProvince,
          textViewProvinceView);
    }
    // getResourceName turns the integer ID into its full name of the form package:id/entry, for
    // example ending in id/layout_tab when layout_tab was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
