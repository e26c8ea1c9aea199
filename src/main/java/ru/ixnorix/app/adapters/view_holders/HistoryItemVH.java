/*
 * Holds a history row's number, prize and date TextViews plus a payment Button. ButterKnife.bind
 * fills all four from itemView in the constructor, so they are non-null once it returns unless the
 * bindings are later cleared.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class HistoryItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.history_item_number) public TextView number;
    @BindView(R.id.history_item_prize) public TextView prize;
    @BindView(R.id.history_item_date) public TextView date;
    @BindView(R.id.history_payment_btn) public Button button;

    public HistoryItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    
}
