/*
 * Wraps the activity_open_card_write_data layout in typed references: image and text views, a
 * FrameLayout, and a nested TabActionbarBinding for the view at tab_actionbar_id. inflate creates
 * the tree, and bind resolves each ID in turn, throwing on the first missing view. For the nested
 * part, bind first checks that the view exists, then passes it to TabActionbarBinding.bind. The
 * field therefore holds a binding object rather than a View.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityOpenCardWriteDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseMessageTitleBg;

  @NonNull
  public final TextView openCardBaseTv;

  @NonNull
  public final ImageView openCardShangchuanIv;

  @NonNull
  public final TextView openCardShangchuanTv;

  @NonNull
  public final FrameLayout openCardWriteDataFl;

  /**
   * Unlike the other fields this is a binding rather than a view; the view it wraps comes from the
   * tab_actionbar_id lookup in bind.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityOpenCardWriteDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baseMessageTitleBg, @NonNull TextView openCardBaseTv,
      @NonNull ImageView openCardShangchuanIv, @NonNull TextView openCardShangchuanTv,
      @NonNull FrameLayout openCardWriteDataFl, @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.baseMessageTitleBg = baseMessageTitleBg;
    this.openCardBaseTv = openCardBaseTv;
    this.openCardShangchuanIv = openCardShangchuanIv;
    this.openCardShangchuanTv = openCardShangchuanTv;
    this.openCardWriteDataFl = openCardWriteDataFl;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenCardWriteDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCardWriteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; passing false to the inflater keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_open_card_write_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenCardWriteDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run from base_message_title_bg to tab_actionbar_id; id ends up holding the first one
    // that returned null.
    missingId: {
      id = R.id.base_message_title_bg;
      ImageView baseMessageTitleBg = rootView.findViewById(id);
      if (baseMessageTitleBg == null) {
        break missingId;
      }

      id = R.id.open_card_base_tv;
      TextView openCardBaseTv = rootView.findViewById(id);
      if (openCardBaseTv == null) {
        break missingId;
      }

      id = R.id.open_card_shangchuan_iv;
      ImageView openCardShangchuanIv = rootView.findViewById(id);
      if (openCardShangchuanIv == null) {
        break missingId;
      }

      id = R.id.open_card_shangchuan_tv;
      TextView openCardShangchuanTv = rootView.findViewById(id);
      if (openCardShangchuanTv == null) {
        break missingId;
      }

      id = R.id.open_card_write_data_fl;
      FrameLayout openCardWriteDataFl = rootView.findViewById(id);
      if (openCardWriteDataFl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      // Looked up as a plain View, because only its presence is checked here; typed access to its
      // contents comes from the nested binding made next.
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Runs only after the null check, so TabActionbarBinding.bind never gets null from here;
      // nothing here catches an exception it throws, so any such exception leaves this bind
      // unchanged.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityOpenCardWriteDataBinding((LinearLayout) rootView, baseMessageTitleBg,
          openCardBaseTv, openCardShangchuanIv, openCardShangchuanTv, openCardWriteDataFl,
          binding_tabActionbarId);
    }
    // Only the six direct lookups in this block set id; an exception from the nested binding does
    // not reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
