/*
 * Binds the item_fm_video_station layout, a LinearLayout root with nine required children: a
 * RoundedCornerImageView, a RoundImageView, six TextViews and a plain View. Callers get the
 * binding from inflate, which inflates the layout and defers to bind, or from bind on an existing
 * root. bind searches for the children by id in field order and throws on the first one missing.
 * The views are held in final fields, so one binding stays tied to one view tree.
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
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class ItemFmVideoStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field uses RoundedCornerImageView while itemFmVideoImgIv uses RoundImageView. bind casts
   * each to its own class, so the XML has to use the matching class for each of these two ids.
   */
  @NonNull
  public final RoundedCornerImageView itemFmVideoAvatarIv;

  @NonNull
  public final TextView itemFmVideoCommentNumTv;

  @NonNull
  public final TextView itemFmVideoContentTv;

  /**
   * Plain View; only the base View methods are available without a cast.
   */
  @NonNull
  public final View itemFmVideoFillView;

  @NonNull
  public final RoundImageView itemFmVideoImgIv;

  @NonNull
  public final TextView itemFmVideoLikeNumTv;

  @NonNull
  public final TextView itemFmVideoNameTv;

  @NonNull
  public final TextView itemFmVideoShareNumTv;

  @NonNull
  public final TextView itemFmVideoTimeTv;

  /**
   * Only bind calls this, after every argument has passed its null check; the parameter order
   * matches the field order.
   */
  private ItemFmVideoStationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedCornerImageView itemFmVideoAvatarIv,
      @NonNull TextView itemFmVideoCommentNumTv, @NonNull TextView itemFmVideoContentTv,
      @NonNull View itemFmVideoFillView, @NonNull RoundImageView itemFmVideoImgIv,
      @NonNull TextView itemFmVideoLikeNumTv, @NonNull TextView itemFmVideoNameTv,
      @NonNull TextView itemFmVideoShareNumTv, @NonNull TextView itemFmVideoTimeTv) {
    this.rootView = rootView;
    this.itemFmVideoAvatarIv = itemFmVideoAvatarIv;
    this.itemFmVideoCommentNumTv = itemFmVideoCommentNumTv;
    this.itemFmVideoContentTv = itemFmVideoContentTv;
    this.itemFmVideoFillView = itemFmVideoFillView;
    this.itemFmVideoImgIv = itemFmVideoImgIv;
    this.itemFmVideoLikeNumTv = itemFmVideoLikeNumTv;
    this.itemFmVideoNameTv = itemFmVideoNameTv;
    this.itemFmVideoShareNumTv = itemFmVideoShareNumTv;
    this.itemFmVideoTimeTv = itemFmVideoTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmVideoStationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmVideoStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the parent build LayoutParams while leaving the add to
    // the check below.
    View root = inflater.inflate(R.layout.item_fm_video_station, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmVideoStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first view not found. For
    // example, if the avatar, comment count and content views are found but
    // item_fm_video_fill_view is not, id holds R.id.item_fm_video_fill_view and the remaining five
    // are never searched.
    missingId: {
      id = R.id.item_fm_video_avatar_iv;
      // findViewById checks the root and its descendants; a view with this id but another class
      // throws ClassCastException at this assignment rather than reaching the null check.
      RoundedCornerImageView itemFmVideoAvatarIv = rootView.findViewById(id);
      if (itemFmVideoAvatarIv == null) {
        break missingId;
      }

      id = R.id.item_fm_video_comment_num_tv;
      TextView itemFmVideoCommentNumTv = rootView.findViewById(id);
      if (itemFmVideoCommentNumTv == null) {
        break missingId;
      }

      id = R.id.item_fm_video_content_tv;
      TextView itemFmVideoContentTv = rootView.findViewById(id);
      if (itemFmVideoContentTv == null) {
        break missingId;
      }

      id = R.id.item_fm_video_fill_view;
      View itemFmVideoFillView = rootView.findViewById(id);
      if (itemFmVideoFillView == null) {
        break missingId;
      }

      id = R.id.item_fm_video_img_iv;
      RoundImageView itemFmVideoImgIv = rootView.findViewById(id);
      if (itemFmVideoImgIv == null) {
        break missingId;
      }

      id = R.id.item_fm_video_like_num_tv;
      TextView itemFmVideoLikeNumTv = rootView.findViewById(id);
      if (itemFmVideoLikeNumTv == null) {
        break missingId;
      }

      id = R.id.item_fm_video_name_tv;
      TextView itemFmVideoNameTv = rootView.findViewById(id);
      if (itemFmVideoNameTv == null) {
        break missingId;
      }

      id = R.id.item_fm_video_share_num_tv;
      TextView itemFmVideoShareNumTv = rootView.findViewById(id);
      if (itemFmVideoShareNumTv == null) {
        break missingId;
      }

      id = R.id.item_fm_video_time_tv;
      TextView itemFmVideoTimeTv = rootView.findViewById(id);
      if (itemFmVideoTimeTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemFmVideoStationBinding((LinearLayout) rootView, itemFmVideoAvatarIv,
          itemFmVideoCommentNumTv, itemFmVideoContentTv, itemFmVideoFillView, itemFmVideoImgIv,
          itemFmVideoLikeNumTv, itemFmVideoNameTv, itemFmVideoShareNumTv, itemFmVideoTimeTv);
    }
    // Only reached after a break. getResourceName turns the stored id into its package:type/entry
    // form, in the example above ending in id/item_fm_video_fill_view, and that name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
