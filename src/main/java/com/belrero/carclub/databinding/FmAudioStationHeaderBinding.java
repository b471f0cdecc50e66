/*
 * Binds the fm_audio_station_header layout: a LinearLayout root with one CustomGirdView child
 * found by audio_recommendation_gv. Both inflate overloads produce the view and pass it to bind,
 * which returns the binding or throws naming that ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomGirdView;

public final class FmAudioStationHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * FmFragmentHeaderViewBinding resolves the same R.id.audio_recommendation_gv; findViewById
     * searches only under the given root, so each binding gets the view from its own layout.
     */
    @NonNull
    public final CustomGirdView audioRecommendationGv;

    private FmAudioStationHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CustomGirdView audioRecommendationGv) {
        this.rootView = rootView;
        this.audioRecommendationGv = audioRecommendationGv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FmAudioStationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmAudioStationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it; attaching happens by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fm_audio_station_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmAudioStationHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.audio_recommendation_gv;
            CustomGirdView audioRecommendationGv = rootView.findViewById(id);
            if (audioRecommendationGv == null) {
                break missingId;
            }

            return new FmAudioStationHeaderBinding((LinearLayout) rootView, audioRecommendationGv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
