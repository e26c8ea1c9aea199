/*
 * Declares the two sides of the win-history screen: the view shows totals, withdrawal rows and
 * payment methods and opens the payment screen, while the presenter loads that data and reacts to
 * a tapped row.
 */
package ru.ixnorix.app.screens.win_history_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.model.Withdrawal;

public interface WinHistoryContract {

    interface PresenterContract extends ScreenContract.ProgressListener{
        void loadBalance();

        void loadHistory();

        void onWithdrawClick(Withdrawal withdrawal);
    }

    interface ViewContract extends ScreenContract.ScreenView<PresenterContract> {
        void showTotals(String totalWins, String totalPool);

        void showHistory(List<Withdrawal> withdrawals);

        void showPaymentMethods(List<Payment> paymentMethods);

        void openPaymentMethods(Withdrawal withdrawal);
    }
}
