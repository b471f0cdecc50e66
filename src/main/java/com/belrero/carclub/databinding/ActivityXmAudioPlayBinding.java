/*
 * Binds the twenty-four views of the activity_xm_audio_play layout to public final fields under a
 * RelativeLayout root. Both inflate methods inflate that layout and pass the root to bind, which
 * may also be called on a tree inflated elsewhere. bind searches for the views one by one in
 * alphabetical order of their ids, keeping the current id so that a failure can name it. It calls
 * the private constructor only once all twenty-four are found, so every field refers to a view of
 * the bound tree, and the binding holds no other state.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ActivityXmAudioPlayBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to RelativeLayout; a root of another type makes
     * that cast throw.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's RoundImageView, unlike the plain ImageViews below, so the view with id
     * audio_cover_bottom_iv must be that class.
     */
    @NonNull
    public final RoundImageView audioCoverBottomIv;

    @NonNull
    public final RelativeLayout audioCoverBottomRl;

    @NonNull
    public final ImageView audioCoverIv;

    @NonNull
    public final RelativeLayout audioCoverRl;

    @NonNull
    public final TextView audioDescBottomTv;

    @NonNull
    public final TextView audioDescTv;

    @NonNull
    public final TextView audioNameBottomTv;

    @NonNull
    public final TextView audioNameTv;

    /**
     * Typed as RelativeLayout, which is what bind requires of the view with id back_ll.
     */
    @NonNull
    public final RelativeLayout backLl;

    @NonNull
    public final RelativeLayout bottomRl;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final ImageView nextAudioIv;

    /**
     * nextAudioIv and nextAudioIvPressed are separate ImageViews looked up by separate ids; the
     * binding only holds both and sets no state on either, the same as for the play-or-pause and
     * pre-audio pairs.
     */
    @NonNull
    public final ImageView nextAudioIvPressed;

    @NonNull
    public final RelativeLayout playControlRl;

    @NonNull
    public final TextView playCountTv;

    @NonNull
    public final ImageView playOrPauseIv;

    @NonNull
    public final ImageView playOrPauseIvPressed;

    @NonNull
    public final RelativeLayout playOrPauseRl;

    /**
     * The only SeekBar here; bind requires play_progress_sb to be a SeekBar or a subclass.
     */
    @NonNull
    public final SeekBar playProgressSb;

    @NonNull
    public final ImageView preAudioIv;

    @NonNull
    public final ImageView preAudioIvPressed;

    @NonNull
    public final ImageView radioCoverIv;

    @NonNull
    public final RelativeLayout radioCoverRl;

    @NonNull
    public final TextView startTimeTv;

    /**
     * Arguments follow the same alphabetical order as bind's lookups; with many ImageViews,
     * TextViews and RelativeLayouts side by side, a swapped pair still compiles but points a field
     * at the wrong view.
     */
    private ActivityXmAudioPlayBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView audioCoverBottomIv, @NonNull RelativeLayout audioCoverBottomRl,
            @NonNull ImageView audioCoverIv, @NonNull RelativeLayout audioCoverRl,
            @NonNull TextView audioDescBottomTv, @NonNull TextView audioDescTv,
            @NonNull TextView audioNameBottomTv, @NonNull TextView audioNameTv,
            @NonNull RelativeLayout backLl, @NonNull RelativeLayout bottomRl,
            @NonNull TextView endTimeTv, @NonNull ImageView nextAudioIv,
            @NonNull ImageView nextAudioIvPressed, @NonNull RelativeLayout playControlRl,
            @NonNull TextView playCountTv, @NonNull ImageView playOrPauseIv,
            @NonNull ImageView playOrPauseIvPressed, @NonNull RelativeLayout playOrPauseRl,
            @NonNull SeekBar playProgressSb, @NonNull ImageView preAudioIv,
            @NonNull ImageView preAudioIvPressed, @NonNull ImageView radioCoverIv,
            @NonNull RelativeLayout radioCoverRl, @NonNull TextView startTimeTv) {
        this.rootView = rootView;
        this.audioCoverBottomIv = audioCoverBottomIv;
        this.audioCoverBottomRl = audioCoverBottomRl;
        this.audioCoverIv = audioCoverIv;
        this.audioCoverRl = audioCoverRl;
        this.audioDescBottomTv = audioDescBottomTv;
        this.audioDescTv = audioDescTv;
        this.audioNameBottomTv = audioNameBottomTv;
        this.audioNameTv = audioNameTv;
        this.backLl = backLl;
        this.bottomRl = bottomRl;
        this.endTimeTv = endTimeTv;
        this.nextAudioIv = nextAudioIv;
        this.nextAudioIvPressed = nextAudioIvPressed;
        this.playControlRl = playControlRl;
        this.playCountTv = playCountTv;
        this.playOrPauseIv = playOrPauseIv;
        this.playOrPauseIvPressed = playOrPauseIvPressed;
        this.playOrPauseRl = playOrPauseRl;
        this.playProgressSb = playProgressSb;
        this.preAudioIv = preAudioIv;
        this.preAudioIvPressed = preAudioIvPressed;
        this.radioCoverIv = radioCoverIv;
        this.radioCoverRl = radioCoverRl;
        this.startTimeTv = startTimeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXmAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXmAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind must
        // receive; attaching happens below when asked for.
        View root = inflater.inflate(R.layout.activity_xm_audio_play, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on any view whose subtree holds all twenty-four ids; each findViewById
     * searches from rootView, so the ids may sit at any depth, but rootView itself is cast and its
     * type is fixed.
     */
    @NonNull
    public static ActivityXmAudioPlayBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            // Lookups stop at the first null, so if both audio_cover_iv and start_time_tv are
            // absent only audio_cover_iv is reported and the later ones are never searched.
            id = R.id.audio_cover_bottom_iv;
            RoundImageView audioCoverBottomIv = rootView.findViewById(id);
            if (audioCoverBottomIv == null) {
                break missingId;
            }

            id = R.id.audio_cover_bottom_rl;
            RelativeLayout audioCoverBottomRl = rootView.findViewById(id);
            if (audioCoverBottomRl == null) {
                break missingId;
            }

            id = R.id.audio_cover_iv;
            ImageView audioCoverIv = rootView.findViewById(id);
            if (audioCoverIv == null) {
                break missingId;
            }

            id = R.id.audio_cover_rl;
            RelativeLayout audioCoverRl = rootView.findViewById(id);
            if (audioCoverRl == null) {
                break missingId;
            }

            id = R.id.audio_desc_bottom_tv;
            TextView audioDescBottomTv = rootView.findViewById(id);
            if (audioDescBottomTv == null) {
                break missingId;
            }

            id = R.id.audio_desc_tv;
            TextView audioDescTv = rootView.findViewById(id);
            if (audioDescTv == null) {
                break missingId;
            }

            id = R.id.audio_name_bottom_tv;
            TextView audioNameBottomTv = rootView.findViewById(id);
            if (audioNameBottomTv == null) {
                break missingId;
            }

            id = R.id.audio_name_tv;
            TextView audioNameTv = rootView.findViewById(id);
            if (audioNameTv == null) {
                break missingId;
            }

            id = R.id.back_ll;
            RelativeLayout backLl = rootView.findViewById(id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.bottom_rl;
            RelativeLayout bottomRl = rootView.findViewById(id);
            if (bottomRl == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = rootView.findViewById(id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.next_audio_iv;
            ImageView nextAudioIv = rootView.findViewById(id);
            if (nextAudioIv == null) {
                break missingId;
            }

            // A separate id from next_audio_iv, so both views must be present in the layout even
            // though they share a type.
            id = R.id.next_audio_iv_pressed;
            ImageView nextAudioIvPressed = rootView.findViewById(id);
            if (nextAudioIvPressed == null) {
                break missingId;
            }

            id = R.id.play_control_rl;
            RelativeLayout playControlRl = rootView.findViewById(id);
            if (playControlRl == null) {
                break missingId;
            }

            id = R.id.play_count_tv;
            TextView playCountTv = rootView.findViewById(id);
            if (playCountTv == null) {
                break missingId;
            }

            id = R.id.play_or_pause_iv;
            ImageView playOrPauseIv = rootView.findViewById(id);
            if (playOrPauseIv == null) {
                break missingId;
            }

            id = R.id.play_or_pause_iv_pressed;
            ImageView playOrPauseIvPressed = rootView.findViewById(id);
            if (playOrPauseIvPressed == null) {
                break missingId;
            }

            id = R.id.play_or_pause_rl;
            RelativeLayout playOrPauseRl = rootView.findViewById(id);
            if (playOrPauseRl == null) {
                break missingId;
            }

            // Assigning to a SeekBar checks the view's class; a view of another class under this
            // id throws ClassCastException here rather than the missing-view exception below.
            id = R.id.play_progress_sb;
            SeekBar playProgressSb = rootView.findViewById(id);
            if (playProgressSb == null) {
                break missingId;
            }

            id = R.id.pre_audio_iv;
            ImageView preAudioIv = rootView.findViewById(id);
            if (preAudioIv == null) {
                break missingId;
            }

            id = R.id.pre_audio_iv_pressed;
            ImageView preAudioIvPressed = rootView.findViewById(id);
            if (preAudioIvPressed == null) {
                break missingId;
            }

            id = R.id.radio_cover_iv;
            ImageView radioCoverIv = rootView.findViewById(id);
            if (radioCoverIv == null) {
                break missingId;
            }

            id = R.id.radio_cover_rl;
            RelativeLayout radioCoverRl = rootView.findViewById(id);
            if (radioCoverRl == null) {
                break missingId;
            }

            id = R.id.start_time_tv;
            TextView startTimeTv = rootView.findViewById(id);
            if (startTimeTv == null) {
                break missingId;
            }

            // Reached only when none of the twenty-four lookups returned null.
            return new ActivityXmAudioPlayBinding((RelativeLayout) rootView, audioCoverBottomIv,
                    audioCoverBottomRl, audioCoverIv, audioCoverRl, audioDescBottomTv, audioDescTv,
                    audioNameBottomTv, audioNameTv, backLl, bottomRl, endTimeTv, nextAudioIv,
                    nextAudioIvPressed, playControlRl, playCountTv, playOrPauseIv,
                    playOrPauseIvPressed, playOrPauseRl, playProgressSb, preAudioIv,
                    preAudioIvPressed, radioCoverIv, radioCoverRl, startTimeTv);
        }
        // id holds the value of the lookup that failed, for example R.id.play_progress_sb if that
        // view was the first missing, and getResourceName turns it into the full name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so callers see which id the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
