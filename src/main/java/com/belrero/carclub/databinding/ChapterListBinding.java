/*
 * Wraps the chapter_list layout, whose root is itself an XRecyclerView. Because of that, bind does
 * no id lookup: it casts the root and stores the same object both as the root and as recyclerView.
 * inflate loads the layout, optionally attaches it to a parent, and then calls bind.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;

public final class ChapterListBinding implements ViewBinding {
    @NonNull
    private final XRecyclerView rootView;

    @NonNull
    public final XRecyclerView recyclerView;

    private ChapterListBinding(@NonNull XRecyclerView rootView,
            @NonNull XRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public XRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. Attaching by hand keeps bind working on the
        // recycler rather than on the parent.
        View root = inflater.inflate(R.layout.chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChapterListBinding bind(@NonNull View rootView) {
        // This explicit check keeps a null root failing with a named exception, since no child
        // lookup would otherwise touch rootView first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException. recyclerView and getRoot() therefore
        // always return the same instance.
        XRecyclerView recyclerView = (XRecyclerView) rootView;

        return new ChapterListBinding((XRecyclerView) rootView, recyclerView);
    }
}
