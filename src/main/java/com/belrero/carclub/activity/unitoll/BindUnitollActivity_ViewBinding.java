/*
 * Connects the add-card activity's input field, clear icon and bind button to its fields, and
 * wires the two clickable views to cleanClick and bindingCardClick. Both clickable views are also
 * kept here so unbind can detach their listeners after nulling the activity's fields.
 */
package com.belrero.carclub.activity.unitoll;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class BindUnitollActivity_ViewBinding implements Unbinder {
  private BindUnitollActivity target;

  /**
   * Kept only for unbind, which removes each listener and then drops the reference.
   */
  private View cleanCardNumView;
  private View bindingUnitollcardBtnView;

  public BindUnitollActivity_ViewBinding(BindUnitollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindUnitollActivity_ViewBinding(final BindUnitollActivity target, View source) {
    this.target = target;

    View view;
    target.boundunitoll_editText = Utils.findRequiredViewAsType(source, R.id.boundunitoll_editText, "field 'boundunitoll_editText'", EditText.class);
    // The description names both the field and the method, so an error about a missing clear icon
    // points at both.
    view = Utils.findRequiredView(source, R.id.clean_card_num, "field 'clean_card_num' and method 'cleanClick'");
    target.clean_card_num = Utils.castView(view, R.id.clean_card_num, "field 'clean_card_num'", ImageView.class);
    cleanCardNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cleanClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_unitollcard_btn, "field 'binding_unitollcard_btn' and method 'bindingCardClick'");
    // Cast to TextView, so the view under this id must be a TextView or a subclass of it.
    target.binding_unitollcard_btn = Utils.castView(view, R.id.binding_unitollcard_btn, "field 'binding_unitollcard_btn'", TextView.class);
    bindingUnitollcardBtnView = view;
    // Taps pass through a debouncing listener, which filters rapid repeats before bindingCardClick
    // would send another request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bindingCardClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BindUnitollActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boundunitoll_editText = null;
    target.clean_card_num = null;
    target.binding_unitollcard_btn = null;

    // Removing the listeners drops the anonymous objects that still reference the activity after
    // its fields are nulled.
    cleanCardNumView.setOnClickListener(null);
    cleanCardNumView = null;
    bindingUnitollcardBtnView.setOnClickListener(null);
    bindingUnitollcardBtnView = null;
  }
}
