/*
 * Collects typed references to the views of the activity_bank_open_card layout: a text field, a
 * button, five radio buttons, two radio groups, and an included layout wrapped in its own
 * TabActionbarBinding. The inflate overloads build the tree and pass its root to bind. bind checks
 * each required ID in order and either constructs the holder through the private constructor or
 * throws, naming the first ID it could not find. bind casts the root to LinearLayout, which
 * getRoot returns.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * A view binding class for the layout file R.layout.activity_bank_open_card.
 */
public final class ActivityBankOpenCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankOpenCardEt;

  @NonNull
  public final Button bankOpenCardNextBtn;

  @NonNull
  public final RadioButton bankOpencarRadioButtonBlack;

  @NonNull
  public final RadioButton bankOpencarRadioButtonBule;

  @NonNull
  public final RadioButton bankOpencarRadioButtonBuleAndWhile;

  @NonNull
  public final RadioButton bankOpencarRadioButtonWhile;

  @NonNull
  public final RadioButton bankOpencarRadioButtonYellow;

  /**
   * Both radio groups are required; bind fails if either is absent, even when all five radio
   * buttons are found.
   */
  @NonNull
  public final RadioGroup bankOpencarRadioGroupCarColor;

  @NonNull
  public final RadioGroup bankOpencarRadioGroupCarColor2;

  /**
   * Holds a TabActionbarBinding built from the include's root view, not the view itself.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  /**
   * Private, with bind as its only caller, so the nested binding and every view field arrive
   * already checked.
   */
  private ActivityBankOpenCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankOpenCardEt, @NonNull Button bankOpenCardNextBtn,
      @NonNull RadioButton bankOpencarRadioButtonBlack,
      @NonNull RadioButton bankOpencarRadioButtonBule,
      @NonNull RadioButton bankOpencarRadioButtonBuleAndWhile,
      @NonNull RadioButton bankOpencarRadioButtonWhile,
      @NonNull RadioButton bankOpencarRadioButtonYellow,
      @NonNull RadioGroup bankOpencarRadioGroupCarColor,
      @NonNull RadioGroup bankOpencarRadioGroupCarColor2,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.bankOpenCardEt = bankOpenCardEt;
    this.bankOpenCardNextBtn = bankOpenCardNextBtn;
    this.bankOpencarRadioButtonBlack = bankOpencarRadioButtonBlack;
    this.bankOpencarRadioButtonBule = bankOpencarRadioButtonBule;
    this.bankOpencarRadioButtonBuleAndWhile = bankOpencarRadioButtonBuleAndWhile;
    this.bankOpencarRadioButtonWhile = bankOpencarRadioButtonWhile;
    this.bankOpencarRadioButtonYellow = bankOpencarRadioButtonYellow;
    this.bankOpencarRadioGroupCarColor = bankOpencarRadioGroupCarColor;
    this.bankOpencarRadioGroupCarColor2 = bankOpencarRadioGroupCarColor2;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, which is what
    // bind needs; attaching, when requested, happens separately.
    View root = inflater.inflate(R.layout.activity_bank_open_card, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankOpenCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID; only full success reaches
    // the return inside.
    missingId: {
      id = R.id.bank_open_card_et;
      EditText bankOpenCardEt = rootView.findViewById(id);
      if (bankOpenCardEt == null) {
        break missingId;
      }

      id = R.id.bank_open_card_next_btn;
      Button bankOpenCardNextBtn = rootView.findViewById(id);
      if (bankOpenCardNextBtn == null) {
        break missingId;
      }

      id = R.id.bank_opencar_radioButton_black;
      RadioButton bankOpencarRadioButtonBlack = rootView.findViewById(id);
      if (bankOpencarRadioButtonBlack == null) {
        break missingId;
      }

      id = R.id.bank_opencar_radioButton_bule;
      RadioButton bankOpencarRadioButtonBule = rootView.findViewById(id);
      if (bankOpencarRadioButtonBule == null) {
        break missingId;
      }

      id = R.id.bank_opencar_radioButton_bule_and_while;
      RadioButton bankOpencarRadioButtonBuleAndWhile = rootView.findViewById(id);
      if (bankOpencarRadioButtonBuleAndWhile == null) {
        break missingId;
      }

      id = R.id.bank_opencar_radioButton_while;
      RadioButton bankOpencarRadioButtonWhile = rootView.findViewById(id);
      if (bankOpencarRadioButtonWhile == null) {
        break missingId;
      }

      id = R.id.bank_opencar_radioButton_yellow;
      RadioButton bankOpencarRadioButtonYellow = rootView.findViewById(id);
      if (bankOpencarRadioButtonYellow == null) {
        break missingId;
      }

      id = R.id.bank_opencar_radioGroup_car_color;
      RadioGroup bankOpencarRadioGroupCarColor = rootView.findViewById(id);
      if (bankOpencarRadioGroupCarColor == null) {
        break missingId;
      }

      id = R.id.bank_opencar_radioGroup_car_color2;
      RadioGroup bankOpencarRadioGroupCarColor2 = rootView.findViewById(id);
      if (bankOpencarRadioGroupCarColor2 == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      // Read as a plain View because it is the root of an included layout; it is checked for null
      // here before being handed on.
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Exceptions from TabActionbarBinding.bind are not caught, so they propagate out of this
      // bind unchanged. Because this lookup comes last, it runs only after every other view here
      // was found.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The cast rejects a root that is not a LinearLayout with a ClassCastException.
      return new ActivityBankOpenCardBinding((LinearLayout) rootView, bankOpenCardEt,
          bankOpenCardNextBtn, bankOpencarRadioButtonBlack, bankOpencarRadioButtonBule,
          bankOpencarRadioButtonBuleAndWhile, bankOpencarRadioButtonWhile,
          bankOpencarRadioButtonYellow, bankOpencarRadioGroupCarColor, bankOpencarRadioGroupCarColor2,
          binding_tabActionbarId);
    }
    // Converts the ID of the failed lookup into its resource name for the message. For example,
    // the message ends in id/bank_open_card_next_btn if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
