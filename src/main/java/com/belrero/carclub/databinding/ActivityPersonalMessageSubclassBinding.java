/*
 * Binds the twenty child views of the activity_personal_message_subclass layout, rooted in a
 * ConstraintLayout, to final fields. inflate creates the tree and delegates to bind. bind looks
 * each view up by id in a fixed sequence and either returns a complete binding or throws, naming
 * the first id it could not find. Besides three numbered menu entries with guide ImageViews, the
 * layout carries a MabangPullToRefresh view and the no_data_interface views, and bind requires all
 * of them, so a tree lacking any of these cannot be bound even if it is never shown.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

/** A view binding for the {@code com.belrero.carclub.R.layout#activity_personal_message_subclass} layout. */
public final class ActivityPersonalMessageSubclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so any view class with id action_bar_view satisfies the lookup.
   */
  @NonNull
  public final View actionBarView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final ImageView menuOneGuideIv;

  @NonNull
  public final RelativeLayout menuOneRl;

  @NonNull
  public final TextView menuOneTv;

  @NonNull
  public final ImageView menuThreeGuideIv;

  @NonNull
  public final RelativeLayout menuThreeRl;

  @NonNull
  public final TextView menuThreeTv;

  @NonNull
  public final ImageView menuTwoGuideIv;

  @NonNull
  public final RelativeLayout menuTwoRl;

  @NonNull
  public final TextView menuTwoTv;

  /**
   * Typed as the app's MabangPullToRefresh, so the view with id message_subclass_listview must be
   * of that class for the lookup's cast to succeed.
   */
  @NonNull
  public final MabangPullToRefresh messageSubclassListview;

  @NonNull
  public final TextView noDataInterfaceAddBtn;

  @NonNull
  public final TextView noDataInterfaceDescription;

  @NonNull
  public final ImageView noDataInterfaceImage;

  /**
   * Its id, nodata_interface_id, is spelled differently from the no_data_interface_ ids, so bind
   * looks it up under that exact name.
   */
  @NonNull
  public final LinearLayout nodataInterfaceId;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView titleTv;

  /**
   * Receives the root plus the twenty views in the order bind finds them; only bind calls it.
   */
  private ActivityPersonalMessageSubclassBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionBarView, @NonNull ImageView backIv, @NonNull ImageView bgIv,
      @NonNull LinearLayout menuLl, @NonNull ImageView menuOneGuideIv,
      @NonNull RelativeLayout menuOneRl, @NonNull TextView menuOneTv,
      @NonNull ImageView menuThreeGuideIv, @NonNull RelativeLayout menuThreeRl,
      @NonNull TextView menuThreeTv, @NonNull ImageView menuTwoGuideIv,
      @NonNull RelativeLayout menuTwoRl, @NonNull TextView menuTwoTv,
      @NonNull MabangPullToRefresh messageSubclassListview,
      @NonNull TextView noDataInterfaceAddBtn, @NonNull TextView noDataInterfaceDescription,
      @NonNull ImageView noDataInterfaceImage, @NonNull LinearLayout nodataInterfaceId,
      @NonNull View splitLine, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.backIv = backIv;
    this.bgIv = bgIv;
    this.menuLl = menuLl;
    this.menuOneGuideIv = menuOneGuideIv;
    this.menuOneRl = menuOneRl;
    this.menuOneTv = menuOneTv;
    this.menuThreeGuideIv = menuThreeGuideIv;
    this.menuThreeRl = menuThreeRl;
    this.menuThreeTv = menuThreeTv;
    this.menuTwoGuideIv = menuTwoGuideIv;
    this.menuTwoRl = menuTwoRl;
    this.menuTwoTv = menuTwoTv;
    this.messageSubclassListview = messageSubclassListview;
    this.noDataInterfaceAddBtn = noDataInterfaceAddBtn;
    this.noDataInterfaceDescription = noDataInterfaceDescription;
    this.noDataInterfaceImage = noDataInterfaceImage;
    this.nodataInterfaceId = nodataInterfaceId;
    this.splitLine = splitLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMessageSubclassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without a container to resolve its layout
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMessageSubclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root, which bind expects, and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_personal_message_subclass, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMessageSubclassBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block; falling through every check leads to
    // the return inside it.
    missingId: {
      id = R.id.action_bar_view;
      View actionBarView = rootView.findViewById(id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      // menu_ll, the menu_ ids and split_line are the same R.id values used by
      // ActivityPersonalMessageBinding; ids are shared across layouts, so each binding finds its
      // own views only because the search starts from its own root.
      id = R.id.menu_ll;
      LinearLayout menuLl = rootView.findViewById(id);
      if (menuLl == null) {
        break missingId;
      }

      id = R.id.menu_one_guide_iv;
      ImageView menuOneGuideIv = rootView.findViewById(id);
      if (menuOneGuideIv == null) {
        break missingId;
      }

      id = R.id.menu_one_rl;
      RelativeLayout menuOneRl = rootView.findViewById(id);
      if (menuOneRl == null) {
        break missingId;
      }

      id = R.id.menu_one_tv;
      TextView menuOneTv = rootView.findViewById(id);
      if (menuOneTv == null) {
        break missingId;
      }

      id = R.id.menu_three_guide_iv;
      ImageView menuThreeGuideIv = rootView.findViewById(id);
      if (menuThreeGuideIv == null) {
        break missingId;
      }

      id = R.id.menu_three_rl;
      RelativeLayout menuThreeRl = rootView.findViewById(id);
      if (menuThreeRl == null) {
        break missingId;
      }

      id = R.id.menu_three_tv;
      TextView menuThreeTv = rootView.findViewById(id);
      if (menuThreeTv == null) {
        break missingId;
      }

      id = R.id.menu_two_guide_iv;
      ImageView menuTwoGuideIv = rootView.findViewById(id);
      if (menuTwoGuideIv == null) {
        break missingId;
      }

      id = R.id.menu_two_rl;
      RelativeLayout menuTwoRl = rootView.findViewById(id);
      if (menuTwoRl == null) {
        break missingId;
      }

      id = R.id.menu_two_tv;
      TextView menuTwoTv = rootView.findViewById(id);
      if (menuTwoTv == null) {
        break missingId;
      }

      // Because the order is alphabetical by id name, message_subclass_listview is checked after
      // the whole menu; if both it and title_tv are missing, the error names
      // message_subclass_listview.
      id = R.id.message_subclass_listview;
      MabangPullToRefresh messageSubclassListview = rootView.findViewById(id);
      if (messageSubclassListview == null) {
        break missingId;
      }

      id = R.id.no_data_interface_add_btn;
      TextView noDataInterfaceAddBtn = rootView.findViewById(id);
      if (noDataInterfaceAddBtn == null) {
        break missingId;
      }

      id = R.id.no_data_interface_description;
      TextView noDataInterfaceDescription = rootView.findViewById(id);
      if (noDataInterfaceDescription == null) {
        break missingId;
      }

      id = R.id.no_data_interface_image;
      ImageView noDataInterfaceImage = rootView.findViewById(id);
      if (noDataInterfaceImage == null) {
        break missingId;
      }

      id = R.id.nodata_interface_id;
      LinearLayout nodataInterfaceId = rootView.findViewById(id);
      if (nodataInterfaceId == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPersonalMessageSubclassBinding((ConstraintLayout) rootView, actionBarView,
          backIv, bgIv, menuLl, menuOneGuideIv, menuOneRl, menuOneTv, menuThreeGuideIv, menuThreeRl,
          menuThreeTv, menuTwoGuideIv, menuTwoRl, menuTwoTv, messageSubclassListview,
          noDataInterfaceAddBtn, noDataInterfaceDescription, noDataInterfaceImage, nodataInterfaceId,
          splitLine, titleTv);
    }
    // Reached only by break, with id naming the first absent view in the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding object never exists with any of its twenty views missing,
    // which is what the @NonNull fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
