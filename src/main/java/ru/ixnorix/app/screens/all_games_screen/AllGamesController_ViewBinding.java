/*
 * Fills AllGamesController's seven view fields from its inflated layout and nulls them on unbind,
 * as Butter Knife's Unbinder for that controller.
 */
package ru.ixnorix.app.screens.all_games_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class AllGamesController_ViewBinding implements Unbinder
{

    private AllGamesController target;

    public AllGamesController_ViewBinding(AllGamesController target, View view)
    {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or its view is not of the given
        // class, naming the quoted field in the message, so a broken layout fails at bind time
        // rather than on first use.
        target.previousMonthBtn = Utils
                .findRequiredViewAsType(view, R.id.tickets_calendar_previous, "field 'previousMonthBtn'", TextView.class);
        target.currentMonthBtn = Utils
                .findRequiredViewAsType(view, R.id.tickets_calendar_current, "field 'currentMonthBtn'", TextView.class);
        target.nextMonthBtn = Utils
                .findRequiredViewAsType(view, R.id.tickets_calendar_next, "field 'nextMonthBtn'", TextView.class);
        target.calendarRV = Utils
                .findRequiredViewAsType(view, R.id.tickets_calendar_list, "field 'calendarRV'", RecyclerView.class);
        target.ticketsRV = Utils
                .findRequiredViewAsType(view, R.id.tickets_list, "field 'ticketsRV'", RecyclerView.class);
        target.ticketsEmptyLabel = Utils
                .findRequiredViewAsType(view, R.id.tickets_list_empty_label, "field 'ticketsEmptyLabel'", TextView.class);
        target.progressBar = Utils
                .findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind()
    {
        AllGamesController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind throw IllegalStateException;
        // afterwards the controller keeps no reference to the old views.
        this.target = null;

        target.previousMonthBtn = null;
        target.currentMonthBtn = null;
        target.nextMonthBtn = null;
        target.calendarRV = null;
        target.ticketsRV = null;
        target.ticketsEmptyLabel = null;
        target.progressBar = null;
    }
}
