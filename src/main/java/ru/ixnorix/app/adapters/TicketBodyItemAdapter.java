/*
 * Lists a ticket body's line items in a RecyclerView, each row showing name, price times quantity,
 * and cost, with no click handling.
 */
package ru.ixnorix.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.view_holders.TicketBodyItemVH;
import ru.ixnorix.app.model.TicketBodyItem;

public class TicketBodyItemAdapter extends RecyclerView.Adapter<TicketBodyItemVH> {

    private List<TicketBodyItem> items;

    public TicketBodyItemAdapter() {
        items = new ArrayList<>(0);
    }
    
    public void setItems(List<TicketBodyItem> items) {
        // Removal of the old size is announced before the swap and insertion of the new size after
        // it. The caller's list is kept by reference.
        notifyItemRangeRemoved(0, this.items.size());
        this.items = items;
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override
    public TicketBodyItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_body, parent, false);
        return new TicketBodyItemVH(item);
    }

    @Override
    public void onBindViewHolder(TicketBodyItemVH holder, int position) {
        TicketBodyItem item = items.get(position);
        holder.name.setText(item.name);
        // For example, a price rendered as 50 and a quantity of 3 give "50 X 3". Cost is shown as
        // stored with a leading "=", such as "=150". It is not recomputed from price and quantity
        // here, so the data is shown unchanged.
        holder.price.setText(String.valueOf(item.price).concat(" X ").concat(String.valueOf(item.quantity)));
        holder.cost.setText("=".concat(String.valueOf(item.cost)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
}
