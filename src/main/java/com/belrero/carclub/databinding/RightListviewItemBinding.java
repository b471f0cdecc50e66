/*
 * Binds the right list view item layout, a LinearLayout root, to typed references for its line
 * view, name text and tick image. The inflate overloads inflate the layout and call bind. bind
 * finds the three children by ID in order and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class RightListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so the lookup for it accepts a view of any class that carries this
   * ID.
   */
  @NonNull
  public final View rightItemLine;

  @NonNull
  public final TextView rightItemName;

  @NonNull
  public final ImageView rightItemTickiv;

  private RightListviewItemBinding(@NonNull LinearLayout rootView, @NonNull View rightItemLine,
      @NonNull TextView rightItemName, @NonNull ImageView rightItemTickiv) {
    this.rootView = rootView;
    this.rightItemLine = rightItemLine;
    this.rightItemName = rightItemName;
    this.rightItemTickiv = rightItemTickiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.right_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.right_item_line;
      View rightItemLine = rootView.findViewById(id);
      if (rightItemLine == null) {
        break missingId;
      }

      id = R.id.right_item_name;
      TextView rightItemName = rootView.findViewById(id);
      if (rightItemName == null) {
        break missingId;
      }

      // A view with this ID that is not an ImageView makes the assignment throw ClassCastException
      // instead of taking the missing-view path.
      id = R.id.right_item_tickiv;
      ImageView rightItemTickiv = rootView.findViewById(id);
      if (rightItemTickiv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RightListviewItemBinding((LinearLayout) rootView, rightItemLine, rightItemName,
          rightItemTickiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
