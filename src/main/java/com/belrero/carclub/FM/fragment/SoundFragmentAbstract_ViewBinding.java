/*
 * Binds the four views used by SoundFragmentAbstract. The constructor finds each one by id in the
 * inflated layout, requires it to exist with the given type, and assigns it to the fragment's
 * field; unbind sets those fields back to null.
 */
package com.belrero.carclub.FM.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public class SoundFragmentAbstract_ViewBinding implements Unbinder {
  private SoundFragmentAbstract target;

  public SoundFragmentAbstract_ViewBinding(SoundFragmentAbstract target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout, using the quoted text
    // to name the field.
    target.soundWebView = Utils.findRequiredViewAsType(source, R.id.fm_fragment_sound, "field 'soundWebView'", ProgressWebView.class);
    target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface, "field 'nodata_interface_id'", LinearLayout.class);
    target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.nodata_view_image, "field 'nodata_interface_image'", ImageView.class);
    target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.nodata_view_description, "field 'nodata_interface_description'", TextView.class);
  }

  @Override
  public void unbind() {
    SoundFragmentAbstract target = this.target;
    // Unbinding twice throws, because the first call drops the target reference; the fields are
    // cleared through a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundWebView = null;
    target.nodata_interface_id = null;
    target.nodata_interface_image = null;
    target.nodata_interface_description = null;
  }
}
