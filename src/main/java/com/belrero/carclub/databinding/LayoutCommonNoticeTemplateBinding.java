/*
 * Exposes the seven child views of the layout_common_notice_template layout, rooted in a
 * LinearLayout, as final public fields. Callers either inflate the layout, optionally under a
 * parent, or bind a tree they already have; both routes end in bind. bind resolves the ids in
 * field order and constructs the binding only once all of them are present. Because the lookups
 * run in a fixed order, a tree missing several views reports only the first of them, starting from
 * commonNoticeBottomLine.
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
import com.belrero.carclub.widget.VerticalScrollView;

public final class LayoutCommonNoticeTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View commonNoticeBottomLine;

  @NonNull
  public final ImageView commonNoticeClose;

  @NonNull
  public final TextView commonNoticeContent;

  @NonNull
  public final ImageView commonNoticeIcon;

  @NonNull
  public final LinearLayout commonNoticeLayout;

  @NonNull
  public final LinearLayout commonNoticeLayoutOneNotice;

  /**
   * Typed as VerticalScrollView, and bind assigns the findViewById result to that type. A view
   * with this id of an unrelated class would therefore fail with ClassCastException.
   */
  @NonNull
  public final VerticalScrollView viewFlipper;

  private LayoutCommonNoticeTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull View commonNoticeBottomLine, @NonNull ImageView commonNoticeClose,
      @NonNull TextView commonNoticeContent, @NonNull ImageView commonNoticeIcon,
      @NonNull LinearLayout commonNoticeLayout, @NonNull LinearLayout commonNoticeLayoutOneNotice,
      @NonNull VerticalScrollView viewFlipper) {
    this.rootView = rootView;
    this.commonNoticeBottomLine = commonNoticeBottomLine;
    this.commonNoticeClose = commonNoticeClose;
    this.commonNoticeContent = commonNoticeContent;
    this.commonNoticeIcon = commonNoticeIcon;
    this.commonNoticeLayout = commonNoticeLayout;
    this.commonNoticeLayoutOneNotice = commonNoticeLayoutOneNotice;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoticeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout is inflated on its own and not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoticeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_notice_template, parent, false);
    // Attachment happens here rather than inside inflate, which was told not to attach.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoticeTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup first stores its id. For example, if commonNoticeIcon is absent after the
      // three views before it were found, id is R.id.commonNoticeIcon when the block is left.
      id = R.id.commonNoticeBottomLine;
      View commonNoticeBottomLine = rootView.findViewById(id);
      if (commonNoticeBottomLine == null) {
        break missingId;
      }

      id = R.id.commonNoticeClose;
      ImageView commonNoticeClose = rootView.findViewById(id);
      if (commonNoticeClose == null) {
        break missingId;
      }

      id = R.id.commonNoticeContent;
      TextView commonNoticeContent = rootView.findViewById(id);
      if (commonNoticeContent == null) {
        break missingId;
      }

      id = R.id.commonNoticeIcon;
      ImageView commonNoticeIcon = rootView.findViewById(id);
      if (commonNoticeIcon == null) {
        break missingId;
      }

      id = R.id.commonNoticeLayout;
      LinearLayout commonNoticeLayout = rootView.findViewById(id);
      if (commonNoticeLayout == null) {
        break missingId;
      }

      id = R.id.commonNoticeLayoutOneNotice;
      LinearLayout commonNoticeLayoutOneNotice = rootView.findViewById(id);
      if (commonNoticeLayoutOneNotice == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      VerticalScrollView viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All seven lookups succeeded here, and the root must itself be a LinearLayout or this cast
      // throws ClassCastException.
      return new LayoutCommonNoticeTemplateBinding((LinearLayout) rootView, commonNoticeBottomLine,
          commonNoticeClose, commonNoticeContent, commonNoticeIcon, commonNoticeLayout,
          commonNoticeLayoutOneNotice, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
