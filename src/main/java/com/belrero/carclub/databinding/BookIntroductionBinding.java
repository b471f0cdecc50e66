/*
 * Binds book_introduction, a NestedScrollView root with one TextView inside, so the text can
 * scroll when it is longer than the space it is given. inflate builds the tree and bind finds the
 * single TextView; the holder exists only if that view is present.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class BookIntroductionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView introductionTv;

  private BookIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView introductionTv) {
    this.rootView = rootView;
    this.introductionTv = introductionTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.introduction_tv;
      // findViewById searches the root and all its descendants, so the TextView may sit at any
      // depth under the scroll view.
      TextView introductionTv = rootView.findViewById(id);
      if (introductionTv == null) {
        break missingId;
      }

      // A NestedScrollView holds one direct child, and this cast fails with ClassCastException if
      // the root given to bind is another type.
      return new BookIntroductionBinding((NestedScrollView) rootView, introductionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
