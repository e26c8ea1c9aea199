/*
 * Loads the user's tickets for one selected day and turns each into a display item with an id, a
 * result and a lottery date. selectedDate starts at local midnight today, changes through
 * setSelectedDate, and is read when loadTickets runs. Each load adds its subscription to a
 * container that showProgress creates and hideProgress disposes, so loads must run between those
 * two calls.
 */
package ru.ixnorix.app.screens.tickets_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.Formats;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Bet;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.model2.TicketData;

public class TicketsPresenter extends RepositoryHolder implements TicketsContract.Presenter {

    private TicketsContract.View view;

    private SimpleDateFormat dateFormat;

    private CompositeDisposable disposables;

    private long selectedDate;

    public TicketsPresenter(TicketsContract.View view) {
        PoolApp.getAppComponent().inject(this);
        this.view = view;
        // Uses the default locale and shows only day, month and year.
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        // Zeroing the time fields gives the start of today before Formats.toLocalTime converts it.
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate = Formats.toLocalTime(c.getTimeInMillis());
    }

    @Override
    public void showProgress() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress() {
        disposables.dispose();
    }

    @Override
    public void changeMonth(boolean next) {
        view.changeMonth(next);
    }

    @Override
    public void setSelectedDate(long time) {
        selectedDate = time;
    }

    @Override
    public void loadTickets() {
        view.setLoading(true);
        // the API expects the date in seconds
        Disposable d = api.getUserTicketsByDate(selectedDate / 1000L)
                .doOnNext(r -> {
                    // Loading is cleared for every response, success or not, before failures are
                    // reported here and then dropped by the filter.
                    view.setLoading(false);
                    if (!r.isSuccess())
                        view.showErrorText(r.getErrorMessage());
                })
                .filter(Response::isSuccess)
                .doOnNext(r -> {
                    List<Bet> items = new ArrayList<>();
                    for (TicketData td : r.getData()) {
                        Ticket t = td.ticket;
                        String id = t.getFiscalId();
                        Bet.BetResult result;
                        // For example, status LOSE stays LOSE, NOT_DETERMINED becomes PENDING, and
                        // any status other than the three listed becomes INVALID.
                        switch (t.status) {
                            case WIN:
                                result = Bet.BetResult.WON;
                                break;
                            case LOSE:
                                result = Bet.BetResult.LOSE;
                                break;
                            case NOT_DETERMINED:
                                result = Bet.BetResult.PENDING;
                                break;
                            default:
                                result = Bet.BetResult.INVALID;
                        }
                        String date = "";
                        // lotteryDate is in seconds; a value of 0 gives millis 0, which fails the
                        // check below and leaves the date empty.
                        long millis = t.lotteryDate * 1000L;
                        if (millis > 0)
                            date = dateFormat.format(new Date(millis));
                        items.add(new Bet(id, result, date));
                    }
                    view.showTickets(items);
                })
                .subscribe();
        // A new call does not cancel earlier ones; all of them are disposed together at
        // hideProgress.
        disposables.add(d);
    }
}
