/*
 * Connects MeshShopDetailActivity's view fields and click methods to views found under a root
 * view, and undoes the links in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each required lookup throws with the quoted field description if the id
 * is missing or the view has another type. The three clickable views are also kept in fields so
 * unbind can remove their listeners.
 */
package com.belrero.carclub.meshpoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MeshShopDetailActivity_ViewBinding implements Unbinder {
  private MeshShopDetailActivity target;

  private View view7f0a03ed;

  private View view7f0a099f;

  private View view7f0a09a0;

  public MeshShopDetailActivity_ViewBinding(MeshShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeshShopDetailActivity_ViewBinding(final MeshShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so a missing view stops binding there and leaves the later fields
    // unset.
    target.meshpoint_item_shopname = Utils.findRequiredViewAsType(source, R.id.meshpoint_item_shopname, "field 'meshpoint_item_shopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meshpoint_item_address, "field 'meshpoint_item_address' and method 'mapBtnClick'");
    target.meshpoint_item_address = Utils.castView(view, R.id.meshpoint_item_address, "field 'meshpoint_item_address'", TextView.class);
    view7f0a099f = view;
    // The debouncing listener ignores a click that comes in quick succession after another bound
    // click, so rapid taps do not open the map page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mapBtnClick(clicked);
      }
    });
    target.meshpoint_item_time = Utils.findRequiredViewAsType(source, R.id.meshpoint_item_time, "field 'meshpoint_item_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distance_tv, "field 'distanceTV' and method 'distanceTVClick'");
    target.distanceTV = Utils.castView(view, R.id.distance_tv, "field 'distanceTV'", TextView.class);
    view7f0a03ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.distanceTVClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.meshpoint_item_phone, "field 'phoneIV' and method 'onWebsitePhoneClick'");
    target.phoneIV = Utils.castView(view, R.id.meshpoint_item_phone, "field 'phoneIV'", ImageView.class);
    view7f0a09a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWebsitePhoneClick(clicked);
      }
    });
    target.cardTypeLL = Utils.findRequiredViewAsType(source, R.id.card_type_ll, "field 'cardTypeLL'", LinearLayout.class);
    target.serviceScopeLL = Utils.findRequiredViewAsType(source, R.id.service_scope_ll, "field 'serviceScopeLL'", LinearLayout.class);
  }

  /**
   * This can run only once: a second call throws because target has already been cleared. It nulls
   * the activity's view fields and removes the three listeners, so the views no longer reference
   * the activity.
   */
  @Override
  public void unbind() {
    MeshShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meshpoint_item_shopname = null;
    target.meshpoint_item_address = null;
    target.meshpoint_item_time = null;
    target.distanceTV = null;
    target.phoneIV = null;
    target.cardTypeLL = null;
    target.serviceScopeLL = null;

    view7f0a099f.setOnClickListener(null);
    view7f0a099f = null;
    view7f0a03ed.setOnClickListener(null);
    view7f0a03ed = null;
    view7f0a09a0.setOnClickListener(null);
    view7f0a09a0 = null;
  }
}
