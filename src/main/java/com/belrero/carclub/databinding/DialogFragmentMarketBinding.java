/*
 * Binds the dialog_fragment_market layout as a RelativeLayout root with nine typed children: a
 * background image and view, a rewards button, a close icon, a content LinearLayout, a
 * rewards-count row with its number and label texts, and a card-coupon ListView. inflate builds
 * the tree and calls bind, which resolves every child by id in a fixed order. A complete instance
 * comes back only when all nine are present; otherwise bind throws naming the first one missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogFragmentMarketBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final View bgView;

    @NonNull
    public final TextView btnGetRewards;

    @NonNull
    public final ImageView closeBtnIv;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout llShowRewardsNum;

    @NonNull
    public final ListView lvCardCoupon;

    @NonNull
    public final TextView tvRewardsNum;

    @NonNull
    public final TextView tvRewardsText;

    private DialogFragmentMarketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
            @NonNull View bgView, @NonNull TextView btnGetRewards, @NonNull ImageView closeBtnIv,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout llShowRewardsNum,
            @NonNull ListView lvCardCoupon, @NonNull TextView tvRewardsNum, @NonNull TextView tvRewardsText) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.bgView = bgView;
        this.btnGetRewards = btnGetRewards;
        this.closeBtnIv = closeBtnIv;
        this.contentLayout = contentLayout;
        this.llShowRewardsNum = llShowRewardsNum;
        this.lvCardCoupon = lvCardCoupon;
        this.tvRewardsNum = tvRewardsNum;
        this.tvRewardsText = tvRewardsText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are inherited and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attachment waits for the explicit check. A null
        // parent with attachToParent true therefore fails at addView.
        View root = inflater.inflate(R.layout.dialog_fragment_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentMarketBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the view that came back null. If
        // bg_iv and bg_view resolve but btn_get_rewards does not, the message names
        // btn_get_rewards and the six later lookups are skipped.
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(R.id.bg_iv);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.bg_view;
            View bgView = rootView.findViewById(R.id.bg_view);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.btn_get_rewards;
            TextView btnGetRewards = rootView.findViewById(R.id.btn_get_rewards);
            if (btnGetRewards == null) {
                break missingId;
            }

            id = R.id.close_btn_iv;
            ImageView closeBtnIv = rootView.findViewById(R.id.close_btn_iv);
            if (closeBtnIv == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // This layout's content_layout must be a LinearLayout, or the assignment throws
            // ClassCastException.
            LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_show_rewards_num;
            LinearLayout llShowRewardsNum = rootView.findViewById(R.id.ll_show_rewards_num);
            if (llShowRewardsNum == null) {
                break missingId;
            }

            id = R.id.lv_card_coupon;
            // The coupon list is a ListView, so a RecyclerView or other widget under this id fails
            // with a cast error.
            ListView lvCardCoupon = rootView.findViewById(R.id.lv_card_coupon);
            if (lvCardCoupon == null) {
                break missingId;
            }

            id = R.id.tv_rewards_num;
            TextView tvRewardsNum = rootView.findViewById(R.id.tv_rewards_num);
            if (tvRewardsNum == null) {
                break missingId;
            }

            id = R.id.tv_rewards_text;
            TextView tvRewardsText = rootView.findViewById(R.id.tv_rewards_text);
            if (tvRewardsText == null) {
                break missingId;
            }

            // Runs only once all nine lookups have passed, and requires a RelativeLayout root for
            // the cast.
            return new DialogFragmentMarketBinding((RelativeLayout) rootView, bgIv, bgView, btnGetRewards, closeBtnIv,
                    contentLayout, llShowRewardsNum, lvCardCoupon, tvRewardsNum, tvRewardsText);
        }
        // The message uses the resource name of the stored id, which identifies the absent view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
