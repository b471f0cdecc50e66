/*
 * Holds a typed reference to the one MyGridView in the channel_viewpage_gridview layout. inflate
 * loads the layout and passes its root to bind, which looks up gridViewV by id and stores it with
 * the LinearLayout root. If the grid is absent, bind throws a NullPointerException naming its id,
 * so a returned binding always has both fields set.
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
import com.belrero.carclub.widget.MyGridView;

public final class ChannelViewpageGridviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyGridView gridViewV;

    private ChannelViewpageGridviewBinding(@NonNull LinearLayout rootView,
            @NonNull MyGridView gridViewV) {
        this.rootView = rootView;
        this.gridViewV = gridViewV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelViewpageGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelViewpageGridviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. The root is attached below so that bind gets
        // the inflated view, not the parent.
        View root = inflater.inflate(R.layout.channel_viewpage_gridview, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelViewpageGridviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.grid_view_v;
            // findViewById searches the root and all its descendants, so the grid may sit at any
            // depth below the root.
            MyGridView gridViewV = rootView.findViewById(id);
            if (gridViewV == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; otherwise ClassCastException.
            return new ChannelViewpageGridviewBinding((LinearLayout) rootView, gridViewV);
        }
        // Reached only through the break, with id still R.id.grid_view_v, the single id this
        // method looks up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
