/*
 * Holds the views of the activity_myunitoll_bindresult layout, including a nested binding for an
 * included bar, and builds them in the same way as ActivityMymessageBinding. inflate leads to
 * bind, which looks up each required view by id in order and throws naming the first absent one.
 * Otherwise it fills the final fields through the private constructor. The tab_actionbar_id view
 * is found as a plain View and handed to TabActionbarBinding.bind, so the included layout's own
 * views are reached through that object rather than through fields here.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMyunitollBindresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView myunitollBindresultLv;

  @NonNull
  public final LinearLayout myunitollBottomLl;

  @NonNull
  public final Button myunitollCheckUnitollBtn1;

  @NonNull
  public final Button myunitollCheckUnitollBtn2;

  @NonNull
  public final Button myunitollContinueBtn;

  /**
   * Holds the object returned by TabActionbarBinding.bind for the view found under
   * tab_actionbar_id, not that view itself.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityMyunitollBindresultBinding(@NonNull LinearLayout rootView,
      @NonNull ListView myunitollBindresultLv, @NonNull LinearLayout myunitollBottomLl,
      @NonNull Button myunitollCheckUnitollBtn1, @NonNull Button myunitollCheckUnitollBtn2,
      @NonNull Button myunitollContinueBtn, @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.myunitollBindresultLv = myunitollBindresultLv;
    this.myunitollBottomLl = myunitollBottomLl;
    this.myunitollCheckUnitollBtn1 = myunitollCheckUnitollBtn1;
    this.myunitollCheckUnitollBtn2 = myunitollCheckUnitollBtn2;
    this.myunitollContinueBtn = myunitollContinueBtn;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyunitollBindresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyunitollBindresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, so both
    // overloads share one path into bind.
    View root = inflater.inflate(R.layout.activity_myunitoll_bindresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyunitollBindresultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.myunitoll_bindresult_lv;
      ListView myunitollBindresultLv = rootView.findViewById(id);
      if (myunitollBindresultLv == null) {
        break missingId;
      }

      id = R.id.myunitoll_bottom_ll;
      LinearLayout myunitollBottomLl = rootView.findViewById(id);
      if (myunitollBottomLl == null) {
        break missingId;
      }

      id = R.id.myunitoll_check_unitoll_btn1;
      Button myunitollCheckUnitollBtn1 = rootView.findViewById(id);
      if (myunitollCheckUnitollBtn1 == null) {
        break missingId;
      }

      id = R.id.myunitoll_check_unitoll_btn2;
      Button myunitollCheckUnitollBtn2 = rootView.findViewById(id);
      if (myunitollCheckUnitollBtn2 == null) {
        break missingId;
      }

      id = R.id.myunitoll_continue_btn;
      Button myunitollContinueBtn = rootView.findViewById(id);
      if (myunitollContinueBtn == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only passed on to TabActionbarBinding.bind. The
      // null check here covers just the view carrying this id.
      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Nothing catches a failure inside TabActionbarBinding.bind, so any exception from it
      // propagates from here before this binding is built.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The root must be a LinearLayout, or the cast throws ClassCastException after every lookup
      // has already succeeded.
      return new ActivityMyunitollBindresultBinding((LinearLayout) rootView, myunitollBindresultLv,
          myunitollBottomLl, myunitollCheckUnitollBtn1, myunitollCheckUnitollBtn2,
          myunitollContinueBtn, binding_tabActionbarId);
    }
    // Reached only through a break, with id holding the first id in lookup order whose view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
