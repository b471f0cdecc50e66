/*
 * Holds typed references to four child views of a layout whose root is a NestedScrollView: three
 * TextViews and an ImageView. inflate creates the tree and hands the root to bind. bind looks up
 * each child by ID, throws on the first one missing, and otherwise builds the instance through the
 * private constructor.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * 绑定微信activity
 */
public final class ActivityBindWxBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot; bind obtains it by casting its argument to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * 绑定微信button
   */
  @NonNull
  public final TextView bindWxTv;

  /**
   * 描述文字
   */
  @NonNull
  public final TextView descTv;

  /**
   * 微信公众号
   */
  @NonNull
  public final TextView etcChebaoTv;

  /**
   * 微信公众号二维码imageView
   */
  @NonNull
  public final ImageView etcOfficialAccountIv;

  private ActivityBindWxBinding(@NonNull NestedScrollView rootView, @NonNull TextView bindWxTv,
      @NonNull TextView descTv, @NonNull TextView etcChebaoTv,
      @NonNull ImageView etcOfficialAccountIv) {
    this.rootView = rootView;
    this.bindWxTv = bindWxTv;
    this.descTv = descTv;
    this.etcChebaoTv = etcChebaoTv;
    this.etcOfficialAccountIv = etcOfficialAccountIv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the NestedScrollView root that
    // bind casts; addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // Any null lookup exits here with id set to that view's ID, e.g. R.id.etc_chebao_tv when
    // bind_wx_tv and desc_tv were found but it was not.
    missingId: {
      id = R.id.bind_wx_tv;
      TextView bindWxTv = rootView.findViewById(id);
      if (bindWxTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.etc_chebao_tv;
      TextView etcChebaoTv = rootView.findViewById(id);
      if (etcChebaoTv == null) {
        break missingId;
      }

      id = R.id.etc_official_account_iv;
      ImageView etcOfficialAccountIv = rootView.findViewById(id);
      if (etcOfficialAccountIv == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; a different root class throws
      // ClassCastException once all four children were found.
      return new ActivityBindWxBinding((NestedScrollView) rootView, bindWxTv, descTv, etcChebaoTv,
          etcOfficialAccountIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
