/*
 * Gives the main screen's code typed, non-null references to the views of the activity_main
 * layout, so each view is looked up once instead of at every use. Both inflate overloads inflate
 * that layout and pass its root to bind. bind resolves every required view id in alphabetical
 * order of field name, and either builds the binding through the private constructor or throws
 * naming the first id it could not find. All view fields are final and set once, so an instance
 * reflects the hierarchy as it was at bind time, and getRoot returns the same ConstraintLayout on
 * every call.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private, and bind checks every lookup first, so each public
 * field is non-null once an instance exists.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and exposed through getRoot. bind gets it by
     * casting the view passed in, so it is that same object rather than the result of a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only RadioGroup in the binding; the five RadioButton fields are separate references, and
     * nothing in this class ties them to this group, so whether they are its children depends on
     * the layout.
     */
    @NonNull
    public final RadioGroup amHomeViewRadioGroup;

    @NonNull
    public final RelativeLayout bigImgCornerRl;

    @NonNull
    public final View bottomViewBg;

    /**
     * Corner fields come in parallel sets of four per prefix: fifth, fm, home, mall and personal
     * each have a BigImgCornerIv, a CornerIv, a CornerLayout and a View. There is no shared
     * container type, so adding a prefix means four new fields, four constructor parameters and
     * four lookups in bind.
     */
    @NonNull
    public final ImageView fifthBigImgCornerIv;

    @NonNull
    public final ImageView fifthCornerIv;

    @NonNull
    public final RelativeLayout fifthCornerLayout;

    @NonNull
    public final ImageView fifthTriangleIv;

    @NonNull
    public final View fifthView;

    /**
     * The five triangle ImageViews are numbered first to fifth rather than named by the prefixes
     * the corner sets use, so pairing a triangle with a corner set is left to the calling code.
     */
    @NonNull
    public final ImageView firstTriangleIv;

    @NonNull
    public final ImageView fmBigImgCornerIv;

    @NonNull
    public final ImageView fmCornerIv;

    @NonNull
    public final RelativeLayout fmCornerLayout;

    @NonNull
    public final View fmView;

    @NonNull
    public final ImageView fourthTriangleIv;

    @NonNull
    public final View giftBagBottomView;

    @NonNull
    public final ImageView homeBigImgCornerIv;

    @NonNull
    public final ImageView homeCornerIv;

    @NonNull
    public final RelativeLayout homeCornerLayout;

    @NonNull
    public final View homeView;

    /**
     * bind requires all five RadioButtons, so a layout that drops one of them fails at bind with
     * that id named, rather than leaving a null field.
     */
    @NonNull
    public final RadioButton mainChebaoBtn;

    @NonNull
    public final RadioButton mainFifthBtn;

    @NonNull
    public final RadioButton mainMydiscoveryBtn;

    @NonNull
    public final RadioButton mainPersonalBtn;

    @NonNull
    public final RadioButton mainShoppingMallBtn;

    @NonNull
    public final ImageView mallBigImgCornerIv;

    @NonNull
    public final ImageView mallCornerIv;

    @NonNull
    public final RelativeLayout mallCornerLayout;

    @NonNull
    public final View mallView;

    @NonNull
    public final RelativeLayout navigationBar;

    @NonNull
    public final ImageView personalBigImgCornerIv;

    @NonNull
    public final ImageView personalCornerIv;

    @NonNull
    public final RelativeLayout personalCornerLayout;

    @NonNull
    public final ImageView personalCornerLeftSignIn;

    @NonNull
    public final View personalFillView;

    @NonNull
    public final View personalView;

    @NonNull
    public final ImageView secondTriangleIv;

    /**
     * Tab parts numbered 1 to 5 come as three parallel sets: one LinearLayout, one
     * LottieAnimationView and one TextView per number. The binding holds no array or list of them,
     * so code that handles tabs by index has to map each index to its fields itself.
     */
    @NonNull
    public final LinearLayout tabLottieAnimLayout1;

    @NonNull
    public final LinearLayout tabLottieAnimLayout2;

    @NonNull
    public final LinearLayout tabLottieAnimLayout3;

    @NonNull
    public final LinearLayout tabLottieAnimLayout4;

    @NonNull
    public final LinearLayout tabLottieAnimLayout5;

    /**
     * Typed LinearLayout, so the layout must declare tab_lottie_anim_rl on a LinearLayout or a
     * subclass of it; otherwise bind throws ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final LinearLayout tabLottieAnimRl;

    @NonNull
    public final LottieAnimationView tabLottieAnimView1;

    @NonNull
    public final LottieAnimationView tabLottieAnimView2;

    @NonNull
    public final LottieAnimationView tabLottieAnimView3;

    @NonNull
    public final LottieAnimationView tabLottieAnimView4;

    @NonNull
    public final LottieAnimationView tabLottieAnimView5;

    @NonNull
    public final TextView tabTv1;

    @NonNull
    public final TextView tabTv2;

    @NonNull
    public final TextView tabTv3;

    @NonNull
    public final TextView tabTv4;

    @NonNull
    public final TextView tabTv5;

    @NonNull
    public final ImageView thirdTriangleIv;

    @NonNull
    public final LinearLayout triangleLl;

    /**
     * Only bind calls this, after every argument has passed its null check, so the constructor
     * does no checking and only stores each reference. Parameters are positional and many share a
     * type (sixteen are ImageView), so swapping two of them here or in the call in bind still
     * compiles but binds fields to the wrong views.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup amHomeViewRadioGroup,
            @NonNull RelativeLayout bigImgCornerRl, @NonNull View bottomViewBg,
            @NonNull ImageView fifthBigImgCornerIv, @NonNull ImageView fifthCornerIv,
            @NonNull RelativeLayout fifthCornerLayout, @NonNull ImageView fifthTriangleIv,
            @NonNull View fifthView, @NonNull ImageView firstTriangleIv, @NonNull ImageView fmBigImgCornerIv,
            @NonNull ImageView fmCornerIv, @NonNull RelativeLayout fmCornerLayout, @NonNull View fmView,
            @NonNull ImageView fourthTriangleIv, @NonNull View giftBagBottomView,
            @NonNull ImageView homeBigImgCornerIv, @NonNull ImageView homeCornerIv,
            @NonNull RelativeLayout homeCornerLayout, @NonNull View homeView,
            @NonNull RadioButton mainChebaoBtn, @NonNull RadioButton mainFifthBtn,
            @NonNull RadioButton mainMydiscoveryBtn, @NonNull RadioButton mainPersonalBtn,
            @NonNull RadioButton mainShoppingMallBtn, @NonNull ImageView mallBigImgCornerIv,
            @NonNull ImageView mallCornerIv, @NonNull RelativeLayout mallCornerLayout, @NonNull View mallView,
            @NonNull RelativeLayout navigationBar, @NonNull ImageView personalBigImgCornerIv,
            @NonNull ImageView personalCornerIv, @NonNull RelativeLayout personalCornerLayout,
            @NonNull ImageView personalCornerLeftSignIn, @NonNull View personalFillView,
            @NonNull View personalView, @NonNull ImageView secondTriangleIv,
            @NonNull LinearLayout tabLottieAnimLayout1, @NonNull LinearLayout tabLottieAnimLayout2,
            @NonNull LinearLayout tabLottieAnimLayout3, @NonNull LinearLayout tabLottieAnimLayout4,
            @NonNull LinearLayout tabLottieAnimLayout5, @NonNull LinearLayout tabLottieAnimRl,
            @NonNull LottieAnimationView tabLottieAnimView1, @NonNull LottieAnimationView tabLottieAnimView2,
            @NonNull LottieAnimationView tabLottieAnimView3, @NonNull LottieAnimationView tabLottieAnimView4,
            @NonNull LottieAnimationView tabLottieAnimView5, @NonNull TextView tabTv1, @NonNull TextView tabTv2,
            @NonNull TextView tabTv3, @NonNull TextView tabTv4, @NonNull TextView tabTv5,
            @NonNull ImageView thirdTriangleIv, @NonNull LinearLayout triangleLl) {
        this.rootView = rootView;
        this.amHomeViewRadioGroup = amHomeViewRadioGroup;
        this.bigImgCornerRl = bigImgCornerRl;
        this.bottomViewBg = bottomViewBg;
        this.fifthBigImgCornerIv = fifthBigImgCornerIv;
        this.fifthCornerIv = fifthCornerIv;
        this.fifthCornerLayout = fifthCornerLayout;
        this.fifthTriangleIv = fifthTriangleIv;
        this.fifthView = fifthView;
        this.firstTriangleIv = firstTriangleIv;
        this.fmBigImgCornerIv = fmBigImgCornerIv;
        this.fmCornerIv = fmCornerIv;
        this.fmCornerLayout = fmCornerLayout;
        this.fmView = fmView;
        this.fourthTriangleIv = fourthTriangleIv;
        this.giftBagBottomView = giftBagBottomView;
        this.homeBigImgCornerIv = homeBigImgCornerIv;
        this.homeCornerIv = homeCornerIv;
        this.homeCornerLayout = homeCornerLayout;
        this.homeView = homeView;
        this.mainChebaoBtn = mainChebaoBtn;
        this.mainFifthBtn = mainFifthBtn;
        this.mainMydiscoveryBtn = mainMydiscoveryBtn;
        this.mainPersonalBtn = mainPersonalBtn;
        this.mainShoppingMallBtn = mainShoppingMallBtn;
        this.mallBigImgCornerIv = mallBigImgCornerIv;
        this.mallCornerIv = mallCornerIv;
        this.mallCornerLayout = mallCornerLayout;
        this.mallView = mallView;
        this.navigationBar = navigationBar;
        this.personalBigImgCornerIv = personalBigImgCornerIv;
        this.personalCornerIv = personalCornerIv;
        this.personalCornerLayout = personalCornerLayout;
        this.personalCornerLeftSignIn = personalCornerLeftSignIn;
        this.personalFillView = personalFillView;
        this.personalView = personalView;
        this.secondTriangleIv = secondTriangleIv;
        this.tabLottieAnimLayout1 = tabLottieAnimLayout1;
        this.tabLottieAnimLayout2 = tabLottieAnimLayout2;
        this.tabLottieAnimLayout3 = tabLottieAnimLayout3;
        this.tabLottieAnimLayout4 = tabLottieAnimLayout4;
        this.tabLottieAnimLayout5 = tabLottieAnimLayout5;
        this.tabLottieAnimRl = tabLottieAnimRl;
        this.tabLottieAnimView1 = tabLottieAnimView1;
        this.tabLottieAnimView2 = tabLottieAnimView2;
        this.tabLottieAnimView3 = tabLottieAnimView3;
        this.tabLottieAnimView4 = tabLottieAnimView4;
        this.tabLottieAnimView5 = tabLottieAnimView5;
        this.tabTv1 = tabTv1;
        this.tabTv2 = tabTv2;
        this.tabTv3 = tabTv3;
        this.tabTv4 = tabTv4;
        this.tabTv5 = tabTv5;
        this.thirdTriangleIv = thirdTriangleIv;
        this.triangleLl = triangleLl;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's
     * concrete type without casting; it is the same object that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
     * build layout params for the root, so the root's own layout_ attributes are not applied.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_main and binds it. parent, when given, supplies the root's layout params,
     * and attachToParent decides whether the root is also added to it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true. With true, inflate would
        // return parent instead of the layout's root, and bind would then search from the wrong
        // view; attaching is done separately by addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent is dereferenced only on this branch, so a null parent is fine when attachToParent
        // is false. A true flag with a null parent throws NullPointerException from addView before
        // any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing, the root is
        // already attached to parent when bind throws.
        return bind(root);
    }

    /**
     * Resolves each required id under rootView with findViewById, which checks rootView itself and
     * then its descendants. The first lookup that returns null ends the search, and the binding is
     * built only when all lookups succeed.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the code after the block reports.
        int id;
        // The labeled block works as a forward jump: each null check breaks out of it, and the
        // success path returns from inside, so control reaches the throw only when some view is
        // missing. Because lookups run in alphabetical order of field name, if both tab_tv_2 and
        // triangle_ll are absent, only tab_tv_2 is reported.
        missingId: {
            id = R.id.am_home_view_radioGroup;
            // findViewById is generic and its result is assigned to a typed local, so a view with
            // this id but of another class fails here with ClassCastException rather than taking
            // the missing-view path.
            RadioGroup amHomeViewRadioGroup = rootView.findViewById(id);
            if (amHomeViewRadioGroup == null) {
                break missingId;
            }

            id = R.id.big_img_corner_rl;
            RelativeLayout bigImgCornerRl = rootView.findViewById(id);
            if (bigImgCornerRl == null) {
                break missingId;
            }

            id = R.id.bottom_view_bg;
            // Typed as View, so a widget of any class with this id is accepted; the same holds for
            // every other View-typed lookup in this method.
            View bottomViewBg = rootView.findViewById(id);
            if (bottomViewBg == null) {
                break missingId;
            }

            id = R.id.fifth_big_img_corner_iv;
            ImageView fifthBigImgCornerIv = rootView.findViewById(id);
            if (fifthBigImgCornerIv == null) {
                break missingId;
            }

            id = R.id.fifth_corner_iv;
            ImageView fifthCornerIv = rootView.findViewById(id);
            if (fifthCornerIv == null) {
                break missingId;
            }

            id = R.id.fifth_corner_layout;
            RelativeLayout fifthCornerLayout = rootView.findViewById(id);
            if (fifthCornerLayout == null) {
                break missingId;
            }

            id = R.id.fifth_triangle_iv;
            ImageView fifthTriangleIv = rootView.findViewById(id);
            if (fifthTriangleIv == null) {
                break missingId;
            }

            id = R.id.fifth_view;
            View fifthView = rootView.findViewById(id);
            if (fifthView == null) {
                break missingId;
            }

            id = R.id.first_triangle_iv;
            ImageView firstTriangleIv = rootView.findViewById(id);
            if (firstTriangleIv == null) {
                break missingId;
            }

            id = R.id.fm_big_img_corner_iv;
            ImageView fmBigImgCornerIv = rootView.findViewById(id);
            if (fmBigImgCornerIv == null) {
                break missingId;
            }

            id = R.id.fm_corner_iv;
            ImageView fmCornerIv = rootView.findViewById(id);
            if (fmCornerIv == null) {
                break missingId;
            }

            id = R.id.fm_corner_layout;
            RelativeLayout fmCornerLayout = rootView.findViewById(id);
            if (fmCornerLayout == null) {
                break missingId;
            }

            id = R.id.fm_view;
            View fmView = rootView.findViewById(id);
            if (fmView == null) {
                break missingId;
            }

            id = R.id.fourth_triangle_iv;
            ImageView fourthTriangleIv = rootView.findViewById(id);
            if (fourthTriangleIv == null) {
                break missingId;
            }

            id = R.id.giftBagBottomView;
            View giftBagBottomView = rootView.findViewById(id);
            if (giftBagBottomView == null) {
                break missingId;
            }

            id = R.id.home_big_img_corner_iv;
            ImageView homeBigImgCornerIv = rootView.findViewById(id);
            if (homeBigImgCornerIv == null) {
                break missingId;
            }

            id = R.id.home_corner_iv;
            ImageView homeCornerIv = rootView.findViewById(id);
            if (homeCornerIv == null) {
                break missingId;
            }

            id = R.id.home_corner_layout;
            RelativeLayout homeCornerLayout = rootView.findViewById(id);
            if (homeCornerLayout == null) {
                break missingId;
            }

            id = R.id.home_view;
            View homeView = rootView.findViewById(id);
            if (homeView == null) {
                break missingId;
            }

            id = R.id.main_chebao_btn;
            RadioButton mainChebaoBtn = rootView.findViewById(id);
            if (mainChebaoBtn == null) {
                break missingId;
            }

            id = R.id.main_fifth_btn;
            RadioButton mainFifthBtn = rootView.findViewById(id);
            if (mainFifthBtn == null) {
                break missingId;
            }

            id = R.id.main_mydiscovery_btn;
            RadioButton mainMydiscoveryBtn = rootView.findViewById(id);
            if (mainMydiscoveryBtn == null) {
                break missingId;
            }

            id = R.id.main_personal_btn;
            RadioButton mainPersonalBtn = rootView.findViewById(id);
            if (mainPersonalBtn == null) {
                break missingId;
            }

            id = R.id.main_shopping_mall_btn;
            RadioButton mainShoppingMallBtn = rootView.findViewById(id);
            if (mainShoppingMallBtn == null) {
                break missingId;
            }

            id = R.id.mall_big_img_corner_iv;
            ImageView mallBigImgCornerIv = rootView.findViewById(id);
            if (mallBigImgCornerIv == null) {
                break missingId;
            }

            id = R.id.mall_corner_iv;
            ImageView mallCornerIv = rootView.findViewById(id);
            if (mallCornerIv == null) {
                break missingId;
            }

            id = R.id.mall_corner_layout;
            RelativeLayout mallCornerLayout = rootView.findViewById(id);
            if (mallCornerLayout == null) {
                break missingId;
            }

            id = R.id.mall_view;
            View mallView = rootView.findViewById(id);
            if (mallView == null) {
                break missingId;
            }

            id = R.id.navigationBar;
            RelativeLayout navigationBar = rootView.findViewById(id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.personal_big_img_corner_iv;
            ImageView personalBigImgCornerIv = rootView.findViewById(id);
            if (personalBigImgCornerIv == null) {
                break missingId;
            }

            id = R.id.personal_corner_iv;
            ImageView personalCornerIv = rootView.findViewById(id);
            if (personalCornerIv == null) {
                break missingId;
            }

            id = R.id.personal_corner_layout;
            RelativeLayout personalCornerLayout = rootView.findViewById(id);
            if (personalCornerLayout == null) {
                break missingId;
            }

            id = R.id.personal_corner_left_sign_in;
            ImageView personalCornerLeftSignIn = rootView.findViewById(id);
            if (personalCornerLeftSignIn == null) {
                break missingId;
            }

            id = R.id.personal_fill_view;
            View personalFillView = rootView.findViewById(id);
            if (personalFillView == null) {
                break missingId;
            }

            id = R.id.personal_view;
            View personalView = rootView.findViewById(id);
            if (personalView == null) {
                break missingId;
            }

            id = R.id.second_triangle_iv;
            ImageView secondTriangleIv = rootView.findViewById(id);
            if (secondTriangleIv == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_layout_1;
            LinearLayout tabLottieAnimLayout1 = rootView.findViewById(id);
            if (tabLottieAnimLayout1 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_layout_2;
            LinearLayout tabLottieAnimLayout2 = rootView.findViewById(id);
            if (tabLottieAnimLayout2 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_layout_3;
            LinearLayout tabLottieAnimLayout3 = rootView.findViewById(id);
            if (tabLottieAnimLayout3 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_layout_4;
            LinearLayout tabLottieAnimLayout4 = rootView.findViewById(id);
            if (tabLottieAnimLayout4 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_layout_5;
            LinearLayout tabLottieAnimLayout5 = rootView.findViewById(id);
            if (tabLottieAnimLayout5 == null) {
                break missingId;
            }

            // Assigned to a LinearLayout whatever the id's suffix, so this lookup fails with
            // ClassCastException if the layout declares the id on another class.
            id = R.id.tab_lottie_anim_rl;
            LinearLayout tabLottieAnimRl = rootView.findViewById(id);
            if (tabLottieAnimRl == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_view_1;
            LottieAnimationView tabLottieAnimView1 = rootView.findViewById(id);
            if (tabLottieAnimView1 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_view_2;
            LottieAnimationView tabLottieAnimView2 = rootView.findViewById(id);
            if (tabLottieAnimView2 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_view_3;
            LottieAnimationView tabLottieAnimView3 = rootView.findViewById(id);
            if (tabLottieAnimView3 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_view_4;
            LottieAnimationView tabLottieAnimView4 = rootView.findViewById(id);
            if (tabLottieAnimView4 == null) {
                break missingId;
            }

            id = R.id.tab_lottie_anim_view_5;
            LottieAnimationView tabLottieAnimView5 = rootView.findViewById(id);
            if (tabLottieAnimView5 == null) {
                break missingId;
            }

            id = R.id.tab_tv_1;
            TextView tabTv1 = rootView.findViewById(id);
            if (tabTv1 == null) {
                break missingId;
            }

            id = R.id.tab_tv_2;
            TextView tabTv2 = rootView.findViewById(id);
            if (tabTv2 == null) {
                break missingId;
            }

            id = R.id.tab_tv_3;
            TextView tabTv3 = rootView.findViewById(id);
            if (tabTv3 == null) {
                break missingId;
            }

            id = R.id.tab_tv_4;
            TextView tabTv4 = rootView.findViewById(id);
            if (tabTv4 == null) {
                break missingId;
            }

            id = R.id.tab_tv_5;
            TextView tabTv5 = rootView.findViewById(id);
            if (tabTv5 == null) {
                break missingId;
            }

            id = R.id.third_triangle_iv;
            ImageView thirdTriangleIv = rootView.findViewById(id);
            if (thirdTriangleIv == null) {
                break missingId;
            }

            id = R.id.triangle_ll;
            LinearLayout triangleLl = rootView.findViewById(id);
            if (triangleLl == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every lookup has passed, so a
            // root of another type throws ClassCastException even when all ids were found.
            return new ActivityMainBinding((ConstraintLayout) rootView, amHomeViewRadioGroup,
                    bigImgCornerRl, bottomViewBg, fifthBigImgCornerIv, fifthCornerIv, fifthCornerLayout,
                    fifthTriangleIv, fifthView, firstTriangleIv, fmBigImgCornerIv, fmCornerIv,
                    fmCornerLayout, fmView, fourthTriangleIv, giftBagBottomView, homeBigImgCornerIv,
                    homeCornerIv, homeCornerLayout, homeView, mainChebaoBtn, mainFifthBtn,
                    mainMydiscoveryBtn, mainPersonalBtn, mainShoppingMallBtn, mallBigImgCornerIv,
                    mallCornerIv, mallCornerLayout, mallView, navigationBar, personalBigImgCornerIv,
                    personalCornerIv, personalCornerLayout, personalCornerLeftSignIn, personalFillView,
                    personalView, secondTriangleIv, tabLottieAnimLayout1, tabLottieAnimLayout2,
                    tabLottieAnimLayout3, tabLottieAnimLayout4, tabLottieAnimLayout5, tabLottieAnimRl,
                    tabLottieAnimView1, tabLottieAnimView2, tabLottieAnimView3, tabLottieAnimView4,
                    tabLottieAnimView5, tabTv1, tabTv2, tabTv3, tabTv4, tabTv5, thirdTriangleIv,
                    triangleLl);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, such
        // as package:id/tab_tv_3 when the third tab label is missing, so the message names the
        // layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with that name appended. Nothing in this class
        // catches it, so it reaches whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
