/*
 * Gives typed access to the get_hotredpackets_view layout: a LinearLayout root holding three
 * ImageViews and a ListView. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four ids in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first absent id. The binding only holds final references, so it
 * stays valid as long as that view tree does.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class GetHotredpacketsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardVolumeOneClose;

  @NonNull
  public final ImageView hotRedpacketsBottomImage;

  @NonNull
  public final ListView hotRedpacketsListview;

  @NonNull
  public final ImageView hotRedpacketsTopImage;

  private GetHotredpacketsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardVolumeOneClose, @NonNull ImageView hotRedpacketsBottomImage,
      @NonNull ListView hotRedpacketsListview, @NonNull ImageView hotRedpacketsTopImage) {
    this.rootView = rootView;
    this.cardVolumeOneClose = cardVolumeOneClose;
    this.hotRedpacketsBottomImage = hotRedpacketsBottomImage;
    this.hotRedpacketsListview = hotRedpacketsListview;
    this.hotRedpacketsTopImage = hotRedpacketsTopImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetHotredpacketsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and accept default layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetHotredpacketsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout parameters suited to that parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.get_hotredpackets_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, or this
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetHotredpacketsViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_volume_one_close;
      ImageView cardVolumeOneClose = rootView.findViewById(id);
      if (cardVolumeOneClose == null) {
        break missingId;
      }

      id = R.id.hot_redpackets_bottom_image;
      ImageView hotRedpacketsBottomImage = rootView.findViewById(id);
      if (hotRedpacketsBottomImage == null) {
        break missingId;
      }

      id = R.id.hot_redpackets_listview;
      // The ListView is found like the images, so an absent list aborts the bind just as an absent
      // image would.
      ListView hotRedpacketsListview = rootView.findViewById(id);
      if (hotRedpacketsListview == null) {
        break missingId;
      }

      id = R.id.hot_redpackets_top_image;
      ImageView hotRedpacketsTopImage = rootView.findViewById(id);
      if (hotRedpacketsTopImage == null) {
        break missingId;
      }

      // The LinearLayout cast means bind accepts only a root of that type; other roots throw
      // ClassCastException.
      return new GetHotredpacketsViewBinding((LinearLayout) rootView, cardVolumeOneClose,
          hotRedpacketsBottomImage, hotRedpacketsListview, hotRedpacketsTopImage);
    }
    // id holds whichever lookup failed last before the break, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
