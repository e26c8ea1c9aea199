/*
 * Defines the two sides of the main screen. The view shows the winners feed and stats and opens
 * other screens. The presenter loads the data and turns clicks into those navigation calls on the
 * view.
 */
package ru.ixnorix.app.screens.main_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model2.TicketDetails;

public interface MainContract {

    interface MainView extends ScreenContract.ScreenView<MainPresenter> {

        void showFeed(List<TicketDetails> response);

        void showStats(double allPrizeFund,
                       int allWinnerCount,
                       double todayPrizeFund,
                       int todayWinnersCount);

        void openAllGames();

        void openCodeReader();

        void openTicketDescription(Ticket ticket,
                                   Customer customer,
                                   Purchase purchase);
    }

    interface MainPresenter extends ScreenContract.ProgressListener {

        void loadData();

        void onAllGamesClicked();

        void onScannerClicked();

        /**
         * Receives the ticket, customer and purchase of a tapped feed row and hands them unchanged
         * to openTicketDescription.
         */
        void onTicketClicked(Ticket ticket, Customer customer, Purchase purchase);
    }
}
