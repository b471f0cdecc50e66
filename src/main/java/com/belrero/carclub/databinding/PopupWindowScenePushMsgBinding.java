/*
 * Binds the scene push message popup layout, whose root is a ShadowLayout, to typed references for
 * its five child views. Both inflate overloads inflate the layout and pass the root to bind, which
 * is also the entry point when the view already exists. bind looks up each child by ID and hands
 * them to the private constructor. If any lookup fails, bind throws a NullPointerException naming
 * that ID, so an instance only exists when all five views were found.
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
import androidx.viewbinding.ViewBinding;

import com.aliyun.apsara.alivclittlevideo.view.CircleProgressBar;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.ShadowLayout;

public final class PopupWindowScenePushMsgBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a ShadowLayout
   * rather than a plain View.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView scenePushMsgContent;

  @NonNull
  public final ImageView scenePushMsgIcon;

  @NonNull
  public final CircleProgressBar scenePushMsgShowTimesPb;

  @NonNull
  public final TextView scenePushMsgTitle;

  @NonNull
  public final RelativeLayout scenePushMsgWholeRl;

  private PopupWindowScenePushMsgBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView scenePushMsgContent, @NonNull ImageView scenePushMsgIcon,
      @NonNull CircleProgressBar scenePushMsgShowTimesPb, @NonNull TextView scenePushMsgTitle,
      @NonNull RelativeLayout scenePushMsgWholeRl) {
    this.rootView = rootView;
    this.scenePushMsgContent = scenePushMsgContent;
    this.scenePushMsgIcon = scenePushMsgIcon;
    this.scenePushMsgShowTimesPb = scenePushMsgShowTimesPb;
    this.scenePushMsgTitle = scenePushMsgTitle;
    this.scenePushMsgWholeRl = scenePushMsgWholeRl;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowScenePushMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowScenePushMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it, and
    // attaching is done separately below; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.popup_window_scene_push_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowScenePushMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // Lookups run in field order, and the block is left at the first one that returns null. For
    // example, if the title is absent, id ends as R.id.scene_push_msg_title, and only that name is
    // reported even if the last view is absent too.
    missingId: {
      id = R.id.scene_push_msg_content;
      TextView scenePushMsgContent = rootView.findViewById(id);
      if (scenePushMsgContent == null) {
        break missingId;
      }

      id = R.id.scene_push_msg_icon;
      ImageView scenePushMsgIcon = rootView.findViewById(id);
      if (scenePushMsgIcon == null) {
        break missingId;
      }

      id = R.id.scene_push_msg_show_times_pb;
      CircleProgressBar scenePushMsgShowTimesPb = rootView.findViewById(id);
      if (scenePushMsgShowTimesPb == null) {
        break missingId;
      }

      id = R.id.scene_push_msg_title;
      TextView scenePushMsgTitle = rootView.findViewById(id);
      if (scenePushMsgTitle == null) {
        break missingId;
      }

      id = R.id.scene_push_msg_whole_rl;
      RelativeLayout scenePushMsgWholeRl = rootView.findViewById(id);
      if (scenePushMsgWholeRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ShadowLayout.
      return new PopupWindowScenePushMsgBinding((ShadowLayout) rootView, scenePushMsgContent,
          scenePushMsgIcon, scenePushMsgShowTimesPb, scenePushMsgTitle, scenePushMsgWholeRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
