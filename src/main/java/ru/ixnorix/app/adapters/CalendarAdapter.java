/*
 * Builds the day list for one month shown in a GridLayoutManager grid and keeps a single selected
 * day across month changes. initCalendar must run first: it sets the month formatter and today's
 * midnight as the selection, then fillMonth makes one Receipt per day, widens the first cell to
 * its weekday column, swaps the list in and reports the current, previous and next month names.
 * changeMonth moves startCalendar one month either way and refills. A day click moves the checked
 * mark, rebuilds selectedCalendar from startCalendar and the clicked position, and reports the
 * time.
 */
package ru.ixnorix.app.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.view_holders.CalendarItemVH;
import ru.ixnorix.app.base.Formats;
import ru.ixnorix.app.model.Receipt;

public class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * Days of the shown month in order, so index i is day i + 1; the click handler relies on this.
     */
    private List<Receipt> days;
    /**
     * Null until the adapter is attached, and while null fillMonth does not swap in the new days.
     */
    private GridLayoutManager layoutManager;
    private OnDateSelectedListener listener;
    private Locale locale = new Locale("ru", "RU");
    /**
     * Midnight of the selected day; a cell is checked only when its Calendar equals this one.
     */
    private Calendar selectedCalendar;
    /**
     * First day of the shown month at midnight; null until initCalendar, so changeMonth does
     * nothing before that.
     */
    private Calendar startCalendar;
    /**
     * Stand-alone month name pattern; only initCalendar sets it, so fillMonth needs initCalendar
     * to have run.
     */
    private SimpleDateFormat monthFormat;

    public CalendarAdapter(OnDateSelectedListener listener) {
        this.listener = listener;
        days = new ArrayList<>(0);
    }

    public interface OnDateSelectedListener {
        public void onDateSelected(long secondsSinceEpoch);

        public void onMonthChanged(String newMonth, String prevMonth, String nextMonth);
    }

    public void initCalendar() {
        monthFormat = new SimpleDateFormat("LLLL", locale);
        // Time is zeroed so this can equal the midnight Calendar built for today's cell.
        selectedCalendar = GregorianCalendar.getInstance(locale);
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);

        Calendar startCalendar = GregorianCalendar.getInstance(locale);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        fillMonth(startCalendar);
    }

    public void changeMonth(boolean next) {
        if (startCalendar == null) {
            return;
        }
        // Works on a copy that fillMonth then stores. From day 1 a month step never clamps, e.g.
        // January 1 minus one month is December 1.
        Calendar calendar = (GregorianCalendar) startCalendar.clone();
        calendar.add(Calendar.MONTH, next ? 1 : -1);
        fillMonth(calendar);
    }

    private void fillMonth(Calendar calendar) {
        List<Receipt> days = new ArrayList<>();
        // Copied before calendar is walked forward below, so startCalendar keeps day 1.
        startCalendar = (GregorianCalendar) calendar.clone();
        Calendar endCalendar = (GregorianCalendar) calendar.clone();

        // The first day spans up to its weekday column (weeks start on Monday, Sunday fills the row)
        int firstSpanSize = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month starting on Wednesday (4)
        // gives span 3, so day 2 falls in the next column; Sunday (1) gives 0, mapped to 7.
        firstSpanSize = firstSpanSize == 0 ? 7 : firstSpanSize;

        endCalendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        // Steps +1, -2, +1 to read both neighbour names and leave calendar back on day 1 for the
        // loop.
        calendar.add(Calendar.MONTH, 1);
        String nextMonth = monthFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -2);
        String previousMonth = monthFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        String currentMonth = monthFormat.format(calendar.getTime());

        // Inclusive walk from day 1 to the last day at midnight; a 30-day month yields 30 items.
        while (calendar.before(endCalendar) || calendar.equals(endCalendar)) {
            long calendarTime = calendar.getTime().getTime();
            int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);
            Receipt dayItem = new Receipt(calendarTime, String.valueOf(calendarDay));
            dayItem.setChecked(calendar.equals(selectedCalendar));
            days.add(dayItem);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        applySpans(days, firstSpanSize);
        // Month names are reported even when applySpans returned early.
        listener.onMonthChanged(currentMonth, previousMonth, nextMonth);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDayViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDay((CalendarItemVH) holder, position);
    }

    public CalendarItemVH onCreateDayViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar, parent, false);
        CalendarItemVH vh = new CalendarItemVH(v);
        // The position is read at click time because holders are reused for other days.
        vh.itemView.setOnClickListener((view) -> {
            int bp = vh.getAdapterPosition();
            if (bp == RecyclerView.NO_POSITION) {
                return;
            }

            // At most one day is checked, so the loop stops at the first one it clears.
            for (int i = 0; i < days.size(); i++) {
                Receipt day = days.get(i);
                if (day.checked) {
                    day.setChecked(false);
                    notifyItemChanged(i);
                    break;
                }
            }

            // Position bp is day bp + 1 of the shown month, e.g. position 0 is day 1; the time
            // stays at midnight from startCalendar.
            selectedCalendar = (GregorianCalendar) startCalendar.clone();
            selectedCalendar.set(Calendar.DAY_OF_MONTH, bp + 1);

            days.get(bp).setChecked(true);
            notifyItemChanged(bp);
            // Reports the selection after converting its milliseconds with Formats.toLocalTime.
            listener.onDateSelected(Formats.toLocalTime(selectedCalendar.getTime().getTime()));
        });
        return vh;
    }

    public void bindDay(CalendarItemVH vh, int position) {
        Receipt day = days.get(position);
        vh.day.setText(day.name);
        // Resource 0 removes the selection background from a reused view.
        vh.day.setBackgroundResource(day.checked ? R.drawable.shape_calendar_selection : 0);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    private void applySpans(List<Receipt> newDays, int firstSpanSize) {
        if (layoutManager == null) {
            return;
        }
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only position 0 is widened; every other day takes one column.
                return position == 0 ? firstSpanSize : 1;
            }
        });
        replaceDays(newDays);
    }

    private void replaceDays(List<Receipt> newDays) {
        // Removal uses the old size before the swap and insertion the new size after, so the
        // counts match what the RecyclerView holds.
        notifyItemRangeRemoved(0, days.size());
        days = newDays;
        notifyItemRangeInserted(0, days.size());
    }
}
