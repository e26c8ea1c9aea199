/*
 * Binds the tickets controller's eight view fields, from the month buttons to the ad banner, by id
 * in the inflated layout, and clears them on unbind. A missing id or a view of another type makes
 * the lookup throw, so the layout must hold all eight.
 */
package ru.ixnorix.app.screens.tickets_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ru.ixnorix.app.R;

public class TicketsController_ViewBinding implements Unbinder {
  private TicketsController target;

  public TicketsController_ViewBinding(TicketsController target, View source) {
    this.target = target;

    target.previousMonthBtn = Utils.findRequiredViewAsType(source, R.id.tickets_calendar_previous, "field 'previousMonthBtn'", TextView.class);
    target.currentMonthBtn = Utils.findRequiredViewAsType(source, R.id.tickets_calendar_current, "field 'currentMonthBtn'", TextView.class);
    target.nextMonthBtn = Utils.findRequiredViewAsType(source, R.id.tickets_calendar_next, "field 'nextMonthBtn'", TextView.class);
    target.calendarRV = Utils.findRequiredViewAsType(source, R.id.tickets_calendar_list, "field 'calendarRV'", RecyclerView.class);
    target.ticketsRV = Utils.findRequiredViewAsType(source, R.id.tickets_list, "field 'ticketsRV'", RecyclerView.class);
    target.ticketsEmptyLabel = Utils.findRequiredViewAsType(source, R.id.tickets_list_empty_label, "field 'ticketsEmptyLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.tickets_banner, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    TicketsController target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the bound fields are null, so view callbacks such as showTickets must only run
    // while the controller is bound.
    target.previousMonthBtn = null;
    target.currentMonthBtn = null;
    target.nextMonthBtn = null;
    target.calendarRV = null;
    target.ticketsRV = null;
    target.ticketsEmptyLabel = null;
    target.progressBar = null;
    target.adView = null;
  }
}
