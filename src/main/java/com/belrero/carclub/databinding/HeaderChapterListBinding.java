/*
 * Binds the header_chapter_list layout, a ConstraintLayout with three text views, two image views
 * and a divider. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds the six views by id and returns a holder whose public fields point at them. Lookups run in
 * field order and stop at the first absent id, which is reported by resource name in a
 * NullPointerException.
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

import com.belrero.carclub.R;

public final class HeaderChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueToPlayTv;

  @NonNull
  public final ImageView downloadAllAudioIv;

  @NonNull
  public final TextView playRecordTv;

  @NonNull
  public final ImageView sortChapterIv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView totalChapterNumberTv;

  /**
   * Private, and the fields are set once here and never change.
   */
  private HeaderChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueToPlayTv, @NonNull ImageView downloadAllAudioIv,
      @NonNull TextView playRecordTv, @NonNull ImageView sortChapterIv, @NonNull View splitLine,
      @NonNull TextView totalChapterNumberTv) {
    this.rootView = rootView;
    this.continueToPlayTv = continueToPlayTv;
    this.downloadAllAudioIv = downloadAllAudioIv;
    this.playRecordTv = playRecordTv;
    this.sortChapterIv = sortChapterIv;
    this.splitLine = splitLine;
    this.totalChapterNumberTv = totalChapterNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.header_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChapterListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id held in id.
    int id;
    missingId: {
      id = R.id.continue_to_play_tv;
      TextView continueToPlayTv = (TextView) rootView.findViewById(id);
      if (continueToPlayTv == null) {
        break missingId;
      }

      id = R.id.download_all_audio_iv;
      ImageView downloadAllAudioIv = (ImageView) rootView.findViewById(id);
      if (downloadAllAudioIv == null) {
        break missingId;
      }

      id = R.id.play_record_tv;
      TextView playRecordTv = (TextView) rootView.findViewById(id);
      if (playRecordTv == null) {
        break missingId;
      }

      id = R.id.sort_chapter_iv;
      ImageView sortChapterIv = (ImageView) rootView.findViewById(id);
      if (sortChapterIv == null) {
        break missingId;
      }

      id = R.id.split_line;
      // Fetched without a cast, so any widget type is accepted for split_line. The same id name is
      // also looked up by the header_alivc_mine binding.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // Example: if every view except total_chapter_number_tv is present, the first five lookups
      // succeed. This one returns null with id holding R.id.total_chapter_number_tv, and the
      // message names that id.
      id = R.id.total_chapter_number_tv;
      TextView totalChapterNumberTv = (TextView) rootView.findViewById(id);
      if (totalChapterNumberTv == null) {
        break missingId;
      }

      return new HeaderChapterListBinding((ConstraintLayout) rootView, continueToPlayTv,
          downloadAllAudioIv, playRecordTv, sortChapterIv, splitLine, totalChapterNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
