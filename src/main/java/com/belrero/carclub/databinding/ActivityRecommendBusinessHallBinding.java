/*
 * Binds the recommend-business-hall layout to typed fields, so callers reach its views without
 * their own id lookups. Both inflate methods build the tree from
 * R.layout.activity_recommend_business_hall and pass its root to bind. bind looks up ten children
 * in a fixed order, wraps the included no-data layout in its own binding, and passes them all to
 * the private constructor. If any lookup fails, no binding is created and a NullPointerException
 * names the missing id.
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
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class ActivityRecommendBusinessHallBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, because the binding needs no more than a plain view reference for this
   * element.
   */
  @NonNull
  public final View meshpointBlackBgview;

  /**
   * A nested binding for the included no-data layout rather than the included view itself, so that
   * layout's children are reached through this field.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final LinearLayout rbButton01;

  @NonNull
  public final ImageView rbButtonImg01;

  @NonNull
  public final TextView rbButtonText01;

  @NonNull
  public final TextView rbButtonText02;

  /**
   * Stored as the project's own MabangPullToRefresh type, so callers can use its members without
   * casting.
   */
  @NonNull
  public final MabangPullToRefresh rbPullRefreshListview;

  @NonNull
  public final TextView rbRefundtoselfButton;

  @NonNull
  public final LinearLayout rbRefundtoselfLinearLayout;

  @NonNull
  public final LinearLayout recommendHavedata;

  /**
   * Private: instances come only from bind, which guarantees that no field is null.
   */
  private ActivityRecommendBusinessHallBinding(@NonNull LinearLayout rootView,
      @NonNull View meshpointBlackBgview, @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId,
      @NonNull LinearLayout rbButton01, @NonNull ImageView rbButtonImg01,
      @NonNull TextView rbButtonText01, @NonNull TextView rbButtonText02,
      @NonNull MabangPullToRefresh rbPullRefreshListview, @NonNull TextView rbRefundtoselfButton,
      @NonNull LinearLayout rbRefundtoselfLinearLayout, @NonNull LinearLayout recommendHavedata) {
    this.rootView = rootView;
    this.meshpointBlackBgview = meshpointBlackBgview;
    this.noDataInterfaceId = noDataInterfaceId;
    this.rbButton01 = rbButton01;
    this.rbButtonImg01 = rbButtonImg01;
    this.rbButtonText01 = rbButtonText01;
    this.rbButtonText02 = rbButtonText02;
    this.rbPullRefreshListview = rbPullRefreshListview;
    this.rbRefundtoselfButton = rbRefundtoselfButton;
    this.rbRefundtoselfLinearLayout = rbRefundtoselfLinearLayout;
    this.recommendHavedata = recommendHavedata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBusinessHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBusinessHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here, because attachToRoot is false.
    // Attaching happens below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_recommend_business_hall, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBusinessHallBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so when the block is left early, id still holds the
    // view that was not found.
    missingId: {
      id = R.id.meshpoint_black_bgview;
      View meshpointBlackBgview = rootView.findViewById(id);
      if (meshpointBlackBgview == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // Called only after the included view was found. The resulting binding replaces the raw view
      // in the constructor call.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.rb_button01;
      LinearLayout rbButton01 = rootView.findViewById(id);
      if (rbButton01 == null) {
        break missingId;
      }

      id = R.id.rb_button_img_01;
      ImageView rbButtonImg01 = rootView.findViewById(id);
      if (rbButtonImg01 == null) {
        break missingId;
      }

      id = R.id.rb_button_text_01;
      TextView rbButtonText01 = rootView.findViewById(id);
      if (rbButtonText01 == null) {
        break missingId;
      }

      id = R.id.rb_button_text_02;
      TextView rbButtonText02 = rootView.findViewById(id);
      if (rbButtonText02 == null) {
        break missingId;
      }

      id = R.id.rb_pull_refresh_listview;
      MabangPullToRefresh rbPullRefreshListview = rootView.findViewById(id);
      if (rbPullRefreshListview == null) {
        break missingId;
      }

      id = R.id.rb_refundtoself_button;
      TextView rbRefundtoselfButton = rootView.findViewById(id);
      if (rbRefundtoselfButton == null) {
        break missingId;
      }

      id = R.id.rb_refundtoself_LinearLayout;
      LinearLayout rbRefundtoselfLinearLayout = rootView.findViewById(id);
      if (rbRefundtoselfLinearLayout == null) {
        break missingId;
      }

      id = R.id.recommend_havedata;
      LinearLayout recommendHavedata = rootView.findViewById(id);
      if (recommendHavedata == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityRecommendBusinessHallBinding((LinearLayout) rootView, meshpointBlackBgview,
          binding_noDataInterfaceId, rbButton01, rbButtonImg01, rbButtonText01, rbButtonText02,
          rbPullRefreshListview, rbRefundtoselfButton, rbRefundtoselfLinearLayout,
          recommendHavedata);
    }
    // getResourceName gives the full package:type/entry name, for example ending in
    // id/recommend_havedata, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
