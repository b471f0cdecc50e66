/*
 * Gives typed access to the views of the activity_wx_one_click_login layout, so callers need no
 * lookups of their own. The two inflate methods build the view tree and pass its root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. Either way, bind finds seven
 * child views by id, one after another, and passes them with the root to the private constructor.
 * A binding exists only if every lookup succeeded, so each public field is non-null, and the final
 * fields keep the views found even if the tree changes later.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class ActivityWxOneClickLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a tree whose
     * root is another type fails there with a ClassCastException after all lookups have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView anotherLoginWayTv;

    @NonNull
    public final TextView privacyProtocolTv;

    /**
     * Typed as CheckBox, so the view carrying protocol_iv in the layout must be a CheckBox or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final CheckBox protocolIv;

    @NonNull
    public final TextView userProtocolTv;

    @NonNull
    public final RoundedCornerImageView wxAvatarIv;

    @NonNull
    public final TextView wxLoginTv;

    @NonNull
    public final TextView wxNameTv;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityWxOneClickLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anotherLoginWayTv,
            @NonNull TextView privacyProtocolTv, @NonNull CheckBox protocolIv, @NonNull TextView userProtocolTv,
            @NonNull RoundedCornerImageView wxAvatarIv, @NonNull TextView wxLoginTv, @NonNull TextView wxNameTv) {
        this.rootView = rootView;
        this.anotherLoginWayTv = anotherLoginWayTv;
        this.privacyProtocolTv = privacyProtocolTv;
        this.protocolIv = protocolIv;
        this.userProtocolTv = userProtocolTv;
        this.wxAvatarIv = wxAvatarIv;
        this.wxLoginTv = wxLoginTv;
        this.wxNameTv = wxNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxOneClickLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind needs; a
        // given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_wx_one_click_login, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxOneClickLoginBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.another_login_way_tv;
            TextView anotherLoginWayTv = rootView.findViewById(id);
            if (anotherLoginWayTv == null) {
                break missingId;
            }

            id = R.id.privacy_protocol_tv;
            TextView privacyProtocolTv = rootView.findViewById(id);
            if (privacyProtocolTv == null) {
                break missingId;
            }

            id = R.id.protocol_iv;
            CheckBox protocolIv = rootView.findViewById(id);
            if (protocolIv == null) {
                break missingId;
            }

            id = R.id.user_protocol_tv;
            TextView userProtocolTv = rootView.findViewById(id);
            if (userProtocolTv == null) {
                break missingId;
            }

            id = R.id.wx_avatar_iv;
            RoundedCornerImageView wxAvatarIv = rootView.findViewById(id);
            if (wxAvatarIv == null) {
                break missingId;
            }

            id = R.id.wx_login_tv;
            TextView wxLoginTv = rootView.findViewById(id);
            if (wxLoginTv == null) {
                break missingId;
            }

            id = R.id.wx_name_tv;
            TextView wxNameTv = rootView.findViewById(id);
            if (wxNameTv == null) {
                break missingId;
            }

            return new ActivityWxOneClickLoginBinding((ConstraintLayout) rootView, anotherLoginWayTv,
                    privacyProtocolTv, protocolIv, userProtocolTv, wxAvatarIv, wxLoginTv, wxNameTv);
        }
        // Turns the numeric id kept from the last lookup into its full resource name, so a missing
        // protocol_iv is reported by a name ending in id/protocol_iv rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
