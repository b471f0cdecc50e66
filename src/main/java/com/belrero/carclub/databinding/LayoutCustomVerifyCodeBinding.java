/*
 * Binds the layout_custom_verify_code layout: a RelativeLayout root holding an EditText, a
 * LinearLayout and five TextViews numbered one to five. Each inflate overload produces the tree
 * and passes it to bind. bind finds the views in the order etCode, llCode, then tvCode1 to
 * tvCode5, and stops at the first one that is missing. The class only stores these references; it
 * sets no text and adds no listeners itself.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutCustomVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  private LayoutCustomVerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout llCode, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvCode5) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llCode = llCode;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_custom_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      // The five numbered TextViews are checked in ascending order. If tv_code3 and tv_code5 are
      // both absent, id is R.id.tv_code3 at the break, and that is the view reported.
      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = rootView.findViewById(id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView tvCode3 = rootView.findViewById(id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView tvCode4 = rootView.findViewById(id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      TextView tvCode5 = rootView.findViewById(id);
      if (tvCode5 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A tree whose root is another type fails here with
      // ClassCastException, after all seven lookups have succeeded.
      return new LayoutCustomVerifyCodeBinding((RelativeLayout) rootView, etCode, llCode, tvCode1,
          tvCode2, tvCode3, tvCode4, tvCode5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
