/*
 * Looks up the views of MainActivity's layout by id, writes them into the activity's fields, and
 * clears those fields again in unbind. Each lookup goes through ButterKnife's Utils, which throws
 * when an id is missing from the source view. For the typed variants it also throws when the view
 * is of another class, naming the field in the message. The binding keeps the activity as target
 * until unbind, and a second unbind throws because target is already null. Views are bound and
 * cleared in the same order: the tab animation items, then the bottom radio buttons, then the
 * corner images.
 */
package com.belrero.carclub.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;

/**
 * MainActivity的ViewBinding
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private MainActivity target;

    /**
     * Searches the whole window through its decor view, so the activity's content view must
     * already be set, or every required lookup fails.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view that holds these ids; the target must declare every field
     * assigned below with a type that accepts the looked-up view.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredView does no type check, so this field, like home_view, mall_view,
        // fifth_view, fm_view and personal_view, receives a plain View.
        target.giftBagBottomView = Utils.findRequiredView(source, R.id.giftBagBottomView, "field 'giftBagBottomView'");
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", RelativeLayout.class);
        target.bigImgCornerRl = Utils.findRequiredViewAsType(source, R.id.big_img_corner_rl, "field 'bigImgCornerRl'", RelativeLayout.class);
        // Each tab has a layout, a Lottie animation view and a label, numbered 1 to 5; tab 5 is
        // bound between tabs 2 and 3, and unbind keeps the same order.
        target.tabLottieAnimLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_layout_1, "field 'tabLottieAnimLayout1'", LinearLayout.class);
        target.tabLottieAnimView1 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_view_1, "field 'tabLottieAnimView1'", LottieAnimationView.class);
        target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tab_tv_1, "field 'tabTv1'", TextView.class);
        target.tabLottieAnimLayout2 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_layout_2, "field 'tabLottieAnimLayout2'", LinearLayout.class);
        target.tabLottieAnimView2 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_view_2, "field 'tabLottieAnimView2'", LottieAnimationView.class);
        target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tab_tv_2, "field 'tabTv2'", TextView.class);
        target.tabLottieAnimLayout5 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_layout_5, "field 'tabLottieAnimLayout5'", LinearLayout.class);
        target.tabLottieAnimView5 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_view_5, "field 'tabLottieAnimView5'", LottieAnimationView.class);
        target.tabTv5 = Utils.findRequiredViewAsType(source, R.id.tab_tv_5, "field 'tabTv5'", TextView.class);
        target.tabLottieAnimLayout3 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_layout_3, "field 'tabLottieAnimLayout3'", LinearLayout.class);
        target.tabLottieAnimView3 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_view_3, "field 'tabLottieAnimView3'", LottieAnimationView.class);
        target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.tab_tv_3, "field 'tabTv3'", TextView.class);
        target.tabLottieAnimLayout4 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_layout_4, "field 'tabLottieAnimLayout4'", LinearLayout.class);
        target.tabLottieAnimView4 = Utils.findRequiredViewAsType(source, R.id.tab_lottie_anim_view_4, "field 'tabLottieAnimView4'", LottieAnimationView.class);
        target.tabTv4 = Utils.findRequiredViewAsType(source, R.id.tab_tv_4, "field 'tabTv4'", TextView.class);

        // Field names differ from the ids here: homepageTagBtn is bound to main_chebao_btn and
        // fmTagBtn to main_mydiscovery_btn, so search by id when tracing a button in the layout.
        target.homepageTagBtn = Utils.findRequiredViewAsType(source, R.id.main_chebao_btn, "field 'homepageTagBtn'", RadioButton.class);
        target.shoppingMallTagBtn = Utils.findRequiredViewAsType(source, R.id.main_shopping_mall_btn, "field 'shoppingMallTagBtn'", RadioButton.class);
        target.fifthTagBtn = Utils.findRequiredViewAsType(source, R.id.main_fifth_btn, "field 'fifthTagBtn'", RadioButton.class);
        target.fmTagBtn = Utils.findRequiredViewAsType(source, R.id.main_mydiscovery_btn, "field 'fmTagBtn'", RadioButton.class);
        target.personalTagBtn = Utils.findRequiredViewAsType(source, R.id.main_personal_btn, "field 'personalTagBtn'", RadioButton.class);
        // The lookups don't depend on each other, so this order only decides which missing id is
        // reported first when several are absent.
        target.bottomRg = Utils.findRequiredViewAsType(source, R.id.am_home_view_radioGroup, "field 'bottomRg'", RadioGroup.class);

        // Each tab gets a corner layout, a plain view and a small corner image, in the order home,
        // mall, fifth, fm, personal.
        target.home_corner_layout = Utils.findRequiredViewAsType(source, R.id.home_corner_layout, "field 'home_corner_layout'", RelativeLayout.class);
        target.home_view = Utils.findRequiredView(source, R.id.home_view, "field 'home_view'");
        target.homeCornerIV = Utils.findRequiredViewAsType(source, R.id.home_corner_iv, "field 'homeCornerIV'", ImageView.class);
        target.mall_corner_layout = Utils.findRequiredViewAsType(source, R.id.mall_corner_layout, "field 'mall_corner_layout'", RelativeLayout.class);
        target.mall_view = Utils.findRequiredView(source, R.id.mall_view, "field 'mall_view'");
        target.mallCornerIV = Utils.findRequiredViewAsType(source, R.id.mall_corner_iv, "field 'mallCornerIV'", ImageView.class);
        target.fifth_corner_layout = Utils.findRequiredViewAsType(source, R.id.fifth_corner_layout, "field 'fifth_corner_layout'", RelativeLayout.class);
        target.fifth_view = Utils.findRequiredView(source, R.id.fifth_view, "field 'fifth_view'");
        target.fifthCornerIV = Utils.findRequiredViewAsType(source, R.id.fifth_corner_iv, "field 'fifthCornerIV'", ImageView.class);
        target.fm_corner_layout = Utils.findRequiredViewAsType(source, R.id.fm_corner_layout, "field 'fm_corner_layout'", RelativeLayout.class);
        target.fm_view = Utils.findRequiredView(source, R.id.fm_view, "field 'fm_view'");
        target.fmCornerIV = Utils.findRequiredViewAsType(source, R.id.fm_corner_iv, "field 'fmCornerIV'", ImageView.class);
        target.personal_corner_layout = Utils.findRequiredViewAsType(source, R.id.personal_corner_layout, "field 'personal_corner_layout'", RelativeLayout.class);
        target.personal_view = Utils.findRequiredView(source, R.id.personal_view, "field 'personal_view'");
        target.personalCornerIV = Utils.findRequiredViewAsType(source, R.id.personal_corner_iv, "field 'personalCornerIV'", ImageView.class);
        // The triangle images are named first to fourth plus fifth and are bound in the same 1, 2,
        // 5, 3, 4 order as the tab items.
        target.firstTriangleIV = Utils.findRequiredViewAsType(source, R.id.first_triangle_iv, "field 'firstTriangleIV'", ImageView.class);
        target.secondTriangleIV = Utils.findRequiredViewAsType(source, R.id.second_triangle_iv, "field 'secondTriangleIV'", ImageView.class);
        target.fifthTriangleIV = Utils.findRequiredViewAsType(source, R.id.fifth_triangle_iv, "field 'fifthTriangleIV'", ImageView.class);
        target.thirdTriangleIV = Utils.findRequiredViewAsType(source, R.id.third_triangle_iv, "field 'thirdTriangleIV'", ImageView.class);
        target.fourthTriangleIV = Utils.findRequiredViewAsType(source, R.id.fourth_triangle_iv, "field 'fourthTriangleIV'", ImageView.class);
        // Large corner images, one per tab, in the same home, mall, fifth, fm, personal order as
        // the small corner images above.
        target.homeBigCornerIV = Utils.findRequiredViewAsType(source, R.id.home_big_img_corner_iv, "field 'homeBigCornerIV'", ImageView.class);
        target.mallBigCornerIV = Utils.findRequiredViewAsType(source, R.id.mall_big_img_corner_iv, "field 'mallBigCornerIV'", ImageView.class);
        target.fifthBigCornerIV = Utils.findRequiredViewAsType(source, R.id.fifth_big_img_corner_iv, "field 'fifthBigCornerIV'", ImageView.class);
        target.fmBigCornerIV = Utils.findRequiredViewAsType(source, R.id.fm_big_img_corner_iv, "field 'fmBigCornerIV'", ImageView.class);
        target.personalBigCornerIV = Utils.findRequiredViewAsType(source, R.id.personal_big_img_corner_iv, "field 'personalBigCornerIV'", ImageView.class);
        // The one extra image, with no counterpart in the other tabs.
        target.personalCornerLeftSignIn = Utils.findRequiredViewAsType(source, R.id.personal_corner_left_sign_in, "field 'personalCornerLeftSignIn'", ImageView.class);
    }

    /**
     * Call at most once per binding; afterwards the activity's view fields are all null, so code
     * that touches them after unbind needs a null check.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference means the binding no longer holds the activity.
        this.target = null;

        // Every field set by the constructor is nulled here, so a field added in one place must be
        // added in the other.
        target.giftBagBottomView = null;
        target.navigationBar = null;
        target.bigImgCornerRl = null;
        target.tabLottieAnimLayout1 = null;
        target.tabLottieAnimView1 = null;
        target.tabTv1 = null;
        target.tabLottieAnimLayout2 = null;
        target.tabLottieAnimView2 = null;
        target.tabTv2 = null;
        target.tabLottieAnimLayout5 = null;
        target.tabLottieAnimView5 = null;
        target.tabTv5 = null;
        target.tabLottieAnimLayout3 = null;
        target.tabLottieAnimView3 = null;
        target.tabTv3 = null;
        target.tabLottieAnimLayout4 = null;
        target.tabLottieAnimView4 = null;
        target.tabTv4 = null;

        target.homepageTagBtn = null;
        target.shoppingMallTagBtn = null;
        target.fifthTagBtn = null;
        target.fmTagBtn = null;
        target.personalTagBtn = null;
        target.bottomRg = null;

        // The corner groups follow in the same per-tab order as in the constructor.
        target.home_corner_layout = null;
        target.home_view = null;
        target.homeCornerIV = null;
        target.mall_corner_layout = null;
        target.mall_view = null;
        target.mallCornerIV = null;
        target.fifth_corner_layout = null;
        target.fifth_view = null;
        target.fifthCornerIV = null;
        target.fm_corner_layout = null;
        target.fm_view = null;
        target.fmCornerIV = null;
        target.personal_corner_layout = null;
        target.personal_view = null;
        target.personalCornerIV = null;
        target.firstTriangleIV = null;
        target.secondTriangleIV = null;
        target.fifthTriangleIV = null;
        target.thirdTriangleIV = null;
        target.fourthTriangleIV = null;
        target.homeBigCornerIV = null;
        target.mallBigCornerIV = null;
        target.fifthBigCornerIV = null;
        target.fmBigCornerIV = null;
        target.personalBigCornerIV = null;
        target.personalCornerLeftSignIn = null;
    }
}
