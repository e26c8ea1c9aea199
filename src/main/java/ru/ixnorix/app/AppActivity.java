/*
 * Hosts every screen in one Conductor router and keeps the toolbar and bottom menu matched to
 * whichever screen is on top. onCreate injects the session and wires the bottom menu to replace
 * the root. It then attaches the router and picks the first root by whether a token is stored, or
 * after a restore redraws the bars for the restored top screen. Each finished change reaches
 * showScreen through onChangeCompleted, and any logout signal from the session resets the root to
 * sign-in. Activity results go first to a top screen waiting on a VK login, then to the Facebook
 * callback manager, then to Conductor.
 */
package ru.ixnorix.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.facebook.CallbackManager;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import io.reactivex.disposables.Disposable;

import java.util.List;

import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.repository.SessionStore;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.profile_screen.ProfileController;
import ru.ixnorix.app.screens.sign_in_screen.SignInController;
import ru.ixnorix.app.screens.specials_screen.SpecialsController;
import ru.ixnorix.app.screens.ticket_check_screen.TicketCheckController;
import ru.ixnorix.app.screens.tickets_screen.TicketsController;

/**
 * The one activity: a Conductor router in its container, the top screen's title in the toolbar,
 * and the bottom menu or an up arrow as the top screen's NavigationMode asks.
 */
public class AppActivity extends AppCompatActivity implements ControllerChangeHandler.ControllerChangeListener {

    /**
     * Chosen by each BaseScreen: NONE hides both the up arrow and the bottom menu, BACK_ARROW
     * shows only the up arrow, and MENU shows only the bottom menu.
     */
    public enum NavigationMode {
        NONE, BACK_ARROW, MENU
    }

    /**
     * A screen that started a VK login gets its result here while it is on top.
     */
    public interface VkLoginCallback {
        void onVkLoginSuccess(VKAccessToken token);

        void onVkLoginError(VKError error);
    }

    /**
     * The bottom menu's screens, in the order of its items.
     */
    private static final Class<?>[] MENU_SCREENS = {MainController.class, TicketsController.class,
            TicketCheckController.class, SpecialsController.class, ProfileController.class};

    /**
     * Set by AppActivity_MembersInjector during the inject call in onCreate, so it is null before
     * that call; package-private so the injector can write it.
     */
    SessionStore session;

    private Router router;
    /**
     * Created again on each onCreate and handed out through getCallbackManager; onActivityResult
     * forwards results to it.
     */
    private CallbackManager callbackManager;
    private BottomNavigationView bottomMenu;
    /**
     * Kept only so onDestroy can end the logout subscription, which stops a destroyed activity
     * from resetting its router.
     */
    private Disposable authSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // Injection must come before the router setup below, which reads session.hasToken().
        PoolApp.getAppComponent().inject(this);
        callbackManager = CallbackManager.Factory.create();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        bottomMenu = findViewById(R.id.bottom_menu);
        // item.getOrder() is the index into MENU_SCREENS, so each item's order must match its
        // screen's position there; for example, order 3 gives SpecialsController. Selecting
        // replaces the whole backstack instead of pushing onto it.
        bottomMenu.setOnNavigationItemSelectedListener(item -> {
            setRoot(newMenuScreen(item.getOrder()));
            return true;
        });

        router = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.container), savedInstanceState);
        // Registered before any setRoot, so the very first change also reaches onChangeCompleted
        // and draws the bars.
        router.addChangeListener(this);
        // On a fresh start the router has no root. After a restore it already holds its backstack
        // and fires no change for it, so the bars are drawn directly.
        if (!router.hasRootController()) {
            setRoot(session.hasToken() ? new MainController() : new SignInController());
        } else {
            showScreen(topScreen());
        }
        // Every logout, a 401 reply included, goes back to sign-in.
        authSubscription = session.observeAuthState().subscribe(loggedOut -> setRoot(new SignInController()));
    }

    @Override
    protected void onDestroy() {
        // authSubscription is assigned at the end of onCreate, so this relies on onCreate having
        // finished.
        authSubscription.dispose();
        super.onDestroy();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * Replaces the whole backstack with one controller; used for menu tabs, the first screen and
     * logout.
     */
    private void setRoot(Controller controller) {
        router.setRoot(RouterTransaction.with(controller));
    }

    /**
     * Builds a menu screen through its no-argument constructor, and a class that cannot be
     * instantiated ends in IllegalStateException. An index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Controller newMenuScreen(int index) {
        try {
            return (Controller) MENU_SCREENS[index].newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Controller topScreen() {
        List<RouterTransaction> backstack = router.getBackstack();
        // The last entry is the visible screen; an empty backstack gives null.
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).controller();
    }

    private void showScreen(Controller controller) {
        // An alert over a screen keeps the screen's bars.
        if (!(controller instanceof BaseScreen)) {
            return;
        }
        // A null controller takes the early return above, like any other non-BaseScreen, and
        // leaves the bars as they were.
        BaseScreen screen = (BaseScreen) controller;
        getSupportActionBar().setTitle(screen.getTitle());
        NavigationMode mode = screen.getNavigationMode();
        getSupportActionBar().setDisplayHomeAsUpEnabled(mode == NavigationMode.BACK_ARROW);
        bottomMenu.setVisibility(mode == NavigationMode.MENU ? View.VISIBLE : View.GONE);
        // Checks the item whose position holds exactly the screen's class. A screen outside the
        // menu checks nothing, and the previously checked item stays checked.
        for (int i = 0; i < MENU_SCREENS.length; i++) {
            if (MENU_SCREENS[i] == screen.getClass()) {
                bottomMenu.getMenu().getItem(i).setChecked(true);
            }
        }
    }

    @Override
    public void onChangeStarted(Controller to, Controller from, boolean isPush, ViewGroup container,
                                ControllerChangeHandler handler) {
    }

    /**
     * Runs once the screen's view is set up, as some titles come from what it shows.
     */
    @Override
    public void onChangeCompleted(Controller to, Controller from, boolean isPush, ViewGroup container,
                                  ControllerChangeHandler handler) {
        showScreen(to);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same back handling as the device button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Conductor pops the top controller when there is one to pop; only when it declines does
        // the activity itself close.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Controller top = topScreen();
        // Only a top screen that implements VkLoginCallback is offered to the VK SDK.
        // VKSdk.onActivityResult returns whether the result was its own, and if so nothing else
        // sees it.
        if (top instanceof VkLoginCallback) {
            VkLoginCallback screen = (VkLoginCallback) top;
            boolean handled = VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(VKAccessToken token) {
                    screen.onVkLoginSuccess(token);
                }

                @Override
                public void onError(VKError error) {
                    screen.onVkLoginError(error);
                }
            });
            if (handled) {
                return;
            }
        }
        // Results the VK SDK did not claim, or that arrive with no VK screen on top, reach the
        // Facebook manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Conductor hands results of a screen's own startActivityForResult to that screen.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
