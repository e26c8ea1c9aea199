/*
 * Pairs a view with a presenter. The view lists saved accounts and payment methods and opens a
 * payment. The presenter loads both lists and turns a selected item into a payment for one
 * withdrawal.
 */
package ru.ixnorix.app.screens.payment_methods_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.model.Withdrawal;

public interface PaymentMethodsContract {

    interface PaymentMethodsView extends ScreenContract.ScreenView<PaymentMethodsPresenter> {

        void showAccounts(List<Payment> data);

        void showMethods(List<Payment> data);

        /**
         * winnerId and amount come from the withdrawal set on the presenter.
         */
        void openPayment(int winnerId, double amount, Payment method);
    }

    interface PaymentMethodsPresenter extends ScreenContract.ProgressListener {

        void loadData();

        void onItemSelected(Payment data);

        /**
         * Must be called before onItemSelected, which reads its id and amount.
         */
        void setHistoryItem(Withdrawal data);
    }
}
