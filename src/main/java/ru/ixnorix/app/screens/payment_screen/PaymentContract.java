/*
 * Defines the payment screen's view and presenter contract. The presenter receives the winner,
 * amount and method, computes the amounts for the view, and after wallet input and confirmation
 * submits the withdrawal, ending in openHistory.
 */
package ru.ixnorix.app.screens.payment_screen;

import ru.ixnorix.app.base.ScreenContract.ProgressListener;
import ru.ixnorix.app.base.ScreenContract.ScreenView;
import ru.ixnorix.app.model.Payment;

public interface PaymentContract {

    interface PaymentView extends ScreenView<PaymentPresenter> {
        void showAmounts(String title, String prize, String fee, String total);

        void setWalletNumber(String information);

        void applyWalletMask();

        void openHistory();
    }

    interface PaymentPresenter extends ProgressListener {
        void setPaymentData(int winnerId, double amount, Payment method);

        void onWalletInput(String wallet);

        void submitPayment();
    }
}
