/*
 * Wraps the activity_rfund_success_layout views as typed fields. inflate builds the tree from that
 * layout, and bind finds a LinearLayout, a TextView and an included action bar under the root,
 * then passes them to the private constructor. The action bar is exposed as a nested
 * TabActionbarBinding built from the view found by ID, not as a plain View. The root must be a
 * LinearLayout.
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

public final class ActivityRfundSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rfundCoustomerPhonenum;

  @NonNull
  public final TextView rfundSuccessPhone;

  /**
   * This is a nested binding made from the view with ID tab_actionbar_id, not that raw view
   * itself.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityRfundSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rfundCoustomerPhonenum, @NonNull TextView rfundSuccessPhone,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.rfundCoustomerPhonenum = rfundCoustomerPhonenum;
    this.rfundSuccessPhone = rfundSuccessPhone;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfundSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfundSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching waits for attachToParent, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rfund_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfundSuccessLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.rfund_coustomer_phonenum;
      LinearLayout rfundCoustomerPhonenum = rootView.findViewById(id);
      if (rfundCoustomerPhonenum == null) {
        break missingId;
      }

      id = R.id.rfund_success_phone;
      TextView rfundSuccessPhone = rootView.findViewById(id);
      if (rfundSuccessPhone == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      // Looked up as a plain View because it is only handed on to TabActionbarBinding.bind below.
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // This runs only after the null check above, so bind is always given a view that was found.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // only after every lookup has passed.
      return new ActivityRfundSuccessLayoutBinding((LinearLayout) rootView, rfundCoustomerPhonenum,
          rfundSuccessPhone, binding_tabActionbarId);
    }
    // id still holds whichever of the three IDs failed last, because each is stored before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
