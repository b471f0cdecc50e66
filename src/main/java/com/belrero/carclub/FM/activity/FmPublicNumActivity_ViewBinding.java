/*
 * Finds the header, pager, tab strip and title bar views of the public account screen in a root
 * view, assigns them to the activity's fields, and nulls them on unbind. The one-argument
 * constructor roots the search at the window's decor view, so it must run after setContentView.
 */
package com.belrero.carclub.FM.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.FM.viewUtils.ScrollableLayout;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class FmPublicNumActivity_ViewBinding implements Unbinder {
  private FmPublicNumActivity target;

  public FmPublicNumActivity_ViewBinding(FmPublicNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is required: a missing id, or a view not of the given class, makes
   * Utils.findRequiredViewAsType throw IllegalStateException naming the field. The field
   * actiobarTitle is read from the article_tab_title id, not from an id of the same name.
   */
  public FmPublicNumActivity_ViewBinding(FmPublicNumActivity target, View source) {
    this.target = target;

    target.scrollview_ll = Utils.findRequiredViewAsType(source, R.id.scrollview_ll, "field 'scrollview_ll'", ScrollableLayout.class);
    target.activity_article_viewpager = Utils.findRequiredViewAsType(source, R.id.activity_article_viewpager, "field 'activity_article_viewpager'", ViewPager.class);
    target.pagerstrip = Utils.findRequiredViewAsType(source, R.id.pagerstrip, "field 'pagerstrip'", PagerSlidingTabStrip.class);
    target.article_texttwo = Utils.findRequiredViewAsType(source, R.id.article_texttwo, "field 'article_texttwo'", TextView.class);
    target.article_fm_text = Utils.findRequiredViewAsType(source, R.id.article_fm_text, "field 'article_fm_text'", TextView.class);
    target.article_fm_image = Utils.findRequiredViewAsType(source, R.id.article_fm_image, "field 'article_fm_image'", RoundedCornerImageView.class);
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.article_tab_title, "field 'actiobarTitle'", TextView.class);
    target.article_tab_id = Utils.findRequiredViewAsType(source, R.id.article_tab_id, "field 'article_tab_id'", RelativeLayout.class);
    target.article_top_ll = Utils.findRequiredViewAsType(source, R.id.article_top_ll, "field 'article_top_ll'", RelativeLayout.class);
    target.article_tab_left = Utils.findRequiredViewAsType(source, R.id.article_tab_left, "field 'article_tab_left'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FmPublicNumActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so this object stops holding the
    // activity.
    this.target = null;

    target.scrollview_ll = null;
    target.activity_article_viewpager = null;
    target.pagerstrip = null;
    target.article_texttwo = null;
    target.article_fm_text = null;
    target.article_fm_image = null;
    target.actiobarTitle = null;
    target.article_tab_id = null;
    target.article_top_ll = null;
    target.article_tab_left = null;
  }
}
