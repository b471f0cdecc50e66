/*
 * Binds the deposit_qcxk_two layout: a RelativeLayout root with a TextView, a Button and two
 * ImageViews. inflate always hands the new tree to bind, which finds each of the four IDs in
 * order. bind yields a binding only if all are present and throws NullPointerException with the
 * first absent ID's name otherwise. The IDs and types are the same as in the One and Three
 * bindings.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DepositQcxkTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView depositBtn0;

  @NonNull
  public final Button depositLookdetail;

  @NonNull
  public final ImageView depositQcImage;

  @NonNull
  public final ImageView depositQcImageclose;

  /**
   * Callable only from bind, which passes views it has verified as non-null.
   */
  private DepositQcxkTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView depositBtn0,
      @NonNull Button depositLookdetail, @NonNull ImageView depositQcImage,
      @NonNull ImageView depositQcImageclose) {
    this.rootView = rootView;
    this.depositBtn0 = depositBtn0;
    this.depositLookdetail = depositLookdetail;
    this.depositQcImage = depositQcImage;
    this.depositQcImageclose = depositQcImageclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositQcxkTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositQcxkTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind. The following addView is
    // the only attaching step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.deposit_qcxk_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositQcxkTwoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups go in a fixed order, so with deposit_btn0 and deposit_qc_imageclose both missing,
    // the error names deposit_btn0.
    missingId: {
      id = R.id.deposit_btn0;
      TextView depositBtn0 = rootView.findViewById(id);
      if (depositBtn0 == null) {
        break missingId;
      }

      id = R.id.deposit_lookdetail;
      Button depositLookdetail = rootView.findViewById(id);
      if (depositLookdetail == null) {
        break missingId;
      }

      id = R.id.deposit_qc_image;
      ImageView depositQcImage = rootView.findViewById(id);
      if (depositQcImage == null) {
        break missingId;
      }

      id = R.id.deposit_qc_imageclose;
      ImageView depositQcImageclose = rootView.findViewById(id);
      if (depositQcImageclose == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new DepositQcxkTwoBinding((RelativeLayout) rootView, depositBtn0, depositLookdetail,
          depositQcImage, depositQcImageclose);
    }
    // The name of the ID that failed, taken from id, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
