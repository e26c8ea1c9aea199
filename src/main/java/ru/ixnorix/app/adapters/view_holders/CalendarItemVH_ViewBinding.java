/*
 * Fills and clears CalendarItemVH's day field. The constructor looks the view up in source, and
 * unbind nulls both that field and the stored holder reference.
 */
package ru.ixnorix.app.adapters.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class CalendarItemVH_ViewBinding implements Unbinder {

    private CalendarItemVH holder;

    public CalendarItemVH_ViewBinding(CalendarItemVH holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws if calendar_item_day is absent or is not a TextView, and
        // the quoted text names the field in that error.
        holder.day = Utils.findRequiredViewAsType(source, R.id.calendar_item_day, "field 'day'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarItemVH holder = this.holder;
        // unbind works only once, since a second call finds holder already null and throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.day = null;
    }
    
}
