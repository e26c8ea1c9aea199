/*
 * Shows a month calendar, the user's tickets for the chosen day, and a banner ad. Month buttons go
 * through the presenter and back to changeMonth here, which moves the calendar. The calendar
 * adapter reports back through onMonthChanged, which sets the button texts, and onDateSelected,
 * which stores the date in the presenter and reloads. The presenter, created in subscribeButtons,
 * calls setLoading around each load and showTickets with the result.
 */
package ru.ixnorix.app.screens.tickets_screen;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.CalendarAdapter;
import ru.ixnorix.app.adapters.TicketAdapter;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Bet;

public class TicketsController extends BaseScreen
        implements TicketsContract.View, CalendarAdapter.OnDateSelectedListener {

    @BindView(R.id.tickets_calendar_previous) TextView previousMonthBtn;
    @BindView(R.id.tickets_calendar_current) TextView currentMonthBtn;
    @BindView(R.id.tickets_calendar_next) TextView nextMonthBtn;

    @BindView(R.id.tickets_calendar_list) RecyclerView calendarRV;

    @BindView(R.id.tickets_list) RecyclerView ticketsRV;
    @BindView(R.id.tickets_list_empty_label) TextView ticketsEmptyLabel;

    @BindView(R.id.progress) ProgressBar progressBar;

    @BindView(R.id.tickets_banner) AdView adView;

    private TicketsContract.Presenter presenter;

    private CalendarAdapter calendarAdapter;

    private TicketAdapter ticketsAdapter;

    public TicketsController() {
        // Delegates with null arguments; this screen reads nothing from its Bundle.
        this(null);
    }

    public TicketsController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        setupCalendar();
        setupTicketsList();
        setupMonthButtons();
        setupAds();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_tickets, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new TicketsPresenter(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // showProgress must come first, because it creates the container that loadTickets adds its
        // subscription to; without it the add would hit null or the container disposed at the last
        // detach.
        presenter.showProgress();
        presenter.loadTickets();
    }

    @Override
    protected void onDetach(View view) {
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public AppActivity.NavigationMode getNavigationMode() {
        return AppActivity.NavigationMode.MENU;
    }

    private void setupCalendar() {
        // Seven columns per row, so calendar cells wrap after every seven items.
        GridLayoutManager glm = new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false);
        calendarRV.setLayoutManager(glm);
        // The adapter gets this screen as its listener and calls onMonthChanged and onDateSelected
        // on it.
        calendarAdapter = new CalendarAdapter(this);
        calendarRV.setAdapter(calendarAdapter);
        calendarRV.setNestedScrollingEnabled(false);
        calendarAdapter.initCalendar();
    }

    private void setupTicketsList() {
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ticketsRV.setLayoutManager(llm);
        ticketsAdapter = new TicketAdapter(context);
        ticketsRV.setAdapter(ticketsAdapter);
        ticketsRV.setNestedScrollingEnabled(false);
    }

    private void setupMonthButtons() {
        // true moves to the next month and false to the previous one. The presenter only relays
        // the flag back to the view's changeMonth.
        nextMonthBtn.setOnClickListener(v -> presenter.changeMonth(true));
        previousMonthBtn.setOnClickListener(v -> presenter.changeMonth(false));
    }

    private void setupAds() {
        // A default ad request with no extra options.
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the bar takes no space while hidden.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeMonth(boolean next) {
        calendarAdapter.changeMonth(next);
    }

    @Override
    public void showTickets(List<Bet> tickets) {
        // The empty label shows for both null and empty lists, while the adapter still receives
        // the list as is, null included.
        ticketsEmptyLabel.setVisibility(
                (tickets == null || tickets.isEmpty()) ? View.VISIBLE : View.GONE);
        ticketsAdapter.setItems(tickets);
    }

    @Override
    public void onMonthChanged(String currentMonth, String previousMonth, String nextMonth) {
        currentMonthBtn.setText(currentMonth);
        nextMonthBtn.setText(nextMonth);
        previousMonthBtn.setText(previousMonth);
    }

    @Override
    public void onDateSelected(long date) {
        // The date is stored before reloading because loadTickets reads the stored value.
        presenter.setSelectedDate(date);
        presenter.loadTickets();
    }

    @Override
    public String getTitle() {
        return "Мои чеки";
    }
}
