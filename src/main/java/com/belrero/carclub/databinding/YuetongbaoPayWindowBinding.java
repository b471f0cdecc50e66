/*
 * Ties the views of the yuetongbao_pay_window layout to typed fields under a RelativeLayout root:
 * a back_rl RelativeLayout, a forget_password_tv TextView, a cn.passguard PassGuardEdit and a
 * PasswordView. inflate creates the layout and passes its root to bind. bind finds the four
 * children by ID in a fixed order and throws on the first absent one, so every public field of a
 * returned instance is non-null.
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

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.R;
import com.belrero.carclub.businessloan.widget.PasswordView;

public final class YuetongbaoPayWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backRl;

    @NonNull
    public final TextView forgetPasswordTv;

    @NonNull
    public final PassGuardEdit passGuardEdit;

    @NonNull
    public final PasswordView passwordView;

    private YuetongbaoPayWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout backRl, @NonNull TextView forgetPasswordTv,
            @NonNull PassGuardEdit passGuardEdit, @NonNull PasswordView passwordView) {
        this.rootView = rootView;
        this.backRl = backRl;
        this.forgetPasswordTv = forgetPasswordTv;
        this.passGuardEdit = passGuardEdit;
        this.passwordView = passwordView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YuetongbaoPayWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, then adds the root to the parent itself when
     * asked; attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static YuetongbaoPayWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yuetongbao_pay_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YuetongbaoPayWindowBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress for the message. If pass_guard_edit is missing,
        // back_rl and forget_password_tv pass, id stays R.id.pass_guard_edit, and password_view is
        // never looked up.
        int id;
        missingId: {
            id = R.id.back_rl;
            RelativeLayout backRl = rootView.findViewById(id);
            if (backRl == null) {
                break missingId;
            }

            id = R.id.forget_password_tv;
            TextView forgetPasswordTv = rootView.findViewById(id);
            if (forgetPasswordTv == null) {
                break missingId;
            }

            id = R.id.pass_guard_edit;
            // The typed assignment casts the found view, so a view with this ID that is not a
            // PassGuardEdit throws ClassCastException rather than the missing-ID error.
            PassGuardEdit passGuardEdit = rootView.findViewById(id);
            if (passGuardEdit == null) {
                break missingId;
            }

            id = R.id.password_view;
            PasswordView passwordView = rootView.findViewById(id);
            if (passwordView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all four
            // children were found.
            return new YuetongbaoPayWindowBinding((RelativeLayout) rootView, backRl, forgetPasswordTv,
                    passGuardEdit, passwordView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
