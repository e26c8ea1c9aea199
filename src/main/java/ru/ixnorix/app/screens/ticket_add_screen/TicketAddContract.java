/*
 * Contract between the ticket-add screen and its presenter: the view shows a ticket's two codes
 * and navigates back, while the presenter holds, sends or cancels the ticket.
 */
package ru.ixnorix.app.screens.ticket_add_screen;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Ticket;

public interface TicketAddContract {

    interface View extends ScreenContract.ScreenView<Presenter> {
        void goBack();
        void showFields(Ticket fields);
    }

    interface Presenter extends ScreenContract.ProgressListener {
        void sendTicket();
        void setTicket(Ticket ticket);
        void cancel();
    }
}
