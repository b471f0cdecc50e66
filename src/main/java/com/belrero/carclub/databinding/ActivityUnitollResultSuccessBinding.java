/*
 * Gives typed access to the views of the activity_unitoll_result_success layout. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind finds each required
 * child by ID, binds the included action bar through TabActionbarBinding, and calls the private
 * constructor. A missing view stops binding with a NullPointerException that names it. The
 * finished object only holds the references and never looks views up again.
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

public final class ActivityUnitollResultSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resultSuccessGotoOrder;

  /**
   * A nested binding for the included action bar, not a plain view, so the action bar's own views
   * are reached through it.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final TextView unitollResultSuccessMessage;

  @NonNull
  public final LinearLayout unitollResultSuccessMessageLl;

  @NonNull
  public final ImageView unitollResultSuccessiv;

  @NonNull
  public final TextView unitollResultSuccesstv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null once
   * it is assigned.
   */
  private ActivityUnitollResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button resultSuccessGotoOrder, @NonNull TabActionbarBinding tabActionbarId,
      @NonNull TextView unitollResultSuccessMessage,
      @NonNull LinearLayout unitollResultSuccessMessageLl,
      @NonNull ImageView unitollResultSuccessiv, @NonNull TextView unitollResultSuccesstv) {
    this.rootView = rootView;
    this.resultSuccessGotoOrder = resultSuccessGotoOrder;
    this.tabActionbarId = tabActionbarId;
    this.unitollResultSuccessMessage = unitollResultSuccessMessage;
    this.unitollResultSuccessMessageLl = unitollResultSuccessMessageLl;
    this.unitollResultSuccessiv = unitollResultSuccessiv;
    this.unitollResultSuccesstv = unitollResultSuccesstv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitollResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The resulting root has no parent's layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitollResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, then added by hand, so the returned binding always
    // wraps the layout's root and not the parent. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_unitoll_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitollResultSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.result_success_goto_order;
      Button resultSuccessGotoOrder = (Button) rootView.findViewById(id);
      if (resultSuccessGotoOrder == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Binding the include here means a problem inside the action bar surfaces from
      // TabActionbarBinding before the remaining lookups run.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.unitoll_result_success_message;
      TextView unitollResultSuccessMessage = (TextView) rootView.findViewById(id);
      if (unitollResultSuccessMessage == null) {
        break missingId;
      }

      id = R.id.unitoll_result_success_message_ll;
      LinearLayout unitollResultSuccessMessageLl = (LinearLayout) rootView.findViewById(id);
      if (unitollResultSuccessMessageLl == null) {
        break missingId;
      }

      id = R.id.unitoll_result_successiv;
      ImageView unitollResultSuccessiv = (ImageView) rootView.findViewById(id);
      if (unitollResultSuccessiv == null) {
        break missingId;
      }

      id = R.id.unitoll_result_successtv;
      TextView unitollResultSuccesstv = (TextView) rootView.findViewById(id);
      if (unitollResultSuccesstv == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; the cast assumes the layout's top-level element
      // has that type.
      return new ActivityUnitollResultSuccessBinding((LinearLayout) rootView, resultSuccessGotoOrder,
          binding_tabActionbarId, unitollResultSuccessMessage, unitollResultSuccessMessageLl,
          unitollResultSuccessiv, unitollResultSuccesstv);
    }
    // Reached only when a lookup broke out of the block above; the resource name of the failed ID
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
