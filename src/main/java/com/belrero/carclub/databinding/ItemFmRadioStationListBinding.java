/*
 * Binds the item_fm_radio_station_list layout, whose root is a RelativeLayout, to typed fields for
 * three TextViews, a RoundImageView, a nested RelativeLayout and an ImageView. Both inflate
 * overloads end in bind, which finds the six children by id in order and throws on the first one
 * missing. The root is exposed twice, through getRoot and through wholeRl, which refer to the same
 * object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemFmRadioStationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView radioDescTv;

  @NonNull
  public final RoundImageView radioImgIv;

  @NonNull
  public final RelativeLayout radioImgRl;

  @NonNull
  public final TextView radioPlayCountTv;

  @NonNull
  public final ImageView radioPlayRb;

  @NonNull
  public final TextView radioTitleTv;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout wholeRl;

  private ItemFmRadioStationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView radioDescTv, @NonNull RoundImageView radioImgIv,
      @NonNull RelativeLayout radioImgRl, @NonNull TextView radioPlayCountTv,
      @NonNull ImageView radioPlayRb, @NonNull TextView radioTitleTv,
      @NonNull RelativeLayout wholeRl) {
    this.rootView = rootView;
    this.radioDescTv = radioDescTv;
    this.radioImgIv = radioImgIv;
    this.radioImgRl = radioImgRl;
    this.radioPlayCountTv = radioPlayCountTv;
    this.radioPlayRb = radioPlayRb;
    this.radioTitleTv = radioTitleTv;
    this.wholeRl = wholeRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmRadioStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmRadioStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fm_radio_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmRadioStationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being searched for, so after a break it names the
    // missing one. If radio_desc_tv and radio_img_iv are found but radio_img_rl is not, the
    // exception names radio_img_rl.
    missingId: {
      id = R.id.radio_desc_tv;
      TextView radioDescTv = rootView.findViewById(id);
      if (radioDescTv == null) {
        break missingId;
      }

      id = R.id.radio_img_iv;
      RoundImageView radioImgIv = rootView.findViewById(id);
      if (radioImgIv == null) {
        break missingId;
      }

      id = R.id.radio_img_rl;
      RelativeLayout radioImgRl = rootView.findViewById(id);
      if (radioImgRl == null) {
        break missingId;
      }

      id = R.id.radio_play_count_tv;
      TextView radioPlayCountTv = rootView.findViewById(id);
      if (radioPlayCountTv == null) {
        break missingId;
      }

      id = R.id.radio_play_rb;
      ImageView radioPlayRb = rootView.findViewById(id);
      if (radioPlayRb == null) {
        break missingId;
      }

      id = R.id.radio_title_tv;
      TextView radioTitleTv = rootView.findViewById(id);
      if (radioTitleTv == null) {
        break missingId;
      }

      // The root gets no lookup and no null check. This cast and the one below succeed or fail
      // together, throwing ClassCastException if the root is not a RelativeLayout.
      RelativeLayout wholeRl = (RelativeLayout) rootView;

      return new ItemFmRadioStationListBinding((RelativeLayout) rootView, radioDescTv, radioImgIv,
          radioImgRl, radioPlayCountTv, radioPlayRb, radioTitleTv, wholeRl);
    }
    // Only reached after a break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
