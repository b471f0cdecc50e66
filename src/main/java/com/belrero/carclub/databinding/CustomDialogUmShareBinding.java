/*
 * Binds the custom_dialog_um_share layout: seven child views under a LinearLayout root. These
 * include an InfiniteScrollRecyclerView, a SharePlatformHorizontalScrollView and a plain View
 * paddingView. inflate loads the layout and hands its root to bind, which finds each child by id
 * in field order. The first absent child makes bind throw a NullPointerException naming that id.
 * Only when all seven are found does the private constructor build the binding, so no field is
 * ever null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.SharePlatformHorizontalScrollView;
import com.belrero.carclub.homepage.widget.InfiniteScrollRecyclerView;

public final class CustomDialogUmShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final InfiniteScrollRecyclerView discreteScrollView;

    /**
     * This is typed as a plain View, so any view class is accepted for padding_view.
     */
    @NonNull
    public final View paddingView;

    @NonNull
    public final SharePlatformHorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout shareWayLl;

    @NonNull
    public final ImageView umShareAdIv;

    @NonNull
    public final TextView umShareCancelTv;

    private CustomDialogUmShareBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull InfiniteScrollRecyclerView discreteScrollView, @NonNull View paddingView,
            @NonNull SharePlatformHorizontalScrollView scrollView, @NonNull LinearLayout shareWayLl,
            @NonNull ImageView umShareAdIv, @NonNull TextView umShareCancelTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.discreteScrollView = discreteScrollView;
        this.paddingView = paddingView;
        this.scrollView = scrollView;
        this.shareWayLl = shareWayLl;
        this.umShareAdIv = umShareAdIv;
        this.umShareCancelTv = umShareCancelTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogUmShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogUmShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only LayoutParams. Attaching happens below so that bind gets the
        // inflated root instead of the parent.
        View root = inflater.inflate(R.layout.custom_dialog_um_share, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogUmShareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each of the seven lookups, so after a break it holds the first id that
        // was not found.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.discrete_scroll_view;
            // The lookup searches the root's whole subtree. If this id belongs to a different view
            // class, the assignment throws ClassCastException rather than a missing-id error.
            InfiniteScrollRecyclerView discreteScrollView = rootView.findViewById(id);
            if (discreteScrollView == null) {
                break missingId;
            }

            id = R.id.padding_view;
            // Because paddingView is declared as View, this lookup can fail only when the id is
            // absent, never on type.
            View paddingView = rootView.findViewById(id);
            if (paddingView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // The element with id scroll_view must be a SharePlatformHorizontalScrollView or a
            // subclass for this assignment to succeed.
            SharePlatformHorizontalScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share_way_ll;
            LinearLayout shareWayLl = rootView.findViewById(id);
            if (shareWayLl == null) {
                break missingId;
            }

            id = R.id.um_share_ad_iv;
            ImageView umShareAdIv = rootView.findViewById(id);
            if (umShareAdIv == null) {
                break missingId;
            }

            id = R.id.um_share_cancel_tv;
            // This is the last lookup. If only um_share_cancel_tv is missing, the six earlier
            // views are found and the exception names this id.
            TextView umShareCancelTv = rootView.findViewById(id);
            if (umShareCancelTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. The arguments must match the
            // constructor's parameter order.
            return new CustomDialogUmShareBinding((LinearLayout) rootView, contentLayout,
                    discreteScrollView, paddingView, scrollView, shareWayLl, umShareAdIv,
                    umShareCancelTv);
        }
        // For example, if padding_view is missing, content_layout and discrete_scroll_view are
        // found, the later four lookups are skipped, and the message ends with ":id/padding_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
