/*
 * Contract for the profile screen. The presenter loads user info, ticket stats and the menu into
 * the view, and logout ends with the view opening sign-in.
 */
package ru.ixnorix.app.screens.profile_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract.ProgressListener;
import ru.ixnorix.app.base.ScreenContract.ScreenView;
import ru.ixnorix.app.model.ProfileItem;

public interface ProfileContract {
  interface ProfileView extends ScreenView<ProfilePresenter> {
    void showUserInfo(String name, String email);

    void showTicketsInfo(String count, String sum);

    void showMenu(List<ProfileItem> items);

    void openSignIn();
  }

  interface ProfilePresenter extends ProgressListener {
    void loadUserInfo();

    void loadTickets();

    void loadMenu();

    void logout();
  }
}
