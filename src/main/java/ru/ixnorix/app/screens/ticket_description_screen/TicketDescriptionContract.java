/*
 * Pairs a presenter and a view for the ticket detail screen; both share one showTicket signature,
 * which lets the presenter pass the three models straight to the view.
 */
package ru.ixnorix.app.screens.ticket_description_screen;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;

public interface TicketDescriptionContract {

    interface Presenter extends ScreenContract.ProgressListener {

        void showTicket(Ticket ticket, Customer customer, Purchase purchase);

    }

    interface View extends ScreenContract.ScreenView<Presenter> {

        void showTicket(Ticket ticket, Customer customer, Purchase purchase);

    }

}
