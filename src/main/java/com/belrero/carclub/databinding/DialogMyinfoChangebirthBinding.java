/*
 * Wraps the dialog_myinfo_changebirth layout: a LinearLayout root, an inner LinearLayout, a
 * Button, a TextView and three WheelView widgets named for day, month and year. inflate creates
 * the tree and passes it to bind. bind takes the root itself as lyMyinfoChangebirth without a
 * lookup, then resolves the remaining children in order, stopping at the first absent one. The
 * resulting object holds each view once, and callers read and set the wheels through these fields.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.wheel.WheelView;

public final class DialogMyinfoChangebirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangebirth;

  @NonNull
  public final LinearLayout lyMyinfoChangebirthChild;

  @NonNull
  public final Button set;

  @NonNull
  public final TextView tv;

  /**
   * The three wheels share one type and are told apart only by their IDs, each resolved separately
   * in bind.
   */
  @NonNull
  public final WheelView wvBirthDay;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  private DialogMyinfoChangebirthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMyinfoChangebirth, @NonNull LinearLayout lyMyinfoChangebirthChild,
      @NonNull Button set, @NonNull TextView tv, @NonNull WheelView wvBirthDay,
      @NonNull WheelView wvBirthMonth, @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.lyMyinfoChangebirth = lyMyinfoChangebirth;
    this.lyMyinfoChangebirthChild = lyMyinfoChangebirthChild;
    this.set = set;
    this.tv = tv;
    this.wvBirthDay = wvBirthDay;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyinfoChangebirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyinfoChangebirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_myinfo_changebirth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyinfoChangebirthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // before any missing ID is reported. id is still unassigned here, but every break below
      // follows an assignment, so the throw always has a value.
      LinearLayout lyMyinfoChangebirth = (LinearLayout) rootView;

      id = R.id.ly_myinfo_changebirth_child;
      LinearLayout lyMyinfoChangebirthChild = rootView.findViewById(id);
      if (lyMyinfoChangebirthChild == null) {
        break missingId;
      }

      id = R.id.set;
      Button set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The wheels are looked up as day, month, year. If the day wheel is absent, that is the ID
      // reported even when the others are absent too.
      id = R.id.wv_birth_day;
      WheelView wvBirthDay = rootView.findViewById(id);
      if (wvBirthDay == null) {
        break missingId;
      }

      id = R.id.wv_birth_month;
      WheelView wvBirthMonth = rootView.findViewById(id);
      if (wvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wv_birth_year;
      WheelView wvBirthYear = rootView.findViewById(id);
      if (wvBirthYear == null) {
        break missingId;
      }

      // lyMyinfoChangebirth and the cast rootView are the same view, passed into two separate
      // fields.
      return new DialogMyinfoChangebirthBinding((LinearLayout) rootView, lyMyinfoChangebirth,
          lyMyinfoChangebirthChild, set, tv, wvBirthDay, wvBirthMonth, wvBirthYear);
    }
    // Produces the "package:id/name" form for the message, for example
    // "<package>:id/wv_birth_month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
