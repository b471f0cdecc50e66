/*
 * Binds the home page mall push layout to typed fields for a RoundImageView, a text view and an
 * arrow image under a LinearLayout root. Both inflate overloads feed bind, which resolves the
 * three children by ID and throws, naming the first one missing.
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
import com.belrero.carclub.common.widget.RoundImageView;

public final class LayoutHomepageMallPushViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundImageView, so the view at this ID must be of that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RoundImageView homepageMallPushViewIv;

  @NonNull
  public final TextView homepageMallPushViewTv;

  @NonNull
  public final ImageView mallPushViewRightArrowIv;

  private LayoutHomepageMallPushViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView homepageMallPushViewIv, @NonNull TextView homepageMallPushViewTv,
      @NonNull ImageView mallPushViewRightArrowIv) {
    this.rootView = rootView;
    this.homepageMallPushViewIv = homepageMallPushViewIv;
    this.homepageMallPushViewTv = homepageMallPushViewTv;
    this.mallPushViewRightArrowIv = mallPushViewRightArrowIv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageMallPushViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageMallPushViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; when it is true, addView attaches the root
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_homepage_mall_push_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageMallPushViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with its own ID still in id. If only the arrow image is
    // missing, the first two lookups succeed and R.id.mall_push_view_right_arrow_iv is reported.
    missingId: {
      id = R.id.homepage_mall_push_view_iv;
      RoundImageView homepageMallPushViewIv = rootView.findViewById(id);
      if (homepageMallPushViewIv == null) {
        break missingId;
      }

      id = R.id.homepage_mall_push_view_tv;
      TextView homepageMallPushViewTv = rootView.findViewById(id);
      if (homepageMallPushViewTv == null) {
        break missingId;
      }

      id = R.id.mall_push_view_right_arrow_iv;
      ImageView mallPushViewRightArrowIv = rootView.findViewById(id);
      if (mallPushViewRightArrowIv == null) {
        break missingId;
      }

      return new LayoutHomepageMallPushViewBinding((LinearLayout) rootView, homepageMallPushViewIv,
          homepageMallPushViewTv, mallPushViewRightArrowIv);
    }
    // Turns that ID into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
