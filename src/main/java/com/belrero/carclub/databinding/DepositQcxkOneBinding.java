/*
 * Binds a RelativeLayout root carrying a TextView, a Button and two ImageViews, all looked up by
 * ID. inflate builds the tree from deposit_qcxk_one and always goes through bind. bind returns a
 * filled binding only when all four views exist and otherwise throws NullPointerException naming
 * the first missing ID. DepositQcxkTwoBinding and DepositQcxkThreeBinding use the same four IDs,
 * so the three differ only in the layout resource inflated.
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

public final class DepositQcxkOneBinding implements ViewBinding {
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
   * Reached only from bind, so each field is non-null for the life of the binding.
   */
  private DepositQcxkOneBinding(@NonNull RelativeLayout rootView, @NonNull TextView depositBtn0,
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
  public static DepositQcxkOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the root's layout parameters then have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositQcxkOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. The manual
    // addView runs only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.deposit_qcxk_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositQcxkOneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Checks run deposit_btn0, deposit_lookdetail, deposit_qc_image, then deposit_qc_imageclose.
    // If both images are absent, the message names deposit_qc_image.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DepositQcxkOneBinding((RelativeLayout) rootView, depositBtn0, depositLookdetail,
          depositQcImage, depositQcImageclose);
    }
    // id still holds the ID whose lookup failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
