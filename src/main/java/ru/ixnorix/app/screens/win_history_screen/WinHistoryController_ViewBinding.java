/*
 * Binds the screen's views into the controller's fields and releases them again. The constructor
 * finds each required view in source by id and casts it, failing if one is absent or of another
 * type. unbind nulls those fields and forgets the controller, so a second unbind throws.
 */
package ru.ixnorix.app.screens.win_history_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class WinHistoryController_ViewBinding implements Unbinder {
  private WinHistoryController controller;

  public WinHistoryController_ViewBinding(WinHistoryController controller, View source) {
    this.controller = controller;

    controller.userWithdrawsLabel = Utils.findRequiredViewAsType(source, R.id.history_user_withdraws, "field 'userWithdrawsLabel'", TextView.class);
    controller.allWithdrawsLabel = Utils.findRequiredViewAsType(source, R.id.history_all_withdraws, "field 'allWithdrawsLabel'", TextView.class);
    controller.historyRV = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyRV'", RecyclerView.class);
    controller.paymentMethodsRV = Utils.findRequiredViewAsType(source, R.id.history_payments_list, "field 'paymentMethodsRV'", RecyclerView.class);
    controller.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WinHistoryController controller = this.controller;
    // Guards against unbinding twice; the reference is cleared before the fields are nulled, so
    // any later call trips this check.
    if (controller == null) throw new IllegalStateException("Bindings already cleared.");
    this.controller = null;

    controller.userWithdrawsLabel = null;
    controller.allWithdrawsLabel = null;
    controller.historyRV = null;
    controller.paymentMethodsRV = null;
    controller.progressBar = null;
  }
}
