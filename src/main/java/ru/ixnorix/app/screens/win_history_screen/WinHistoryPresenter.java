/*
 * Loads the win-history data and turns server responses into view calls. showProgress opens a new
 * disposable container and hideProgress disposes it, so the two bracket each round of loadBalance
 * and loadHistory, whose subscriptions go into that container. loadBalance formats the user's
 * totals. loadHistory maps each won ticket into a Withdrawal row and also fetches the payment
 * methods for the preview list.
 */
package ru.ixnorix.app.screens.win_history_screen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Draw;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model.WithdrawResult;
import ru.ixnorix.app.model.Withdrawal;
import ru.ixnorix.app.model2.PaymentData;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.model2.UserStats;
import ru.ixnorix.app.model2.WinTicket;

public class WinHistoryPresenter extends RepositoryHolder implements WinHistoryContract.PresenterContract {

    private WinHistoryContract.ViewContract view;

    /**
     * Formats draw dates day first, using the device's default time zone and locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    private CompositeDisposable disposables;

    public WinHistoryPresenter(WinHistoryContract.ViewContract contract) {
        // Fills the inherited api and session fields before the view is stored; both load methods
        // use the api field.
        PoolApp.getAppComponent().inject(this);

        view = contract;
    }

    @Override
    public void showProgress() {
        // A new container is made on each call, so one disposed by hideProgress is never reused.
        // Calling a load method before this fails on the null container.
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress() {
        disposables.dispose();
    }

    @Override
    public void loadBalance(){
        // Failed responses and responses without data are dropped without a message, so the totals
        // keep their previous text.
        Disposable balanceDisposable = api.getUserStats()
                .filter(Response::isSuccess)
                .filter(balanceResponse -> balanceResponse != null && balanceResponse.getData() != null)
                .doOnNext(balanceResponse -> {
                    UserStats balance = balanceResponse.getData();
                    // Each total is the String.valueOf text of the number followed by the Р
                    // suffix; for example, a value whose text is 1500 becomes 1500Р.
                    String totalWins = String.valueOf(balance.sumGain) + "Р";
                    String totalPool = String.valueOf(balance.allPrizeFund) + "Р";
                    view.showTotals(totalWins, totalPool);
                }).subscribe();

        disposables.add(balanceDisposable);
    }

    @Override
    public void loadHistory() {
        Disposable ticketsDisposable = api.getWinTickets()
                .doOnNext(ticketsResponse -> {
                    // Every response, failed or not, hides the loading bar before the success
                    // filter runs; a failure also shows the server's error message.
                    view.setLoading(false);
                    if(!ticketsResponse.isSuccess()){
                        view.showErrorText(ticketsResponse.getErrorMessage());
                    }
                })
                .filter(Response::isSuccess)
                .doOnNext(ticketsResponse -> {
                    List<WinTicket> tickets = ticketsResponse.getData();
                    // Null data leaves the current rows on screen.
                    if(tickets == null) return;

                    List<Withdrawal> withdrawals = new ArrayList<>();
                    for (WinTicket winTicket : tickets) {
                        String name = "";
                        // Defaults apply when a part is missing: an empty name and date, a zero
                        // amount, id 0 and NOT_PAYED.
                        Withdrawal.WithdrawalStatus status = Withdrawal.WithdrawalStatus.NOT_PAYED;
                        String drawDate = "";
                        double amount = 0;

                        int id = 0;
                        if(winTicket.ticket != null) {
                            Ticket ticket = winTicket.ticket;
                            name = ticket.fiscalDocument + " " + ticket.fiscalDocumentSign;
                        }
                        if(winTicket.withdraw != null) {
                            WithdrawResult withdraw = winTicket.withdraw;
                            id = withdraw.withdrawId;
                            // Status rules: paid gives PAYED, unpaid with settledPayment gives
                            // PENDING, and unpaid without it gives NOT_PAYED. For example, payed
                            // false with settledPayment true ends as PENDING.
                            status = withdraw.payed ? Withdrawal.WithdrawalStatus.PAYED : Withdrawal.WithdrawalStatus.NOT_PAYED;
                            status = !withdraw.payed && !withdraw.settledPayment ? Withdrawal.WithdrawalStatus.NOT_PAYED : status;
                            status = !withdraw.payed && withdraw.settledPayment ? Withdrawal.WithdrawalStatus.PENDING : status;
                        }
                        if(winTicket.game != null) {
                            Draw game = winTicket.game;
                            // The draw time is in seconds and is scaled to milliseconds; 86400
                            // becomes 86400000, one day after the epoch.
                            Date date = new Date(game.date * 1000L);
                            drawDate = dateFormat.format(date);
                        }
                        if(winTicket.winner != null) {
                            amount = winTicket.winner.sum;
                        }
                        withdrawals.add(new Withdrawal(id, name, status, drawDate, amount));
                    }
                    view.showHistory(withdrawals);
                })
                .subscribe();

        Disposable methodsDisposable = api.getPaymentMethods()
                .doOnNext(paymentsResponse -> {
                    if(!paymentsResponse.isSuccess()){
                        view.showErrorText(paymentsResponse.getErrorMessage());
                    }
                })
                .filter(Response::isSuccess)
                .doOnNext(paymentsResponse -> {
                    List<Payment> payments = new ArrayList<>();
                    // Unlike the tickets branch, missing data still updates the view, with an
                    // empty list that clears the preview.
                    if (paymentsResponse != null && paymentsResponse.getData() != null) {
                        for (PaymentData paymentData : paymentsResponse.getData()) {
                            payments.add(paymentData.payment);
                        }
                    }
                    view.showPaymentMethods(payments);
                })
                .subscribe();

        // Both subscriptions join the container opened by showProgress, so hideProgress cancels
        // them together.
        disposables.add(methodsDisposable);
        disposables.add(ticketsDisposable);
    }

    @Override
    public void onWithdrawClick(Withdrawal withdrawal) {
        view.openPaymentMethods(withdrawal);
    }
}
