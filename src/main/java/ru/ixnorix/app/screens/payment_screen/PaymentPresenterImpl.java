/*
 * Payment presenter that turns the winner, amount and method into displayed amounts, keeps the
 * wallet entered by the user, and then sends the withdrawal. If the method has no saved account,
 * one is first created from the wallet, and its customerPaymentId is used for the withdrawal. On
 * success the view opens history. Requests are held in a CompositeDisposable that showProgress
 * creates and hideProgress disposes.
 */
package ru.ixnorix.app.screens.payment_screen;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.request.PaymentMethodIdRequest;
import ru.ixnorix.app.request.PaymentMethodRequest;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.screens.payment_screen.PaymentContract.PaymentPresenter;
import ru.ixnorix.app.screens.payment_screen.PaymentContract.PaymentView;

public class PaymentPresenterImpl extends RepositoryHolder implements PaymentPresenter {

    private PaymentView view;
    private CompositeDisposable disposables;
    /**
     * Set directly by the members injector and used for account creation and withdrawal.
     */
    ApiClient repository;

    private int winnerId;
    private Payment selectedMethod;
    /**
     * Set by onWalletInput and read by submitPayment when a new account has to be created.
     */
    private String wallet;

    public PaymentPresenterImpl(PaymentView viewImpl) {
        PoolApp.getAppComponent().inject(this);
        view = viewImpl;
    }

    @Override
    public void showProgress() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress() {
        disposables.dispose();
    }

    @Override
    public void setPaymentData(int winnerId, double amount, Payment method) {
        this.winnerId = winnerId;
        selectedMethod = method;
        // Only payment id 3 gets the phone-number mask on the wallet field.
        if (method.paymentId == 3) {
            view.applyWalletMask();
        }
        // The fee is a share of the amount, but never below the method's minimum
        double fee = method.commission / 100.0 * amount;
        // Example: commission 5 and amount 1000 give a fee of 50.0. With min 100 the fee becomes
        // 100.0, so total is 900.0, and String.valueOf prints these as "100.0" and "900.0".
        if (method.min > fee) {
            fee = method.min;
        }
        double total = amount - fee;
        view.showAmounts(method.name, String.valueOf(amount), String.valueOf(fee), String.valueOf(total));
        String info = method.information;
        if (info != null && !info.isEmpty()) {
            view.setWalletNumber(info);
        }
    }

    @Override
    public void onWalletInput(String wallet) {
        // Blank input is ignored without any message, so no withdrawal notice appears.
        if (wallet == null || wallet.isEmpty()) {
            return;
        }
        this.wallet = wallet;
        view.showMessage(Notice.withdrawal(wallet));
    }

    @Override
    public void submitPayment() {
        // A method without a saved account is registered with the entered wallet first
        Observable<Payment> selected = Observable.just(selectedMethod);
        // This branch passes when the method lacks saved information or its customerPaymentId is
        // 0. The other filter below needs both information and a positive id, so at most one path
        // reaches the withdrawal.
        Observable<Payment> created = selected
            .filter(method -> method.information == null || method.information.isEmpty() || method.customerPaymentId == 0)
            .flatMap(method -> repository.createPaymentAccount(new PaymentMethodRequest(method.paymentId, wallet)))
            .doOnNext(response -> {
                view.setLoading(false);
                if (!response.isSuccess()) {
                    view.showErrorText(response.getErrorMessage());
                }
            })
            .filter(Response::isSuccess)
            .map(response -> response.getData().payment);
        // merge lets a saved-account method go straight to the withdrawal, while a new account
        // only arrives after createPaymentAccount succeeds.
        Disposable disposable = Observable
            .merge(selected.filter(method -> method.information != null && !method.information.isEmpty() && method.customerPaymentId > 0),
                created)
            .flatMap(method -> repository.requestWithdraw(new PaymentMethodIdRequest(method.customerPaymentId), winnerId))
            .doOnNext(response -> {
                view.setLoading(false);
                if (!response.isSuccess()) {
                    view.showErrorText(response.getErrorMessage());
                }
            })
            .filter(Response::isSuccess)
            .filter(response -> response.getData().status)
            .doOnNext(response -> view.openHistory())
            .subscribe();
        // disposables exists only after showProgress, so this needs the screen attached.
        disposables.add(disposable);
    }
}
