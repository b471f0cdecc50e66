/*
 * Provides typed fields for the item_washcar_gridview layout: a RelativeLayout root with a plain
 * ImageView and a RoundImageView. inflate creates the views and hands the root to bind. bind
 * fetches both children by ID, rejects a tree missing either one, and builds an instance that
 * cannot be changed afterwards.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemWashcarGridviewBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind's cast requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView washcarGridviewDel;

  @NonNull
  public final RoundImageView washcarGridviewIv;

  /**
   * Only bind calls this, with both children already confirmed non-null.
   */
  private ItemWashcarGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView washcarGridviewDel, @NonNull RoundImageView washcarGridviewIv) {
    this.rootView = rootView;
    this.washcarGridviewDel = washcarGridviewDel;
    this.washcarGridviewIv = washcarGridviewIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params. The caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root rather than parent. parent still
    // supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_washcar_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarGridviewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // washcar_gridview_del is checked before washcar_gridview_iv, so a tree missing both reports
      // the del ID.
      id = R.id.washcar_gridview_del;
      ImageView washcarGridviewDel = rootView.findViewById(id);
      if (washcarGridviewDel == null) {
        break missingId;
      }

      id = R.id.washcar_gridview_iv;
      // Assigning to RoundImageView throws ClassCastException if the view with this ID is of
      // another class.
      RoundImageView washcarGridviewIv = rootView.findViewById(id);
      if (washcarGridviewIv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw.
      return new ItemWashcarGridviewBinding((RelativeLayout) rootView, washcarGridviewDel,
          washcarGridviewIv);
    }
    // The message gives the resource name of the first missing view, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
