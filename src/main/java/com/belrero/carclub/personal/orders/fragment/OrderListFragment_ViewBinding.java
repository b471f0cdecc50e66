/*
 * Binds the ViewPager and the tab strip into OrderListFragment's fields by view id, and sets both
 * fields back to null when unbound. The instance returned from ButterKnife.bind is the Unbinder
 * the fragment keeps.
 */
package com.belrero.carclub.personal.orders.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class OrderListFragment_ViewBinding implements Unbinder {

   private OrderListFragment target;

   public OrderListFragment_ViewBinding(OrderListFragment target, View source) {this.target = target;

      // findRequiredViewAsType throws if the id is missing from the layout or the view has the
      // wrong type.
      target.activity_article_viewpager = Utils.findRequiredViewAsType(source, R.id.activity_article_viewpager, "field 'activity_article_viewpager'", ViewPager.class);
      target.pagerTabStrip              = Utils.findRequiredViewAsType(source, R.id.pager_tab_strip, "field 'pagerTabStrip'", PagerSlidingTabStrip.class);
   }

   @Override
   public void unbind() {
      OrderListFragment target = this.target;
      // Unbinding a second time throws, because the target has already been cleared.
      if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
      this.target = null;

      // Nulling the fields makes handleOrderTypeList's null check on the pager skip replies that
      // arrive after unbind.
      target.activity_article_viewpager = null;
      target.pagerTabStrip              = null;
   }
}
