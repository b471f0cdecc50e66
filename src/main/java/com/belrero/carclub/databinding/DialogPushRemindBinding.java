/*
 * Binds the dialog_push_remind layout, rooted in a CornerView, to typed fields for its content
 * image and its left and right text buttons. inflate builds the tree and calls bind, which checks
 * the three ids in order. bind returns a binding that holds final references, so later code reads
 * the views without further lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CornerView;

public final class DialogPushRemindBinding implements ViewBinding {
  @NonNull
  private final CornerView rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  private DialogPushRemindBinding(@NonNull CornerView rootView, @NonNull ImageView contentIv,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public CornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut gives a detached root; passing no parent also means there are no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_push_remind, parent, false);
    // addView attaches the root after inflation, because the inflater was told not to, so parent
    // must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_iv;
      // If content_iv is found but left_btn is missing, the break leaves id at left_btn, and that
      // name is the one reported.
      ImageView contentIv = (ImageView) rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = (TextView) rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = (TextView) rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // Casting the root to CornerView throws ClassCastException if the layout's top element is a
      // different class.
      return new DialogPushRemindBinding((CornerView) rootView, contentIv, leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
