/*
 * Relays ticket data straight back to its view without changing it. It also holds a disposable
 * container whose lifetime runs from showProgress to hideProgress.
 */
package ru.ixnorix.app.screens.ticket_description_screen;

import io.reactivex.disposables.CompositeDisposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;

public class TicketDescriptionPresenter extends RepositoryHolder implements TicketDescriptionContract.Presenter {

    private TicketDescriptionContract.View view;

    private CompositeDisposable disposables;

    public TicketDescriptionPresenter(TicketDescriptionContract.View view) {
        // Injection runs in the constructor, before any method can use the inherited repository
        // members.
        PoolApp.getAppComponent().inject(this);
        this.view = view;
    }

    @Override
    public void showProgress() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress() {
        // Needs a prior showProgress, because disposables is only created there.
        disposables.dispose();
    }

    @Override
    public void showTicket(Ticket ticket, Customer customer, Purchase purchase) {
        view.showTicket(ticket, customer, purchase);
    }
}
