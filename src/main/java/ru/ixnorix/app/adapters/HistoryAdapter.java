/*
 * Lists Withdrawal records and forwards a click on a row's button to HistoryListener.onHistory
 * with that record. Binding shows name, description and amount, and uses the status both as the
 * button label and to pick the button's enabled state and the text colours.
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
import ru.ixnorix.app.adapters.listeners.HistoryListener;
import ru.ixnorix.app.adapters.view_holders.HistoryItemVH;
import ru.ixnorix.app.model.Withdrawal;

public class HistoryAdapter extends RecyclerView.Adapter {
    private List<Withdrawal> items;
    private HistoryListener listener;
    /**
     * Used only to resolve colour resources while binding.
     */
    private Context context;

    public HistoryAdapter(Context context, HistoryListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>(0);
    }

    public void setItems(List<Withdrawal> items) {
        // Old size before the swap, new size after, keeping the RecyclerView's counts consistent.
        notifyItemRangeRemoved(0, this.items.size());
        this.items = items;
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHistoryViewHolder(parent, viewType);
    }

    public HistoryItemVH onCreateHistoryViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        HistoryItemVH vh = new HistoryItemVH(v);
        // Only the button takes clicks, not the whole row, and bindHistoryItem disables it for
        // most statuses.
        vh.button.setOnClickListener((view) -> {
            int bp = vh.getAdapterPosition();
            // Skips clicks from holders no longer bound or past the end of the current list.
            if (bp == RecyclerView.NO_POSITION || bp >= items.size()) {
                return;
            }

            if (listener != null) {
                Withdrawal item = items.get(bp);
                listener.onHistory(item);
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryItem((HistoryItemVH) holder, position);
    }

    public void bindHistoryItem(HistoryItemVH vh, int position) {
        Withdrawal historyItem = items.get(position);
        vh.number.setText(historyItem.name);
        vh.date.setText(historyItem.description);
        // Amount goes through String.valueOf with a "P" suffix, e.g. 150 becomes "150P".
        vh.prize.setText(String.valueOf(historyItem.amount).concat("P"));
        vh.button.setText(historyItem.status.toString());
        // Only NOT_PAYED rows get a clickable button; every other status disables it.
        vh.button.setEnabled(historyItem.status.equals(Withdrawal.WithdrawalStatus.NOT_PAYED));
        // NOT_PAYED rows use white for button and prize text, all others transparent_60.
        vh.button.setTextColor(ContextCompat.getColor(context,
                historyItem.status.equals(Withdrawal.WithdrawalStatus.NOT_PAYED) ? android.R.color.white : R.color.transparent_60));
        vh.prize.setTextColor(ContextCompat.getColor(context,
                historyItem.status.equals(Withdrawal.WithdrawalStatus.NOT_PAYED) ? android.R.color.white : R.color.transparent_60));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
