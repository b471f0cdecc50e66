/*
 * Binds the layout_refund layout, rooted at a RelativeLayout, to seven children: a Button, a
 * GridView, an EditText, an ImageView, two TextViews and a LinearLayout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every child by id in a fixed order
 * and constructs the binding only if all seven are found. The first lookup that returns null stops
 * the search, and a NullPointerException reports that view's resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button refundButton;

  @NonNull
  public final GridView refundCustomGirdview;

  @NonNull
  public final EditText refundEditTextMessage;

  @NonNull
  public final ImageView refundIamgeClose;

  @NonNull
  public final TextView refundIsMsg;

  @NonNull
  public final LinearLayout refundIsPrompt;

  @NonNull
  public final TextView refundTextNum;

  private LayoutRefundBinding(@NonNull RelativeLayout rootView, @NonNull Button refundButton,
      @NonNull GridView refundCustomGirdview, @NonNull EditText refundEditTextMessage,
      @NonNull ImageView refundIamgeClose, @NonNull TextView refundIsMsg,
      @NonNull LinearLayout refundIsPrompt, @NonNull TextView refundTextNum) {
    this.rootView = rootView;
    this.refundButton = refundButton;
    this.refundCustomGirdview = refundCustomGirdview;
    this.refundEditTextMessage = refundEditTextMessage;
    this.refundIamgeClose = refundIamgeClose;
    this.refundIsMsg = refundIsMsg;
    this.refundIsPrompt = refundIsPrompt;
    this.refundTextNum = refundTextNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to addView below. The parent, if given, is used only to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_refund, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, grid view, message edit text, close image, message text, prompt layout,
    // then number text. id is updated before each lookup, so if, say, the grid view and the number
    // text are both missing, only refund_custom_girdview is reported.
    missingId: {
      id = R.id.refund_button;
      Button refundButton = rootView.findViewById(id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.refund_custom_girdview;
      GridView refundCustomGirdview = rootView.findViewById(id);
      if (refundCustomGirdview == null) {
        break missingId;
      }

      id = R.id.refund_editText_message;
      EditText refundEditTextMessage = rootView.findViewById(id);
      if (refundEditTextMessage == null) {
        break missingId;
      }

      id = R.id.refund_iamge_close;
      ImageView refundIamgeClose = rootView.findViewById(id);
      if (refundIamgeClose == null) {
        break missingId;
      }

      id = R.id.refund_is_msg;
      TextView refundIsMsg = rootView.findViewById(id);
      if (refundIsMsg == null) {
        break missingId;
      }

      id = R.id.refund_is_prompt;
      LinearLayout refundIsPrompt = rootView.findViewById(id);
      if (refundIsPrompt == null) {
        break missingId;
      }

      id = R.id.refund_text_num;
      TextView refundTextNum = rootView.findViewById(id);
      if (refundTextNum == null) {
        break missingId;
      }

      // All seven children were found. The cast requires the root to be a RelativeLayout, or it
      // throws ClassCastException.
      return new LayoutRefundBinding((RelativeLayout) rootView, refundButton, refundCustomGirdview,
          refundEditTextMessage, refundIamgeClose, refundIsMsg, refundIsPrompt, refundTextNum);
    }
    // id still holds the lookup that failed. getResourceName gives its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
