/*
 * Declares the two sides of the all-games screen: the View draws tickets, months and the ticket
 * detail screen, and the Presenter takes date, month and ticket events from it and calls back into
 * the View.
 */
package ru.ixnorix.app.screens.all_games_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model2.TicketDetails;

/**
 * Contract between AllGamesController as View and AllGamesPresenter.
 */
public interface AllGamesContract
{
    interface View extends ScreenContract.ScreenView<Presenter>
    {
        void showTickets(List<TicketDetails> tickets);
        void changeMonth(boolean next);
        void openTicketDescription(Ticket ticket, Customer customer, Purchase purchase);
    }

    /**
     * ProgressListener supplies showProgress and hideProgress, which the presenter uses to open
     * and close its subscriptions.
     */
    interface Presenter extends ScreenContract.ProgressListener
    {
        void setDate(long time);
        void changeMonth(boolean next);
        void openTicket(Ticket ticket, Customer customer, Purchase purchase);
        void loadGames();
    }
}
