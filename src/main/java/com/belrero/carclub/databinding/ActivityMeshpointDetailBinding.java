/*
 * Binds a layout with a LinearLayout root, two LinearLayout containers, four TextViews, an
 * ImageView and a plain View. inflate builds the tree unattached, optionally adds it to the given
 * parent, and passes the root to bind. bind looks up the eight children in the order listed and
 * either constructs an instance holding all of them or throws a NullPointerException naming the
 * first ID it could not find.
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

public final class ActivityMeshpointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTypeLl;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView meshpointItemAddress;

  @NonNull
  public final ImageView meshpointItemPhone;

  @NonNull
  public final TextView meshpointItemShopname;

  @NonNull
  public final TextView meshpointItemTime;

  @NonNull
  public final LinearLayout serviceScopeLl;

  /**
   * Typed as plain View, so its lookup in bind needs no cast and accepts any view class.
   */
  @NonNull
  public final View splitLine;

  private ActivityMeshpointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTypeLl, @NonNull TextView distanceTv,
      @NonNull TextView meshpointItemAddress, @NonNull ImageView meshpointItemPhone,
      @NonNull TextView meshpointItemShopname, @NonNull TextView meshpointItemTime,
      @NonNull LinearLayout serviceScopeLl, @NonNull View splitLine) {
    this.rootView = rootView;
    this.cardTypeLl = cardTypeLl;
    this.distanceTv = distanceTv;
    this.meshpointItemAddress = meshpointItemAddress;
    this.meshpointItemPhone = meshpointItemPhone;
    this.meshpointItemShopname = meshpointItemShopname;
    this.meshpointItemTime = meshpointItemTime;
    this.serviceScopeLl = serviceScopeLl;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshpointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeshpointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root instead of the parent; bind
    // searches from that root and casts it.
    View root = inflater.inflate(R.layout.activity_meshpoint_detail, parent, false);
    // Adding by hand needs a non-null parent; the single-argument inflate never takes this branch
    // because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshpointDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one exit: a break skips the return and lands
    // on the throw, with id still holding the ID just looked up. For example, if distance_tv is
    // absent, card_type_ll passes, id becomes R.id.distance_tv, the null check breaks, and the
    // message names distance_tv.
    missingId: {
      id = R.id.card_type_ll;
      LinearLayout cardTypeLl = (LinearLayout) rootView.findViewById(id);
      if (cardTypeLl == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = (TextView) rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_address;
      TextView meshpointItemAddress = (TextView) rootView.findViewById(id);
      if (meshpointItemAddress == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_phone;
      // A view of another class at this ID fails at the cast with ClassCastException before the
      // null check is reached.
      ImageView meshpointItemPhone = (ImageView) rootView.findViewById(id);
      if (meshpointItemPhone == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_shopname;
      TextView meshpointItemShopname = (TextView) rootView.findViewById(id);
      if (meshpointItemShopname == null) {
        break missingId;
      }

      id = R.id.meshpoint_item_time;
      TextView meshpointItemTime = (TextView) rootView.findViewById(id);
      if (meshpointItemTime == null) {
        break missingId;
      }

      id = R.id.service_scope_ll;
      LinearLayout serviceScopeLl = (LinearLayout) rootView.findViewById(id);
      if (serviceScopeLl == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      return new ActivityMeshpointDetailBinding((LinearLayout) rootView, cardTypeLl, distanceTv,
          meshpointItemAddress, meshpointItemPhone, meshpointItemShopname, meshpointItemTime,
          serviceScopeLl, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
