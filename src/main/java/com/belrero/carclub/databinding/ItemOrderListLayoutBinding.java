/*
 * Binds the item_order_list_layout row by inflating it or taking an existing view, finding
 * seventeen child views by id and keeping them in final public fields beside the root
 * LinearLayout. It is built the same way as the new-order row binding, but it has no title,
 * content, menu, centre-button, icon or label-4 views. Every instance comes from bind through the
 * private constructor, so all fields are non-null. A missing id makes bind throw a
 * NullPointerException that names the first absent id in check order.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemOrderListLayoutBinding implements ViewBinding {
  /**
   * Private root, narrowed to LinearLayout by the cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCarwashName1;

  @NonNull
  public final TextView orderCarwashState;

  @NonNull
  public final RelativeLayout orderListButtonRel;

  @NonNull
  public final TextView orderListLeftActionButton;

  @NonNull
  public final TextView orderListOrderAll;

  @NonNull
  public final TextView orderListOrderAllTitle;

  /**
   * Declared as the project's RoundImageView, so the view under order_list_order_image must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView orderListOrderImage;

  @NonNull
  public final TextView orderListOrderNum;

  @NonNull
  public final TextView orderListOrderNumTitle;

  @NonNull
  public final LinearLayout orderListOrderTextAll;

  @NonNull
  public final LinearLayout orderListOrderTextNum;

  @NonNull
  public final LinearLayout orderListOrderTextTime;

  @NonNull
  public final TextView orderListOrderTime;

  @NonNull
  public final TextView orderListRightActionButton;

  @NonNull
  public final TextView orderListTimeDownText;

  @NonNull
  public final TextView orderThirdLabelTitle;

  @NonNull
  public final ImageView orderTypeRedPoint;

  /**
   * Private, so only bind creates instances. It stores the references without checking them, so
   * callers must pass non-null views in exactly this order, since several neighbouring parameters
   * share a type.
   */
  private ItemOrderListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCarwashName1, @NonNull TextView orderCarwashState,
      @NonNull RelativeLayout orderListButtonRel, @NonNull TextView orderListLeftActionButton,
      @NonNull TextView orderListOrderAll, @NonNull TextView orderListOrderAllTitle,
      @NonNull RoundImageView orderListOrderImage, @NonNull TextView orderListOrderNum,
      @NonNull TextView orderListOrderNumTitle, @NonNull LinearLayout orderListOrderTextAll,
      @NonNull LinearLayout orderListOrderTextNum, @NonNull LinearLayout orderListOrderTextTime,
      @NonNull TextView orderListOrderTime, @NonNull TextView orderListRightActionButton,
      @NonNull TextView orderListTimeDownText, @NonNull TextView orderThirdLabelTitle,
      @NonNull ImageView orderTypeRedPoint) {
    this.rootView = rootView;
    this.orderCarwashName1 = orderCarwashName1;
    this.orderCarwashState = orderCarwashState;
    this.orderListButtonRel = orderListButtonRel;
    this.orderListLeftActionButton = orderListLeftActionButton;
    this.orderListOrderAll = orderListOrderAll;
    this.orderListOrderAllTitle = orderListOrderAllTitle;
    this.orderListOrderImage = orderListOrderImage;
    this.orderListOrderNum = orderListOrderNum;
    this.orderListOrderNumTitle = orderListOrderNumTitle;
    this.orderListOrderTextAll = orderListOrderTextAll;
    this.orderListOrderTextNum = orderListOrderTextNum;
    this.orderListOrderTextTime = orderListOrderTextTime;
    this.orderListOrderTime = orderListOrderTime;
    this.orderListRightActionButton = orderListRightActionButton;
    this.orderListTimeDownText = orderListTimeDownText;
    this.orderThirdLabelTitle = orderThirdLabelTitle;
    this.orderTypeRedPoint = orderTypeRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view originally passed to bind, already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes stay unresolved until the row is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the row itself while still deriving layout
    // params from parent. The manual addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind with direct callers, so views that are freshly inflated and views that already
    // exist get the same checks.
    return bind(root);
  }

  @NonNull
  public static ItemOrderListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Any break jumps over the return to the throw, and at that point id still holds the id that
    // failed.
    missingId: {
      // The lookups run in this fixed order. If order_list_order_num and order_third_label_title
      // are both absent, only order_list_order_num is reported, because it is checked first.
      id = R.id.order_carwash_name_1;
      TextView orderCarwashName1 = rootView.findViewById(id);
      if (orderCarwashName1 == null) {
        break missingId;
      }

      id = R.id.order_carwash_state;
      TextView orderCarwashState = rootView.findViewById(id);
      if (orderCarwashState == null) {
        break missingId;
      }

      id = R.id.order_list_button_rel;
      RelativeLayout orderListButtonRel = rootView.findViewById(id);
      if (orderListButtonRel == null) {
        break missingId;
      }

      id = R.id.order_list_left_action_button;
      TextView orderListLeftActionButton = rootView.findViewById(id);
      if (orderListLeftActionButton == null) {
        break missingId;
      }

      id = R.id.order_list_order_all;
      TextView orderListOrderAll = rootView.findViewById(id);
      if (orderListOrderAll == null) {
        break missingId;
      }

      id = R.id.order_list_order_all_title;
      TextView orderListOrderAllTitle = rootView.findViewById(id);
      if (orderListOrderAllTitle == null) {
        break missingId;
      }

      id = R.id.order_list_order_image;
      RoundImageView orderListOrderImage = rootView.findViewById(id);
      if (orderListOrderImage == null) {
        break missingId;
      }

      id = R.id.order_list_order_num;
      TextView orderListOrderNum = rootView.findViewById(id);
      if (orderListOrderNum == null) {
        break missingId;
      }

      id = R.id.order_list_order_num_title;
      TextView orderListOrderNumTitle = rootView.findViewById(id);
      if (orderListOrderNumTitle == null) {
        break missingId;
      }

      id = R.id.order_list_order_text_all;
      LinearLayout orderListOrderTextAll = rootView.findViewById(id);
      if (orderListOrderTextAll == null) {
        break missingId;
      }

      id = R.id.order_list_order_text_num;
      LinearLayout orderListOrderTextNum = rootView.findViewById(id);
      if (orderListOrderTextNum == null) {
        break missingId;
      }

      id = R.id.order_list_order_text_time;
      LinearLayout orderListOrderTextTime = rootView.findViewById(id);
      if (orderListOrderTextTime == null) {
        break missingId;
      }

      id = R.id.order_list_order_time;
      TextView orderListOrderTime = rootView.findViewById(id);
      if (orderListOrderTime == null) {
        break missingId;
      }

      id = R.id.order_list_right_action_button;
      TextView orderListRightActionButton = rootView.findViewById(id);
      if (orderListRightActionButton == null) {
        break missingId;
      }

      id = R.id.order_list_time_down_text;
      TextView orderListTimeDownText = rootView.findViewById(id);
      if (orderListTimeDownText == null) {
        break missingId;
      }

      id = R.id.order_third_label_title;
      TextView orderThirdLabelTitle = rootView.findViewById(id);
      if (orderThirdLabelTitle == null) {
        break missingId;
      }

      id = R.id.order_type_red_point;
      ImageView orderTypeRedPoint = rootView.findViewById(id);
      if (orderTypeRedPoint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so any other root type throws ClassCastException
      // here after all the child checks have passed.
      return new ItemOrderListLayoutBinding((LinearLayout) rootView, orderCarwashName1,
          orderCarwashState, orderListButtonRel, orderListLeftActionButton, orderListOrderAll,
          orderListOrderAllTitle, orderListOrderImage, orderListOrderNum, orderListOrderNumTitle,
          orderListOrderTextAll, orderListOrderTextNum, orderListOrderTextTime, orderListOrderTime,
          orderListRightActionButton, orderListTimeDownText, orderThirdLabelTitle,
          orderTypeRedPoint);
    }
    // Gives the id in package:id/name form, for example ending in id/order_type_red_point when
    // that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
