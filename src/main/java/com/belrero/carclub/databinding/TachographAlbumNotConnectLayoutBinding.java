/*
 * Binds the tachograph_album_not_connect_layout layout, a LinearLayout root with an ImageView, a
 * Button and a TextView, to typed final fields. Callers inflate through either overload or pass an
 * existing root to bind. Every path converges on bind, which checks the three ids in order and
 * either builds the binding or throws a NullPointerException carrying the resource name of the
 * first missing id. The fields are public and final, so callers set listeners or text directly on
 * them.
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

public final class TachographAlbumNotConnectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as Button, so click listeners can be set on it without a cast.
   */
  @NonNull
  public final Button tachographAlbumToConnect;

  @NonNull
  public final TextView tachographAlbumToConnectSuccess;

  private TachographAlbumNotConnectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull Button tachographAlbumToConnect,
      @NonNull TextView tachographAlbumToConnectSuccess) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tachographAlbumToConnect = tachographAlbumToConnect;
    this.tachographAlbumToConnectSuccess = tachographAlbumToConnectSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TachographAlbumNotConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TachographAlbumNotConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches it
    // by hand. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.tachograph_album_not_connect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TachographAlbumNotConnectLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If several views under rootView share this id, findViewById returns the first one it
      // meets.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tachograph_album_to_connect;
      Button tachographAlbumToConnect = rootView.findViewById(id);
      if (tachographAlbumToConnect == null) {
        break missingId;
      }

      id = R.id.tachograph_album_to_connect_success;
      TextView tachographAlbumToConnectSuccess = rootView.findViewById(id);
      if (tachographAlbumToConnectSuccess == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new TachographAlbumNotConnectLayoutBinding((LinearLayout) rootView, imageView,
          tachographAlbumToConnect, tachographAlbumToConnectSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
