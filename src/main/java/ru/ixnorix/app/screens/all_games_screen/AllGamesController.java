/*
 * Shows the winning tickets for a chosen day under a month calendar and opens a detail screen for
 * a tapped ticket. Calendar taps, month arrows and ticket taps go to AllGamesPresenter, which
 * calls back showTickets, changeMonth and openTicketDescription. The calendar adapter reports
 * month labels through onMonthChanged. The presenter is made in subscribeButtons, and onAttach and
 * onDetach bracket each attached period with showProgress and hideProgress, so loading starts anew
 * on every attach.
 */
package ru.ixnorix.app.screens.all_games_screen;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;

import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.CalendarAdapter;
import ru.ixnorix.app.adapters.FeedAdapter;
import ru.ixnorix.app.adapters.listeners.PurchaseListener;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model2.TicketDetails;
import ru.ixnorix.app.screens.ticket_description_screen.TicketDescriptionController;

public class AllGamesController extends BaseScreen implements CalendarAdapter.OnDateSelectedListener, PurchaseListener,
    AllGamesContract.View
{
    @BindView(R.id.tickets_calendar_previous)
    TextView previousMonthBtn;
    @BindView(R.id.tickets_calendar_current)
    TextView currentMonthBtn;
    @BindView(R.id.tickets_calendar_next)
    TextView nextMonthBtn;
    @BindView(R.id.tickets_calendar_list)
    RecyclerView calendarRV;
    @BindView(R.id.tickets_list)
    RecyclerView ticketsRV;
    @BindView(R.id.tickets_list_empty_label)
    TextView ticketsEmptyLabel;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private AllGamesContract.Presenter presenter;

    private CalendarAdapter calendarAdapter;

    private FeedAdapter ticketsAdapter;

    public AllGamesController()
    {
        // The no-argument form passes a null Bundle on to the Bundle constructor.
        this(null);
    }

    public AllGamesController(Bundle args)
    {
        super(args);
    }

    @Override
    protected void initViews(View view)
    {
        setupCalendar();
        setupTickets();
        setupNavigation();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.controller_tickets, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons()
    {
        // A new presenter starts with today's midnight as the selected date.
        presenter = new AllGamesPresenter(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view)
    {
        super.onAttach(view);

        // showProgress must run first, since it creates the CompositeDisposable that loadGames
        // adds its request to.
        presenter.showProgress();
        presenter.loadGames();
    }

    @Override
    protected void onDetach(View view)
    {
        // Disposing here stops a request still in flight from updating views that are being
        // detached.
        presenter.hideProgress();

        super.onDetach(view);
    }

    private void setupCalendar()
    {
        // One column per day of the week
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false);
        calendarRV.setLayoutManager(layoutManager);

        // Adapter
        calendarAdapter = new CalendarAdapter(this);
        calendarRV.setAdapter(calendarAdapter);

        // Disable nested scrolling
        calendarRV.setNestedScrollingEnabled(false);

        calendarAdapter.initCalendar();
    }

    private void setupTickets()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ticketsRV.setLayoutManager(layoutManager);

        // Adapter
        ticketsAdapter = new FeedAdapter(this);
        ticketsRV.setAdapter(ticketsAdapter);

        // Disable nested scrolling
        ticketsRV.setNestedScrollingEnabled(false);
    }

    private void setupNavigation()
    {
        // Arrow clicks go through the presenter, which hands them back to changeMonth below and on
        // to the calendar adapter.
        nextMonthBtn.setOnClickListener(v -> presenter.changeMonth(true));
        previousMonthBtn.setOnClickListener(v -> presenter.changeMonth(false));
    }

    @Override
    public void setLoading(boolean visible)
    {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTickets(List<TicketDetails> tickets)
    {
        // The empty label shows for both null and an empty list; the list itself, null included,
        // still goes to the adapter.
        ticketsEmptyLabel.setVisibility(tickets == null || tickets.isEmpty() ? View.VISIBLE : View.GONE);
        ticketsAdapter.setItems(tickets);
    }

    @Override
    public void changeMonth(boolean next)
    {
        calendarAdapter.changeMonth(next);
    }

    @Override
    public void openTicketDescription(Ticket ticket, Customer customer, Purchase purchase)
    {
        TicketDescriptionController controller = new TicketDescriptionController(ticket, customer, purchase);
        // VerticalChangeHandler on push and pop makes the detail screen slide vertically both in
        // and out.
        getRouter().pushController(RouterTransaction
                .with(controller)
                .pushChangeHandler(new VerticalChangeHandler())
                .popChangeHandler(new VerticalChangeHandler()));
    }

    @Override
    public void onMonthChanged(String current, String previous, String next)
    {
        // The three labels come from the calendar adapter for the shown month and its two
        // neighbours.
        currentMonthBtn.setText(current);
        nextMonthBtn.setText(next);
        previousMonthBtn.setText(previous);
    }

    @Override
    public void onDateSelected(long date)
    {
        // The date is stored before loadGames, which reads it to build the request.
        presenter.setDate(date);
        presenter.loadGames();
    }

    @Override
    public void onPurchase(Ticket ticket, Customer customer, Purchase purchase)
    {
        presenter.openTicket(ticket, customer, purchase);
    }

    @Override
    public String getTitle()
    {
        return "Все выигрыши";
    }
}
