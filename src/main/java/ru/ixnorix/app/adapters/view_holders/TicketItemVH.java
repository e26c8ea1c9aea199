/*
 * Holds a ticket card's number, status and date TextViews, which TicketAdapter fills and styles on
 * binding. ButterKnife.bind assigns them during construction.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class TicketItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.ticket_item_number) public TextView number;
    @BindView(R.id.ticket_item_status) public TextView status;
    @BindView(R.id.ticket_item_date) public TextView date;

    public TicketItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    
}
