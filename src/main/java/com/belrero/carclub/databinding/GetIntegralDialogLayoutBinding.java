/*
 * Gives typed access to six views of the get_integral_dialog_layout layout under a LinearLayout
 * root: a nested LinearLayout, two images, and three text views. The inflate overloads inflate and
 * then call bind. bind resolves every id in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first absent id. Nothing is stored beyond
 * these final references.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class GetIntegralDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout getCouponDialogLl;

  @NonNull
  public final ImageView integralDialogBg;

  @NonNull
  public final TextView integralDialogBtn;

  @NonNull
  public final ImageView integralDialogClose;

  @NonNull
  public final TextView integralDialogText1;

  @NonNull
  public final TextView integralDialogText2;

  private GetIntegralDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout getCouponDialogLl, @NonNull ImageView integralDialogBg,
      @NonNull TextView integralDialogBtn, @NonNull ImageView integralDialogClose,
      @NonNull TextView integralDialogText1, @NonNull TextView integralDialogText2) {
    this.rootView = rootView;
    this.getCouponDialogLl = getCouponDialogLl;
    this.integralDialogBg = integralDialogBg;
    this.integralDialogBtn = integralDialogBtn;
    this.integralDialogClose = integralDialogClose;
    this.integralDialogText1 = integralDialogText1;
    this.integralDialogText2 = integralDialogText2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetIntegralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root has no parent layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetIntegralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attach is false, and adding,
    // when asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.get_integral_dialog_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetIntegralDialogLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike a root alias, this LinearLayout comes from an id lookup. findViewById also matches
      // the root itself if the root carries this id, so it is either the root or a descendant.
      id = R.id.get_coupon_dialog_ll;
      LinearLayout getCouponDialogLl = rootView.findViewById(id);
      if (getCouponDialogLl == null) {
        break missingId;
      }

      id = R.id.integral_dialog_bg;
      ImageView integralDialogBg = rootView.findViewById(id);
      if (integralDialogBg == null) {
        break missingId;
      }

      // The button-named view is typed as a TextView, so any TextView subclass under this id
      // binds; a view with this id that is not a TextView throws ClassCastException on assignment.
      id = R.id.integral_dialog_btn;
      TextView integralDialogBtn = rootView.findViewById(id);
      if (integralDialogBtn == null) {
        break missingId;
      }

      id = R.id.integral_dialog_close;
      ImageView integralDialogClose = rootView.findViewById(id);
      if (integralDialogClose == null) {
        break missingId;
      }

      id = R.id.integral_dialog_text1;
      TextView integralDialogText1 = rootView.findViewById(id);
      if (integralDialogText1 == null) {
        break missingId;
      }

      id = R.id.integral_dialog_text2;
      TextView integralDialogText2 = rootView.findViewById(id);
      if (integralDialogText2 == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the accepted root type; a root of another type throws
      // ClassCastException.
      return new GetIntegralDialogLayoutBinding((LinearLayout) rootView, getCouponDialogLl,
          integralDialogBg, integralDialogBtn, integralDialogClose, integralDialogText1,
          integralDialogText2);
    }
    // getResourceName maps the failing int id to its full resource name, so the message names the
    // view that failed rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
