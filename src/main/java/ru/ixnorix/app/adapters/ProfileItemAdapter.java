/*
 * Shows profile entries in a RecyclerView, each row an image and a title inflated from
 * item_profile. Taps go to a PositionClickListener with the tapped entry's id, not its position.
 * setItems swaps the whole backing list, and binding and the click handler both read whichever
 * list is current when they run.
 */
package ru.ixnorix.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.listeners.PositionClickListener;
import ru.ixnorix.app.adapters.view_holders.ProfileItemVH;
import ru.ixnorix.app.model.ProfileItem;

public class ProfileItemAdapter extends RecyclerView.Adapter<ProfileItemVH> {

    /**
     * Starts as an empty list so getItemCount and setItems work before any data arrives. setItems
     * stores the caller's list reference as it is.
     */
    private List<ProfileItem> items;
    private PositionClickListener listener;

    public ProfileItemAdapter(PositionClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>(0);
    }

    public void setItems(List<ProfileItem> items) {
        // The old count is announced as removed before the swap and the new count as inserted
        // after it. For example, 3 old and 5 new entries give a removal at 0 of 3, then an
        // insertion at 0 of 5. A null list fails on size().
        notifyItemRangeRemoved(0, this.items.size());
        this.items = items;
        notifyItemRangeInserted(0, this.items.size());
    }
    
    @Override
    public ProfileItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
        ProfileItemVH holder = new ProfileItemVH(item);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so it follows moves and
            // rebinding. It is NO_POSITION while the row is being removed, and it can exceed a
            // shorter list just swapped in, hence the checks below.
            int position = holder.getAdapterPosition();
            if ((position == RecyclerView.NO_POSITION) || (position >= items.size()) || listener == null) {
                return;
            }
            listener.onPositionClick(items.get(position).id);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ProfileItemVH holder, int position) {
        ProfileItem item = items.get(position);
        holder.image.setImageResource(item.imageResId);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
}
