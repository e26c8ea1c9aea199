/*
 * Finds special_item_title and special_item_text in the source view and stores them on a
 * SpecialItemVH. unbind nulls both and drops the holder.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class SpecialItemVH_ViewBinding implements Unbinder {

    private SpecialItemVH holder;

    public SpecialItemVH_ViewBinding(SpecialItemVH holder, View source) {
        this.holder = holder;
        // Each lookup throws if its id is absent or is not a TextView.
        holder.title = Utils.findRequiredViewAsType(source, R.id.special_item_title, "field 'title'", TextView.class);
        holder.text = Utils.findRequiredViewAsType(source, R.id.special_item_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialItemVH holder = this.holder;
        // Single-use guard: a repeat unbind throws instead of acting twice.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.title = null;
        holder.text = null;
    }
    
}
