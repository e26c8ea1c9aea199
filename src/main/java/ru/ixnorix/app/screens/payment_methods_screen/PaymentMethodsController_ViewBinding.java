/*
 * Binds PaymentMethodsController's two labels, two lists and progress bar by id from the inflated
 * view, with every lookup required, and releases them on unbind.
 */
package ru.ixnorix.app.screens.payment_methods_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class PaymentMethodsController_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind then throws.
   */
  private PaymentMethodsController target;

  public PaymentMethodsController_ViewBinding(PaymentMethodsController target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is missing or the view
    // has another type.
    target.accountsLabel = Utils.findRequiredViewAsType(source, R.id.payment_accounts_label, "field 'accountsLabel'", TextView.class);
    target.accountsRV = Utils.findRequiredViewAsType(source, R.id.payment_accounts_list, "field 'accountsRV'", RecyclerView.class);
    target.methodsLabel = Utils.findRequiredViewAsType(source, R.id.payment_methods_label, "field 'methodsLabel'", TextView.class);
    target.methodsRV = Utils.findRequiredViewAsType(source, R.id.payment_methods_list, "field 'methodsRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentMethodsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so repeated calls throw instead of clearing the fields again.
    this.target = null;

    // Dropping the view references lets the discarded hierarchy be freed while the controller
    // lives on.
    target.accountsLabel = null;
    target.accountsRV = null;
    target.methodsLabel = null;
    target.methodsRV = null;
    target.progressBar = null;
  }
}
