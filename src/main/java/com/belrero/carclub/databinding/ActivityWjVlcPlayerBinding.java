/*
 * Gives typed access to the views of the activity_wj_vlc_player layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind. bind first casts the root, then looks up
 * 31 children by resource ID in a fixed order. The first ID not found ends the lookup with a
 * NullPointerException that carries that ID's resource name. When every ID is found, all views are
 * handed to the private constructor. There they become public final fields, two of which, rootView
 * and activityVlcPlayer, hold the same root object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.vlc.view.CircleProgressBar;

/**
 * Only bind calls the constructor, after each lookup has returned a non-null view, so none of the
 * stored fields is null. The binding itself attaches no listeners and keeps no playback state.
 */
public final class ActivityWjVlcPlayerBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a lookup: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout activityVlcPlayer;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView fullScreenBackIv;

  @NonNull
  public final ImageView fullScreenIv;

  @NonNull
  public final ImageView fullScreenRecordIv;

  @NonNull
  public final LinearLayout fullScreenRecordLl;

  /**
   * A type from the vlc.view package. Its lookup succeeds only if the view with this ID is an
   * instance of that class.
   */
  @NonNull
  public final CircleProgressBar fullScreenRecordProgressBar;

  @NonNull
  public final TextView fullScreenRecordTv;

  @NonNull
  public final ImageView fullScreenTakePhotoIv;

  /**
   * Typed as plain View, so callers get only the base View API for this field and guideLine.
   */
  @NonNull
  public final View functionBtnBg;

  @NonNull
  public final View guideLine;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView memoryCardAlbumIv;

  @NonNull
  public final LinearLayout memoryCardAlbumLl;

  @NonNull
  public final TextView memoryCardAlbumTv;

  @NonNull
  public final ImageView playOrPauseIv;

  /**
   * The SurfaceView that the layout declares under the player ID; this class only stores it.
   */
  @NonNull
  public final SurfaceView player;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's RoundImageView, like snapshotPictureIv, rather than as a plain ImageView.
   */
  @NonNull
  public final RoundImageView recordIv;

  @NonNull
  public final LinearLayout recordLl;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final RelativeLayout relativeLive;

  @NonNull
  public final ConstraintLayout snapshotPictureCl;

  @NonNull
  public final RoundImageView snapshotPictureIv;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final LinearLayout takePhotoLl;

  @NonNull
  public final TextView takePhotoTv;

  @NonNull
  public final ImageView thumbnailPlayIv;

  @NonNull
  public final TextView tvCurrentIntTime;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Private so that instances exist only after bind's null checks. Its 33 parameters must stay in
   * the same order as the argument list at the end of bind.
   */
  private ActivityWjVlcPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVlcPlayer, @NonNull ImageView bottomIv,
      @NonNull TextView errorText, @NonNull ImageView fullScreenBackIv,
      @NonNull ImageView fullScreenIv, @NonNull ImageView fullScreenRecordIv,
      @NonNull LinearLayout fullScreenRecordLl,
      @NonNull CircleProgressBar fullScreenRecordProgressBar, @NonNull TextView fullScreenRecordTv,
      @NonNull ImageView fullScreenTakePhotoIv, @NonNull View functionBtnBg,
      @NonNull View guideLine, @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout loading,
      @NonNull ImageView memoryCardAlbumIv, @NonNull LinearLayout memoryCardAlbumLl,
      @NonNull TextView memoryCardAlbumTv, @NonNull ImageView playOrPauseIv,
      @NonNull SurfaceView player, @NonNull ProgressBar progressBar, @NonNull RoundImageView recordIv,
      @NonNull LinearLayout recordLl, @NonNull TextView recordTv,
      @NonNull RelativeLayout relativeLive, @NonNull ConstraintLayout snapshotPictureCl,
      @NonNull RoundImageView snapshotPictureIv, @NonNull ImageView takePhotoIv,
      @NonNull LinearLayout takePhotoLl, @NonNull TextView takePhotoTv,
      @NonNull ImageView thumbnailPlayIv, @NonNull TextView tvCurrentIntTime,
      @NonNull TextView tvCurrentTime) {
    this.rootView = rootView;
    this.activityVlcPlayer = activityVlcPlayer;
    this.bottomIv = bottomIv;
    this.errorText = errorText;
    this.fullScreenBackIv = fullScreenBackIv;
    this.fullScreenIv = fullScreenIv;
    this.fullScreenRecordIv = fullScreenRecordIv;
    this.fullScreenRecordLl = fullScreenRecordLl;
    this.fullScreenRecordProgressBar = fullScreenRecordProgressBar;
    this.fullScreenRecordTv = fullScreenRecordTv;
    this.fullScreenTakePhotoIv = fullScreenTakePhotoIv;
    this.functionBtnBg = functionBtnBg;
    this.guideLine = guideLine;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.memoryCardAlbumIv = memoryCardAlbumIv;
    this.memoryCardAlbumLl = memoryCardAlbumLl;
    this.memoryCardAlbumTv = memoryCardAlbumTv;
    this.playOrPauseIv = playOrPauseIv;
    this.player = player;
    this.progressBar = progressBar;
    this.recordIv = recordIv;
    this.recordLl = recordLl;
    this.recordTv = recordTv;
    this.relativeLive = relativeLive;
    this.snapshotPictureCl = snapshotPictureCl;
    this.snapshotPictureIv = snapshotPictureIv;
    this.takePhotoIv = takePhotoIv;
    this.takePhotoLl = takePhotoLl;
    this.takePhotoTv = takePhotoTv;
    this.thumbnailPlayIv = thumbnailPlayIv;
    this.tvCurrentIntTime = tvCurrentIntTime;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, identical to activityVlcPlayer.
    return rootView;
  }

  @NonNull
  public static ActivityWjVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWjVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be derived; false defers attachment to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_wj_vlc_player, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    // The lookups in bind search only root's own subtree, so it makes no difference that
    // attachment happened first.
    return bind(root);
  }

  @NonNull
  public static ActivityWjVlcPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path after the block can report the view
    // that was absent.
    int id;
    // A break from any failed lookup jumps past the return to the exception below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException. That happens even if every child ID is present.
      ConstraintLayout activityVlcPlayer = (ConstraintLayout) rootView;

      // The lookup order decides which ID appears in the error. If bottom_iv and tv_current_time
      // were both missing, bottom_iv would be reported, because the first failed check ends the
      // block.
      id = R.id.bottom_iv;
      ImageView bottomIv = rootView.findViewById(id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.full_screen_back_iv;
      ImageView fullScreenBackIv = rootView.findViewById(id);
      if (fullScreenBackIv == null) {
        break missingId;
      }

      id = R.id.full_screen_iv;
      ImageView fullScreenIv = rootView.findViewById(id);
      if (fullScreenIv == null) {
        break missingId;
      }

      id = R.id.full_screen_record_iv;
      ImageView fullScreenRecordIv = rootView.findViewById(id);
      if (fullScreenRecordIv == null) {
        break missingId;
      }

      id = R.id.full_screen_record_ll;
      LinearLayout fullScreenRecordLl = rootView.findViewById(id);
      if (fullScreenRecordLl == null) {
        break missingId;
      }

      id = R.id.full_screen_record_progress_bar;
      // The result of findViewById is inferred to the declared type. A view with this ID of
      // another class raises ClassCastException here, not the missing-view path.
      CircleProgressBar fullScreenRecordProgressBar = rootView.findViewById(id);
      if (fullScreenRecordProgressBar == null) {
        break missingId;
      }

      id = R.id.full_screen_record_tv;
      TextView fullScreenRecordTv = rootView.findViewById(id);
      if (fullScreenRecordTv == null) {
        break missingId;
      }

      id = R.id.full_screen_take_photo_iv;
      ImageView fullScreenTakePhotoIv = rootView.findViewById(id);
      if (fullScreenTakePhotoIv == null) {
        break missingId;
      }

      id = R.id.function_btn_bg;
      View functionBtnBg = rootView.findViewById(id);
      if (functionBtnBg == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.memory_card_album_iv;
      ImageView memoryCardAlbumIv = rootView.findViewById(id);
      if (memoryCardAlbumIv == null) {
        break missingId;
      }

      id = R.id.memory_card_album_ll;
      LinearLayout memoryCardAlbumLl = rootView.findViewById(id);
      if (memoryCardAlbumLl == null) {
        break missingId;
      }

      id = R.id.memory_card_album_tv;
      TextView memoryCardAlbumTv = rootView.findViewById(id);
      if (memoryCardAlbumTv == null) {
        break missingId;
      }

      id = R.id.play_or_pause_iv;
      ImageView playOrPauseIv = rootView.findViewById(id);
      if (playOrPauseIv == null) {
        break missingId;
      }

      id = R.id.player;
      // Fails like the other lookups if the layout gives the SurfaceView a different ID.
      SurfaceView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_iv;
      RoundImageView recordIv = rootView.findViewById(id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.record_ll;
      LinearLayout recordLl = rootView.findViewById(id);
      if (recordLl == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.relative_live;
      RelativeLayout relativeLive = rootView.findViewById(id);
      if (relativeLive == null) {
        break missingId;
      }

      id = R.id.snapshot_picture_cl;
      ConstraintLayout snapshotPictureCl = rootView.findViewById(id);
      if (snapshotPictureCl == null) {
        break missingId;
      }

      id = R.id.snapshot_picture_iv;
      RoundImageView snapshotPictureIv = rootView.findViewById(id);
      if (snapshotPictureIv == null) {
        break missingId;
      }

      id = R.id.take_photo_iv;
      ImageView takePhotoIv = rootView.findViewById(id);
      if (takePhotoIv == null) {
        break missingId;
      }

      id = R.id.take_photo_ll;
      LinearLayout takePhotoLl = rootView.findViewById(id);
      if (takePhotoLl == null) {
        break missingId;
      }

      id = R.id.take_photo_tv;
      TextView takePhotoTv = rootView.findViewById(id);
      if (takePhotoTv == null) {
        break missingId;
      }

      id = R.id.thumbnail_play_iv;
      ImageView thumbnailPlayIv = rootView.findViewById(id);
      if (thumbnailPlayIv == null) {
        break missingId;
      }

      id = R.id.tv_current_int_time;
      TextView tvCurrentIntTime = rootView.findViewById(id);
      if (tvCurrentIntTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument. This cast cannot fail, because it
      // is the same object already cast successfully for activityVlcPlayer.
      return new ActivityWjVlcPlayerBinding((ConstraintLayout) rootView, activityVlcPlayer,
          bottomIv, errorText, fullScreenBackIv, fullScreenIv, fullScreenRecordIv, fullScreenRecordLl,
          fullScreenRecordProgressBar, fullScreenRecordTv, fullScreenTakePhotoIv, functionBtnBg,
          guideLine, layoutBottom, loading, memoryCardAlbumIv, memoryCardAlbumLl, memoryCardAlbumTv,
          playOrPauseIv, player, progressBar, recordIv, recordLl, recordTv, relativeLive,
          snapshotPictureCl, snapshotPictureIv, takePhotoIv, takePhotoLl, takePhotoTv, thumbnailPlayIv,
          tvCurrentIntTime, tvCurrentTime);
    }
    // Converts the integer ID left in id into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child with a NullPointerException, so no binding with
    // a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
