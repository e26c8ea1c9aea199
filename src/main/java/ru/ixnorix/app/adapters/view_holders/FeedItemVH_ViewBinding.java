/*
 * Sets the four feed-row TextView fields on a FeedItemVH from a source view and clears the same
 * fields on unbind. It keeps the holder between the two calls.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class FeedItemVH_ViewBinding implements Unbinder {

    private FeedItemVH holder;

    public FeedItemVH_ViewBinding(FeedItemVH holder, View source) {
        this.holder = holder;
        // Each lookup throws if its id is missing or the view is not a TextView, and the quoted
        // text names the field in that error.
        holder.fd = Utils.findRequiredViewAsType(source, R.id.feed_item_fd, "field 'fd'", TextView.class);
        holder.fp = Utils.findRequiredViewAsType(source, R.id.feed_item_fp, "field 'fp'", TextView.class);
        holder.email = Utils.findRequiredViewAsType(source, R.id.feed_item_email, "field 'email'", TextView.class);
        holder.prize = Utils.findRequiredViewAsType(source, R.id.feed_item_prize, "field 'prize'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedItemVH holder = this.holder;
        // This makes unbind single-use. The holder reference is cleared before the fields, so a
        // repeat call throws instead of nulling fields on a holder already released.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.fd = null;
        holder.fp = null;
        holder.email = null;
        holder.prize = null;
    }
    
}
