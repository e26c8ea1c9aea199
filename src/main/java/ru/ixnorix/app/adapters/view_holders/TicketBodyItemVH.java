/*
 * Holds a ticket body row's name, price and cost TextViews, which TicketBodyItemAdapter fills on
 * binding. ButterKnife.bind assigns all three from itemView inside the constructor.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class TicketBodyItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.ticket_body_item_name) public TextView name;
    @BindView(R.id.ticket_body_item_price) public TextView price;
    @BindView(R.id.ticket_body_item_cost) public TextView cost;

    public TicketBodyItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    
}
