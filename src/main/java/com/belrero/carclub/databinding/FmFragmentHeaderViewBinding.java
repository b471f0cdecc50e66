/*
 * Binds the fm_fragment_header_view layout: a LinearLayout root with 23 required child views of
 * mixed types (image and text views, relative layouts, a seek bar, plain Views, and the project's
 * banner, video, grid, rounded image and corner layout classes). inflate builds the layout and
 * hands it to bind. bind resolves each child by ID in field order and, only when every lookup
 * succeeds, passes all 23 to the private constructor. Any absent ID stops bind at that point and
 * throws, so no binding exists with some views missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.FM.view.FMBannerView;
import com.belrero.carclub.FM.view.FMVideo;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.CornerConstraintLayout;
import com.belrero.carclub.widget.CustomGirdView;

public final class FmFragmentHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView audioCoverIv;

    @NonNull
    public final RelativeLayout audioCoverRl;

    @NonNull
    public final TextView audioDescTv;

    /**
     * Typed as plain View, so any widget class at audio_recommend_split_line is accepted without a
     * cast failure; the same holds for splitLine.
     */
    @NonNull
    public final View audioRecommendSplitLine;

    @NonNull
    public final CustomGirdView audioRecommendationGv;

    @NonNull
    public final RelativeLayout audioRecommendationLl;

    @NonNull
    public final TextView audioTitleTv;

    @NonNull
    public final TextView endTimeTv;

    /**
     * FMBannerView and FMVideo come from the project's FM view package; bind requires the views at
     * fm_viewBanner and splash_player to be those types or subclasses.
     */
    @NonNull
    public final FMBannerView fmViewBanner;

    @NonNull
    public final ImageView nextAudioIv;

    /**
     * Each pressed variant is a RoundedCornerImageView, while its matching control (nextAudioIv,
     * playOrPauseIv, preAudioIv) is a plain ImageView, so the two IDs of a pair must carry those
     * different classes in the layout.
     */
    @NonNull
    public final RoundedCornerImageView nextAudioIvPressed;

    @NonNull
    public final RelativeLayout playAreaAudioInfoRl;

    @NonNull
    public final RelativeLayout playAreaRl;

    @NonNull
    public final ImageView playOrPauseIv;

    @NonNull
    public final RoundedCornerImageView playOrPauseIvPressed;

    @NonNull
    public final SeekBar playProgressSb;

    @NonNull
    public final ImageView preAudioIv;

    @NonNull
    public final RoundedCornerImageView preAudioIvPressed;

    @NonNull
    public final TextView secondAudioTitleTv;

    @NonNull
    public final FMVideo splashPlayer;

    @NonNull
    public final View splitLine;

    @NonNull
    public final TextView startTimeTv;

    /**
     * Declared last and looked up last, so a layout missing only video_cl still performs 22
     * successful lookups before failing.
     */
    @NonNull
    public final CornerConstraintLayout videoCl;

    /**
     * Parameter order must match the argument order in bind exactly; several neighbours share a
     * type (four RelativeLayouts, five TextViews, four ImageViews), so a swap would still compile
     * and bind the wrong view to a field.
     */
    private FmFragmentHeaderViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView audioCoverIv, @NonNull RelativeLayout audioCoverRl,
            @NonNull TextView audioDescTv, @NonNull View audioRecommendSplitLine,
            @NonNull CustomGirdView audioRecommendationGv,
            @NonNull RelativeLayout audioRecommendationLl, @NonNull TextView audioTitleTv,
            @NonNull TextView endTimeTv, @NonNull FMBannerView fmViewBanner,
            @NonNull ImageView nextAudioIv, @NonNull RoundedCornerImageView nextAudioIvPressed,
            @NonNull RelativeLayout playAreaAudioInfoRl, @NonNull RelativeLayout playAreaRl,
            @NonNull ImageView playOrPauseIv,
            @NonNull RoundedCornerImageView playOrPauseIvPressed, @NonNull SeekBar playProgressSb,
            @NonNull ImageView preAudioIv, @NonNull RoundedCornerImageView preAudioIvPressed,
            @NonNull TextView secondAudioTitleTv, @NonNull FMVideo splashPlayer,
            @NonNull View splitLine, @NonNull TextView startTimeTv,
            @NonNull CornerConstraintLayout videoCl) {
        this.rootView = rootView;
        this.audioCoverIv = audioCoverIv;
        this.audioCoverRl = audioCoverRl;
        this.audioDescTv = audioDescTv;
        this.audioRecommendSplitLine = audioRecommendSplitLine;
        this.audioRecommendationGv = audioRecommendationGv;
        this.audioRecommendationLl = audioRecommendationLl;
        this.audioTitleTv = audioTitleTv;
        this.endTimeTv = endTimeTv;
        this.fmViewBanner = fmViewBanner;
        this.nextAudioIv = nextAudioIv;
        this.nextAudioIvPressed = nextAudioIvPressed;
        this.playAreaAudioInfoRl = playAreaAudioInfoRl;
        this.playAreaRl = playAreaRl;
        this.playOrPauseIv = playOrPauseIv;
        this.playOrPauseIvPressed = playOrPauseIvPressed;
        this.playProgressSb = playProgressSb;
        this.preAudioIv = preAudioIv;
        this.preAudioIvPressed = preAudioIvPressed;
        this.secondAudioTitleTv = secondAudioTitleTv;
        this.splashPlayer = splashPlayer;
        this.splitLine = splitLine;
        this.startTimeTv = startTimeTv;
        this.videoCl = videoCl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FmFragmentHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the result carries no parent layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmFragmentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, which bind
        // then casts; passing true would return parent instead. If attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.fm_fragment_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmFragmentHeaderViewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its ID left in id.
        int id;
        // For example, if only play_progress_sb is absent, the 15 lookups before it succeed, the
        // 16th returns null, and the message names play_progress_sb; the views found earlier are
        // dropped with the failed call.
        missingId: {
            id = R.id.audio_cover_iv;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the layout, not only directly under the root.
            ImageView audioCoverIv = rootView.findViewById(id);
            if (audioCoverIv == null) {
                break missingId;
            }

            id = R.id.audio_cover_rl;
            RelativeLayout audioCoverRl = rootView.findViewById(id);
            if (audioCoverRl == null) {
                break missingId;
            }

            id = R.id.audio_desc_tv;
            TextView audioDescTv = rootView.findViewById(id);
            if (audioDescTv == null) {
                break missingId;
            }

            id = R.id.audio_recommend_split_line;
            View audioRecommendSplitLine = rootView.findViewById(id);
            if (audioRecommendSplitLine == null) {
                break missingId;
            }

            id = R.id.audio_recommendation_gv;
            // FmAudioStationHeaderBinding also looks up this ID; here it is found inside this
            // layout's own tree.
            CustomGirdView audioRecommendationGv = rootView.findViewById(id);
            if (audioRecommendationGv == null) {
                break missingId;
            }

            id = R.id.audio_recommendation_ll;
            RelativeLayout audioRecommendationLl = rootView.findViewById(id);
            if (audioRecommendationLl == null) {
                break missingId;
            }

            id = R.id.audio_title_tv;
            TextView audioTitleTv = rootView.findViewById(id);
            if (audioTitleTv == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = rootView.findViewById(id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.fm_viewBanner;
            // The assignment casts the found view to FMBannerView; a view of another class at this
            // ID throws ClassCastException here rather than coming back null, so it never reaches
            // the missing-ID message.
            FMBannerView fmViewBanner = rootView.findViewById(id);
            if (fmViewBanner == null) {
                break missingId;
            }

            id = R.id.next_audio_iv;
            ImageView nextAudioIv = rootView.findViewById(id);
            if (nextAudioIv == null) {
                break missingId;
            }

            id = R.id.next_audio_iv_pressed;
            // Resolved right after its plain counterpart next_audio_iv; the same pairing order
            // repeats for play_or_pause and pre_audio.
            RoundedCornerImageView nextAudioIvPressed = rootView.findViewById(id);
            if (nextAudioIvPressed == null) {
                break missingId;
            }

            id = R.id.play_area_audio_info_rl;
            RelativeLayout playAreaAudioInfoRl = rootView.findViewById(id);
            if (playAreaAudioInfoRl == null) {
                break missingId;
            }

            id = R.id.play_area_rl;
            RelativeLayout playAreaRl = rootView.findViewById(id);
            if (playAreaRl == null) {
                break missingId;
            }

            id = R.id.play_or_pause_iv;
            ImageView playOrPauseIv = rootView.findViewById(id);
            if (playOrPauseIv == null) {
                break missingId;
            }

            id = R.id.play_or_pause_iv_pressed;
            RoundedCornerImageView playOrPauseIvPressed = rootView.findViewById(id);
            if (playOrPauseIvPressed == null) {
                break missingId;
            }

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
            RoundedCornerImageView preAudioIvPressed = rootView.findViewById(id);
            if (preAudioIvPressed == null) {
                break missingId;
            }

            id = R.id.second_audio_title_tv;
            TextView secondAudioTitleTv = rootView.findViewById(id);
            if (secondAudioTitleTv == null) {
                break missingId;
            }

            id = R.id.splash_player;
            FMVideo splashPlayer = rootView.findViewById(id);
            if (splashPlayer == null) {
                break missingId;
            }

            id = R.id.split_line;
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.start_time_tv;
            TextView startTimeTv = rootView.findViewById(id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.video_cl;
            CornerConstraintLayout videoCl = rootView.findViewById(id);
            if (videoCl == null) {
                break missingId;
            }

            // All 23 locals are assigned and non-null here, which is what the constructor's
            // NonNull parameters rely on; the root cast throws ClassCastException if the top
            // element is not a LinearLayout.
            return new FmFragmentHeaderViewBinding((LinearLayout) rootView, audioCoverIv,
                    audioCoverRl, audioDescTv, audioRecommendSplitLine, audioRecommendationGv,
                    audioRecommendationLl, audioTitleTv, endTimeTv, fmViewBanner, nextAudioIv,
                    nextAudioIvPressed, playAreaAudioInfoRl, playAreaRl, playOrPauseIv,
                    playOrPauseIvPressed, playProgressSb, preAudioIv, preAudioIvPressed,
                    secondAudioTitleTv, splashPlayer, splitLine, startTimeTv, videoCl);
        }
        // Reached only through a break, so id always names the lookup that failed; getResourceName
        // expands it to the package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
