/*
 * Connects the four views that ArticleFragmentAbstract declares with @BindView to the views found
 * under the given root, and clears them again on unbind. The constructor looks up each view by id
 * and type and throws if one is absent or of the wrong class. unbind nulls the fields and can
 * succeed only once.
 */
package com.belrero.carclub.FM.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class ArticleFragmentAbstract_ViewBinding implements Unbinder {
  private ArticleFragmentAbstract target;

  public ArticleFragmentAbstract_ViewBinding(ArticleFragmentAbstract target, View source) {
    this.target = target;

    target.article_pulltorefreshlistview = Utils.findRequiredViewAsType(source, R.id.article_pulltorefreshlistview, "field 'article_pulltorefreshlistview'", MabangPullToRefresh.class);
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface, "field 'nodata_interface_id'", LinearLayout.class);
    target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.nodata_view_image, "field 'nodata_interface_image'", ImageView.class);
    target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.nodata_view_description, "field 'nodata_interface_description'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleFragmentAbstract target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.article_pulltorefreshlistview = null;
    target.nodata_interface_id = null;
    target.nodata_interface_image = null;
    target.nodata_interface_description = null;
  }
}
