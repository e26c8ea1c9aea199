/*
 * Loads the winning tickets for one selected day from the API and turns them into TicketDetails
 * rows for the view. The date starts at today's midnight and changes through setDate; loadGames
 * sends it in seconds, hides the spinner on the answer, shows the error text on failure and
 * otherwise maps each WinTicket. Subscriptions live in a CompositeDisposable that showProgress
 * creates and hideProgress disposes, so showProgress must be called before loadGames or
 * hideProgress.
 */
package ru.ixnorix.app.screens.all_games_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.Formats;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.model2.TicketDetails;
import ru.ixnorix.app.model2.WinTicket;

public class AllGamesPresenter extends RepositoryHolder implements AllGamesContract.Presenter
{
    private AllGamesContract.View view;
    private CompositeDisposable disposables;
    private long selectedDate;

    public AllGamesPresenter(AllGamesContract.View view)
    {
        // Injection runs first so the inherited api field is set before loadGames can use it.
        PoolApp.getAppComponent().inject(this);

        this.view = view;

        Calendar today = Calendar.getInstance();
        // Zeroing the millisecond, second, minute and hour fields leaves today's midnight as the
        // first selectedDate.
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate = Formats.toLocalTime(today.getTimeInMillis());
    }

    @Override
    public void showProgress()
    {
        // A fresh container per attach is needed because a disposed CompositeDisposable disposes
        // anything later added to it at once.
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress()
    {
        disposables.dispose();
    }

    @Override
    public void setDate(long time)
    {
        selectedDate = time;
    }

    @Override
    public void changeMonth(boolean next)
    {
        view.changeMonth(next);
    }

    @Override
    public void loadGames()
    {
        view.setLoading(true);

        // selectedDate is in milliseconds and the API takes seconds: 1,500,000,000,000 ms becomes
        // 1,500,000,000.
        long dateInSec = selectedDate / 1000L;

        Disposable d = api
                .getWinnersByDate(dateInSec)
                .doOnNext(response -> {
                    // The spinner is hidden for failed and successful responses alike; only
                    // successful ones pass the filter below.
                    view.setLoading(false);
                    if(!response.isSuccess())
                    {
                        view.showErrorText(response.getErrorMessage());
                    }
                })
                .filter(Response::isSuccess)
                .doOnNext(response -> {
                    List<WinTicket> winTickets = response.getData();
                    List<TicketDetails> detailsList = new ArrayList<>();
                    for (WinTicket winTicket : winTickets)
                    {
                        String fiscalDocument = winTicket.ticket.fiscalDocument;
                        String fiscalDocumentSign = winTicket.ticket.fiscalDocumentSign;
                        String date = Formats.formatDate(winTicket.customer.date);
                        // The prize is the winner's sum turned to text as is, without formatting.
                        String prize = String.valueOf(winTicket.winner.sum);
                        TicketDetails details = new TicketDetails(
                                fiscalDocument,
                                fiscalDocumentSign,
                                date,
                                prize,
                                winTicket.ticket,
                                winTicket.customer,
                                winTicket.winner
                        );
                        detailsList.add(details);
                    }

                    view.showTickets(detailsList);
                })
                .subscribe();

        disposables.add(d);
    }

    @Override
    public void openTicket(Ticket ticket, Customer customer, Purchase purchase)
    {
        view.openTicketDescription(ticket, customer, purchase);
    }
}
