/*
 * Binds the fm_small_video layout, a LinearLayout root holding an OverScrollLayout and a plain
 * View, to typed fields. inflate loads the layout and hands the root to bind, which looks up both
 * ids and throws a NullPointerException naming the first one not found.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.FM.view.OverScrollLayout;
import com.belrero.carclub.R;

public final class FmSmallVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OverScrollLayout fmSmallVideoOsl;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View itemMainArticleBottomLine;

  private FmSmallVideoBinding(@NonNull LinearLayout rootView,
      @NonNull OverScrollLayout fmSmallVideoOsl, @NonNull View itemMainArticleBottomLine) {
    this.rootView = rootView;
    this.fmSmallVideoOsl = fmSmallVideoOsl;
    this.itemMainArticleBottomLine = itemMainArticleBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent, as bind needs.
    View root = inflater.inflate(R.layout.fm_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSmallVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.fm_small_video_osl;
      // Assigning the generic findViewById result throws ClassCastException if the view with this
      // id is not an OverScrollLayout.
      OverScrollLayout fmSmallVideoOsl = rootView.findViewById(id);
      if (fmSmallVideoOsl == null) {
        break missingId;
      }

      id = R.id.item_main_article_bottom_line;
      View itemMainArticleBottomLine = rootView.findViewById(id);
      if (itemMainArticleBottomLine == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other type throws ClassCastException.
      return new FmSmallVideoBinding((LinearLayout) rootView, fmSmallVideoOsl,
          itemMainArticleBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
