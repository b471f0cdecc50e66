/*
 * Binds the deposit_qcxk_three layout: a RelativeLayout root with one TextView, one Button and two
 * ImageViews. Both inflate overloads end in bind, which resolves the four IDs in order. bind
 * constructs the binding only when none is null and otherwise throws NullPointerException carrying
 * the first missing ID's name. Its IDs and field types match those of DepositQcxkOneBinding and
 * DepositQcxkTwoBinding.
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

public final class DepositQcxkThreeBinding implements ViewBinding {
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
   * Private; bind supplies views it has already checked, so no field is ever null.
   */
  private DepositQcxkThreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView depositBtn0,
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
  public static DepositQcxkThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositQcxkThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the layout root. If attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.deposit_qcxk_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositQcxkThreeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The first null lookup ends the block. For example, a layout lacking only deposit_lookdetail
    // stops at the second check and reports that ID.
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

      // A non-RelativeLayout root would fail this cast with ClassCastException.
      return new DepositQcxkThreeBinding((RelativeLayout) rootView, depositBtn0, depositLookdetail,
          depositQcImage, depositQcImageclose);
    }
    // getResourceName converts the failing integer ID into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
