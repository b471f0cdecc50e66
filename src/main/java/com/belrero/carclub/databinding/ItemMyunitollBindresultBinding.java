/*
 * Binds seven child views of the item_myunitoll_bindresult layout, whose root is a LinearLayout,
 * to public final fields. The inflate methods create the layout and pass its root to bind. bind
 * finds each child by id in declaration order, then either builds the binding or throws on the
 * first missing one. myunitollResultHeadSuccess and myunitollResultHeadFail are both looked up, so
 * both must be present in the layout for bind to succeed.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemMyunitollBindresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMyunitollBindresultCard;

  @NonNull
  public final TextView itemMyunitollBindresultPlate;

  /**
   * Must be a RelativeLayout or subclass. A different view class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemMyunitollBindresultRl;

  @NonNull
  public final TextView itemMyunitollBindresultSecond;

  @NonNull
  public final LinearLayout myunitollResultHeadFail;

  @NonNull
  public final TextView myunitollResultHeadMessage;

  @NonNull
  public final LinearLayout myunitollResultHeadSuccess;

  private ItemMyunitollBindresultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMyunitollBindresultCard,
      @NonNull TextView itemMyunitollBindresultPlate,
      @NonNull RelativeLayout itemMyunitollBindresultRl,
      @NonNull TextView itemMyunitollBindresultSecond, @NonNull LinearLayout myunitollResultHeadFail,
      @NonNull TextView myunitollResultHeadMessage,
      @NonNull LinearLayout myunitollResultHeadSuccess) {
    // Only copies references into final fields. A binding cannot be re-pointed at other views, so
    // binding another root means calling bind again.
    this.rootView = rootView;
    this.itemMyunitollBindresultCard = itemMyunitollBindresultCard;
    this.itemMyunitollBindresultPlate = itemMyunitollBindresultPlate;
    this.itemMyunitollBindresultRl = itemMyunitollBindresultRl;
    this.itemMyunitollBindresultSecond = itemMyunitollBindresultSecond;
    this.myunitollResultHeadFail = myunitollResultHeadFail;
    this.myunitollResultHeadMessage = myunitollResultHeadMessage;
    this.myunitollResultHeadSuccess = myunitollResultHeadSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyunitollBindresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attachment, so the root carries no LayoutParams
    // until it is added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyunitollBindresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which would then return the parent instead of
    // the root that bind needs. The root is attached by hand, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.item_myunitoll_bindresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyunitollBindresultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run in field order. If item_myunitoll_bindresult_rl and
    // myunitoll_result_head_fail are both absent, the message names item_myunitoll_bindresult_rl.
    missingId: {
      id = R.id.item_myunitoll_bindresult_card;
      TextView itemMyunitollBindresultCard = rootView.findViewById(id);
      if (itemMyunitollBindresultCard == null) {
        break missingId;
      }

      id = R.id.item_myunitoll_bindresult_plate;
      TextView itemMyunitollBindresultPlate = rootView.findViewById(id);
      if (itemMyunitollBindresultPlate == null) {
        break missingId;
      }

      id = R.id.item_myunitoll_bindresult_rl;
      RelativeLayout itemMyunitollBindresultRl = rootView.findViewById(id);
      if (itemMyunitollBindresultRl == null) {
        break missingId;
      }

      id = R.id.item_myunitoll_bindresult_second;
      TextView itemMyunitollBindresultSecond = rootView.findViewById(id);
      if (itemMyunitollBindresultSecond == null) {
        break missingId;
      }

      id = R.id.myunitoll_result_head_fail;
      LinearLayout myunitollResultHeadFail = rootView.findViewById(id);
      if (myunitollResultHeadFail == null) {
        break missingId;
      }

      id = R.id.myunitoll_result_head_message;
      TextView myunitollResultHeadMessage = rootView.findViewById(id);
      if (myunitollResultHeadMessage == null) {
        break missingId;
      }

      id = R.id.myunitoll_result_head_success;
      LinearLayout myunitollResultHeadSuccess = rootView.findViewById(id);
      if (myunitollResultHeadSuccess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemMyunitollBindresultBinding((LinearLayout) rootView, itemMyunitollBindresultCard,
          itemMyunitollBindresultPlate, itemMyunitollBindresultRl, itemMyunitollBindresultSecond,
          myunitollResultHeadFail, myunitollResultHeadMessage, myunitollResultHeadSuccess);
    }
    // getResourceName expands the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
