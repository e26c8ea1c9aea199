/*
 * Hosts the win-history screen: it inflates the layout, wires a vertical withdrawal list and a
 * horizontal payment-method preview list, and creates the presenter that feeds them. On each
 * attach it opens a fresh presenter subscription scope, asks for the history and, while the
 * payment list is empty, the user totals. On detach it closes that scope. A tapped withdrawal row
 * goes to the presenter, which calls back openPaymentMethods to push the payment screen.
 */
package ru.ixnorix.app.screens.win_history_screen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.HistoryAdapter;
import ru.ixnorix.app.adapters.PaymentMethodAdapter;
import ru.ixnorix.app.adapters.listeners.EventListener;
import ru.ixnorix.app.adapters.listeners.HistoryListener;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.model.Withdrawal;
import ru.ixnorix.app.screens.payment_methods_screen.PaymentMethodsController;

public class WinHistoryController extends BaseScreen implements WinHistoryContract.ViewContract, HistoryListener, EventListener {

    @BindView(R.id.history_user_withdraws)
    TextView userWithdrawsLabel;
    @BindView(R.id.history_all_withdraws)
    TextView allWithdrawsLabel;
    @BindView(R.id.history_list)
    RecyclerView historyRV;
    @BindView(R.id.history_payments_list)
    RecyclerView paymentMethodsRV;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    private HistoryAdapter historyAdapter;
    private PaymentMethodAdapter paymentMethodsAdapter;
    private WinHistoryContract.PresenterContract presenter;

    /**
     * The no-argument form passes null args to the base screen.
     */
    public WinHistoryController() {
        this(null);
    }

    public WinHistoryController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        setupHistoryList();
        setupPaymentMethodsList();

        resetState();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_history, container, false);
    }

    /**
     * Creates the presenter and returns it to the base screen as its progress listener; onAttach
     * and onDetach both rely on this field being set.
     */
    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new WinHistoryPresenter(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Must run before either load call, because it creates the disposable container those
        // calls add their subscriptions to; without it the adds hit a null container, and a
        // disposed one would cancel them at once.
        presenter.showProgress();
        // Fetches on every attach, so a payout asked for on the payment screen shows its new status
        // when the screen comes back.
        if (historyAdapter != null) {
            presenter.loadHistory();
        }
        // Totals are requested only while the payment preview list has no items; a null adapter
        // skips the request entirely.
        if (paymentMethodsAdapter != null && paymentMethodsAdapter.getItemCount() == 0) {
            presenter.loadBalance();
        }
    }

    @Override
    protected void onDetach(View view) {
        // Disposes every subscription made during this attach before detaching, so late responses
        // no longer reach the views.
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public String getTitle() {
        return "История выплат";
    }

    private void setupHistoryList() {
        // Vertical, non-reversed list; row taps come back through onHistory.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        historyRV.setLayoutManager(layoutManager);
        historyAdapter = new HistoryAdapter(context, this);
        historyRV.setAdapter(historyAdapter);
        historyRV.setNestedScrollingEnabled(false);
    }

    private void setupPaymentMethodsList() {
        // Horizontal preview strip; the adapter in PREVIEW mode reports taps to onEvent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        paymentMethodsRV.setLayoutManager(layoutManager);
        paymentMethodsAdapter = new PaymentMethodAdapter(this, PaymentMethodAdapter.PaymentMethodMode.PREVIEW);
        paymentMethodsRV.setAdapter(paymentMethodsAdapter);
        paymentMethodsRV.setNestedScrollingEnabled(false);
    }

    private void resetState() {
    }

    // ============================================= //
    // ==========     ViewContract    ============== //
    // ============================================= //

    @Override
    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the bar takes no space while hidden.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTotals(String totalWins, String totalPool) {
        userWithdrawsLabel.setText(totalWins);
        allWithdrawsLabel.setText(totalPool);
    }

    @Override
    public void showHistory(List<Withdrawal> withdrawals) {
        // Replaces the rows with the list the presenter has just built.
        historyAdapter.setItems(withdrawals);
    }

    @Override
    public void showPaymentMethods(List<Payment> paymentMethods) {
        paymentMethodsAdapter.setItems(paymentMethods);
    }

    @Override
    public void openPaymentMethods(Withdrawal withdrawal) {
        // The chosen withdrawal reaches the payment screen as its constructor argument; the same
        // horizontal slide is used for both push and pop.
        PaymentMethodsController nextScreen = new PaymentMethodsController(withdrawal);
        getRouter().pushController(RouterTransaction.with(nextScreen)
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    // ============================================= //
    // ========  HistoryAdapter listener  ========== //
    // ============================================= //

    @Override
    public void onHistory(Withdrawal withdrawal) {
        // The presenter decides what a tap does; it calls back openPaymentMethods with this same
        // withdrawal.
        presenter.onWithdrawClick(withdrawal);
    }

    // ============================================= //
    // ======  PaymentMethodAdapter listener  ====== //
    // ============================================= //

    @Override
    public void onEvent(Payment paymentMethod) {

    }
}
