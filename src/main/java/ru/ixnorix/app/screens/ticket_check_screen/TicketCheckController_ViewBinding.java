/*
 * Binds and releases the check screen's views: the constructor finds both inputs, the button and
 * the progress bar by id and type in the inflated view and stores them on the controller. unbind
 * sets them back to null so the controller stops holding views, and the quoted names label each
 * field in the error for a missing view.
 */
package ru.ixnorix.app.screens.ticket_check_screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class TicketCheckController_ViewBinding implements Unbinder {
    private TicketCheckController target;

    public TicketCheckController_ViewBinding(TicketCheckController target, View view) {
        this.target = target;

        target.fdInput = Utils.findRequiredViewAsType(view, R.id.ticket_check_fd_input, "field 'fdInput'", EditText.class);
        target.fpdInput = Utils.findRequiredViewAsType(view, R.id.ticket_check_fpd_input, "field 'fpdInput'", EditText.class);
        target.checkBtn = Utils.findRequiredViewAsType(view, R.id.ticket_check_btn, "field 'checkBtn'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TicketCheckController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, a second unbind throws.
        this.target = null;

        target.fdInput = null;
        target.fpdInput = null;
        target.checkBtn = null;
        target.progressBar = null;
    }
}
