/*
 * Assigns TicketItemVH's number, status and date fields from a view by id and nulls them on
 * unbind. The stored holder ties the two calls together.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class TicketItemVH_ViewBinding implements Unbinder {

    private TicketItemVH holder;

    public TicketItemVH_ViewBinding(TicketItemVH holder, View view) {
        this.holder = holder;
        // Each lookup throws if its id is absent or the view is not a TextView, naming the field.
        holder.number = Utils.findRequiredViewAsType(view, R.id.ticket_item_number, "field 'number'", TextView.class);
        holder.status = Utils.findRequiredViewAsType(view, R.id.ticket_item_status, "field 'status'", TextView.class);
        holder.date = Utils.findRequiredViewAsType(view, R.id.ticket_item_date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketItemVH holder = this.holder;
        // A repeat unbind throws, since the first call already released the holder.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.number = null;
        holder.status = null;
        holder.date = null;
    }
    
}
