/*
 * Shows TicketDetails as feed rows and turns a row click into a PurchaseListener.onPurchase call.
 * setItems replaces the whole list, each click reads the item at the holder's current position,
 * and binding writes the fiscal fields, customer info and prize into the row.
 */
package ru.ixnorix.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.listeners.PurchaseListener;
import ru.ixnorix.app.adapters.view_holders.FeedItemVH;
import ru.ixnorix.app.model2.TicketDetails;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;

public class FeedAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount and setItems work before any data arrives.
     */
    private List<TicketDetails> items = new ArrayList<>(0);
    private PurchaseListener listener;

    public FeedAdapter(PurchaseListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TicketDetails> items) {
        // Old size before the swap, new size after; the caller's list is kept as the backing list.
        notifyItemRangeRemoved(0, this.items.size());
        this.items = items;
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateFeedViewHolder(parent, viewType);
    }

    public FeedItemVH onCreateFeedViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed, parent, false);
        FeedItemVH vh = new FeedItemVH(v);
        vh.itemView.setOnClickListener((view) -> {
            int bp = vh.getAdapterPosition();
            // Drops clicks from holders no longer bound or pointing past the current list.
            if (bp == RecyclerView.NO_POSITION || bp >= items.size()) {
                return;
            }

            if (listener != null) {
                TicketDetails item = items.get(bp);
                Ticket ticket = item.ticket;
                Customer customer = item.customer;
                Purchase purchase = item.winner;
                // The click does nothing unless ticket, customer, winner and the winner's
                // ticketBody are all non-null.
                if (ticket != null && customer != null && purchase != null && purchase.ticketBody != null) {
                    listener.onPurchase(ticket, customer, purchase);
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFeedItem((FeedItemVH) holder, position);
    }

    public void bindFeedItem(FeedItemVH vh, int position) {
        TicketDetails feedItem = items.get(position);
        // concat throws NullPointerException if either fiscal field is null.
        vh.fd.setText("ФД ".concat(feedItem.fiscalDocument));
        vh.fp.setText("ФПД ".concat(feedItem.fiscalDocumentSign));
        // customerInfo and prize are shown as given, with no label.
        vh.email.setText(feedItem.customerInfo);
        vh.prize.setText(feedItem.prize);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
