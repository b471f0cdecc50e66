/*
 * Binds the chebao_headlines layout. inflate loads it, and bind collects two TextViews by id plus
 * the RelativeLayout root itself, which is exposed both as getRoot() and as chebaoHeadlinesRl. The
 * lookups run content first and then title. The first one missing ends bind with a
 * NullPointerException that names its id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ChebaoHeadlinesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView chebaoHeadlinesContent;

    /**
     * This is the same object as rootView, made public so callers can reach the container without
     * calling getRoot.
     */
    @NonNull
    public final RelativeLayout chebaoHeadlinesRl;

    @NonNull
    public final TextView chebaoHeadlinesTitle;

    private ChebaoHeadlinesBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView chebaoHeadlinesContent, @NonNull RelativeLayout chebaoHeadlinesRl,
            @NonNull TextView chebaoHeadlinesTitle) {
        this.rootView = rootView;
        this.chebaoHeadlinesContent = chebaoHeadlinesContent;
        this.chebaoHeadlinesRl = chebaoHeadlinesRl;
        this.chebaoHeadlinesTitle = chebaoHeadlinesTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChebaoHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChebaoHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams; the manual attach below lets bind see the
        // inflated root instead of the parent.
        View root = inflater.inflate(R.layout.chebao_headlines, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChebaoHeadlinesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so at the break it holds the id that failed.
        missingId: {
            id = R.id.chebao_headlines_content;
            TextView chebaoHeadlinesContent = rootView.findViewById(id);
            if (chebaoHeadlinesContent == null) {
                break missingId;
            }

            // The root is taken directly instead of found by id, so no missing-id check applies. A
            // root that is not a RelativeLayout throws ClassCastException here, before the title
            // lookup.
            RelativeLayout chebaoHeadlinesRl = (RelativeLayout) rootView;

            id = R.id.chebao_headlines_title;
            TextView chebaoHeadlinesTitle = rootView.findViewById(id);
            if (chebaoHeadlinesTitle == null) {
                break missingId;
            }

            return new ChebaoHeadlinesBinding((RelativeLayout) rootView, chebaoHeadlinesContent,
                    chebaoHeadlinesRl, chebaoHeadlinesTitle);
        }
        // For example, if only the title is absent, the content lookup succeeds and id is
        // R.id.chebao_headlines_title here, so the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
