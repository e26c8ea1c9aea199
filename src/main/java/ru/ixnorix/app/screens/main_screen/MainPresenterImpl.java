/*
 * Loads the main screen's data as two independent RxJava streams and forwards the results to the
 * view: recent winners for the feed, and overall winner stats. Both subscriptions go into a
 * CompositeDisposable that showProgress creates and hideProgress disposes, so loadData only works
 * between those two calls. The click handlers just pass straight back to the view's navigation
 * methods.
 */
package ru.ixnorix.app.screens.main_screen;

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
import ru.ixnorix.app.model2.WinnersStats;
import ru.ixnorix.app.repository.ApiClient;

public class MainPresenterImpl extends RepositoryHolder implements MainContract.MainPresenter {

    /**
     * Filled by MainPresenterImpl_MembersInjector from the ApiClient provider when the constructor
     * calls inject.
     */
    ApiClient repository;

    private MainContract.MainView view;

    /**
     * Replaced with a fresh instance on each showProgress, because a disposed CompositeDisposable
     * would dispose anything added to it afterwards at once.
     */
    private CompositeDisposable disposables;

    public MainPresenterImpl(MainContract.MainView view) {
        // Injection runs before the view is stored and fills repository as well as the inherited
        // holder fields.
        PoolApp.getAppComponent().inject(this);

        this.view = view;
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
    public void loadData() {
        // Only the winners response turns loading off again; the stats stream never touches it.
        view.setLoading(true);

        // winners since one day ago, passed as a unix timestamp in seconds
        Calendar calendar = Calendar.getInstance();
        // Calendar.add normalises the date, so stepping back from the first of a month lands on
        // the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // Dividing the millisecond time by 1000 truncates, e.g. 90,061,500 ms becomes 90,061 s.
        Disposable winnersSubscription =
            repository.getWinnersByDate((calendar.getTime().getTime() / 1000L))
                      .doOnNext(response -> {
                          // Runs for every response, success or not, so loading stops as soon as
                          // any response arrives; a failure also shows its error message.
                          view.setLoading(false);

                          if (!response.isSuccess()) {
                              view.showErrorText(response.getErrorMessage());
                          }
                      })
                      .filter(Response::isSuccess)
                      .doOnNext(response -> {
                          // Only successful responses reach this point; failures were already
                          // reported above and go no further.
                          List<WinTicket> data = response.getData();
                          List<TicketDetails> feedItems = new ArrayList<>();

                          // Each winning ticket becomes one feed row, in the order the server sent
                          // them; an empty data list shows an empty feed.
                          for (WinTicket item : data) {
                              Ticket ticket = item.ticket;
                              // Row text comes from the ticket's fiscal document fields, the
                              // masked customer email and the prize.
                              String fiscalDocument = ticket.fiscalDocument;
                              String fiscalDocumentSign = ticket.fiscalDocumentSign;
                              String maskedEmail = Formats.maskEmail(item.customer.email);
                              // The prize text is the winner's sum converted with String.valueOf.
                              String prize = String.valueOf(item.winner.sum);
                              TicketDetails ticketDetails = new TicketDetails(fiscalDocument,
                                                                              fiscalDocumentSign,
                                                                              maskedEmail,
                                                                              prize,
                                                                              item.ticket,
                                                                              item.customer,
                                                                              item.winner);
                              feedItems.add(ticketDetails);
                          }

                          // The whole list is handed over at once and replaces the previous feed.
                          view.showFeed(feedItems);
                      })
                      .subscribe();
        disposables.add(winnersSubscription);

        // Failed stats responses are filtered out without any message, so the previous stats stay
        // on screen.
        Disposable statsSubscription = repository.getWinnersStats()
                                          .filter(Response::isSuccess)
                                          .doOnNext(response -> {
                                              WinnersStats stats = response.getData();
                                              view.showStats(stats.allPrizeFund,
                                                             stats.allWinnerCount,
                                                             stats.todayPrizeFund,
                                                             stats.todayWinnersCount);
                                          })
                                          .subscribe();
        disposables.add(statsSubscription);
    }

    @Override
    public void onAllGamesClicked() {
        // Navigation choices pass straight through to the view.
        view.openAllGames();
    }

    @Override
    public void onScannerClicked() {
        view.openCodeReader();
    }

    @Override
    public void onTicketClicked(Ticket ticket, Customer customer, Purchase purchase) {
        view.openTicketDescription(ticket, customer, purchase);
    }
}
