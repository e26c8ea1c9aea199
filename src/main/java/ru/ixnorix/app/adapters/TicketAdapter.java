/*
 * Renders bets as ticket cards in a RecyclerView, showing name, information and result text, and
 * highlights won bets. The Context from the constructor is used only to resolve colours during
 * binding. Rows have no click handling.
 */
package ru.ixnorix.app.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.view_holders.TicketItemVH;
import ru.ixnorix.app.model.Bet;

public class TicketAdapter extends RecyclerView.Adapter<TicketItemVH> {

    private List<Bet> tickets;
    /**
     * Used by ContextCompat.getColor in onBindViewHolder and held for the adapter's lifetime.
     */
    private Context context;

    public TicketAdapter(Context context) {
        this.context = context;
        tickets = new ArrayList<>(0);
    }
    
    public void setItems(List<Bet> items) {
        // Old size is announced as removed, then the new list's size as inserted. A null list
        // fails on size().
        notifyItemRangeRemoved(0, tickets.size());
        tickets = items;
        notifyItemRangeInserted(0, tickets.size());
    }
    
    @Override
    public TicketItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false);
        return new TicketItemVH(item);
    }

    @Override
    public void onBindViewHolder(TicketItemVH holder, int position) {
        Bet ticket = tickets.get(position);
        holder.number.setText(ticket.name);
        holder.date.setText(ticket.information);
        // result must be non-null, because both its toString here and its equals call below would
        // otherwise throw.
        holder.status.setText(ticket.result.toString());
        // Both branches set background and text colour, which matters because recycled holders
        // keep the previous ticket's styling. A WON result gets the accent card and accent text;
        // any other result gets the plain card and white text.
        holder.itemView.setBackgroundResource(
                ticket.result.equals(Bet.BetResult.WON) ? R.drawable.shape_card_background_accent : R.drawable.shape_card_background);
        holder.status.setTextColor(
                ContextCompat.getColor(context, ticket.result.equals(Bet.BetResult.WON) ? R.color.colorAccent : android.R.color.white));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
    
}
