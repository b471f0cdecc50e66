/*
 * Holds typed references to the views of a news-list row whose root is a ConstraintLayout. Both
 * inflate overloads create the row and pass its root to bind. bind finds each child by id, then
 * either returns the holder or throws an exception naming the first view it could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.util.CircleImageView;

public final class ItemFragmentHpNewsRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView hpNewsRvImageIv;

  @NonNull
  public final View hpNewsRvSplitLine;

  @NonNull
  public final TextView hpNewsRvTitleTv;

  @NonNull
  public final CircleImageView hpNewsRvVideoIv;

  private ItemFragmentHpNewsRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView hpNewsRvImageIv, @NonNull View hpNewsRvSplitLine,
      @NonNull TextView hpNewsRvTitleTv, @NonNull CircleImageView hpNewsRvVideoIv) {
    this.rootView = rootView;
    this.hpNewsRvImageIv = hpNewsRvImageIv;
    this.hpNewsRvSplitLine = hpNewsRvSplitLine;
    this.hpNewsRvTitleTv = hpNewsRvTitleTv;
    this.hpNewsRvVideoIv = hpNewsRvVideoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentHpNewsRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHpNewsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attach stays false so
    // the call returns the row's root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_fragment_hp_news_rv, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHpNewsRvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set to that
    // view. If the title and video views were both absent, the message would name
    // hp_news_rv_title_tv.
    missingId: {
      id = R.id.hp_news_rv_image_iv;
      RoundImageView hpNewsRvImageIv = rootView.findViewById(id);
      if (hpNewsRvImageIv == null) {
        break missingId;
      }

      id = R.id.hp_news_rv_split_line;
      View hpNewsRvSplitLine = rootView.findViewById(id);
      if (hpNewsRvSplitLine == null) {
        break missingId;
      }

      id = R.id.hp_news_rv_title_tv;
      TextView hpNewsRvTitleTv = rootView.findViewById(id);
      if (hpNewsRvTitleTv == null) {
        break missingId;
      }

      id = R.id.hp_news_rv_video_iv;
      CircleImageView hpNewsRvVideoIv = rootView.findViewById(id);
      if (hpNewsRvVideoIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemFragmentHpNewsRvBinding((ConstraintLayout) rootView, hpNewsRvImageIv,
          hpNewsRvSplitLine, hpNewsRvTitleTv, hpNewsRvVideoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
