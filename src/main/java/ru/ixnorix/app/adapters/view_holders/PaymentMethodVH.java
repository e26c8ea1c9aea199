/*
 * Holds a payment-method row's name and info TextViews, which ButterKnife.bind assigns from
 * itemView during construction.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.ixnorix.app.R;

public class PaymentMethodVH extends RecyclerView.ViewHolder {

    @BindView(R.id.payment_name) public TextView name;
    @BindView(R.id.payment_info) public TextView info;

    public PaymentMethodVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    
}
