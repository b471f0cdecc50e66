/*
 * Holds the views of the personal_vip_level_info_new layout so callers can reach each one through
 * a final field instead of looking it up again. An instance is built in one of two ways: inflate
 * builds the view tree from the layout resource and passes it to bind, or bind is given a tree
 * that already exists. bind finds every required view by id before it calls the private
 * constructor, so a finished binding never holds a null view. Eleven public view fields are
 * exposed, and one of them, vipInfoRl, is the root itself rather than a child.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * 我的vip等级
 *
 */
public final class PersonalVipLevelInfoNewBinding implements ViewBinding {
    /**
     * Rootview will always be the RelativeLayout itself.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout cardBgCl;

    @NonNull
    public final TextView finalPrizeTv;

    @NonNull
    public final ImageView memberLevelCardBgIv;

    @NonNull
    public final TextView memberPrivilegeNewTv;

    @NonNull
    public final RecyclerView pendingTasksRv;

    @NonNull
    public final View splitLine;

    @NonNull
    public final TextView timeLimitTv;

    /**
     * Not looked up by id: bind assigns the root cast to RelativeLayout here, so this field and
     * getRoot() refer to the same object.
     */
    @NonNull
    public final RelativeLayout vipInfoRl;

    @NonNull
    public final ImageView vipLogoIv;

    @NonNull
    public final ConstraintLayout vipPrivilegeCl;

    @NonNull
    public final ImageView vipPrivilegeIv;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private PersonalVipLevelInfoNewBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ConstraintLayout cardBgCl, @NonNull TextView finalPrizeTv,
                                           @NonNull ImageView memberLevelCardBgIv, @NonNull TextView memberPrivilegeNewTv,
                                           @NonNull RecyclerView pendingTasksRv, @NonNull View splitLine,
                                           @NonNull TextView timeLimitTv, @NonNull RelativeLayout vipInfoRl,
                                           @NonNull ImageView vipLogoIv, @NonNull ConstraintLayout vipPrivilegeCl,
                                           @NonNull ImageView vipPrivilegeIv) {
        this.rootView = rootView;
        this.cardBgCl = cardBgCl;
        this.finalPrizeTv = finalPrizeTv;
        this.memberLevelCardBgIv = memberLevelCardBgIv;
        this.memberPrivilegeNewTv = memberPrivilegeNewTv;
        this.pendingTasksRv = pendingTasksRv;
        this.splitLine = splitLine;
        this.timeLimitTv = timeLimitTv;
        this.vipInfoRl = vipInfoRl;
        this.vipLogoIv = vipLogoIv;
        this.vipPrivilegeCl = vipPrivilegeCl;
        this.vipPrivilegeIv = vipPrivilegeIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalVipLevelInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container and is left
        // unattached, so the caller must add it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalVipLevelInfoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // the parent's type while still returning the inflated root and not the parent; attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.personal_vip_level_info_new, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants in a fixed order and reports only the first view that
     * is missing. Example: if card_bg_cl is found but final_prize_tv is not, id still holds
     * R.id.final_prize_tv when the break runs, and the exception names that id. rootView must also
     * be a RelativeLayout, or the cast further down throws ClassCastException.
     */
    @NonNull
    public static PersonalVipLevelInfoNewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        // id is set just before each lookup, so after any break it holds the id that failed; the
        // block's only normal exit is the return at its end.
        missingId:
        {
            id = R.id.card_bg_cl;
            ConstraintLayout cardBgCl = rootView.findViewById(id);
            if (cardBgCl == null) {
                break missingId;
            }

            id = R.id.final_prize_tv;
            TextView finalPrizeTv = rootView.findViewById(id);
            if (finalPrizeTv == null) {
                break missingId;
            }

            id = R.id.member_level_card_bg_iv;
            ImageView memberLevelCardBgIv = rootView.findViewById(id);
            if (memberLevelCardBgIv == null) {
                break missingId;
            }

            id = R.id.member_privilege_new_tv;
            TextView memberPrivilegeNewTv = rootView.findViewById(id);
            if (memberPrivilegeNewTv == null) {
                break missingId;
            }

            id = R.id.pending_tasks_rv;
            RecyclerView pendingTasksRv = rootView.findViewById(id);
            if (pendingTasksRv == null) {
                break missingId;
            }

            id = R.id.split_line;
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.time_limit_tv;
            TextView timeLimitTv = rootView.findViewById(id);
            if (timeLimitTv == null) {
                break missingId;
            }

            // Reuses the root instead of searching for it, so this step cannot fail and leaves id
            // unchanged.
            RelativeLayout vipInfoRl = (RelativeLayout) rootView;

            id = R.id.vip_logo_iv;
            ImageView vipLogoIv = rootView.findViewById(id);
            if (vipLogoIv == null) {
                break missingId;
            }

            id = R.id.vip_privilege_cl;
            ConstraintLayout vipPrivilegeCl = rootView.findViewById(id);
            if (vipPrivilegeCl == null) {
                break missingId;
            }

            id = R.id.vip_privilege_iv;
            ImageView vipPrivilegeIv = rootView.findViewById(id);
            if (vipPrivilegeIv == null) {
                break missingId;
            }

            return new PersonalVipLevelInfoNewBinding((RelativeLayout) rootView, cardBgCl, finalPrizeTv,
                    memberLevelCardBgIv, memberPrivilegeNewTv, pendingTasksRv, splitLine, timeLimitTv, vipInfoRl,
                    vipLogoIv, vipPrivilegeCl, vipPrivilegeIv);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the id as it appears in the layout, not as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the missing id's name, not as a null field,
        // so a layout that has drifted from this binding fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
