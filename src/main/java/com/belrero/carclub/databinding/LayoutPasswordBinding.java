/*
 * Binds the layout_password layout, rooted at a LinearLayout, to twelve typed fields: six
 * FrameLayouts and six ImageViews numbered 0 to 5. Either inflate overload inflates the layout and
 * delegates to bind. bind finds each child by id and constructs the binding only when all twelve
 * lookups succeed. A failed lookup ends the search at once and raises a NullPointerException
 * naming that id, so a layout missing one of these views fails at bind time rather than later,
 * when a field is first used.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields whose names end in the same digit share an index from 0 to 5. This class only stores
   * them and sets up no relation between a FrameLayout and the ImageView with the same number.
   */
  @NonNull
  public final FrameLayout passwordFl0;

  @NonNull
  public final FrameLayout passwordFl1;

  @NonNull
  public final FrameLayout passwordFl2;

  @NonNull
  public final FrameLayout passwordFl3;

  @NonNull
  public final FrameLayout passwordFl4;

  @NonNull
  public final FrameLayout passwordFl5;

  @NonNull
  public final ImageView passwordIv0;

  @NonNull
  public final ImageView passwordIv1;

  @NonNull
  public final ImageView passwordIv2;

  @NonNull
  public final ImageView passwordIv3;

  @NonNull
  public final ImageView passwordIv4;

  @NonNull
  public final ImageView passwordIv5;

  private LayoutPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout passwordFl0, @NonNull FrameLayout passwordFl1,
      @NonNull FrameLayout passwordFl2, @NonNull FrameLayout passwordFl3,
      @NonNull FrameLayout passwordFl4, @NonNull FrameLayout passwordFl5,
      @NonNull ImageView passwordIv0, @NonNull ImageView passwordIv1,
      @NonNull ImageView passwordIv2, @NonNull ImageView passwordIv3,
      @NonNull ImageView passwordIv4, @NonNull ImageView passwordIv5) {
    this.rootView = rootView;
    this.passwordFl0 = passwordFl0;
    this.passwordFl1 = passwordFl1;
    this.passwordFl2 = passwordFl2;
    this.passwordFl3 = passwordFl3;
    this.passwordFl4 = passwordFl4;
    this.passwordFl5 = passwordFl5;
    this.passwordIv0 = passwordIv0;
    this.passwordIv1 = passwordIv1;
    this.passwordIv2 = passwordIv2;
    this.passwordIv3 = passwordIv3;
    this.passwordIv4 = passwordIv4;
    this.passwordIv5 = passwordIv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. The parent only informs the root's layout params, and the
    // optional attachment is done by addView below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.layout_password, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from password_fl_0 to password_fl_5, then from password_iv_0 to password_iv_5,
    // with id updated before each. For example, if both password_fl_3 and password_iv_1 are
    // absent, the error names password_fl_3, because it is checked first and the search stops
    // there.
    missingId: {
      id = R.id.password_fl_0;
      FrameLayout passwordFl0 = rootView.findViewById(id);
      if (passwordFl0 == null) {
        break missingId;
      }

      id = R.id.password_fl_1;
      FrameLayout passwordFl1 = rootView.findViewById(id);
      if (passwordFl1 == null) {
        break missingId;
      }

      id = R.id.password_fl_2;
      FrameLayout passwordFl2 = rootView.findViewById(id);
      if (passwordFl2 == null) {
        break missingId;
      }

      id = R.id.password_fl_3;
      FrameLayout passwordFl3 = rootView.findViewById(id);
      if (passwordFl3 == null) {
        break missingId;
      }

      id = R.id.password_fl_4;
      FrameLayout passwordFl4 = rootView.findViewById(id);
      if (passwordFl4 == null) {
        break missingId;
      }

      id = R.id.password_fl_5;
      FrameLayout passwordFl5 = rootView.findViewById(id);
      if (passwordFl5 == null) {
        break missingId;
      }

      id = R.id.password_iv_0;
      ImageView passwordIv0 = rootView.findViewById(id);
      if (passwordIv0 == null) {
        break missingId;
      }

      id = R.id.password_iv_1;
      ImageView passwordIv1 = rootView.findViewById(id);
      if (passwordIv1 == null) {
        break missingId;
      }

      id = R.id.password_iv_2;
      ImageView passwordIv2 = rootView.findViewById(id);
      if (passwordIv2 == null) {
        break missingId;
      }

      id = R.id.password_iv_3;
      ImageView passwordIv3 = rootView.findViewById(id);
      if (passwordIv3 == null) {
        break missingId;
      }

      id = R.id.password_iv_4;
      ImageView passwordIv4 = rootView.findViewById(id);
      if (passwordIv4 == null) {
        break missingId;
      }

      id = R.id.password_iv_5;
      ImageView passwordIv5 = rootView.findViewById(id);
      if (passwordIv5 == null) {
        break missingId;
      }

      // All twelve children were found. The cast requires the root to be a LinearLayout, or it
      // throws ClassCastException.
      return new LayoutPasswordBinding((LinearLayout) rootView, passwordFl0, passwordFl1,
          passwordFl2, passwordFl3, passwordFl4, passwordFl5, passwordIv0, passwordIv1, passwordIv2,
          passwordIv3, passwordIv4, passwordIv5);
    }
    // Turns the numeric id that was left from the failed lookup into its package:type/entry name,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
