/*
 * Maps the item_hp_main_header_compete layout onto typed fields: a corner TextView, an ImageView
 * and a TextView under a RelativeLayout. inflate creates the tree and passes it to bind. bind
 * resolves the three child views by id and reuses the root for wholeRl. If any child is missing,
 * bind throws a NullPointerException that names the id not found.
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

public final class ItemHpMainHeaderCompeteBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is cast to RelativeLayout in bind, so the layout must
   * start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cornerTv;

  @NonNull
  public final ImageView itemHomeCompeteIv;

  @NonNull
  public final TextView itemHomeCompeteTv;

  /**
   * wholeRl is not looked up by id. bind fills it with the same root object, so wholeRl and
   * getRoot return one view.
   */
  @NonNull
  public final RelativeLayout wholeRl;

  private ItemHpMainHeaderCompeteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cornerTv, @NonNull ImageView itemHomeCompeteIv,
      @NonNull TextView itemHomeCompeteTv, @NonNull RelativeLayout wholeRl) {
    this.rootView = rootView;
    this.cornerTv = cornerTv;
    this.itemHomeCompeteIv = itemHomeCompeteIv;
    this.itemHomeCompeteTv = itemHomeCompeteTv;
    this.wholeRl = wholeRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainHeaderCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainHeaderCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added afterwards only on request. The return
    // value is therefore always the inflated root, which carries params from parent. Passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hp_main_header_compete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainHeaderCompeteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run as corner_tv, item_home_compete_iv, item_home_compete_tv. The first null
      // stops the block, so with the image missing the text lookup is skipped.
      id = R.id.corner_tv;
      TextView cornerTv = rootView.findViewById(id);
      if (cornerTv == null) {
        break missingId;
      }

      id = R.id.item_home_compete_iv;
      ImageView itemHomeCompeteIv = rootView.findViewById(id);
      if (itemHomeCompeteIv == null) {
        break missingId;
      }

      id = R.id.item_home_compete_tv;
      TextView itemHomeCompeteTv = rootView.findViewById(id);
      if (itemHomeCompeteTv == null) {
        break missingId;
      }

      // The root itself stands in for wholeRl, so no lookup is needed and this step cannot reach
      // the missing-id path. The cast still needs the root to be a RelativeLayout.
      RelativeLayout wholeRl = (RelativeLayout) rootView;

      return new ItemHpMainHeaderCompeteBinding((RelativeLayout) rootView, cornerTv,
          itemHomeCompeteIv, itemHomeCompeteTv, wholeRl);
    }
    // Reached only by a break, so id is the child whose lookup returned null. Its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
