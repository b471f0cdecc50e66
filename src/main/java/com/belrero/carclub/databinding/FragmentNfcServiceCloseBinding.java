/*
 * Binds the two views of the NFC-service-closed screen: a layout container and a text view.
 * inflate attaches the layout into the given parent and binds against it, and bind throws naming
 * the first required id that is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

import java.util.Objects;

public final class FragmentNfcServiceCloseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout fragmentNfcServiceClose;

  @NonNull
  public final TextView fragmentNfcServiceCloseTv;

  private FragmentNfcServiceCloseBinding(@NonNull View rootView,
      @NonNull LinearLayout fragmentNfcServiceClose,
      @NonNull TextView fragmentNfcServiceCloseTv) {
    this.rootView = rootView;
    this.fragmentNfcServiceClose = fragmentNfcServiceClose;
    this.fragmentNfcServiceCloseTv = fragmentNfcServiceCloseTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null; the layout's views are attached to it, and it is returned by getRoot.
   */
  @NonNull
  public static FragmentNfcServiceCloseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fragment_nfc_service_close, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentNfcServiceCloseBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // The container is checked before the text view, so if both are missing the message names
    // fragment_nfc_service_close.
    missingId: {
      id = R.id.fragment_nfc_service_close;
      LinearLayout fragmentNfcServiceClose = rootView.findViewById(id);
      if (fragmentNfcServiceClose == null) {
        break missingId;
      }

      id = R.id.fragment_nfc_service_close_tv;
      TextView fragmentNfcServiceCloseTv = rootView.findViewById(id);
      if (fragmentNfcServiceCloseTv == null) {
        break missingId;
      }

      return new FragmentNfcServiceCloseBinding(rootView, fragmentNfcServiceClose,
          fragmentNfcServiceCloseTv);
    }
    // Reached only after a break; getResourceName supplies the readable id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
