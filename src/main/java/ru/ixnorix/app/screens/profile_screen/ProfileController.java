/*
 * Profile screen showing the user's name and email, ticket count and sum, a menu list and an ad
 * banner. The presenter fills these views through the ProfileView callbacks. User info and tickets
 * reload on every attach, while the menu is built once. Menu clicks arrive through the adapter in
 * onPositionClick and push the history, rules or help screen, and logout replaces the router root
 * with sign-in.
 */
package ru.ixnorix.app.screens.profile_screen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.ProfileItemAdapter;
import ru.ixnorix.app.adapters.listeners.PositionClickListener;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract.ProgressListener;
import ru.ixnorix.app.model.ProfileItem;
import ru.ixnorix.app.screens.help_screen.HelpController;
import ru.ixnorix.app.screens.profile_screen.ProfileContract.ProfilePresenter;
import ru.ixnorix.app.screens.profile_screen.ProfileContract.ProfileView;
import ru.ixnorix.app.screens.rules_screen.RulesController;
import ru.ixnorix.app.screens.sign_in_screen.SignInController;
import ru.ixnorix.app.screens.win_history_screen.WinHistoryController;

public class ProfileController extends BaseScreen implements PositionClickListener, ProfileView {

    @BindView(R.id.profile_name)
    TextView nameLabel;
    @BindView(R.id.profile_email)
    TextView emailLabel;
    @BindView(R.id.profile_tickets_count)
    TextView ticketsCountLabel;
    @BindView(R.id.profile_tickets_sum)
    TextView ticketsSumLabel;
    @BindView(R.id.profile_list)
    RecyclerView profileRV;
    @BindView(R.id.specials_banner)
    AdView adView;

    private ProfileItemAdapter adapter;

    private ProfilePresenter presenter;

    public ProfileController() {
        // No arguments are needed, so the Bundle passed to the base class is null.
        this(null);
    }

    public ProfileController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        // Creates the presenter that onAttach and the menu clicks use.
        subscribeButtons();
        setupList();
        setupPlaceholder();
        loadAdBanner();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_profile, container, false);
    }

    @Override
    protected ProgressListener subscribeButtons() {
        presenter = new ProfilePresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // showProgress must come before the loads, since each one adds its request to the
        // container it creates.
        presenter.showProgress();
        presenter.loadUserInfo();
        presenter.loadTickets();
        // The menu is built only when the adapter exists and is still empty, so reattaching does
        // not rebuild it. Before setupList the adapter is null and this is skipped.
        if (adapter != null && adapter.getItemCount() == 0) {
            presenter.loadMenu();
        }
    }

    @Override
    protected void onDetach(View view) {
        // Disposing the requests before detaching keeps late responses from writing into views
        // that are leaving the screen.
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public String getTitle() {
        return "Профиль";
    }

    @Override
    public AppActivity.NavigationMode getNavigationMode() {
        return AppActivity.NavigationMode.MENU;
    }

    private void setupPlaceholder() {
    }

    private void setupList() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        profileRV.setLayoutManager(manager);
        // The controller is passed as the click listener, so row clicks come back to
        // onPositionClick with the item's id.
        adapter = new ProfileItemAdapter(this);
        profileRV.setAdapter(adapter);
        // The list takes no part in nested scrolling with its parents.
        profileRV.setNestedScrollingEnabled(false);
    }

    private void loadAdBanner() {
        // A default request with no targeting options.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void showUserInfo(String name, String email) {
        nameLabel.setText(name);
        emailLabel.setText(email);
    }

    @Override
    public void showTicketsInfo(String count, String sum) {
        ticketsCountLabel.setText(count);
        ticketsSumLabel.setText(sum);
    }

    @Override
    public void showMenu(List<ProfileItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void openSignIn() {
        SignInController signIn = new SignInController();
        RouterTransaction transaction = RouterTransaction
            .with(signIn)
            .pushChangeHandler(new VerticalChangeHandler())
            .popChangeHandler(new VerticalChangeHandler());
        // setRoot replaces the whole back stack, so Back cannot return to the profile after
        // logout.
        getRouter().setRoot(transaction);
    }

    @Override
    public void onPositionClick(int itemId) {
        RouterTransaction transaction = null;
        // Cases 1 to 4 match the ids loadMenu gives its items. Any other id does nothing.
        switch (itemId) {
            case 1:
                WinHistoryController history = new WinHistoryController();
                // The tag lets the payment screen's openHistory pop back to this history screen.
                transaction = RouterTransaction.with(history).tag("toHistoryController");
                break;
            case 2:
                RulesController rules = new RulesController();
                transaction = RouterTransaction.with(rules);
                break;
            case 3:
                HelpController help = new HelpController();
                transaction = RouterTransaction.with(help);
                break;
            case 4:
                // Logout leaves transaction null, and the presenter opens sign-in once the server
                // replies.
                presenter.logout();
            default:
                break;
        }
        // Reached after logout or for an unknown id.
        if (transaction == null) {
            return;
        }
        // Every menu screen slides in and out horizontally.
        RouterTransaction pushTransaction = transaction
            .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
            .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        getRouter().pushController(pushTransaction);
    }
}
