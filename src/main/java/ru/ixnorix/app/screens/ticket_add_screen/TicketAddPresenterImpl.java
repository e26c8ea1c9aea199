/*
 * Presenter for the add screen: it keeps the ticket given by setTicket, shows it through the view,
 * and sends it with the repository when asked. Each send is tracked in a CompositeDisposable that
 * showProgress creates and hideProgress disposes, so sends must fall between those two calls.
 */
package ru.ixnorix.app.screens.ticket_add_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.repository.ApiClient;

public class TicketAddPresenterImpl extends RepositoryHolder implements TicketAddContract.Presenter {

    /**
     * Filled by the members injector rather than by this class.
     */
    ApiClient repository;
    private CompositeDisposable disposables;
    private Ticket ticket;
    private TicketAddContract.View view;

    public TicketAddPresenterImpl(TicketAddContract.View view) {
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
    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
        view.showFields(ticket);
    }

    @Override
    public void sendTicket() {
        Disposable d = repository.addTicket(ticket)
                .doOnNext(r -> {
                    if (!r.isSuccess()) {
                        // A failure only shows its error text; the filter below stops it, so only
                        // a success reaches the added-ticket notice.
                        view.showErrorText(r.getErrorMessage());
                    }
                })
                .filter(Response::isSuccess)
                .doOnNext(r -> view.showMessage(Notice.ticketAdded(ticket.getFiscalId())))
                .subscribe();
        disposables.add(d);
    }

    @Override
    public void cancel() {
        view.goBack();
    }
}
