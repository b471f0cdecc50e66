/*
 * Wires the shop detail screen. It looks up 24 views by id in a root view and stores them on the
 * activity's fields. It then attaches debounced click listeners that route the phone, map and
 * comment taps to the activity's handler methods. The three clicked views are also kept in this
 * binding so that unbind can detach their listeners after it nulls the activity's fields. A
 * missing or wrongly typed view makes the lookup throw, and unbind may run only once.
 */
package com.belrero.carclub.washcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.washcar.view.BannerViewWashCar;
import com.belrero.carclub.washcar.view.PinnedHeaderListView;
import com.belrero.carclub.widget.ObservableScrollView;

public class WashShopDelActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private WashShopDelActivity target;

  /**
   * Kept so that unbind can remove the phone button's listener. The same view is also the
   * activity's shop_del_phonebtn field.
   */
  private View shopDelPhonebtnView;

  /**
   * The map button is bound only for clicks, so this field is the binding's sole reference to it.
   */
  private View shopDelMapbtnView;

  /**
   * Plays the same role for the comment entry view, which likewise has no activity field.
   */
  private View viewCommentView;

  public WashShopDelActivity_ViewBinding(WashShopDelActivity target) {
    // Without a root view, ids are searched in the window's decor view, so the activity's layout
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WashShopDelActivity_ViewBinding(final WashShopDelActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener attached after lookup.
    View view;
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.viewBanner, "field 'viewBanner'", BannerViewWashCar.class);
    // Fetched as a plain View first because it needs both a typed cast for the field and a click
    // listener. The description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.shop_del_phonebtn, "field 'shop_del_phonebtn' and method 'phoneBtnClick'");
    target.shop_del_phonebtn = Utils.castView(view, R.id.shop_del_phonebtn, "field 'shop_del_phonebtn'", ImageView.class);
    shopDelPhonebtnView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until a re-enable posted to the main thread has run. So a rapid double tap reaches
    // phoneBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneBtnClick(p0);
      }
    });
    target.washcar_tab_id = Utils.findRequiredViewAsType(source, R.id.washcar_tab_id, "field 'washcar_tab_id'", RelativeLayout.class);
    target.back_image_bj = Utils.findRequiredViewAsType(source, R.id.back_image_bj, "field 'back_image_bj'", ImageView.class);
    target.back_image_white = Utils.findRequiredViewAsType(source, R.id.back_image_white, "field 'back_image_white'", ImageView.class);
    target.washcar_detailtop_ll = Utils.findRequiredViewAsType(source, R.id.washcar_detailtop_ll, "field 'washcar_detailtop_ll'", LinearLayout.class);
    target.scrollview_ll = Utils.findRequiredViewAsType(source, R.id.scrollview_ll, "field 'scrollview_ll'", ObservableScrollView.class);
    // view_line is stored as a plain View, so no type check is made for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.washcar_server_ll = Utils.findRequiredViewAsType(source, R.id.washcar_server_ll, "field 'washcar_server_ll'", LinearLayout.class);
    target.shop_detail_name = Utils.findRequiredViewAsType(source, R.id.shop_detail_name, "field 'shop_detail_name'", TextView.class);
    target.washcar_rb_comment_gread = Utils.findRequiredViewAsType(source, R.id.washcar_rb_comment_gread, "field 'washcar_rb_comment_gread'", TextView.class);
    // The field name differs from its id: ratingBar is read from room_ratingbar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.room_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.shop_del_time = Utils.findRequiredViewAsType(source, R.id.shop_del_time, "field 'shop_del_time'", TextView.class);
    target.shopdetrue_location = Utils.findRequiredViewAsType(source, R.id.shopdetrue_location, "field 'shopdetrue_location'", TextView.class);
    // leftListview comes from washcar_left_listview, and rightListview comes from
    // washcar_right_listview, which must be a PinnedHeaderListView rather than a plain ListView.
    target.leftListview = Utils.findRequiredViewAsType(source, R.id.washcar_left_listview, "field 'leftListview'", ListView.class);
    target.rightListview = Utils.findRequiredViewAsType(source, R.id.washcar_right_listview, "field 'rightListview'", PinnedHeaderListView.class);
    target.business_guarantee = Utils.findRequiredViewAsType(source, R.id.business_guarantee, "field 'business_guarantee'", TextView.class);
    target.comment_rl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'comment_rl'", RelativeLayout.class);
    target.customer_comment_str = Utils.findRequiredViewAsType(source, R.id.customer_comment_str, "field 'customer_comment_str'", TextView.class);
    target.customer_comment_num = Utils.findRequiredViewAsType(source, R.id.customer_comment_num, "field 'customer_comment_num'", TextView.class);
    target.shopdel_text_dis = Utils.findRequiredViewAsType(source, R.id.shopdel_text_dis, "field 'shopdel_text_dis'", TextView.class);
    // These two fields are also named apart from their ids, washcar_tab_title and
    // washcar_tab_left.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.washcar_tab_title, "field 'actionbarTitle'", TextView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.washcar_tab_left, "field 'tabActionLeft'", RelativeLayout.class);
    target.washcar_tab_leftimage = Utils.findRequiredViewAsType(source, R.id.washcar_tab_leftimage, "field 'washcar_tab_leftimage'", ImageView.class);
    // The map and comment views are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.shop_del_mapbtn, "method 'mapBtnClick'");
    shopDelMapbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewComment, "method 'commentClick'");
    viewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WashShopDelActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding these views after unbinding.
    target.viewBanner = null;
    target.shop_del_phonebtn = null;
    target.washcar_tab_id = null;
    target.back_image_bj = null;
    target.back_image_white = null;
    target.washcar_detailtop_ll = null;
    target.scrollview_ll = null;
    target.view_line = null;
    target.washcar_server_ll = null;
    target.shop_detail_name = null;
    target.washcar_rb_comment_gread = null;
    target.ratingBar = null;
    target.shop_del_time = null;
    target.shopdetrue_location = null;
    target.leftListview = null;
    target.rightListview = null;
    target.business_guarantee = null;
    target.comment_rl = null;
    target.customer_comment_str = null;
    target.customer_comment_num = null;
    target.shopdel_text_dis = null;
    target.actionbarTitle = null;
    target.tabActionLeft = null;
    target.washcar_tab_leftimage = null;

    // Each anonymous listener captured the activity, so detaching it cuts the link from the
    // clicked view back to the activity.
    shopDelPhonebtnView.setOnClickListener(null);
    shopDelPhonebtnView = null;
    shopDelMapbtnView.setOnClickListener(null);
    shopDelMapbtnView = null;
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
  }
}
