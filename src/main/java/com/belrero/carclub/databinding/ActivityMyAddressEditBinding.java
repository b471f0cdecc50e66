/*
 * Gives typed access to the named child views of the address-edit layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * searches the tree for each child by id and builds the holder only after all eight are found. The
 * first one missing ends in a NullPointerException that names its id. The private constructor is
 * reached only through bind, and every reference is final, so a holder always points at one fixed
 * view tree.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMyAddressEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts whatever root it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myAddressArea;

  @NonNull
  public final TextView myAddressAreaLeftText;

  @NonNull
  public final LinearLayout myAddressAreaLl;

  @NonNull
  public final EditText myAddressDetail;

  @NonNull
  public final EditText myAddressName;

  @NonNull
  public final EditText myAddressPhone;

  @NonNull
  public final ImageView setDefaultAddressImg;

  @NonNull
  public final TextView submitMyAddress;

  private ActivityMyAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myAddressArea, @NonNull TextView myAddressAreaLeftText,
      @NonNull LinearLayout myAddressAreaLl, @NonNull EditText myAddressDetail,
      @NonNull EditText myAddressName, @NonNull EditText myAddressPhone,
      @NonNull ImageView setDefaultAddressImg, @NonNull TextView submitMyAddress) {
    this.rootView = rootView;
    this.myAddressArea = myAddressArea;
    this.myAddressAreaLeftText = myAddressAreaLeftText;
    this.myAddressAreaLl = myAddressAreaLl;
    this.myAddressDetail = myAddressDetail;
    this.myAddressName = myAddressName;
    this.myAddressPhone = myAddressPhone;
    this.setDefaultAddressImg = setDefaultAddressImg;
    this.submitMyAddress = submitMyAddress;
  }

  /**
   * Returns the root typed as LinearLayout instead of the plain View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root is detached and gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityMyAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false so that the inflater returns the layout root itself, which
   * bind needs, while a non-null parent still supplies layout params. Attaching is then done by
   * hand, so attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityMyAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first miss. For example, if my_address_detail is
   * absent, id is left at R.id.my_address_detail and control leaves the labelled block, so the
   * message ends in id/my_address_detail. The name and phone ids after it are never looked up.
   */
  @NonNull
  public static ActivityMyAddressEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.my_address_area;
      TextView myAddressArea = rootView.findViewById(id);
      if (myAddressArea == null) {
        break missingId;
      }

      id = R.id.my_address_area_left_text;
      TextView myAddressAreaLeftText = rootView.findViewById(id);
      if (myAddressAreaLeftText == null) {
        break missingId;
      }

      id = R.id.my_address_area_ll;
      LinearLayout myAddressAreaLl = rootView.findViewById(id);
      if (myAddressAreaLl == null) {
        break missingId;
      }

      id = R.id.my_address_detail;
      EditText myAddressDetail = rootView.findViewById(id);
      if (myAddressDetail == null) {
        break missingId;
      }

      id = R.id.my_address_name;
      EditText myAddressName = rootView.findViewById(id);
      if (myAddressName == null) {
        break missingId;
      }

      id = R.id.my_address_phone;
      EditText myAddressPhone = rootView.findViewById(id);
      if (myAddressPhone == null) {
        break missingId;
      }

      id = R.id.set_default_address_img;
      ImageView setDefaultAddressImg = rootView.findViewById(id);
      if (setDefaultAddressImg == null) {
        break missingId;
      }

      id = R.id.submit_my_address;
      TextView submitMyAddress = rootView.findViewById(id);
      if (submitMyAddress == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityMyAddressEditBinding((LinearLayout) rootView, myAddressArea,
          myAddressAreaLeftText, myAddressAreaLl, myAddressDetail, myAddressName, myAddressPhone,
          setDefaultAddressImg, submitMyAddress);
    }
    // Converts the numeric id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
