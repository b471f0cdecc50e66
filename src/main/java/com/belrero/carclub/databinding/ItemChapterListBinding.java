/*
 * Binds the item_chapter_list layout, whose ConstraintLayout root holds nine looked-up children:
 * five TextViews, two ImageViews, a LottieAnimationView from the Lottie library and a plain View.
 * bind finds these by ID in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The root is exposed twice, through getRoot and through
 * wholeItemCl, which bind fills from the root itself rather than by a lookup.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;

public final class ItemChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterNameTv;

  @NonNull
  public final TextView chapterNumberTv;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView freeListenerTv;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout must declare that class under
   * play_anim_view; another class there throws ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView playAnimView;

  @NonNull
  public final TextView playCountTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final View splitLine;

  /**
   * Same object as rootView; setting properties through either reference changes the one root
   * view.
   */
  @NonNull
  public final ConstraintLayout wholeItemCl;

  /**
   * Parameters are positional and many share the TextView or ImageView type, so bind must pass
   * them in exactly this order.
   */
  private ItemChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterNameTv, @NonNull TextView chapterNumberTv,
      @NonNull ImageView downloadIv, @NonNull TextView durationTv,
      @NonNull TextView freeListenerTv, @NonNull LottieAnimationView playAnimView,
      @NonNull TextView playCountTv, @NonNull ImageView playIv, @NonNull View splitLine,
      @NonNull ConstraintLayout wholeItemCl) {
    this.rootView = rootView;
    this.chapterNameTv = chapterNameTv;
    this.chapterNumberTv = chapterNumberTv;
    this.downloadIv = downloadIv;
    this.durationTv = durationTv;
    this.freeListenerTv = freeListenerTv;
    this.playAnimView = playAnimView;
    this.playCountTv = playCountTv;
    this.playIv = playIv;
    this.splitLine = splitLine;
    this.wholeItemCl = wholeItemCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; the parent, if any, only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Lookup order follows the fields; if download_iv were missing, only the two chapter
      // TextViews would have been found and the error would name download_iv.
      id = R.id.chapter_name_tv;
      TextView chapterNameTv = rootView.findViewById(id);
      if (chapterNameTv == null) {
        break missingId;
      }

      id = R.id.chapter_number_tv;
      TextView chapterNumberTv = rootView.findViewById(id);
      if (chapterNumberTv == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.free_listener_tv;
      TextView freeListenerTv = rootView.findViewById(id);
      if (freeListenerTv == null) {
        break missingId;
      }

      id = R.id.play_anim_view;
      LottieAnimationView playAnimView = rootView.findViewById(id);
      if (playAnimView == null) {
        break missingId;
      }

      id = R.id.play_count_tv;
      TextView playCountTv = rootView.findViewById(id);
      if (playCountTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // No findViewById here: the root is reused as wholeItemCl, so bind cannot fail for this
      // field except on the cast, when the root is not a ConstraintLayout.
      ConstraintLayout wholeItemCl = (ConstraintLayout) rootView;

      return new ItemChapterListBinding((ConstraintLayout) rootView, chapterNameTv,
          chapterNumberTv, downloadIv, durationTv, freeListenerTv, playAnimView, playCountTv,
          playIv, splitLine, wholeItemCl);
    }
    // Converts the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
