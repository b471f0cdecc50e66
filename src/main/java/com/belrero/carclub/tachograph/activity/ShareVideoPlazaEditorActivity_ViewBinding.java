/*
 * Connects ShareVideoPlazaEditorActivity's view fields to the widgets of a view tree, and later
 * clears them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any root it is given. Both store the target so that unbind can null
 * the same fields. Binding must come after the activity's content view is set, and the fields must
 * not be read after unbind.
 */
package com.belrero.carclub.tachograph.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

/**
 * Fills the nine view fields. Each lookup is required, so a missing id or a widget of another
 * class fails at bind time.
 */
public class ShareVideoPlazaEditorActivity_ViewBinding implements Unbinder {
  /**
   * Used only by unbind. It is null after the first unbind, which is how a second call is
   * detected.
   */
  private ShareVideoPlazaEditorActivity target;

  public ShareVideoPlazaEditorActivity_ViewBinding(ShareVideoPlazaEditorActivity target) {
    // The decor view is the window's root, so it contains the content view only once
    // setContentView has run; before that every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShareVideoPlazaEditorActivity_ViewBinding(ShareVideoPlazaEditorActivity target, View source) {
    this.target = target;

    // The string argument is used only to name the field in the exception message when the id is
    // absent or the view has another class.
    target.album_share_video_plaza_iv = Utils.findRequiredViewAsType(source, R.id.album_share_video_plaza_iv, "field 'album_share_video_plaza_iv'", ImageView.class);
    target.album_share_video_plaza_edit = Utils.findRequiredViewAsType(source, R.id.album_share_video_plaza_edit, "field 'album_share_video_plaza_edit'", EditText.class);
    // The field name differs from its id (tab_actiobar_title), and the description string carries
    // the field name, not the id.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_left_texttrue = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left_texttrue, "field 'tab_actiobar_left_texttrue'", TextView.class);
    target.tab_actiobar_right_texttrue = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_right_texttrue, "field 'tab_actiobar_right_texttrue'", TextView.class);
    target.tvShareLoc = Utils.findRequiredViewAsType(source, R.id.tvShareLoc, "field 'tvShareLoc'", TextView.class);
    target.get_position_filed_try_again = Utils.findRequiredViewAsType(source, R.id.get_position_filed_try_again, "field 'get_position_filed_try_again'", RelativeLayout.class);
    target.gv_label = Utils.findRequiredViewAsType(source, R.id.gv_label, "field 'gv_label'", GridView.class);
    target.tvUploadProgress = Utils.findRequiredViewAsType(source, R.id.tvUploadProgress, "field 'tvUploadProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared.
    ShareVideoPlazaEditorActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.album_share_video_plaza_iv = null;
    target.album_share_video_plaza_edit = null;
    target.actiobarTitle = null;
    target.tab_actiobar_left_texttrue = null;
    target.tab_actiobar_right_texttrue = null;
    target.tvShareLoc = null;
    target.get_position_filed_try_again = null;
    target.gv_label = null;
    target.tvUploadProgress = null;
  }
}
