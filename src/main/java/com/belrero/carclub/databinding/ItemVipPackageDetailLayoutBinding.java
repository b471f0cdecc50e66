/*
 * Inflates or wraps the item_vip_package_detail_layout layout and holds its LinearLayout root with
 * an icon ImageView and a name TextView. The two inflate overloads end in bind. bind finds the
 * icon, then the name, and returns a binding only when both are present, so neither public field
 * is ever null.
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

public final class ItemVipPackageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipPackageDetailIconIv;

  @NonNull
  public final TextView vipPackageDetailNameTv;

  private ItemVipPackageDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipPackageDetailIconIv, @NonNull TextView vipPackageDetailNameTv) {
    this.rootView = rootView;
    this.vipPackageDetailIconIv = vipPackageDetailIconIv;
    this.vipPackageDetailNameTv = vipPackageDetailNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPackageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root stays detached and lacks parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while leaving attachment to the check
    // below. That check dereferences parent, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vip_package_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // If the icon is missing, bind breaks here and never searches for
      // vip_package_detail_name_tv.
      id = R.id.vip_package_detail_icon_iv;
      ImageView vipPackageDetailIconIv = rootView.findViewById(id);
      if (vipPackageDetailIconIv == null) {
        break missingId;
      }

      id = R.id.vip_package_detail_name_tv;
      TextView vipPackageDetailNameTv = rootView.findViewById(id);
      if (vipPackageDetailNameTv == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemVipPackageDetailLayoutBinding((LinearLayout) rootView, vipPackageDetailIconIv,
          vipPackageDetailNameTv);
    }
    // id names the lookup that failed, and its resource name is placed in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
