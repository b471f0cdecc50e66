/*
 * Holds typed references to the views of the activity_base layout. These are a LinearLayout root
 * exposed twice, a nested binding for an included network-status layout, and a set of
 * tab_actionbar_ views of several types, among them a Lottie animation view. The inflate overloads
 * build the tree and pass its root to bind, which casts the root, wraps the include, then resolves
 * each remaining required ID in a fixed order. If all succeed, the private constructor stores
 * them; otherwise the first absent ID ends bind with an exception carrying its resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;

/**
 * A view binding class for the layout file R.layout.activity_base.
 */
public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Same object as rootView. Unlike rootView it is public, so callers can reach the root through
   * this field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout activityBaseRoot;

  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the include's root view, not the included view itself.
   */
  @NonNull
  public final IncludeBaseNetworkConnectStatusBinding layoutNetworkConnectState;

  @NonNull
  public final RelativeLayout layoutTabActionBar;

  @NonNull
  public final ImageView tabActionbarCity;

  @NonNull
  public final ImageView tabActionbarLeftImg;

  @NonNull
  public final ImageView tabActionbarLeftIvSecond;

  @NonNull
  public final LinearLayout tabActionbarLeftLl;

  @NonNull
  public final LinearLayout tabActionbarLeftLlSecond;

  @NonNull
  public final TextView tabActionbarLeftText;

  @NonNull
  public final RelativeLayout tabActionbarLl;

  /**
   * A LottieAnimationView from the Lottie library. bind requires it like any other view and throws
   * a ClassCastException if that ID belongs to a different view class.
   */
  @NonNull
  public final LottieAnimationView tabActionbarRightAnim;

  @NonNull
  public final ImageView tabActionbarRightIv;

  @NonNull
  public final ImageView tabActionbarRightIvThree;

  @NonNull
  public final ImageView tabActionbarRightIvTwo;

  @NonNull
  public final LinearLayout tabActionbarRightLl;

  @NonNull
  public final RelativeLayout tabActionbarRightLlSecond;

  @NonNull
  public final RelativeLayout tabActionbarRightLlThird;

  @NonNull
  public final TextView tabActionbarRightText;

  @NonNull
  public final TextView tabActionbarRightTvThree;

  @NonNull
  public final TextView tabActionbarRightTvTwo;

  @NonNull
  public final TextView tabActionbarTitle;

  /**
   * rootView and activityBaseRoot are separate parameters, but bind passes the same LinearLayout
   * for both.
   */
  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBaseRoot,
      @NonNull IncludeBaseNetworkConnectStatusBinding layoutNetworkConnectState,
      @NonNull RelativeLayout layoutTabActionBar, @NonNull ImageView tabActionbarCity,
      @NonNull ImageView tabActionbarLeftImg, @NonNull ImageView tabActionbarLeftIvSecond,
      @NonNull LinearLayout tabActionbarLeftLl, @NonNull LinearLayout tabActionbarLeftLlSecond,
      @NonNull TextView tabActionbarLeftText, @NonNull RelativeLayout tabActionbarLl,
      @NonNull LottieAnimationView tabActionbarRightAnim, @NonNull ImageView tabActionbarRightIv,
      @NonNull ImageView tabActionbarRightIvThree, @NonNull ImageView tabActionbarRightIvTwo,
      @NonNull LinearLayout tabActionbarRightLl,
      @NonNull RelativeLayout tabActionbarRightLlSecond,
      @NonNull RelativeLayout tabActionbarRightLlThird, @NonNull TextView tabActionbarRightText,
      @NonNull TextView tabActionbarRightTvThree, @NonNull TextView tabActionbarRightTvTwo,
      @NonNull TextView tabActionbarTitle) {
    this.rootView = rootView;
    this.activityBaseRoot = activityBaseRoot;
    this.layoutNetworkConnectState = layoutNetworkConnectState;
    this.layoutTabActionBar = layoutTabActionBar;
    this.tabActionbarCity = tabActionbarCity;
    this.tabActionbarLeftImg = tabActionbarLeftImg;
    this.tabActionbarLeftIvSecond = tabActionbarLeftIvSecond;
    this.tabActionbarLeftLl = tabActionbarLeftLl;
    this.tabActionbarLeftLlSecond = tabActionbarLeftLlSecond;
    this.tabActionbarLeftText = tabActionbarLeftText;
    this.tabActionbarLl = tabActionbarLl;
    this.tabActionbarRightAnim = tabActionbarRightAnim;
    this.tabActionbarRightIv = tabActionbarRightIv;
    this.tabActionbarRightIvThree = tabActionbarRightIvThree;
    this.tabActionbarRightIvTwo = tabActionbarRightIvTwo;
    this.tabActionbarRightLl = tabActionbarRightLl;
    this.tabActionbarRightLlSecond = tabActionbarRightLlSecond;
    this.tabActionbarRightLlThird = tabActionbarRightLlThird;
    this.tabActionbarRightText = tabActionbarRightText;
    this.tabActionbarRightTvThree = tabActionbarRightTvThree;
    this.tabActionbarRightTvTwo = tabActionbarRightTvTwo;
    this.tabActionbarTitle = tabActionbarTitle;
  }

  /**
   * Returns the LinearLayout given to bind, which is also what activityBaseRoot refers to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root rather than parent, so
    // bind always receives the root it expects.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; after a break it still holds the one that failed.
    int id;
    missingId: {
      // The root needs no lookup and no null check. Casting it first means a root of the wrong
      // type fails with a ClassCastException before any ID is checked.
      LinearLayout activityBaseRoot = (LinearLayout) rootView;

      id = R.id.layout_network_connect_state;
      // Found as a plain View because it is the root of an included layout.
      View layoutNetworkConnectState = rootView.findViewById(id);
      if (layoutNetworkConnectState == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so any exception from
      // IncludeBaseNetworkConnectStatusBinding.bind propagates uncaught before the remaining IDs
      // are checked. If a later ID then turns out to be absent, this nested binding is discarded.
      IncludeBaseNetworkConnectStatusBinding binding_layoutNetworkConnectState = IncludeBaseNetworkConnectStatusBinding.bind(layoutNetworkConnectState);

      id = R.id.layout_tab_action_bar;
      // From here every lookup follows one pattern: findViewById searches the subtree, the
      // assignment casts to the declared type, and a null result breaks out with id set.
      RelativeLayout layoutTabActionBar = rootView.findViewById(id);
      if (layoutTabActionBar == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_city;
      ImageView tabActionbarCity = rootView.findViewById(id);
      if (tabActionbarCity == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_left_img;
      ImageView tabActionbarLeftImg = rootView.findViewById(id);
      if (tabActionbarLeftImg == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_left_iv_second;
      ImageView tabActionbarLeftIvSecond = rootView.findViewById(id);
      if (tabActionbarLeftIvSecond == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_left_ll;
      LinearLayout tabActionbarLeftLl = rootView.findViewById(id);
      if (tabActionbarLeftLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_left_ll_second;
      LinearLayout tabActionbarLeftLlSecond = rootView.findViewById(id);
      if (tabActionbarLeftLlSecond == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_left_text;
      TextView tabActionbarLeftText = rootView.findViewById(id);
      if (tabActionbarLeftText == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_ll;
      RelativeLayout tabActionbarLl = rootView.findViewById(id);
      if (tabActionbarLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_anim;
      LottieAnimationView tabActionbarRightAnim = rootView.findViewById(id);
      if (tabActionbarRightAnim == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_iv;
      ImageView tabActionbarRightIv = rootView.findViewById(id);
      if (tabActionbarRightIv == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_iv_three;
      ImageView tabActionbarRightIvThree = rootView.findViewById(id);
      if (tabActionbarRightIvThree == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_iv_two;
      ImageView tabActionbarRightIvTwo = rootView.findViewById(id);
      if (tabActionbarRightIvTwo == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_ll;
      LinearLayout tabActionbarRightLl = rootView.findViewById(id);
      if (tabActionbarRightLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_ll_second;
      RelativeLayout tabActionbarRightLlSecond = rootView.findViewById(id);
      if (tabActionbarRightLlSecond == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_ll_third;
      RelativeLayout tabActionbarRightLlThird = rootView.findViewById(id);
      if (tabActionbarRightLlThird == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_text;
      TextView tabActionbarRightText = rootView.findViewById(id);
      if (tabActionbarRightText == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_tv_three;
      TextView tabActionbarRightTvThree = rootView.findViewById(id);
      if (tabActionbarRightTvThree == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_tv_two;
      TextView tabActionbarRightTvTwo = rootView.findViewById(id);
      if (tabActionbarRightTvTwo == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all twenty IDs resolved.
      id = R.id.tab_actionbar_title;
      TextView tabActionbarTitle = rootView.findViewById(id);
      if (tabActionbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityBaseRoot, so both fields and getRoot
      // share one object.
      return new ActivityBaseBinding((LinearLayout) rootView, activityBaseRoot,
          binding_layoutNetworkConnectState, layoutTabActionBar, tabActionbarCity, tabActionbarLeftImg,
          tabActionbarLeftIvSecond, tabActionbarLeftLl, tabActionbarLeftLlSecond, tabActionbarLeftText,
          tabActionbarLl, tabActionbarRightAnim, tabActionbarRightIv, tabActionbarRightIvThree,
          tabActionbarRightIvTwo, tabActionbarRightLl, tabActionbarRightLlSecond, tabActionbarRightLlThird,
          tabActionbarRightText, tabActionbarRightTvThree, tabActionbarRightTvTwo, tabActionbarTitle);
    }
    // For example, an absent title view gives a message ending in id/tab_actionbar_title, taken
    // from the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // As a result, bind never returns a binding with a null field; the problem surfaces here
    // instead of at the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
