/*
 * Wraps the areasadapter_listview_item layout: it inflates or accepts a LinearLayout root, looks
 * up the line view, the name text and the tick image by id, and keeps them as final fields so
 * callers can reach them without repeated lookups. Both inflate overloads lead into bind, and bind
 * is the only caller of the private constructor, so every instance has passed the missing-view
 * check.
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

public final class AreasadapterListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rightItemLine;

  @NonNull
  public final TextView rightItemName;

  @NonNull
  public final ImageView rightItemTickiv;

  private AreasadapterListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull View rightItemLine, @NonNull TextView rightItemName,
      @NonNull ImageView rightItemTickiv) {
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
  public static AreasadapterListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached, so
    // the caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreasadapterListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets parent supply the root's
    // layout params while bind stays the single path; passing attachToParent as true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.areasadapter_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreasadapterListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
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

      id = R.id.right_item_tickiv;
      ImageView rightItemTickiv = rootView.findViewById(id);
      if (rightItemTickiv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, and it runs
      // only after all three lookups succeed.
      return new AreasadapterListviewItemBinding((LinearLayout) rootView, rightItemLine,
          rightItemName, rightItemTickiv);
    }
    // id holds the first id that failed, in the lookup order line, name, tick, so only that one is
    // named even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
