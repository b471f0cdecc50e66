/*
 * Binds the delivery template layout to typed fields: a LinearLayout root holding a close image, a
 * shadow image, a page counter and four nested template bindings. Callers either inflate the
 * layout, which hands the new tree to bind, or pass an already inflated tree to bind directly.
 * bind looks up each required child by ID and delegates the four included subtrees to their own
 * bind methods. It builds the instance only after every lookup succeeds, so a finished object
 * never holds a null field. The first absent view stops the lookup and raises a
 * NullPointerException naming that ID.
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

public final class LayoutDeliveryTemplateBinding implements ViewBinding {
  /**
   * Holds the same object as deliveryLinearLayout, because bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDeliveryTemplate;

  @NonNull
  public final TextView currentPageTv;

  @NonNull
  public final LinearLayout deliveryLinearLayout;

  @NonNull
  public final ImageView deliveryShadowIv;

  @NonNull
  public final RelativeLayout deliveryTemplateLayout;

  /**
   * Each of the four template fields wraps an included subtree found by its own ID and bound by
   * its own class. Their views are reached through a second field access, for example
   * deliveryTemplateTypeOne.deliveryTemplateTypeOneTitle.
   */
  @NonNull
  public final LayoutDeliveryTemplateType4Binding deliveryTemplateTypeFour;

  @NonNull
  public final LayoutDeliveryTemplateType1Binding deliveryTemplateTypeOne;

  @NonNull
  public final LayoutDeliveryTemplateType3Binding deliveryTemplateTypeThree;

  @NonNull
  public final LayoutDeliveryTemplateType2Binding deliveryTemplateTypeTwo;

  @NonNull
  public final RelativeLayout pageNumberRl;

  @NonNull
  public final TextView totalPageTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutDeliveryTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDeliveryTemplate, @NonNull TextView currentPageTv,
      @NonNull LinearLayout deliveryLinearLayout, @NonNull ImageView deliveryShadowIv,
      @NonNull RelativeLayout deliveryTemplateLayout,
      @NonNull LayoutDeliveryTemplateType4Binding deliveryTemplateTypeFour,
      @NonNull LayoutDeliveryTemplateType1Binding deliveryTemplateTypeOne,
      @NonNull LayoutDeliveryTemplateType3Binding deliveryTemplateTypeThree,
      @NonNull LayoutDeliveryTemplateType2Binding deliveryTemplateTypeTwo,
      @NonNull RelativeLayout pageNumberRl, @NonNull TextView totalPageTv) {
    this.rootView = rootView;
    this.closeDeliveryTemplate = closeDeliveryTemplate;
    this.currentPageTv = currentPageTv;
    this.deliveryLinearLayout = deliveryLinearLayout;
    this.deliveryShadowIv = deliveryShadowIv;
    this.deliveryTemplateLayout = deliveryTemplateLayout;
    this.deliveryTemplateTypeFour = deliveryTemplateTypeFour;
    this.deliveryTemplateTypeOne = deliveryTemplateTypeOne;
    this.deliveryTemplateTypeThree = deliveryTemplateTypeThree;
    this.deliveryTemplateTypeTwo = deliveryTemplateTypeTwo;
    this.pageNumberRl = pageNumberRl;
    this.totalPageTv = totalPageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With false, the call returns the inflated
    // root rather than parent, which is what bind needs. The parent can still supply layout
    // params, and attachment is done separately by addView.
    View root = inflater.inflate(R.layout.layout_delivery_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the first
      // in this sequence: close_delivery_template before current_page_tv, and so on.
      id = R.id.close_delivery_template;
      ImageView closeDeliveryTemplate = rootView.findViewById(id);
      if (closeDeliveryTemplate == null) {
        break missingId;
      }

      id = R.id.current_page_tv;
      TextView currentPageTv = rootView.findViewById(id);
      if (currentPageTv == null) {
        break missingId;
      }

      // The root itself serves as deliveryLinearLayout. This cast throws ClassCastException if the
      // layout's top view is not a LinearLayout, and then none of the later ID checks run.
      LinearLayout deliveryLinearLayout = (LinearLayout) rootView;

      id = R.id.delivery_shadow_iv;
      ImageView deliveryShadowIv = rootView.findViewById(id);
      if (deliveryShadowIv == null) {
        break missingId;
      }

      id = R.id.delivery_template_layout;
      RelativeLayout deliveryTemplateLayout = rootView.findViewById(id);
      if (deliveryTemplateLayout == null) {
        break missingId;
      }

      id = R.id.delivery_template_type_four;
      View deliveryTemplateTypeFour = rootView.findViewById(id);
      if (deliveryTemplateTypeFour == null) {
        break missingId;
      }
      // The nested bind repeats the same checks inside the included subtree. A view missing there
      // throws from that call, naming the nested ID, not from this method's error path.
      LayoutDeliveryTemplateType4Binding binding_deliveryTemplateTypeFour = LayoutDeliveryTemplateType4Binding.bind(deliveryTemplateTypeFour);

      id = R.id.delivery_template_type_one;
      View deliveryTemplateTypeOne = rootView.findViewById(id);
      if (deliveryTemplateTypeOne == null) {
        break missingId;
      }
      LayoutDeliveryTemplateType1Binding binding_deliveryTemplateTypeOne = LayoutDeliveryTemplateType1Binding.bind(deliveryTemplateTypeOne);

      id = R.id.delivery_template_type_three;
      View deliveryTemplateTypeThree = rootView.findViewById(id);
      if (deliveryTemplateTypeThree == null) {
        break missingId;
      }
      LayoutDeliveryTemplateType3Binding binding_deliveryTemplateTypeThree = LayoutDeliveryTemplateType3Binding.bind(deliveryTemplateTypeThree);

      id = R.id.delivery_template_type_two;
      View deliveryTemplateTypeTwo = rootView.findViewById(id);
      if (deliveryTemplateTypeTwo == null) {
        break missingId;
      }
      LayoutDeliveryTemplateType2Binding binding_deliveryTemplateTypeTwo = LayoutDeliveryTemplateType2Binding.bind(deliveryTemplateTypeTwo);

      id = R.id.page_number_rl;
      RelativeLayout pageNumberRl = rootView.findViewById(id);
      if (pageNumberRl == null) {
        break missingId;
      }

      id = R.id.total_page_tv;
      TextView totalPageTv = rootView.findViewById(id);
      if (totalPageTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the four nested binds succeed.
      return new LayoutDeliveryTemplateBinding((LinearLayout) rootView, closeDeliveryTemplate,
          currentPageTv, deliveryLinearLayout, deliveryShadowIv, deliveryTemplateLayout,
          binding_deliveryTemplateTypeFour, binding_deliveryTemplateTypeOne,
          binding_deliveryTemplateTypeThree, binding_deliveryTemplateTypeTwo, pageNumberRl,
          totalPageTv);
    }
    // Reached only through a break, with id holding the first view not found. The name has the
    // package:type/entry form, for example "com.belrero.carclub:id/current_page_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree lacking only total_page_tv passes the first nine checks and leaves id at
    // R.id.total_page_tv. The message is then "Missing required view with ID: " followed by that
    // entry's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
