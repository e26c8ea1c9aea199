/*
 * Looks up the three ticket-body TextViews by id and assigns them to a TicketBodyItemVH. unbind
 * clears them along with the holder reference.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class TicketBodyItemVH_ViewBinding implements Unbinder {

    private TicketBodyItemVH holder;

    public TicketBodyItemVH_ViewBinding(TicketBodyItemVH holder, View view) {
        this.holder = holder;
        // Each lookup throws when its id is missing or the view is not a TextView, and the quoted
        // text names the failing field.
        holder.name = Utils.findRequiredViewAsType(view, R.id.ticket_body_item_name, "field 'name'", TextView.class);
        holder.price = Utils.findRequiredViewAsType(view, R.id.ticket_body_item_price, "field 'price'", TextView.class);
        holder.cost = Utils.findRequiredViewAsType(view, R.id.ticket_body_item_cost, "field 'cost'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketBodyItemVH holder = this.holder;
        // Because holder is cleared on the first unbind, any later call throws here.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.name = null;
        holder.price = null;
        holder.cost = null;
    }
    
}
