/*
 * Holds the text, corner image, icon image and divider view of a home grid item under a
 * RelativeLayout root. inflate builds the item and passes its root to bind. bind finds the four
 * views by id in that order and builds the holder only when all are present.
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

public final class ItemHomePlus1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView cornerIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View splitLine;

  private ItemHomePlus1Binding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView cornerIv, @NonNull ImageView iconIv, @NonNull View splitLine) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.cornerIv = cornerIv;
    this.iconIv = iconIv;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePlus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but attach stays false so the inflater returns the item
    // root rather than the parent. That way bind receives the right view.
    View root = inflater.inflate(R.layout.item_home_plus_1, parent, false);
    // Calling addView here requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlus1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup to return null breaks out with id still naming that view. If the corner and
    // icon images were both absent, only corner_iv would appear in the message.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.corner_iv;
      ImageView cornerIv = rootView.findViewById(id);
      if (cornerIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      return new ItemHomePlus1Binding((RelativeLayout) rootView, contentTv, cornerIv, iconIv,
          splitLine);
    }
    // getResourceName yields the package:type/entry form shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
