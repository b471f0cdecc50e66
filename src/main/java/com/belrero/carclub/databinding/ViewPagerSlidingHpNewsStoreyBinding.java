/*
 * Binds view_pager_sliding_hp_news_storey, whose RelativeLayout root is also exposed as textRL and
 * which holds one required TextView.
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

public final class ViewPagerSlidingHpNewsStoreyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind sets this field to the root itself, so textRL and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout textRL;

  @NonNull
  public final TextView textView;

  private ViewPagerSlidingHpNewsStoreyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout textRL, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textRL = textRL;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerSlidingHpNewsStoreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerSlidingHpNewsStoreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_sliding_hp_news_storey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerSlidingHpNewsStoreyBinding bind(@NonNull View rootView) {
    // With only one view to look up, no labelled block is needed. The root is cast to
    // RelativeLayout first, so a root of another type fails before the textView check is made.
    RelativeLayout textRL = (RelativeLayout) rootView;

    int id = R.id.textView;
    TextView textView = rootView.findViewById(id);
    if (textView == null) {
      // Example: when there is no textView child, the message is the fixed prefix followed by the
      // full resource name of R.id.textView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewPagerSlidingHpNewsStoreyBinding((RelativeLayout) rootView, textRL, textView);
  }
}
