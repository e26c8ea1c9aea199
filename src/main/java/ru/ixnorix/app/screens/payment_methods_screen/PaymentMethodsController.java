/*
 * Shows two two-column grids, saved accounts and payment methods, for the withdrawal passed in
 * through the arguments Bundle. initViews hands that withdrawal to the presenter. onAttach starts
 * a subscription set and loads the lists only while the methods grid is empty, and onDetach
 * disposes the set. A tapped item flows from the adapter to onEvent, then to the presenter, and
 * back to openPayment.
 */
package ru.ixnorix.app.screens.payment_methods_screen;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.PaymentMethodAdapter;
import ru.ixnorix.app.adapters.listeners.EventListener;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.BundleBuilder;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.model.Withdrawal;
import ru.ixnorix.app.screens.payment_screen.PaymentController;

/**
 * Lists saved accounts and payment methods for one withdrawal. Picking one opens PaymentController
 * with that withdrawal's id and amount.
 */
public class PaymentMethodsController extends BaseScreen implements EventListener,
                                                                    PaymentMethodsContract.PaymentMethodsView {

    @BindView(R.id.payment_accounts_label)
    TextView accountsLabel;
    @BindView(R.id.payment_accounts_list)
    RecyclerView accountsRV;

    @BindView(R.id.payment_methods_label)
    TextView methodsLabel;
    @BindView(R.id.payment_methods_list)
    RecyclerView methodsRV;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Both adapters call back into this controller as EventListener; they differ only in their
     * mode argument.
     */
    private PaymentMethodAdapter accountsAdapter;
    private PaymentMethodAdapter methodsAdapter;

    /**
     * Created in subscribeButtons; initViews and onAttach call it, so it must exist by then.
     */
    private PaymentMethodsContract.PaymentMethodsPresenter presenter;

    public PaymentMethodsController(Withdrawal historyItem) {
        // The withdrawal is stored under the same key that initViews reads back, so it stays in
        // the controller's Bundle; putSerializable requires Withdrawal to be Serializable.
        this(new BundleBuilder(new Bundle()).putSerializable("HISTORY_ITEM_BUNDLE", historyItem)
                                            .getBundle());
    }

    /**
     * Used directly when a Bundle is supplied, which must already hold the withdrawal under the
     * expected key.
     */
    public PaymentMethodsController(Bundle args) {
        super(args);
    }

    @Override
    public String getTitle() {
        return "\u0421\u043f\u043e\u0441\u043e\u0431\u044b \u0432\u044b\u043f\u043b\u0430\u0442";
    }

    @Override
    protected void initViews(View view) {
        setupLists();
        setupEmptyState();

        // The key must match the one used by the Withdrawal constructor; a missing entry gives
        // null here.
        Withdrawal historyItem = (Withdrawal) getArgs().getSerializable("HISTORY_ITEM_BUNDLE");

        // Runs on every view creation, so a rebuilt view hands the withdrawal to the presenter
        // again.
        presenter.setHistoryItem(historyItem);
    }

    @Override
    protected View createView(LayoutInflater inflater,
                              ViewGroup container) {
        return inflater.inflate(R.layout.controller_payment_methods, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new PaymentMethodsPresenterImpl(this);

        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Creates the CompositeDisposable that loadData adds to, so it must come before loadData.
        presenter.showProgress();

        // Loads only when the methods grid is empty, so a re-attach with the lists already filled
        // makes no new request; methodsAdapter is null until setupLists has run.
        if (methodsAdapter != null && methodsAdapter.getItemCount() == 0) {
            presenter.loadData();
        }
    }

    @Override
    protected void onDetach(View view) {
        // Disposes the load so that a response arriving after detach no longer reaches the view.
        presenter.hideProgress();
        super.onDetach(view);
    }

    private void setupLists() {
        // Each grid lays its items out two per row.
        GridLayoutManager accountsLayoutManager = new GridLayoutManager(context, 2);

        accountsRV.setLayoutManager(accountsLayoutManager);

        accountsAdapter = new PaymentMethodAdapter(this,
                                                   PaymentMethodAdapter.PaymentMethodMode.ACCOUNT);
        accountsRV.setAdapter(accountsAdapter);

        // Neither grid takes part in nested scrolling itself.
        accountsRV.setNestedScrollingEnabled(false);

        GridLayoutManager methodsLayoutManager = new GridLayoutManager(context, 2);

        methodsRV.setLayoutManager(methodsLayoutManager);

        methodsAdapter = new PaymentMethodAdapter(this,
                                                  PaymentMethodAdapter.PaymentMethodMode.METHOD);
        methodsRV.setAdapter(methodsAdapter);

        methodsRV.setNestedScrollingEnabled(false);
    }

    private void setupEmptyState() {
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEvent(Payment item) {
        // Forwards the tapped account or method; the presenter pairs it with the stored withdrawal
        // and calls openPayment.
        presenter.onItemSelected(item);
    }

    @Override
    public void showAccounts(List<Payment> response) {
        // The heading is hidden for a null or empty list, e.g. no saved accounts hides the
        // accounts label while the empty list is still handed to the adapter.
        accountsLabel.setVisibility(response != null && !response.isEmpty() ? View.VISIBLE : View.GONE);

        accountsAdapter.setItems(response);
    }

    @Override
    public void showMethods(List<Payment> response) {
        methodsLabel.setVisibility(response != null && !response.isEmpty() ? View.VISIBLE : View.GONE);

        methodsAdapter.setItems(response);
    }

    @Override
    public void openPayment(int winnerId,
                            double amount,
                            Payment method) {
        // The horizontal handler on both push and pop makes going back slide the opposite way.
        getRouter().pushController(RouterTransaction.with(new PaymentController(winnerId, amount, method))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
    }
}
