/*
 * Hosts the main screen as a Conductor controller. It inflates the layout, wires the feed list and
 * buttons, and forwards every click to a MainPresenterImpl that it creates in subscribeButtons.
 * The presenter answers by calling back showFeed, showStats, setLoading and the open methods,
 * which push new controllers onto the router. Each attach starts a fresh subscription set and
 * reloads the data, and each detach disposes that set, so responses arriving after detach are not
 * delivered to the view.
 */
package ru.ixnorix.app.screens.main_screen;

import android.graphics.Paint;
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
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;

import java.util.List;

import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.FeedAdapter;
import ru.ixnorix.app.adapters.listeners.PurchaseListener;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model2.TicketDetails;
import ru.ixnorix.app.screens.all_games_screen.AllGamesController;
import ru.ixnorix.app.screens.code_reader_screen.CodeReaderController;
import ru.ixnorix.app.screens.ticket_description_screen.TicketDescriptionController;

public class MainController extends BaseScreen implements PurchaseListener,
                                                          MainContract.MainView {

    @BindView(R.id.all_prize_fund)
    TextView allPrizeLabel;
    @BindView(R.id.all_winner_count)
    TextView allWinnersLabel;

    @BindView(R.id.today_prize_fund)
    TextView todayPrizeLabel;
    @BindView(R.id.today_winner_count)
    TextView todayWinnersLabel;

    @BindView(R.id.feed_all_games_btn)
    TextView allGamesBtn;

    @BindView(R.id.feed_list)
    RecyclerView feedRV;
    @BindView(R.id.feed_scanner_view)
    View scannerView;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Created once per view in setupFeed; showFeed replaces its items after each successful load.
     */
    private FeedAdapter feedAdapter;

    /**
     * Assigned only in subscribeButtons; onAttach, onDetach, the click lambdas and onPurchase all
     * call it, so it must be set before any of them runs.
     */
    private MainContract.MainPresenter presenter;

    public MainController() {
        // Delegates with a null Bundle, so the base class receives no arguments; nothing in this
        // screen reads getArgs.
        this(null);
    }

    public MainController(Bundle args) {
        super(args);
    }

    @Override
    public String getTitle() {
        return "\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0447\u0435\u043a\u0430";
    }

    @Override
    protected void initViews(View view) {
        setupFeed();
        setupListeners();

        // OR-ing the flag keeps whatever paint flags the text view already has and only adds
        // underlining.
        allGamesBtn.setPaintFlags(allGamesBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected View createView(LayoutInflater inflater,
                              ViewGroup container) {
        return inflater.inflate(R.layout.controller_main, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        // A new presenter is built each time this runs and is returned as the ProgressListener the
        // base screen asks for.
        presenter = new MainPresenterImpl(this);

        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // showProgress must come first, because it creates the CompositeDisposable that loadData
        // adds its subscriptions to. As a result, every re-attach reloads both the feed and the
        // stats.
        presenter.showProgress();
        presenter.loadData();
    }

    @Override
    protected void onDetach(View view) {
        // Disposes both load subscriptions before the view goes away, so late responses no longer
        // reach setLoading, showFeed or showStats.
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public AppActivity.NavigationMode getNavigationMode() {
        return AppActivity.NavigationMode.MENU;
    }

    private void setupFeed() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                                                                    LinearLayoutManager.VERTICAL,
                                                                    false);

        feedRV.setLayoutManager(layoutManager);
        // With no item animator, replacing the feed items plays no change animations.
        feedRV.setItemAnimator(null);

        // The adapter gets this controller as its PurchaseListener, so row taps come back through
        // onPurchase.
        feedAdapter = new FeedAdapter(this);
        feedRV.setAdapter(feedAdapter);

        // The list does not take part in nested scrolling itself.
        feedRV.setNestedScrollingEnabled(false);
    }

    private void setupListeners() {
        // Clicks go to the presenter, which calls back openCodeReader or openAllGames. The lambdas
        // read the presenter field when clicked, not when the listener is set.
        scannerView.setOnClickListener((View v) -> presenter.onScannerClicked());
        allGamesBtn.setOnClickListener((View v) -> presenter.onAllGamesClicked());
    }

    @Override
    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFeed(List<TicketDetails> response) {
        feedAdapter.setItems(response);
    }

    @Override
    public void showStats(double allPrizeFund,
                          int allWinnerCount,
                          double todayPrizeFund,
                          int todayWinnersCount) {
        // String.valueOf prints doubles in Java form, e.g. a fund of 1500 shows as 1500.0, while
        // an int count of 3 shows as 3.
        allPrizeLabel.setText(String.valueOf(allPrizeFund));
        allWinnersLabel.setText(String.valueOf(allWinnerCount));

        todayPrizeLabel.setText(String.valueOf(todayPrizeFund));
        todayWinnersLabel.setText(String.valueOf(todayWinnersCount));
    }

    @Override
    public void openAllGames() {
        // Using the same horizontal handler for push and pop makes going back slide the opposite
        // way to coming in.
        getRouter().pushController(RouterTransaction.with(new AllGamesController())
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void openCodeReader() {
        getRouter().pushController(RouterTransaction.with(new CodeReaderController())
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void openTicketDescription(Ticket ticket, Customer customer, Purchase purchase) {
        // Ticket details slide in vertically, unlike the other two screens, and the vertical pop
        // handler reverses that on back.
        getRouter().pushController(RouterTransaction.with(new TicketDescriptionController(ticket, customer, purchase))
                                .pushChangeHandler(new VerticalChangeHandler())
                                .popChangeHandler(new VerticalChangeHandler()));
    }

    @Override
    public void onPurchase(Ticket ticket, Customer customer, Purchase purchase) {
        // Called by FeedAdapter for a tapped row; the presenter answers by calling
        // openTicketDescription with the same three objects.
        presenter.onTicketClicked(ticket, customer, purchase);
    }
}
