/*
 * Connects and disconnects the add screen's view fields: the constructor looks each one up by id
 * in the inflated view and assigns it to the controller, and unbind clears them again. The quoted
 * names only label the field in the error raised when a view is missing or has the wrong type.
 */
package ru.ixnorix.app.screens.ticket_add_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class TicketAddController_ViewBinding implements Unbinder {
    private TicketAddController target;

    public TicketAddController_ViewBinding(TicketAddController target, View view) {
        this.target = target;

        target.fdField = Utils.findRequiredViewAsType(view, R.id.code_field_fd, "field 'fdField'", TextView.class);
        target.fpField = Utils.findRequiredViewAsType(view, R.id.code_field_fp, "field 'fpField'", TextView.class);
        target.sendBtn = Utils.findRequiredViewAsType(view, R.id.fields_send_btn, "field 'sendBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(view, R.id.fields_cancel_btn, "field 'cancelBtn'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TicketAddController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.fdField = null;
        target.fpField = null;
        target.sendBtn = null;
        target.cancelBtn = null;
        target.progressBar = null;
    }
}
