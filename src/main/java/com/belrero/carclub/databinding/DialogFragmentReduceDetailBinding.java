/*
 * Holds typed references to the three required children of the dialog_fragment_reduce_detail
 * layout, which has a RelativeLayout root: a close ImageView and two TextViews. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere. bind looks up each child by ID and either returns a populated instance or
 * throws, naming the first ID it could not find. The fields are final and set once, so the binding
 * keeps the views that were found when bind ran.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogFragmentReduceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final TextView reduceDetailContentTv;

  @NonNull
  public final TextView reduceDetailTitleTv;

  private DialogFragmentReduceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtnIv, @NonNull TextView reduceDetailContentTv,
      @NonNull TextView reduceDetailTitleTv) {
    this.rootView = rootView;
    this.closeBtnIv = closeBtnIv;
    this.reduceDetailContentTv = reduceDetailContentTv;
    this.reduceDetailTitleTv = reduceDetailTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply only layout parameters. Attaching
    // happens in the branch below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_reduce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReduceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id at
    // the first view that was not found. For example, if close_btn_iv exists but
    // reduce_detail_content_tv does not, the exception names reduce_detail_content_tv.
    missingId: {
      id = R.id.close_btn_iv;
      ImageView closeBtnIv = rootView.findViewById(id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.reduce_detail_content_tv;
      TextView reduceDetailContentTv = rootView.findViewById(id);
      if (reduceDetailContentTv == null) {
        break missingId;
      }

      id = R.id.reduce_detail_title_tv;
      TextView reduceDetailTitleTv = rootView.findViewById(id);
      if (reduceDetailTitleTv == null) {
        break missingId;
      }

      return new DialogFragmentReduceDetailBinding((RelativeLayout) rootView, closeBtnIv,
          reduceDetailContentTv, reduceDetailTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
