/*
 * Gives typed access to the eight views of the get_hotredpackets_listview_item layout, one of
 * which is the RelativeLayout root itself. The inflate overloads build the tree and delegate to
 * bind. bind checks the seven child ids in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. The private constructor stores every reference
 * once in final fields, so each binding describes exactly one inflated tree.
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

public final class GetHotredpacketsListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout hotPacketItemLayout;

  @NonNull
  public final LinearLayout itemPeccancyGotopay;

  @NonNull
  public final TextView itemPeccancyName;

  @NonNull
  public final TextView itemPeccancyPrice;

  @NonNull
  public final RelativeLayout itemPeccancyTextViewgroup;

  @NonNull
  public final TextView itemPeccancyTime;

  @NonNull
  public final TextView itemPeccancyType;

  @NonNull
  public final TextView itemPeccancyType2;

  private GetHotredpacketsListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hotPacketItemLayout, @NonNull LinearLayout itemPeccancyGotopay,
      @NonNull TextView itemPeccancyName, @NonNull TextView itemPeccancyPrice,
      @NonNull RelativeLayout itemPeccancyTextViewgroup, @NonNull TextView itemPeccancyTime,
      @NonNull TextView itemPeccancyType, @NonNull TextView itemPeccancyType2) {
    this.rootView = rootView;
    this.hotPacketItemLayout = hotPacketItemLayout;
    this.itemPeccancyGotopay = itemPeccancyGotopay;
    this.itemPeccancyName = itemPeccancyName;
    this.itemPeccancyPrice = itemPeccancyPrice;
    this.itemPeccancyTextViewgroup = itemPeccancyTextViewgroup;
    this.itemPeccancyTime = itemPeccancyTime;
    this.itemPeccancyType = itemPeccancyType;
    this.itemPeccancyType2 = itemPeccancyType2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetHotredpacketsListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout parameters, and the caller places getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetHotredpacketsListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout parameters; attach is false so that
    // adding the view, when asked for, happens in one explicit place below.
    View root = inflater.inflate(R.layout.get_hotredpackets_listview_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetHotredpacketsListviewItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This field needs no lookup because it is the root cast to RelativeLayout, so it can never
      // be reported missing. It is the same object as rootView, and a root of any other type
      // throws ClassCastException.
      RelativeLayout hotPacketItemLayout = (RelativeLayout) rootView;

      // The check order decides which id the exception names when several views are absent. For
      // example, with both gotopay and price missing, the break happens here and gotopay is
      // reported.
      id = R.id.item_peccancy_gotopay;
      LinearLayout itemPeccancyGotopay = rootView.findViewById(id);
      if (itemPeccancyGotopay == null) {
        break missingId;
      }

      id = R.id.item_peccancy_name;
      TextView itemPeccancyName = rootView.findViewById(id);
      if (itemPeccancyName == null) {
        break missingId;
      }

      id = R.id.item_peccancy_price;
      TextView itemPeccancyPrice = rootView.findViewById(id);
      if (itemPeccancyPrice == null) {
        break missingId;
      }

      id = R.id.item_peccancy_text_viewgroup;
      // findViewById is generic, so its result is cast to RelativeLayout on assignment. A view
      // with this id but another type throws ClassCastException instead of counting as missing.
      RelativeLayout itemPeccancyTextViewgroup = rootView.findViewById(id);
      if (itemPeccancyTextViewgroup == null) {
        break missingId;
      }

      id = R.id.item_peccancy_time;
      TextView itemPeccancyTime = rootView.findViewById(id);
      if (itemPeccancyTime == null) {
        break missingId;
      }

      id = R.id.item_peccancy_type;
      TextView itemPeccancyType = rootView.findViewById(id);
      if (itemPeccancyType == null) {
        break missingId;
      }

      id = R.id.item_peccancy_type2;
      TextView itemPeccancyType2 = rootView.findViewById(id);
      if (itemPeccancyType2 == null) {
        break missingId;
      }

      return new GetHotredpacketsListviewItemBinding((RelativeLayout) rootView, hotPacketItemLayout,
          itemPeccancyGotopay, itemPeccancyName, itemPeccancyPrice, itemPeccancyTextViewgroup,
          itemPeccancyTime, itemPeccancyType, itemPeccancyType2);
    }
    // getResourceName turns the failing int id back into its full "package:type/entry" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
