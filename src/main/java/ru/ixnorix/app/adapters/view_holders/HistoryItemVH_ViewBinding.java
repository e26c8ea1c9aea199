/*
 * Wires HistoryItemVH's three text fields and its payment button from a view. unbind releases them
 * along with the holder reference, so a bound row no longer points at its views.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class HistoryItemVH_ViewBinding implements Unbinder {

    private HistoryItemVH holder;

    public HistoryItemVH_ViewBinding(HistoryItemVH holder, View view) {
        this.holder = holder;
        holder.number = Utils.findRequiredViewAsType(view, R.id.history_item_number, "field 'number'", TextView.class);
        holder.prize = Utils.findRequiredViewAsType(view, R.id.history_item_prize, "field 'prize'", TextView.class);
        holder.date = Utils.findRequiredViewAsType(view, R.id.history_item_date, "field 'date'", TextView.class);
        // The button is checked as a Button, not a TextView, so a layout where history_payment_btn
        // is another view type fails here with the field named.
        holder.button = Utils.findRequiredViewAsType(view, R.id.history_payment_btn, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        HistoryItemVH holder = this.holder;
        // After the first unbind, holder is null, so a second call throws rather than silently
        // succeeding.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.number = null;
        holder.prize = null;
        holder.date = null;
        holder.button = null;
    }
    
}
