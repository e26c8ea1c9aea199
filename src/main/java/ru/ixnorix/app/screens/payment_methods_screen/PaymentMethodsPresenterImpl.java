/*
 * Loads payment methods and saved accounts together, then reports either an error or both lists to
 * the view. It also turns a selected item into a payment request for the stored withdrawal. The
 * load subscription lives in a CompositeDisposable that showProgress creates and hideProgress
 * disposes, so loadData must run between those two calls.
 */
package ru.ixnorix.app.screens.payment_methods_screen;

import android.support.v4.util.Pair;
import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.model.Withdrawal;
import ru.ixnorix.app.model2.PaymentData;
import ru.ixnorix.app.model2.Response;

public class PaymentMethodsPresenterImpl extends RepositoryHolder
    implements PaymentMethodsContract.PaymentMethodsPresenter {

  private PaymentMethodsContract.PaymentMethodsView view;

  private CompositeDisposable disposables;

  /**
   * Set by setHistoryItem from the controller's arguments; onItemSelected reads its id and amount.
   */
  private Withdrawal historyItem;

  public PaymentMethodsPresenterImpl(PaymentMethodsContract.PaymentMethodsView view) {
    PoolApp.getAppComponent().inject(this);

    this.view = view;
  }

  @Override
  public void showProgress() {
    // A new set on each attach, since a disposed CompositeDisposable would dispose anything added
    // to it later at once.
    disposables = new CompositeDisposable();
  }

  @Override
  public void hideProgress() {
    disposables.dispose();
  }

  @Override
  public void setHistoryItem(Withdrawal data) {
    historyItem = data;
  }

  @Override
  public void loadData() {
    // zip emits only after both calls have produced a response, pairing them as first = methods
    // and second = accounts.
    Disposable paymentsSource = Observable.zip(api.getPaymentMethods(), api.getPaymentAccounts(), Pair::new)
                 .doOnNext(pair -> {
                     Response<List<PaymentData>> methods = pair.first;

                     Response<List<PaymentData>> accounts = pair.second;

                     // A missing response in either slot shows a fixed error text rather than a
                     // server message.
                     if (methods == null || accounts == null) {
                         view.showErrorText("Произошла ошибка");
                         return;
                     }

                     // Only one message is shown: if both calls fail, the methods error is shown
                     // and the accounts error is dropped.
                     if (!methods.isSuccess()) {
                         view.showErrorText(methods.getErrorMessage());
                     } else if (!accounts.isSuccess()) {
                         view.showErrorText(accounts.getErrorMessage());
                     }
                 })
                 .filter(pair -> pair.first != null &&
                         pair.second != null &&
                         pair.first.isSuccess() &&
                         pair.second.isSuccess())
                 .doOnNext(pair -> {
                     Response<List<PaymentData>> methodsResponse = pair.first;

                     Response<List<PaymentData>> accountsResponse = pair.second;

                     // Each PaymentData is unwrapped to its payment; a null data list leaves the
                     // matching list empty, which hides its heading in the view.
                     List<Payment> methods = new ArrayList<>();
                     List<Payment> accounts = new ArrayList<>();

                     if (methodsResponse != null && methodsResponse.getData() != null) {
                         for (PaymentData data : methodsResponse.getData()) {
                             methods.add(data.payment);
                         }
                     }

                     if (accountsResponse != null && accountsResponse.getData() != null) {
                         for (PaymentData data : accountsResponse.getData()) {
                             accounts.add(data.payment);
                         }
                     }

                     view.showMethods(methods);
                     view.showAccounts(accounts);
                 })
                 .subscribe();
    disposables.add(paymentsSource);
  }

  @Override
  public void onItemSelected(Payment data) {
    // historyItem comes from setHistoryItem. Its id and amount are passed on unchanged.
    view.openPayment(historyItem.id, historyItem.amount, data);
  }
}
