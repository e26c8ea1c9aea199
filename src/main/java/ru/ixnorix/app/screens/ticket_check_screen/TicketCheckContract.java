/*
 * Ticket-check screen contract: the view declares nothing extra, and the presenter checks a pair
 * of fd and fpd strings.
 */
package ru.ixnorix.app.screens.ticket_check_screen;

import ru.ixnorix.app.base.ScreenContract;

public interface TicketCheckContract {

    interface View extends ScreenContract.ScreenView<Presenter> {

    }

    interface Presenter extends ScreenContract.ProgressListener {

        void checkTicket(String fd, String fpd);
    }
}
