package ru.ixnorix.app.screens.tickets_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Bet;

/**
 * The flag in setCalendarProgress and showCalendarProgress means the same thing: true is next
 * month, false is previous.
 */
public interface TicketsContract {

    interface Presenter extends ScreenContract.ProgressListener {

        void loadTickets();

        void setSelectedDate(long time);

        void setCalendarProgress(boolean next);
    }

    interface View2 extends ScreenContract.ScreenView<Presenter> {

        void showTickets(List<Bet> tickets);

        void showCalendarProgress(boolean next);

    }
}
