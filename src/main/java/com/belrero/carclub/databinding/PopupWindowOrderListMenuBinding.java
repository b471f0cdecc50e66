/*
 * Binds the popup_window_order_list_menu layout: a RelativeLayout root holding two triangle views,
 * a content row and a RecyclerView. inflate builds the tree from the layout resource and passes it
 * to bind, which looks up all four children by id in a fixed order. The first child not found
 * stops the lookup and raises an exception that names its id, so a returned binding always has all
 * four views. The root itself is kept only for getRoot.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupWindowOrderListMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Plain View type, so the layout may use any view class under this id.
     */
    @NonNull
    public final View menuBottomTriangle;

    @NonNull
    public final LinearLayout menuContentLl;

    /**
     * Also plain View; the two triangle fields differ only by id.
     */
    @NonNull
    public final View menuTopTriangle;

    @NonNull
    public final RecyclerView recyclerView;

    private PopupWindowOrderListMenuBinding(@NonNull RelativeLayout rootView,
                                            @NonNull View menuBottomTriangle, @NonNull LinearLayout menuContentLl,
                                            @NonNull View menuTopTriangle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.menuBottomTriangle = menuBottomTriangle;
        this.menuContentLl = menuContentLl;
        this.menuTopTriangle = menuTopTriangle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowOrderListMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowOrderListMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done by hand so the returned
        // view stays the inflated root.
        View root = inflater.inflate(R.layout.popup_window_order_list_menu, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowOrderListMenuBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // Order is bottom triangle, content row, top triangle, list. Example: with
            // menu_content_ll and recycler_view both missing, the error names menu_content_ll,
            // because it is checked first.
            id = R.id.menu_bottom_triangle;
            View menuBottomTriangle = rootView.findViewById(id);
            if (menuBottomTriangle == null) {
                break missingId;
            }

            id = R.id.menu_content_ll;
            LinearLayout menuContentLl = rootView.findViewById(id);
            if (menuContentLl == null) {
                break missingId;
            }

            id = R.id.menu_top_triangle;
            View menuTopTriangle = rootView.findViewById(id);
            if (menuTopTriangle == null) {
                break missingId;
            }

            // recycler_view is resolved only within this root, so the same id name in other
            // layouts does not clash.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast requires a
            // RelativeLayout.
            return new PopupWindowOrderListMenuBinding((RelativeLayout) rootView, menuBottomTriangle,
                    menuContentLl, menuTopTriangle, recyclerView);
        }
        // Converts the failed id to its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
