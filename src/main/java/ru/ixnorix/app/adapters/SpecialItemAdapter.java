/*
 * Lists promotions in a RecyclerView, each row showing a promotion's name and short description
 * from item_special. The tapped row's Promotion goes to an OnItemClickListener. Rows hold
 * SpecialData wrappers, and both binding and clicks unwrap their special field from the list
 * current at that moment.
 */
package ru.ixnorix.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.view_holders.SpecialItemVH;
import ru.ixnorix.app.model.Promotion;
import ru.ixnorix.app.model2.SpecialData;

public class SpecialItemAdapter extends RecyclerView.Adapter<SpecialItemVH> {
    
    private List<SpecialData> items;
    private OnItemClickListener listener;
    
    public SpecialItemAdapter(OnItemClickListener listener) {
        this.items = new ArrayList<>(0);
        this.listener = listener;
    }

    /**
     * Announces the old count as removed before the swap and the new count as inserted after it.
     * The list is kept by reference, and a null argument fails on size().
     */
    public void setItems(List<SpecialData> items) {
        notifyItemRangeRemoved(0, this.items.size());
        this.items = items;
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override
    public SpecialItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special, parent, false);
        SpecialItemVH holder = new SpecialItemVH(view);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time so a recycled or moved row reports its current entry. The guards
            // skip taps on a row being removed, on a position past a newly shortened list, or when
            // no listener was given.
            int position = holder.getAdapterPosition();
            if ((position == RecyclerView.NO_POSITION) || (position >= items.size()) || listener == null) {
                return;
            }
            listener.onItemClick(items.get(position).special);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SpecialItemVH holder, int position) {
        SpecialData data = items.get(position);
        // A null special in any entry makes binding throw on the next line.
        Promotion special = data.special;
        holder.title.setText(special.name);
        holder.text.setText(special.shortDescription);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Receives the tapped Promotion itself, not its position. It is called only when the listener
     * passed to the constructor is non-null.
     */
    public interface OnItemClickListener {
        void onItemClick(Promotion special);
    }
    
}
