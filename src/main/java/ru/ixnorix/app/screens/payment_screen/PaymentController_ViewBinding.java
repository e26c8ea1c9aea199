/*
 * Attaches the payment screen's views to the controller's fields by resource id and detaches them
 * again.
 */
package ru.ixnorix.app.screens.payment_screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class PaymentController_ViewBinding implements Unbinder {
  private PaymentController target;

  /**
   * Each lookup fails with an exception if the view is missing from source or has another type, so
   * the layout must contain all six ids.
   */
  public PaymentController_ViewBinding(PaymentController target, View source) {
    this.target = target;

    target.prizeLabel = Utils.findRequiredViewAsType(source, R.id.payment_prize, "field 'prizeLabel'", TextView.class);
    target.feeLabel = Utils.findRequiredViewAsType(source, R.id.payment_fee, "field 'feeLabel'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.payment_total, "field 'totalLabel'", TextView.class);
    target.walletInput = Utils.findRequiredViewAsType(source, R.id.payment_wallet_input, "field 'walletInput'", EditText.class);
    target.paymentBtn = Utils.findRequiredViewAsType(source, R.id.payment_btn, "field 'paymentBtn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentController target = this.target;
    // A second unbind throws instead of silently doing nothing. Clearing target first marks the
    // bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the controller from holding the old view tree.
    target.prizeLabel = null;
    target.feeLabel = null;
    target.totalLabel = null;
    target.walletInput = null;
    target.paymentBtn = null;
    target.progressBar = null;
  }
}
