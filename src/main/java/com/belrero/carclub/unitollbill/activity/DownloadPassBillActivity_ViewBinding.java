/*
 * Binds the activity's three view fields to the views with matching ids and clears them again on
 * unbind. Each lookup fails at once if a view is missing or is of another type, so layout ids and
 * field types must stay in step.
 */
package com.belrero.carclub.unitollbill.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

@UiThread
public class DownloadPassBillActivity_ViewBinding implements Unbinder {
  private DownloadPassBillActivity target;

  @UiThread
  public DownloadPassBillActivity_ViewBinding(DownloadPassBillActivity target) {
    // Without a given root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadPassBillActivity_ViewBinding(DownloadPassBillActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this lookup fails.
    target.tv_chose_bill_month = Utils.findRequiredViewAsType(source, R.id.tv_chose_bill_month, "field 'tv_chose_bill_month'", TextView.class);
    target.sure_send_pass_bill_to_mail = Utils.findRequiredViewAsType(source, R.id.sure_send_pass_bill_to_mail, "field 'sure_send_pass_bill_to_mail'", TextView.class);
    target.receive_bill_mail = Utils.findRequiredViewAsType(source, R.id.receive_bill_mail, "field 'receive_bill_mail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadPassBillActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chose_bill_month = null;
    target.sure_send_pass_bill_to_mail = null;
    target.receive_bill_mail = null;
  }
}
