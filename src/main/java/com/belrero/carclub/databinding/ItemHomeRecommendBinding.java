/*
 * Holds the corner image, main image and text of a home recommendation item under a RelativeLayout
 * root. inflate builds the item and passes its root to bind, which finds the three views by id and
 * returns the holder, or throws naming the first absent one.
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

public final class ItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cornerIv;

  @NonNull
  public final ImageView itemHomeRecommendIv;

  @NonNull
  public final TextView itemHomeRecommendTv;

  private ItemHomeRecommendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cornerIv,
      @NonNull ImageView itemHomeRecommendIv, @NonNull TextView itemHomeRecommendTv) {
    this.rootView = rootView;
    this.cornerIv = cornerIv;
    this.itemHomeRecommendIv = itemHomeRecommendIv;
    this.itemHomeRecommendTv = itemHomeRecommendTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until a container adds the
    // item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root rather than the parent. The item is
    // added by hand afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null exits the block with id set to that view. If both image views were absent,
    // corner_iv is named because it is checked first.
    missingId: {
      id = R.id.corner_iv;
      ImageView cornerIv = rootView.findViewById(id);
      if (cornerIv == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_iv;
      ImageView itemHomeRecommendIv = rootView.findViewById(id);
      if (itemHomeRecommendIv == null) {
        break missingId;
      }

      id = R.id.item_home_recommend_tv;
      TextView itemHomeRecommendTv = rootView.findViewById(id);
      if (itemHomeRecommendTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemHomeRecommendBinding((RelativeLayout) rootView, cornerIv, itemHomeRecommendIv,
          itemHomeRecommendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
