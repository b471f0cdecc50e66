/*
 * Binds the custom_config_layout layout: four child views under a ConstraintLayout root. These are
 * a TextView, two ImageViews and a LinearLayout. inflate loads the layout and passes the root to
 * bind, which finds btnAnotherWayLogin, closeTv, loginByWxLl and logoIv by id in that order. The
 * first one not found ends bind with a NullPointerException naming its id. Otherwise the private
 * constructor stores all four together with the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class CustomConfigLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAnotherWayLogin;

    @NonNull
    public final ImageView closeTv;

    @NonNull
    public final LinearLayout loginByWxLl;

    @NonNull
    public final ImageView logoIv;

    private CustomConfigLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAnotherWayLogin, @NonNull ImageView closeTv,
            @NonNull LinearLayout loginByWxLl, @NonNull ImageView logoIv) {
        this.rootView = rootView;
        this.btnAnotherWayLogin = btnAnotherWayLogin;
        this.closeTv = closeTv;
        this.loginByWxLl = loginByWxLl;
        this.logoIv = logoIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. The manual attach keeps bind operating on the
        // inflated root and not on the parent.
        View root = inflater.inflate(R.layout.custom_config_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomConfigLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the current lookup, so on a break it identifies the first missing view.
        missingId: {
            id = R.id.btn_another_way_login;
            // findViewById searches all descendants of the root. A view of another class with this
            // id throws ClassCastException here rather than reaching the missing-id path.
            TextView btnAnotherWayLogin = rootView.findViewById(id);
            if (btnAnotherWayLogin == null) {
                break missingId;
            }

            id = R.id.close_tv;
            ImageView closeTv = rootView.findViewById(id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.login_by_wx_ll;
            // This is declared as a LinearLayout, so the element with id login_by_wx_ll must be a
            // LinearLayout or a subclass.
            LinearLayout loginByWxLl = rootView.findViewById(id);
            if (loginByWxLl == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            ImageView logoIv = rootView.findViewById(id);
            if (logoIv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The arguments follow the
            // constructor's parameter order.
            return new CustomConfigLayoutBinding((ConstraintLayout) rootView, btnAnotherWayLogin,
                    closeTv, loginByWxLl, logoIv);
        }
        // For example, if close_tv is absent, the first lookup succeeds, the last two are skipped,
        // and the message ends with ":id/close_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
