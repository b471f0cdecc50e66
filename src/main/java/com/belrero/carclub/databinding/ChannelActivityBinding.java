/*
 * Holds typed references to the views of the channel_activity layout. Either inflate overload
 * loads the layout and hands its root to bind. bind looks up llChannelDots and then vPager by id
 * and builds the object through the private constructor. Every field is final and set once, so a
 * binding always matches the tree it was bound to. A missing view or a root that is not a
 * LinearLayout makes bind throw rather than return a partial binding.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class ChannelActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llChannelDots;

    @NonNull
    public final ViewPager vPager;

    private ChannelActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llChannelDots, @NonNull ViewPager vPager) {
        this.rootView = rootView;
        this.llChannelDots = llChannelDots;
        this.vPager = vPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build the root's
        // LayoutParams, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the parent only supplies LayoutParams. Attaching is done by
        // hand below so that bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.channel_activity, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id being tried, so on a break it names the first view that was not
        // found.
        missingId: {
            id = R.id.ll_channel_dots;
            LinearLayout llChannelDots = rootView.findViewById(id);
            if (llChannelDots == null) {
                break missingId;
            }

            id = R.id.vPager;
            ViewPager vPager = rootView.findViewById(id);
            if (vPager == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ChannelActivityBinding((LinearLayout) rootView, llChannelDots, vPager);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // vPager gives a message ending in ":id/vPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
