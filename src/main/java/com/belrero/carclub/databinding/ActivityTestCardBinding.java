/*
 * Binds a layout whose LinearLayout root holds four buttons, two text inputs, a balance TextView,
 * two plain views and an included action bar. bind finds each child by ID in a fixed order and
 * stops at the first one missing, reporting it by resource name. Otherwise it passes them all to
 * the private constructor. The action bar is wrapped in its own binding. homeViewFragment is the
 * root itself rather than a child, so it and getRoot return the same object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * A view binding for layout file activity_test_card.xml.
 */
public final class ActivityTestCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnGetBalance;

  @NonNull
  public final Button btnScan;

  /**
   * Same object as rootView. No lookup backs it, so it can never be the missing view that bind
   * reports.
   */
  @NonNull
  public final LinearLayout homeViewFragment;

  @NonNull
  public final View linear1;

  @NonNull
  public final View linear2;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginUsername;

  /**
   * Nested binding built from the view found by tab_actionbar_id.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final TextView txtCardBalance;

  private ActivityTestCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnConnect, @NonNull Button btnGetBalance, @NonNull Button btnScan,
      @NonNull LinearLayout homeViewFragment, @NonNull View linear1, @NonNull View linear2,
      @NonNull EditText loginPassword, @NonNull EditText loginUsername,
      @NonNull TabActionbarBinding tabActionbarId, @NonNull TextView txtCardBalance) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnConnect = btnConnect;
    this.btnGetBalance = btnGetBalance;
    this.btnScan = btnScan;
    this.homeViewFragment = homeViewFragment;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.tabActionbarId = tabActionbarId;
    this.txtCardBalance = txtCardBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards when asked, so the layout root is what gets returned.
    // A true attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.activity_test_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that failed.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_get_balance;
      Button btnGetBalance = rootView.findViewById(id);
      if (btnGetBalance == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      // The root layout itself is the home_view_fragment view
      LinearLayout homeViewFragment = (LinearLayout) rootView;

      id = R.id.linear1;
      View linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      View linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_username;
      EditText loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The nested binding is built before txt_card_balance is checked. If that last view is
      // missing, this object is dropped when the exception is thrown.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.txt_card_balance;
      TextView txtCardBalance = rootView.findViewById(id);
      if (txtCardBalance == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as homeViewFragment, so both
      // constructor arguments refer to one view.
      return new ActivityTestCardBinding((LinearLayout) rootView, btnCheck, btnConnect,
          btnGetBalance, btnScan, homeViewFragment, linear1, linear2, loginPassword, loginUsername,
          binding_tabActionbarId, txtCardBalance);
    }
    // For example, "com.belrero.carclub:id/txt_card_balance" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
