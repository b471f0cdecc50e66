/*
 * Wraps the item_car_archives_title_layout layout so callers get its LinearLayout root and two
 * TextViews as typed fields instead of repeated findViewById calls. Both inflate overloads end in
 * bind, which resolves every child before the private constructor runs, so a built instance never
 * holds a null reference.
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

public final class ItemCarArchivesTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carArchivesServiceMoreBtn;

  @NonNull
  public final TextView carArchivesServiceTitleTv;

  private ItemCarArchivesTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carArchivesServiceMoreBtn, @NonNull TextView carArchivesServiceTitleTv) {
    this.rootView = rootView;
    this.carArchivesServiceMoreBtn = carArchivesServiceMoreBtn;
    this.carArchivesServiceTitleTv = carArchivesServiceTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarArchivesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarArchivesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item's own root rather than parent;
    // parent is still passed so the root's layout_ attributes become params of the parent's type,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_car_archives_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarArchivesTitleLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.car_archives_service_more_btn;
      TextView carArchivesServiceMoreBtn = rootView.findViewById(id);
      if (carArchivesServiceMoreBtn == null) {
        break missingId;
      }

      id = R.id.car_archives_service_title_tv;
      TextView carArchivesServiceTitleTv = rootView.findViewById(id);
      if (carArchivesServiceTitleTv == null) {
        break missingId;
      }

      return new ItemCarArchivesTitleLayoutBinding((LinearLayout) rootView,
          carArchivesServiceMoreBtn, carArchivesServiceTitleTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so if only the more
    // button is found the message ends in id/car_archives_service_title_tv rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
