/*
 * Inflates the activity_activate_obu layout and holds typed references to its RelativeLayout root
 * and five child views found by id. Both inflate overloads lead into bind. bind checks each
 * required view in a fixed order. It then either builds the holder through the private constructor
 * or throws, naming the first id it could not find. All fields are final and set once, so a holder
 * stays tied to the view tree it was bound to.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityActivateObuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activateBtn;

  /**
   * This is the same object as rootView. bind casts the root instead of looking it up by id, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout activityActivateObu;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final ImageView img;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ActivityActivateObuBinding(@NonNull RelativeLayout rootView, @NonNull TextView activateBtn,
      @NonNull RelativeLayout activityActivateObu, @NonNull ImageView checkBtn,
      @NonNull LinearLayout checkLl, @NonNull TextView checkTv, @NonNull ImageView img) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.activityActivateObu = activityActivateObu;
    this.checkBtn = checkBtn;
    this.checkLl = checkLl;
    this.checkTv = checkTv;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateObuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateObuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Attaching is done
    // separately because inflate with attachToRoot true would return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_activate_obu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateObuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup first stores its id. For example, if check_btn is absent, the break leaves id at
    // R.id.check_btn, and check_ll, check_tv and img are never searched.
    missingId: {
      id = R.id.activate_btn;
      TextView activateBtn = rootView.findViewById(id);
      if (activateBtn == null) {
        break missingId;
      }

      RelativeLayout activityActivateObu = (RelativeLayout) rootView;

      id = R.id.check_btn;
      ImageView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.check_ll;
      LinearLayout checkLl = rootView.findViewById(id);
      if (checkLl == null) {
        break missingId;
      }

      id = R.id.check_tv;
      TextView checkTv = rootView.findViewById(id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new ActivityActivateObuBinding((RelativeLayout) rootView, activateBtn,
          activityActivateObu, checkBtn, checkLl, checkTv, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
