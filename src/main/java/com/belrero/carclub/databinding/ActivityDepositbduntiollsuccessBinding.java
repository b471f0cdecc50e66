/*
 * Binds the layout activity_depositbduntiollsuccess to one image, two text views and a button.
 * inflate creates the tree and always delegates to bind, which checks the four ids in order and
 * either builds the holder or throws a NullPointerException naming the first id not found. The
 * fields are final and assigned once in the private constructor, so the holder never changes after
 * bind returns.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityDepositbduntiollsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView depositbduntiollsuccessImg;

  @NonNull
  public final TextView depositbduntiollsuccessSoso;

  @NonNull
  public final TextView depositbduntiollsuccessText;

  /**
   * Typed as Button, so the view under untiollsuccess_btn must be a Button or a subclass. The
   * generic findViewById result is cast on assignment in bind and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final Button untiollsuccessBtn;

  private ActivityDepositbduntiollsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView depositbduntiollsuccessImg, @NonNull TextView depositbduntiollsuccessSoso,
      @NonNull TextView depositbduntiollsuccessText, @NonNull Button untiollsuccessBtn) {
    this.rootView = rootView;
    this.depositbduntiollsuccessImg = depositbduntiollsuccessImg;
    this.depositbduntiollsuccessSoso = depositbduntiollsuccessSoso;
    this.depositbduntiollsuccessText = depositbduntiollsuccessText;
    this.untiollsuccessBtn = untiollsuccessBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositbduntiollsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached, so the caller must add it to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositbduntiollsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens through
    // addView and fails if the parent is null.
    View root = inflater.inflate(R.layout.activity_depositbduntiollsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositbduntiollsuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order: img, soso, text, then btn. If both soso and btn are missing, the
    // exception reports only soso.
    missingId: {
      id = R.id.depositbduntiollsuccess_img;
      ImageView depositbduntiollsuccessImg = rootView.findViewById(id);
      if (depositbduntiollsuccessImg == null) {
        break missingId;
      }

      id = R.id.depositbduntiollsuccess_soso;
      TextView depositbduntiollsuccessSoso = rootView.findViewById(id);
      if (depositbduntiollsuccessSoso == null) {
        break missingId;
      }

      id = R.id.depositbduntiollsuccess_text;
      TextView depositbduntiollsuccessText = rootView.findViewById(id);
      if (depositbduntiollsuccessText == null) {
        break missingId;
      }

      id = R.id.untiollsuccess_btn;
      Button untiollsuccessBtn = rootView.findViewById(id);
      if (untiollsuccessBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only if the layout's top element is one.
      return new ActivityDepositbduntiollsuccessBinding((LinearLayout) rootView,
          depositbduntiollsuccessImg, depositbduntiollsuccessSoso, depositbduntiollsuccessText,
          untiollsuccessBtn);
    }
    // The id left over from the block is the one whose lookup returned null, and it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
