/*
 * Lists Payment entries and forwards a row click to EventListener.onEvent with that entry. The
 * mode, fixed at construction, picks which text fills the info view and, for PREVIEW, gives each
 * row wrap-content size with an end margin.
 */
package ru.ixnorix.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.listeners.EventListener;
import ru.ixnorix.app.adapters.view_holders.PaymentMethodVH;
import ru.ixnorix.app.model.Payment;

public class PaymentMethodAdapter extends RecyclerView.Adapter {
    private List<Payment> items;
    private EventListener listener;
    /**
     * Read in both create and bind, which call equals on it, so it must be non-null.
     */
    private PaymentMethodMode mode;

    public enum PaymentMethodMode {
        METHOD, ACCOUNT, PREVIEW
    }

    public PaymentMethodAdapter(EventListener listener, PaymentMethodMode mode) {
        this.listener = listener;
        this.mode = mode;
        items = new ArrayList<>(0);
    }

    public void setItems(List<Payment> items) {
        // Old size before the swap, new size after, keeping the RecyclerView's counts consistent.
        notifyItemRangeRemoved(0, this.items.size());
        this.items = items;
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreatePaymentMethodViewHolder(parent, viewType);
    }

    public PaymentMethodVH onCreatePaymentMethodViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method, parent, false);
        PaymentMethodVH vh = new PaymentMethodVH(v);
        // PREVIEW rows wrap their content with a small_margin end gap; other modes keep the
        // inflated layout params.
        if (mode.equals(PaymentMethodMode.PREVIEW)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(parent.getContext().getResources().getDimensionPixelSize(R.dimen.small_margin));
            vh.itemView.setLayoutParams(params);
        }
        vh.itemView.setOnClickListener((view) -> {
            int bp = vh.getAdapterPosition();
            // Skips clicks from holders no longer bound or past the end of the current list.
            if (bp == RecyclerView.NO_POSITION || bp >= items.size()) {
                return;
            }

            if (listener != null) {
                Payment item = items.get(bp);
                listener.onEvent(item);
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPaymentMethod((PaymentMethodVH) holder, position);
    }

    public void bindPaymentMethod(PaymentMethodVH vh, int position) {
        Payment paymentItem = items.get(position);
        vh.name.setText(paymentItem.name);
        // ACCOUNT is the only mode that shows information instead of description.
        if (mode.equals(PaymentMethodMode.METHOD) || mode.equals(PaymentMethodMode.PREVIEW)) {
            vh.info.setText(paymentItem.description);
        } else {
            vh.info.setText(paymentItem.information);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
