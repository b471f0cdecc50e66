/*
 * Finds each bound view of GfOpenCarDetailActivity under a root view, casts it to the field's type
 * and stores it in that field; unbind later sets all ten fields back to null. The single-argument
 * constructor passes the activity window's decor view as the root, so it must run after
 * setContentView has inflated the layout. Each lookup passes a field description string to
 * findRequiredViewAsType.
 */
package com.belrero.carclub.activity.opencard.gf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class GfOpenCarDetailActivity_ViewBinding implements Unbinder {
  private GfOpenCarDetailActivity target;

  public GfOpenCarDetailActivity_ViewBinding(GfOpenCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GfOpenCarDetailActivity_ViewBinding(GfOpenCarDetailActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.gf_open_card_username = Utils.findRequiredViewAsType(source, R.id.gf_open_card_username, "field 'gf_open_card_username'", TextView.class);
    target.gf_open_card_unitoll_cardnum = Utils.findRequiredViewAsType(source, R.id.gf_open_card_unitoll_cardnum, "field 'gf_open_card_unitoll_cardnum'", TextView.class);
    target.gf_open_card_carnum = Utils.findRequiredViewAsType(source, R.id.gf_open_card_carnum, "field 'gf_open_card_carnum'", TextView.class);
    target.gf_open_card_fadongji = Utils.findRequiredViewAsType(source, R.id.gf_open_card_fadongji, "field 'gf_open_card_fadongji'", TextView.class);
    target.gf_open_card_chejiahao = Utils.findRequiredViewAsType(source, R.id.gf_open_card_chejiahao, "field 'gf_open_card_chejiahao'", TextView.class);
    target.gf_open_card_phone_number = Utils.findRequiredViewAsType(source, R.id.gf_open_card_phone_number, "field 'gf_open_card_phone_number'", TextView.class);
    target.gf_open_card_submit_btn = Utils.findRequiredViewAsType(source, R.id.gf_open_card_submit_btn, "field 'gf_open_card_submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local so its fields can still be cleared after this.target is nulled.
    GfOpenCarDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.gf_open_card_username = null;
    target.gf_open_card_unitoll_cardnum = null;
    target.gf_open_card_carnum = null;
    target.gf_open_card_fadongji = null;
    target.gf_open_card_chejiahao = null;
    target.gf_open_card_phone_number = null;
    target.gf_open_card_submit_btn = null;
  }
}
