/*
 * Binds the item_new_order_list_layout row by inflating that layout, or taking a view that is
 * already inflated, then finding twenty-six child views by id and keeping them in final public
 * fields beside the root LinearLayout. Control always runs from inflate to bind to the private
 * constructor, so every instance comes out of bind with every field non-null. If any id is absent,
 * bind throws a NullPointerException that names the first one missing, so a layout edit that drops
 * or renames one of these ids fails as soon as the row is bound. The object holds no other state,
 * and callers read the fields directly.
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
import com.belrero.carclub.common.widget.RoundedCornerImageView;

/**
 * Implements ViewBinding, so generic code can get the row's root through getRoot without knowing
 * any of the concrete fields below.
 */
public final class ItemNewOrderListLayoutBinding implements ViewBinding {
  /**
   * The row's outermost view, kept private because getRoot exposes it. It is already narrowed to
   * LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemOrderContentLl;

  @NonNull
  public final LinearLayout itemOrderTitleLl;

  @NonNull
  public final ImageView newOrderMenuIv;

  @NonNull
  public final ImageView newOrderNotPayMenuIv;

  @NonNull
  public final TextView orderCarwashName1;

  @NonNull
  public final TextView orderCarwashState;

  @NonNull
  public final RelativeLayout orderListButtonRel;

  @NonNull
  public final TextView orderListCenterActionButton;

  @NonNull
  public final TextView orderListLabel4;

  @NonNull
  public final TextView orderListLeftActionButton;

  @NonNull
  public final LinearLayout orderListLl4;

  @NonNull
  public final TextView orderListOrderAll;

  @NonNull
  public final TextView orderListOrderAllTitle;

  /**
   * Declared as the project's RoundedCornerImageView, while orderListOrderImage below is a
   * RoundImageView. Because the lookup in bind assigns straight into these types, the views under
   * those two ids must be exactly those widget classes or subclasses, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView orderListOrderIcon;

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
  public final TextView orderListValue4;

  @NonNull
  public final TextView orderThirdLabelTitle;

  @NonNull
  public final ImageView orderTypeRedPoint;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and checks
   * nothing itself, relying on bind to pass non-null views in this exact parameter order, since
   * many parameters share a type and a swap would still compile.
   */
  private ItemNewOrderListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemOrderContentLl, @NonNull LinearLayout itemOrderTitleLl,
      @NonNull ImageView newOrderMenuIv, @NonNull ImageView newOrderNotPayMenuIv,
      @NonNull TextView orderCarwashName1, @NonNull TextView orderCarwashState,
      @NonNull RelativeLayout orderListButtonRel, @NonNull TextView orderListCenterActionButton,
      @NonNull TextView orderListLabel4, @NonNull TextView orderListLeftActionButton,
      @NonNull LinearLayout orderListLl4, @NonNull TextView orderListOrderAll,
      @NonNull TextView orderListOrderAllTitle, @NonNull RoundedCornerImageView orderListOrderIcon,
      @NonNull RoundImageView orderListOrderImage, @NonNull TextView orderListOrderNum,
      @NonNull TextView orderListOrderNumTitle, @NonNull LinearLayout orderListOrderTextAll,
      @NonNull LinearLayout orderListOrderTextNum, @NonNull LinearLayout orderListOrderTextTime,
      @NonNull TextView orderListOrderTime, @NonNull TextView orderListRightActionButton,
      @NonNull TextView orderListTimeDownText, @NonNull TextView orderListValue4,
      @NonNull TextView orderThirdLabelTitle, @NonNull ImageView orderTypeRedPoint) {
    this.rootView = rootView;
    this.itemOrderContentLl = itemOrderContentLl;
    this.itemOrderTitleLl = itemOrderTitleLl;
    this.newOrderMenuIv = newOrderMenuIv;
    this.newOrderNotPayMenuIv = newOrderNotPayMenuIv;
    this.orderCarwashName1 = orderCarwashName1;
    this.orderCarwashState = orderCarwashState;
    this.orderListButtonRel = orderListButtonRel;
    this.orderListCenterActionButton = orderListCenterActionButton;
    this.orderListLabel4 = orderListLabel4;
    this.orderListLeftActionButton = orderListLeftActionButton;
    this.orderListLl4 = orderListLl4;
    this.orderListOrderAll = orderListOrderAll;
    this.orderListOrderAllTitle = orderListOrderAllTitle;
    this.orderListOrderIcon = orderListOrderIcon;
    this.orderListOrderImage = orderListOrderImage;
    this.orderListOrderNum = orderListOrderNum;
    this.orderListOrderNumTitle = orderListOrderNumTitle;
    this.orderListOrderTextAll = orderListOrderTextAll;
    this.orderListOrderTextNum = orderListOrderTextNum;
    this.orderListOrderTextTime = orderListOrderTextTime;
    this.orderListOrderTime = orderListOrderTime;
    this.orderListRightActionButton = orderListRightActionButton;
    this.orderListTimeDownText = orderListTimeDownText;
    this.orderListValue4 = orderListValue4;
    this.orderThirdLabelTitle = orderThirdLabelTitle;
    this.orderTypeRedPoint = orderTypeRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_* attributes
    // against, so those attributes are dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately. The inflater still builds layout params from
    // parent when one is given, and it returns the inflated root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_new_order_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflated and pre-existing views go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // id always holds the id of the most recent lookup. A break skips the return and falls through
    // to the throw below with that id still set.
    missingId: {
      // The order of these checks decides which id gets reported when several are missing. For
      // example, if both order_carwash_state and order_list_label_4 are absent, only
      // order_carwash_state is named, because its check runs first.
      id = R.id.item_order_content_ll;
      LinearLayout itemOrderContentLl = rootView.findViewById(id);
      if (itemOrderContentLl == null) {
        break missingId;
      }

      id = R.id.item_order_title_ll;
      LinearLayout itemOrderTitleLl = rootView.findViewById(id);
      if (itemOrderTitleLl == null) {
        break missingId;
      }

      id = R.id.new_order_menu_iv;
      ImageView newOrderMenuIv = rootView.findViewById(id);
      if (newOrderMenuIv == null) {
        break missingId;
      }

      id = R.id.new_order_not_pay_menu_iv;
      ImageView newOrderNotPayMenuIv = rootView.findViewById(id);
      if (newOrderNotPayMenuIv == null) {
        break missingId;
      }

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

      id = R.id.order_list_center_action_button;
      TextView orderListCenterActionButton = rootView.findViewById(id);
      if (orderListCenterActionButton == null) {
        break missingId;
      }

      id = R.id.order_list_label_4;
      TextView orderListLabel4 = rootView.findViewById(id);
      if (orderListLabel4 == null) {
        break missingId;
      }

      id = R.id.order_list_left_action_button;
      TextView orderListLeftActionButton = rootView.findViewById(id);
      if (orderListLeftActionButton == null) {
        break missingId;
      }

      id = R.id.order_list_ll_4;
      LinearLayout orderListLl4 = rootView.findViewById(id);
      if (orderListLl4 == null) {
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

      id = R.id.order_list_order_icon;
      RoundedCornerImageView orderListOrderIcon = rootView.findViewById(id);
      if (orderListOrderIcon == null) {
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

      id = R.id.order_list_value_4;
      TextView orderListValue4 = rootView.findViewById(id);
      if (orderListValue4 == null) {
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

      // Casts the given root to LinearLayout, so bind throws ClassCastException when handed any
      // other root type, even when all the child ids are present.
      return new ItemNewOrderListLayoutBinding((LinearLayout) rootView, itemOrderContentLl,
          itemOrderTitleLl, newOrderMenuIv, newOrderNotPayMenuIv, orderCarwashName1,
          orderCarwashState, orderListButtonRel, orderListCenterActionButton, orderListLabel4,
          orderListLeftActionButton, orderListLl4, orderListOrderAll, orderListOrderAllTitle,
          orderListOrderIcon, orderListOrderImage, orderListOrderNum, orderListOrderNumTitle,
          orderListOrderTextAll, orderListOrderTextNum, orderListOrderTextTime, orderListOrderTime,
          orderListRightActionButton, orderListTimeDownText, orderListValue4, orderThirdLabelTitle,
          orderTypeRedPoint);
    }
    // getResourceName gives the full package:type/entry form, so a missing order_list_value_4 is
    // reported as the app's package followed by id/order_list_value_4.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names the single id whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
