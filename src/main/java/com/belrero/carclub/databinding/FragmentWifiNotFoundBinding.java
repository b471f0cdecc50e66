/*
 * Gives typed access to the five required views of the fragment_wifi_not_found layout, whose root
 * must be a NestedScrollView. inflate creates the tree without attaching it during inflation and
 * passes the root to bind. bind looks up the views in order and either builds the binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentWifiNotFoundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivOpenWay1;

  @NonNull
  public final ImageView ivOpenWay2;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView way1Tv;

  @NonNull
  public final TextView way2Tv;

  private FragmentWifiNotFoundBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivOpenWay1, @NonNull ImageView ivOpenWay2, @NonNull TextView tvWifiName,
      @NonNull TextView way1Tv, @NonNull TextView way2Tv) {
    this.rootView = rootView;
    this.ivOpenWay1 = ivOpenWay1;
    this.ivOpenWay2 = ivOpenWay2;
    this.tvWifiName = tvWifiName;
    this.way1Tv = way1Tv;
    this.way2Tv = way2Tv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout's root rather than the parent. With a
    // null parent, as from the one-argument inflate, the root gets no parent LayoutParams.
    View root = inflater.inflate(R.layout.fragment_wifi_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiNotFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out leaves id at the lookup that failed. For example, if tv_wifi_name is absent,
    // ivOpenWay1 and ivOpenWay2 are found, the block exits at the third check, and the message
    // names tv_wifi_name without way1_tv or way2_tv ever being searched.
    missingId: {
      id = R.id.iv_open_way1;
      ImageView ivOpenWay1 = rootView.findViewById(id);
      if (ivOpenWay1 == null) {
        break missingId;
      }

      id = R.id.iv_open_way2;
      ImageView ivOpenWay2 = rootView.findViewById(id);
      if (ivOpenWay2 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.way1_tv;
      TextView way1Tv = rootView.findViewById(id);
      if (way1Tv == null) {
        break missingId;
      }

      id = R.id.way2_tv;
      TextView way2Tv = rootView.findViewById(id);
      if (way2Tv == null) {
        break missingId;
      }

      // This cast is where a root other than a NestedScrollView fails, with a ClassCastException.
      return new FragmentWifiNotFoundBinding((NestedScrollView) rootView, ivOpenWay1, ivOpenWay2,
          tvWifiName, way1Tv, way2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
