/*
 * Binds the nodata_interface layout, a LinearLayout root whose six required children include two
 * Buttons and a RelativeLayout container. The inflate overloads create the tree and delegate to
 * bind. bind searches for each child in turn and only builds the holder when all six are found.
 * Because the fields are final and set once, a caller can keep the binding and toggle or fill
 * these views later without repeating the lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class NodataInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nodataInterfaceBottomBtn;

  /**
   * This container is looked up on its own id, independently of nodataInterfaceBottomBtn, so the
   * layout must define both ids even if one sits inside the other.
   */
  @NonNull
  public final RelativeLayout nodataInterfaceBottomBtnLl;

  @NonNull
  public final Button nodataInterfaceBtn;

  @NonNull
  public final TextView nodataInterfaceDescription;

  @NonNull
  public final ImageView nodataInterfaceImage;

  @NonNull
  public final TextView nodataInterfaceTextview;

  private NodataInterfaceBinding(@NonNull LinearLayout rootView,
      @NonNull Button nodataInterfaceBottomBtn,
      @NonNull RelativeLayout nodataInterfaceBottomBtnLl, @NonNull Button nodataInterfaceBtn,
      @NonNull TextView nodataInterfaceDescription, @NonNull ImageView nodataInterfaceImage,
      @NonNull TextView nodataInterfaceTextview) {
    this.rootView = rootView;
    this.nodataInterfaceBottomBtn = nodataInterfaceBottomBtn;
    this.nodataInterfaceBottomBtnLl = nodataInterfaceBottomBtnLl;
    this.nodataInterfaceBtn = nodataInterfaceBtn;
    this.nodataInterfaceDescription = nodataInterfaceDescription;
    this.nodataInterfaceImage = nodataInterfaceImage;
    this.nodataInterfaceTextview = nodataInterfaceTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attaching; the caller places the
    // returned tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params during inflation. Attaching
    // is a separate addView step that requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.nodata_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataInterfaceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookups go bottom button, its RelativeLayout, the main button, description, image, then text
    // view. The block stops at the first null. For example, if only nodata_interface_image is
    // missing, the four earlier views are found, the text view is never searched, and the error
    // names the image.
    missingId: {
      id = R.id.nodata_interface_bottom_btn;
      // The cast requires the view with this id to be a Button, or a subclass of it. A view of
      // another type throws ClassCastException rather than the missing-view error.
      Button nodataInterfaceBottomBtn = (Button) rootView.findViewById(id);
      if (nodataInterfaceBottomBtn == null) {
        break missingId;
      }

      id = R.id.nodata_interface_bottom_btn_ll;
      // Requires a RelativeLayout under this id; another ViewGroup type would fail the cast.
      RelativeLayout nodataInterfaceBottomBtnLl = (RelativeLayout) rootView.findViewById(id);
      if (nodataInterfaceBottomBtnLl == null) {
        break missingId;
      }

      id = R.id.nodata_interface_btn;
      Button nodataInterfaceBtn = (Button) rootView.findViewById(id);
      if (nodataInterfaceBtn == null) {
        break missingId;
      }

      id = R.id.nodata_interface_description;
      TextView nodataInterfaceDescription = (TextView) rootView.findViewById(id);
      if (nodataInterfaceDescription == null) {
        break missingId;
      }

      id = R.id.nodata_interface_image;
      ImageView nodataInterfaceImage = (ImageView) rootView.findViewById(id);
      if (nodataInterfaceImage == null) {
        break missingId;
      }

      id = R.id.nodata_interface_textview;
      TextView nodataInterfaceTextview = (TextView) rootView.findViewById(id);
      if (nodataInterfaceTextview == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null. The root itself must be a
      // LinearLayout for this cast to succeed.
      return new NodataInterfaceBinding((LinearLayout) rootView, nodataInterfaceBottomBtn,
          nodataInterfaceBottomBtnLl, nodataInterfaceBtn, nodataInterfaceDescription,
          nodataInterfaceImage, nodataInterfaceTextview);
    }
    // id still holds the failed lookup's id, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
