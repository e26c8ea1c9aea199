/*
 * Checks AppActivity's navigation through the running app: the root it opens with and without a
 * stored token, how the bottom menu replaces the root and sets the title, and how the up arrow and
 * back button pop a pushed screen. It also checks how an alert shown over a screen reports back to
 * it. Bar state is read from the bottom menu's visibility and the action bar's display options.
 */
package ru.ixnorix.app;

import android.support.v7.app.ActionBar;
import android.view.View;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import com.bluelinelabs.conductor.RouterTransaction;

import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.screens.AlertController;
import ru.ixnorix.app.screens.all_games_screen.AllGamesController;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.profile_screen.ProfileController;
import ru.ixnorix.app.screens.sign_in_screen.SignInController;
import ru.ixnorix.app.screens.specials_screen.SpecialsController;
import ru.ixnorix.app.screens.ticket_add_screen.TicketAddController;

import static org.junit.Assert.assertEquals;

public class AppActivityTest extends AppHarness {

    @Test
    public void opensSignInWithoutStoredToken() {
        launch();
        waitForTop(SignInController.class);
        assertEquals("Вход", title());
        // Sign-in is not a menu screen, so the bottom menu is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_menu).getVisibility());
    }

    @Test
    public void opensMainWithStoredToken() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_menu).getVisibility());
    }

    @Test
    public void bottomMenuSetsItsScreenAsRoot() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        activity.findViewById(R.id.menu_specials).performClick();
        waitForTop(SpecialsController.class);
        // A menu tap replaces the root, so the backstack stays at one entry.
        assertEquals(1, router().getBackstackSize());
        assertEquals("Акции", title());
        activity.findViewById(R.id.menu_profile).performClick();
        waitForTop(ProfileController.class);
        assertEquals("Профиль", title());
    }

    @Test
    public void upArrowAndBackFromPushedScreenReturn() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        click(R.id.feed_all_games_btn);
        waitForTop(AllGamesController.class);
        // Masking the display options with DISPLAY_HOME_AS_UP gives a nonzero value exactly when
        // the up arrow shows, as a BACK_ARROW screen sets.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_menu).getVisibility());
        // Calls the handler directly with a fake item whose id is android.R.id.home, which is what
        // a toolbar up tap produces.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        waitForTop(MainController.class);
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        click(R.id.feed_all_games_btn);
        waitForTop(AllGamesController.class);
        activity.onBackPressed();
        waitForTop(MainController.class);
        // Back pops the pushed screen and leaves only the root.
        assertEquals(1, router().getBackstackSize());
    }

    @Test
    public void alertShowsNoticeAndReportsBackToTheScreen() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        // The add screen leaves itself when its alert reports a result.
        TicketAddController screen = new TicketAddController(new Ticket("1", "2", "3", 1, null, 0));
        router().pushController(RouterTransaction.with(screen));
        waitForTop(TicketAddController.class);
        // Notice.error is expected to give the title Ошибка, a single Закрыть button and a hidden
        // negative button.
        screen.showMessage(Notice.error("Что-то пошло не так"));
        waitForTop(AlertController.class);
        assertEquals("Ошибка", text(R.id.alert_popup_title));
        assertEquals("Что-то пошло не так", text(R.id.alert_popup_content));
        assertEquals("Закрыть", text(R.id.alert_popup_btn_positive));
        assertEquals(View.GONE, view(R.id.alert_popup_btn_negative).getVisibility());
        click(R.id.alert_popup_btn_positive);
        // Once the alert closes, the add screen is gone too, so main is again the top and only
        // entry.
        waitForTop(MainController.class);
        assertEquals(1, router().getBackstackSize());
    }
}
