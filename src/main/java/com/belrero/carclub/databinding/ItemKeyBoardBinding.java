/*
 * Binds the item_key_board layout, whose RelativeLayout root holds a RelativeLayout with ID rl_del
 * and a TextView with ID tv_key. inflate builds the layout and delegates to bind, which must find
 * both children before it returns a binding and otherwise throws naming the missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemKeyBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final TextView tvKey;

  private ItemKeyBoardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlDel,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.rlDel = rlDel;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rl_del is looked up first, so when both views are absent the exception names rl_del.
      RelativeLayout rlDel = (RelativeLayout) rootView.findViewById(R.id.rl_del);
      if (rlDel == null) {
        id = R.id.rl_del;
        break missingId;
      }

      TextView tvKey = (TextView) rootView.findViewById(R.id.tv_key);
      if (tvKey == null) {
        id = R.id.tv_key;
        break missingId;
      }

      // The root is cast to RelativeLayout only here. A root of another type passes the lookups
      // above but fails this cast with a ClassCastException.
      return new ItemKeyBoardBinding((RelativeLayout) rootView, rlDel, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
