/*
 * Looks up payment_name and payment_info in the given view and assigns them to a PaymentMethodVH.
 * unbind clears both fields and drops the holder.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class PaymentMethodVH_ViewBinding implements Unbinder {

    private PaymentMethodVH holder;

    public PaymentMethodVH_ViewBinding(PaymentMethodVH holder, View view) {
        this.holder = holder;
        // Either lookup throws if its id is missing or the view is not a TextView.
        holder.name = Utils.findRequiredViewAsType(view, R.id.payment_name, "field 'name'", TextView.class);
        holder.info = Utils.findRequiredViewAsType(view, R.id.payment_info, "field 'info'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentMethodVH holder = this.holder;
        // A second unbind finds no holder and throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.name = null;
        holder.info = null;
    }
    
}
