/*
 * Binds the downloadstatusbar layout, exposing its ProgressBar and two TextViews alongside the
 * LinearLayout root. Calls flow from either inflate overload into bind, which looks up
 * download_progressbar, tvDownloadName and tvProgress in that order and throws on the first one
 * that is absent. The fields are final and set once, so a binding always refers to the views under
 * the single root it was built from.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DownloadstatusbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar downloadProgressbar;

    @NonNull
    public final TextView tvDownloadName;

    @NonNull
    public final TextView tvProgress;

    private DownloadstatusbarBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar downloadProgressbar, @NonNull TextView tvDownloadName,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.downloadProgressbar = downloadProgressbar;
        this.tvDownloadName = tvDownloadName;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadstatusbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, so the root is inflated without
        // parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadstatusbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.downloadstatusbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadstatusbarBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its ID left in id.
        int id;
        // Two of the IDs here are tvDownloadName and tvProgress while the first is
        // download_progressbar; each lookup uses the resource name exactly as declared in the
        // layout, whatever its casing.
        missingId: {
            id = R.id.download_progressbar;
            ProgressBar downloadProgressbar = rootView.findViewById(id);
            if (downloadProgressbar == null) {
                break missingId;
            }

            id = R.id.tvDownloadName;
            TextView tvDownloadName = rootView.findViewById(id);
            if (tvDownloadName == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            // Casting the root to LinearLayout requires the layout's top element to be one; bind
            // on any other root throws ClassCastException.
            return new DownloadstatusbarBinding((LinearLayout) rootView, downloadProgressbar,
                    tvDownloadName, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
