/*
 * Wraps the views of the activity_vlc_player layout in one object, so callers reach each view
 * through a typed final field instead of repeated lookups. Both inflate overloads end in bind.
 * bind looks up thirty-one child views by id in a fixed order, stops at the first one not found
 * and throws a NullPointerException naming its resource. On success, bind passes every reference
 * to the private constructor, so an instance exists only when all lookups succeeded. The root is
 * treated as a ConstraintLayout and is exposed both through getRoot and through the
 * activityVlcPlayer field.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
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
import com.belrero.carclub.vlc.view.MyVlcVideoView;

public final class ActivityVlcPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final CircleProgressBar fullScreenRecordProgressBar;

  @NonNull
  public final TextView fullScreenRecordTv;

  @NonNull
  public final ImageView fullScreenTakePhotoIv;

  /**
   * This field and guideLine are typed as plain View, so bind applies no narrower type and only
   * View methods are available without a further cast.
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

  @NonNull
  public final MyVlcVideoView player;

  @NonNull
  public final ProgressBar progressBar;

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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references and does no checks of its own.
   */
  private ActivityVlcPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVlcPlayer, @NonNull ImageView bottomIv,
      @NonNull TextView errorText, @NonNull ImageView fullScreenBackIv,
      @NonNull ImageView fullScreenIv, @NonNull ImageView fullScreenRecordIv,
      @NonNull LinearLayout fullScreenRecordLl,
      @NonNull CircleProgressBar fullScreenRecordProgressBar,
      @NonNull TextView fullScreenRecordTv, @NonNull ImageView fullScreenTakePhotoIv,
      @NonNull View functionBtnBg, @NonNull View guideLine, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout loading, @NonNull ImageView memoryCardAlbumIv,
      @NonNull LinearLayout memoryCardAlbumLl, @NonNull TextView memoryCardAlbumTv,
      @NonNull ImageView playOrPauseIv, @NonNull MyVlcVideoView player,
      @NonNull ProgressBar progressBar, @NonNull RoundImageView recordIv,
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
    // Returns the same view that bind received; when the binding came from inflate, this is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes that depend on a parent are not
    // turned into LayoutParams and the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated root rather than the parent, and
    // attaching is done by hand below; a non-null parent still supplies the LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_vlc_player, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVlcPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: the success path returns from inside it, so the statements after it run only
    // after a break, with id holding the lookup that failed.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException instead of the missing-view message.
      ConstraintLayout activityVlcPlayer = (ConstraintLayout) rootView;

      id = R.id.bottom_iv;
      // View.findViewById checks the view itself and then its descendants, so the id may match
      // anywhere in the inflated tree.
      ImageView bottomIv = rootView.findViewById(id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        // Example: with bottom_iv present and error_text absent, id was just set to
        // R.id.error_text, so the break leaves it at that value, the exception names error_text,
        // and none of the later ids are looked up.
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
      // findViewById is generic, so this assignment casts the result; a view with this id but of
      // another class throws a ClassCastException here rather than the missing-view
      // NullPointerException.
      MyVlcVideoView player = rootView.findViewById(id);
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

      // The first two arguments are the same root: one is cast here and the other was cast at the
      // top of the block.
      return new ActivityVlcPlayerBinding((ConstraintLayout) rootView, activityVlcPlayer, bottomIv,
          errorText, fullScreenBackIv, fullScreenIv, fullScreenRecordIv, fullScreenRecordLl,
          fullScreenRecordProgressBar, fullScreenRecordTv, fullScreenTakePhotoIv, functionBtnBg,
          guideLine, layoutBottom, loading, memoryCardAlbumIv, memoryCardAlbumLl, memoryCardAlbumTv,
          playOrPauseIv, player, progressBar, recordIv, recordLl, recordTv, relativeLive,
          snapshotPictureCl, snapshotPictureIv, takePhotoIv, takePhotoLl, takePhotoTv,
          thumbnailPlayIv, tvCurrentIntTime, tvCurrentTime);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // needs the id to exist in the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
