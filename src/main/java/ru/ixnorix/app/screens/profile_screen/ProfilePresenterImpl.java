/*
 * Profile presenter that loads the profile and ticket stats from the API, builds a fixed four-item
 * menu and logs out. Each request is subscribed at once and added to a CompositeDisposable that
 * showProgress creates and hideProgress disposes. Loads and logout therefore need showProgress to
 * have run.
 */
package ru.ixnorix.app.screens.profile_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.R;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.ProfileItem;
import ru.ixnorix.app.model2.UserStats;
import ru.ixnorix.app.screens.profile_screen.ProfileContract.ProfilePresenter;
import ru.ixnorix.app.screens.profile_screen.ProfileContract.ProfileView;

public class ProfilePresenterImpl extends RepositoryHolder implements ProfilePresenter {

    private ProfileView view;
    private CompositeDisposable disposables;

    public ProfilePresenterImpl(ProfileView viewImpl) {
        PoolApp.getAppComponent().inject(this);
        view = viewImpl;
    }

    @Override
    public void showProgress() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress() {
        // Disposing ends pending profile, stats and logout requests, and later additions are
        // disposed at once until showProgress makes a new container.
        disposables.dispose();
    }

    @Override
    public void loadUserInfo() {
        Disposable disposable = api
            .getProfile()
            .doOnNext(response -> {
                // Only the profile request reports server errors to the user.
                if (!response.isSuccess()) {
                    view.showErrorText(response.getErrorMessage());
                }
            })
            .filter(response -> response.isSuccess() && response.getData() != null)
            .doOnNext(response -> {
                Customer customer = response.getData().customer;
                // A customer missing a name or email leaves the labels as they were.
                if (customer == null || customer.name == null || customer.email == null) {
                    return;
                }
                view.showUserInfo(customer.name, customer.email);
            })
            .subscribe();
        disposables.add(disposable);
    }

    @Override
    public void loadTickets() {
        Disposable disposable = api
            .getUserStats()
            .filter(response -> response.isSuccess() && response.getData() != null)
            .doOnNext(response -> {
                UserStats stats = response.getData();
                // The sum is String.valueOf of ticketsSum followed by a fixed suffix character.
                view.showTicketsInfo(String.valueOf(stats.ticketsCount), String.valueOf(stats.ticketsSum).concat("\u0420"));
            })
            .subscribe();
        disposables.add(disposable);
    }

    @Override
    public void loadMenu() {
        List<ProfileItem> items = new ArrayList<>();
        // Ids 1 to 4 are what onPositionClick switches on, and list order is display order.
        items.add(new ProfileItem(1, R.drawable.ic_menu_withdraw, "Выигрыши и вывод"));
        items.add(new ProfileItem(2, R.drawable.ic_menu_rules, "Правила"));
        items.add(new ProfileItem(3, R.drawable.ic_menu_help, "Помощь"));
        items.add(new ProfileItem(4, R.drawable.ic_menu_logout, "Выйти"));
        view.showMenu(items);
    }

    @Override
    public void logout() {
        Disposable disposable = api
            .logOut()
            .doOnNext(response -> {
                // Runs on any reply, successful or not, so the local customer is cleared and
                // sign-in opens either way.
                Customer.clear();
                view.openSignIn();
            })
            .subscribe();
        disposables.add(disposable);
    }
}
