/*
 * Drives the signed-in app through the main feed, the all-winnings calendar and the receipt detail
 * screen. It also checks the email-masking helper and the calendar adapter directly, with no
 * screen. Screen tests start from openMain, which waits until the main controller is on top and
 * its data has loaded. Navigation is always a click followed by waiting for the expected
 * controller to reach the top, so each assertion reads the screen that click produced. Calendar
 * expectations are built with monthName, so they hold in any month the suite runs.
 */
package ru.ixnorix.app;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ru.ixnorix.app.adapters.CalendarAdapter;
import ru.ixnorix.app.adapters.view_holders.CalendarItemVH;
import ru.ixnorix.app.base.Formats;
import ru.ixnorix.app.screens.all_games_screen.AllGamesController;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.ticket_description_screen.TicketDescriptionController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FeedTest extends AppHarness {

    /**
     * The wait covers both the row count and the fund text, so neither the list nor the stats are
     * read before they are filled.
     */
    private MainController openMain() {
        launchSignedIn("ivan@example.com");
        MainController main = waitForTop(MainController.class);
        waitFor(() -> list(R.id.feed_list).getChildCount() == 2 && !text(R.id.all_prize_fund).isEmpty());
        return main;
    }

    @Test
    public void mainScreenShowsStatsAndLastDayWinners() {
        openMain();
        assertEquals("1350.0", text(R.id.all_prize_fund));
        assertEquals("4", text(R.id.all_winner_count));
        assertEquals("800.0", text(R.id.today_prize_fund));
        assertEquals("2", text(R.id.today_winner_count));
        // A feed row reads as fiscal document, fiscal sign, masked email and prize. The two
        // prizes, 300.0 and 500.0, add up to the 800.0 asserted as today's fund.
        assertEquals(Arrays.asList("ФД 12345", "ФПД 3522207165", "i***n@example.com", "300.0"), row(R.id.feed_list, 0));
        assertEquals(Arrays.asList("ФД 40005", "ФПД 4102938475", "m***a@example.com", "500.0"), row(R.id.feed_list, 1));
        list(R.id.feed_list).getChildAt(0).performClick();
        waitForTop(TicketDescriptionController.class);
        assertEquals("Подробности", title());
    }

    @Test
    public void ticketDescriptionShowsTheReceipt() {
        openMain();
        // The first feed row is the 300.0 receipt, so the detail screen shows that receipt's
        // prize, company, fiscal numbers, total and items.
        list(R.id.feed_list).getChildAt(0).performClick();
        waitForTop(TicketDescriptionController.class);
        assertEquals("i***n@example.com", text(R.id.ticket_desc_email));
        assertEquals("300.0Р", text(R.id.ticket_desc_prize));
        assertEquals("ООО \"Продукты у дома\"", text(R.id.ticket_desc_company_name));
        assertEquals("ИНН: 7703270067", text(R.id.ticket_desc_company_inn));
        assertEquals("ФД: 12345", text(R.id.ticket_desc_company_fn));
        assertEquals("ФН: 9289000100408074", text(R.id.ticket_desc_company_fp));
        assertEquals("ФПД: 3522207165", text(R.id.ticket_desc_company_fpd));
        // Only the time at the end is compared, so the assertion holds whatever day the suite runs
        // on.
        assertTrue(text(R.id.ticket_desc_date).endsWith(" 15:30"));
        assertEquals("1540.0Р", text(R.id.ticket_desc_cost));
        assertEquals(2, list(R.id.ticket_desc_items_list).getChildCount());
        // An item row is name, price times quantity, and the product: 45.0 X 2.0 gives =90.0.
        assertEquals(Arrays.asList("Хлеб \"Нарезной\" 350 г.", "45.0 X 2.0", "=90.0"), row(R.id.ticket_desc_items_list, 0));
    }

    /**
     * Returns the stand-alone form of the full month name, shift months away from now. The day is
     * pinned to 1 first so the shift always lands inside the target month; for example, shift -1
     * in March gives February.
     */
    private static String monthName(int shift) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, shift);
        return new SimpleDateFormat("LLLL", new Locale("ru", "RU")).format(calendar.getTime());
    }

    @Test
    public void allWinnersByDay() {
        openMain();
        click(R.id.feed_all_games_btn);
        waitForTop(AllGamesController.class);
        assertEquals("Все выигрыши", title());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        RecyclerView days = list(R.id.tickets_calendar_list);
        // There is one cell per day of the current month, so the expected count follows the real
        // calendar, 28 to 31.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), days.getChildCount());
        // Cells are zero-based by day, so today's cell is at today - 1 and carries a background as
        // its mark.
        assertTrue(days.getChildAt(today - 1).getBackground() != null);
        // The three labels read previous, current and next month, each matched against monthName
        // for the same shift.
        assertEquals(Arrays.asList(monthName(-1), monthName(0), monthName(1)),
                Arrays.asList(text(R.id.tickets_calendar_previous), text(R.id.tickets_calendar_current), text(R.id.tickets_calendar_next)));
        // Today's draws are those of the receipts bought yesterday.
        waitFor(() -> list(R.id.tickets_list).getChildCount() == 2);
        assertEquals("ФД 12345", row(R.id.tickets_list, 0).get(0));
        assertEquals("300.0", row(R.id.tickets_list, 0).get(3));

        // The first day of the next month has no winners, so the list must empty and the empty
        // label appear.
        click(R.id.tickets_calendar_next);
        assertEquals(monthName(1), text(R.id.tickets_calendar_current));
        days.getChildAt(0).performClick();
        waitFor(() -> view(R.id.tickets_list_empty_label).getVisibility() == View.VISIBLE);
        assertEquals(0, list(R.id.tickets_list).getChildCount());

        // Returning to the current month and picking today again must reload the same two winners
        // and hide the empty label. The days list found earlier is still the one on screen.
        click(R.id.tickets_calendar_previous);
        assertEquals(monthName(0), text(R.id.tickets_calendar_current));
        days.getChildAt(today - 1).performClick();
        waitFor(() -> list(R.id.tickets_list).getChildCount() == 2);
        assertEquals(View.GONE, view(R.id.tickets_list_empty_label).getVisibility());
        // The second row is the other winner, whose fiscal sign the detail screen then shows.
        list(R.id.tickets_list).getChildAt(1).performClick();
        waitForTop(TicketDescriptionController.class);
        assertEquals("ФПД: 4102938475", text(R.id.ticket_desc_company_fpd));
    }

    @Test
    public void maskEmailKeepsFirstAndLastLetterOfTheLocalPart() {
        // The local part keeps its first and last letter with three stars between. A one-letter
        // local part becomes stars alone.
        assertEquals("i***n@example.com", Formats.maskEmail("ivan@example.com"));
        assertEquals("***@example.com", Formats.maskEmail("i@example.com"));
        // Input with no at sign or with two comes back unchanged, and null gives an empty string.
        assertEquals("no-address", Formats.maskEmail("no-address"));
        assertEquals("a@b@c", Formats.maskEmail("a@b@c"));
        assertEquals("", Formats.maskEmail(null));
    }

    @Test
    public void calendarFillsEachMonthFromItsFirstWeekday() {
        // months records every onMonthChanged call in order, as new, previous, next; selected
        // keeps the last picked date.
        List<String[]> months = new ArrayList<>();
        long[] selected = new long[1];
        CalendarAdapter adapter = new CalendarAdapter(new CalendarAdapter.OnDateSelectedListener() {
            @Override
            public void onDateSelected(long date) {
                selected[0] = date;
            }

            @Override
            public void onMonthChanged(String newMonth, String prevMonth, String nextMonth) {
                months.add(new String[]{newMonth, prevMonth, nextMonth});
            }
        });
        // The adapter sits in a seven-column grid before initCalendar runs, and the span sizes
        // asserted below are read back from this layout's lookup.
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager layout = new GridLayoutManager(RuntimeEnvironment.getApplication(), 7);
        view.setLayoutManager(layout);
        view.setAdapter(adapter);
        adapter.initCalendar();
        // The first callback reports the current month with its neighbours, in the order new,
        // previous, next, which differs from the order of the screen labels.
        assertEquals(Arrays.asList(monthName(0), monthName(-1), monthName(1)), Arrays.asList(months.get(0)));
        // Only today is checked, and only in its own month.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // One holder is reused for every bind, so each bind has to set or clear the background
        // itself; a leftover background would fail the assertNull checks.
        CalendarItemVH day = adapter.onCreateDayViewHolder(view, 0);
        adapter.bindDay(day, today - 1);
        assertTrue(day.day.getBackground() != null);
        assertEquals(String.valueOf(today), day.day.getText().toString());
        // today % 28 is never today - 1 and is always a valid index, since every month has at
        // least 28 days. Today 15 binds index 15, which is day 16; today 30 wraps to index 2,
        // which is day 3.
        adapter.bindDay(day, today % 28);
        assertNull(day.day.getBackground());
        // In the next month the same index is no longer today, so it has no background. Moving
        // back restores the current month before the loop starts.
        adapter.changeMonth(true);
        adapter.bindDay(day, today - 1);
        assertNull(day.day.getBackground());
        adapter.changeMonth(false);

        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        boolean sundaySeen = false;
        // Across fifteen months the first cell's span must line day 1 up with its weekday. A month
        // starting on Wednesday gives span 3, so day 1 covers the first three columns and day 2
        // starts under Thursday.
        for (int shift = 0; shift < 15; shift++) {
            int weekday = month.get(Calendar.DAY_OF_WEEK);
            // Monday-first rows: day 1 spans the columns before it, and a Sunday fills a whole row.
            assertEquals(weekday == Calendar.SUNDAY ? 7 : weekday - 1, layout.getSpanSizeLookup().getSpanSize(0));
            assertEquals(1, layout.getSpanSizeLookup().getSpanSize(1));
            // Every day of the shown month is one item, so the count tracks 28 to 31 as the months
            // go by.
            assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH), adapter.getItemCount());
            sundaySeen |= weekday == Calendar.SUNDAY;
            adapter.changeMonth(true);
            month.add(Calendar.MONTH, 1);
        }
        // At least one of the fifteen months has to start on a Sunday, so the full-row case is
        // actually exercised.
        assertTrue(sundaySeen);
        // Fifteen forward moves from the current month leave the adapter at shift 15, and that is
        // the last new month reported.
        assertEquals(monthName(15), months.get(months.size() - 1)[0]);
    }
}
