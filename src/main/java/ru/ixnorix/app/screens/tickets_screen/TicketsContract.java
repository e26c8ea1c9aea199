package ru.ixnorix.app.screens.tickets_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Bet;

/**
 * The flag of changeMonth means the same thing on both sides: true is next month, false is
 * previous.
 */
public interface TicketsContract {

    interface Presenter extends ScreenContract.ProgressListener {

        void loadTickets();

        void setSelectedDate(long time);

        void changeMonth(boolean next);
    }

    interface View extends ScreenContract.ScreenView<Presenter> {

        void showTickets(List<Bet> tickets);

        void changeMonth(boolean next);

    }
}
