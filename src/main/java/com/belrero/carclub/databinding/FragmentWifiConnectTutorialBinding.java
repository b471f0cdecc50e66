/*
 * Gives typed access to the ten required views of the fragment_wifi_connect_tutorial layout, whose
 * root must be a ConstraintLayout. The inflate overloads create the tree and pass its root to
 * bind, which finds each view by id in declared order and hands them to the private constructor.
 * If an id is missing, bind throws a NullPointerException carrying that id's resource name, so an
 * existing binding never has a null field.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentWifiConnectTutorialBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this holds the view passed to bind, and any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConnectWifi;

  @NonNull
  public final TextView btnConnectWifi1;

  @NonNull
  public final TextView btnUseRecorder;

  @NonNull
  public final TextView btnUseRecorder1;

  @NonNull
  public final LinearLayout llConnectWifiFailedLayout;

  @NonNull
  public final LinearLayout llConnectWifiLayout;

  @NonNull
  public final TextView tvBindWifiInitPwd;

  @NonNull
  public final TextView tvBindWifiName;

  @NonNull
  public final TextView wifiNotFoundTv1;

  @NonNull
  public final TextView wifiNotFoundTv2;

  /**
   * Private: only bind calls it, with all ten views already checked. The first four arguments
   * after the root are all TextViews, so a swapped order would compile and silently mislabel
   * fields.
   */
  private FragmentWifiConnectTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConnectWifi, @NonNull TextView btnConnectWifi1,
      @NonNull TextView btnUseRecorder, @NonNull TextView btnUseRecorder1,
      @NonNull LinearLayout llConnectWifiFailedLayout, @NonNull LinearLayout llConnectWifiLayout,
      @NonNull TextView tvBindWifiInitPwd, @NonNull TextView tvBindWifiName,
      @NonNull TextView wifiNotFoundTv1, @NonNull TextView wifiNotFoundTv2) {
    this.rootView = rootView;
    this.btnConnectWifi = btnConnectWifi;
    this.btnConnectWifi1 = btnConnectWifi1;
    this.btnUseRecorder = btnUseRecorder;
    this.btnUseRecorder1 = btnUseRecorder1;
    this.llConnectWifiFailedLayout = llConnectWifiFailedLayout;
    this.llConnectWifiLayout = llConnectWifiLayout;
    this.tvBindWifiInitPwd = tvBindWifiInitPwd;
    this.tvBindWifiName = tvBindWifiName;
    this.wifiNotFoundTv1 = wifiNotFoundTv1;
    this.wifiNotFoundTv2 = wifiNotFoundTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiConnectTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiConnectTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, which bind
    // needs. parent only supplies LayoutParams here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_wifi_connect_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiConnectTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed check breaks to the code after this block with id still set to the id just
    // tried. Views after the first missing one are never looked up.
    missingId: {
      id = R.id.btn_connect_wifi;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a TextView throws ClassCastException instead of reaching the missing-id path.
      TextView btnConnectWifi = rootView.findViewById(id);
      if (btnConnectWifi == null) {
        break missingId;
      }

      id = R.id.btn_connect_wifi1;
      TextView btnConnectWifi1 = rootView.findViewById(id);
      if (btnConnectWifi1 == null) {
        break missingId;
      }

      id = R.id.btn_use_recorder;
      TextView btnUseRecorder = rootView.findViewById(id);
      if (btnUseRecorder == null) {
        break missingId;
      }

      id = R.id.btn_use_recorder1;
      TextView btnUseRecorder1 = rootView.findViewById(id);
      if (btnUseRecorder1 == null) {
        break missingId;
      }

      id = R.id.ll_connect_wifi_failed_layout;
      LinearLayout llConnectWifiFailedLayout = rootView.findViewById(id);
      if (llConnectWifiFailedLayout == null) {
        break missingId;
      }

      id = R.id.ll_connect_wifi_layout;
      LinearLayout llConnectWifiLayout = rootView.findViewById(id);
      if (llConnectWifiLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_wifi_init_pwd;
      TextView tvBindWifiInitPwd = rootView.findViewById(id);
      if (tvBindWifiInitPwd == null) {
        break missingId;
      }

      id = R.id.tv_bind_wifi_name;
      TextView tvBindWifiName = rootView.findViewById(id);
      if (tvBindWifiName == null) {
        break missingId;
      }

      id = R.id.wifi_not_found_tv1;
      TextView wifiNotFoundTv1 = rootView.findViewById(id);
      if (wifiNotFoundTv1 == null) {
        break missingId;
      }

      id = R.id.wifi_not_found_tv2;
      TextView wifiNotFoundTv2 = rootView.findViewById(id);
      if (wifiNotFoundTv2 == null) {
        break missingId;
      }

      return new FragmentWifiConnectTutorialBinding((ConstraintLayout) rootView, btnConnectWifi,
          btnConnectWifi1, btnUseRecorder, btnUseRecorder1, llConnectWifiFailedLayout,
          llConnectWifiLayout, tvBindWifiInitPwd, tvBindWifiName, wifiNotFoundTv1, wifiNotFoundTv2);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception message
    // identifies the view, for example with a name ending in id/btn_connect_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
