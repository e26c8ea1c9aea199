/*
 * Exercises sign-in, sign-up, social logins, push tagging and logout end to end through the
 * running app, checking each outcome both on screen and against the backend. A sign-in counts as
 * successful when the backend accepts the stored token on a support request. Push tags are read
 * from the newest OneSignal log line. The last tests drive SessionStore and ApiClient directly to
 * check token storage, the logout signal and error mapping.
 */
package ru.ixnorix.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import io.reactivex.observers.TestObserver;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.model2.UserProfile;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;
import ru.ixnorix.app.request.LoginRequest;
import ru.ixnorix.app.screens.AlertController;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.profile_screen.ProfileController;
import ru.ixnorix.app.screens.sign_in_screen.SignInController;
import ru.ixnorix.app.screens.sign_up_screen.SignUpController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppHarness {

    /**
     * Returns the message of the newest entry logged under OneSignal, or null when none was
     * logged; tests compare it with texts such as tags {customer_id=1}.
     */
    private String lastPushTags() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OneSignal");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /**
     * Fills and submits the sign-in form on a fresh launch without waiting for the outcome, so
     * each caller waits for the screen it expects.
     */
    private void signIn(String email, String password) {
        launch();
        waitForTop(SignInController.class);
        type(R.id.sign_in_email_input, email);
        type(R.id.sign_in_password_input, password);
        click(R.id.sign_in_btn);
    }

    @Test
    public void signInWithGoodPairStoresTokenAndOpensMain() {
        signIn("ivan@example.com", "secret1");
        waitForTop(MainController.class);
        // The backend answers status true only for a live session, so this proves the stored token
        // is a working one and not just any string.
        assertEquals("true", field(call("POST", "support", "{\"message\":\"?\"}", storedToken()), "status"));
        // The tag is sent asynchronously, so the test polls instead of asserting at once.
        waitFor(() -> "tags {customer_id=1}".equals(lastPushTags()));
    }

    @Test
    public void signInWithWrongPairShowsServerMessageAndStays() {
        signIn("ivan@example.com", "wrong");
        waitForTop(AlertController.class);
        assertEquals("Неверный e-mail или пароль", text(R.id.alert_popup_content));
        click(R.id.alert_popup_btn_positive);
        waitForTop(SignInController.class);
        // storedToken reads a missing TOKEN preference as an empty string, so this shows nothing
        // was stored.
        assertEquals("", storedToken());
    }

    private void openSignUp() {
        launch();
        waitForTop(SignInController.class);
        click(R.id.sign_in__sign_up_btn);
        waitForTop(SignUpController.class);
    }

    private void fillSignUp(String name, String email, String password, String again) {
        type(R.id.sign_up_name_input, name);
        type(R.id.sign_up_email_input, email);
        type(R.id.sign_up_password_input, password);
        type(R.id.sign_up_password_again_input, again);
        click(R.id.sign_up_btn);
    }

    @Test
    public void signUpChecksTheFormWithoutARequest() {
        openSignUp();
        // With the backend gone, any request would answer with the default error instead.
        server.stop();
        // An empty password must be rejected on the device before any request is made.
        fillSignUp("Пётр", "petr@example.com", "", "");
        waitForTop(AlertController.class);
        assertEquals("Необходимо заполнить все поля", text(R.id.alert_popup_content));
        click(R.id.alert_popup_btn_positive);
        waitForTop(SignUpController.class);
        // Both passwords are filled but differ, which gives the mismatch message instead of the
        // empty-fields one.
        fillSignUp("Пётр", "petr@example.com", "one", "two");
        waitForTop(AlertController.class);
        assertEquals("Пароли не совпадают", text(R.id.alert_popup_content));
    }

    @Test
    public void signUpRegistersLogsInAndOpensMain() {
        openSignUp();
        fillSignUp("Пётр", "petr@example.com", "secret3", "secret3");
        waitForTop(MainController.class);
        assertEquals("true", field(call("POST", "support", "{\"message\":\"?\"}", storedToken()), "status"));
        // The new account logs in with its password, which shows registration kept it.
        assertNotNull(field(call("POST", "auth/login", "{\"email\":\"petr@example.com\",\"password\":\"secret3\"}", null), "access_token"));
    }

    @Test
    public void signUpWithUsedEmailShowsServerMessage() {
        openSignUp();
        fillSignUp("Иван", "ivan@example.com", "secret3", "secret3");
        waitForTop(AlertController.class);
        assertEquals("Пользователь с таким e-mail уже зарегистрирован", text(R.id.alert_popup_content));
        // The failed registration leaves no token behind.
        assertEquals("", storedToken());
    }

    /** Answers the login screen that the last click opened, as the device's sign-in screen would. */
    private void answerLogin(int resultCode, Intent data) {
        // Takes the pending startActivityForResult made by the last click and feeds it the given
        // result, which reaches AppActivity.onActivityResult. Each call consumes one pending
        // request, so every click must be answered in turn.
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, resultCode, data);
        settle();
    }

    @Test
    public void vkLoginWithTokenSignsInWithItsEmail() {
        launch();
        waitForTop(SignInController.class);
        click(R.id.sign_in_vk);
        // The reply carries a token and an email, and the test expects the customer tagged
        // customer_id=2 to be signed in.
        answerLogin(Activity.RESULT_OK, new Intent().putExtra("access_token", "vk-token").putExtra("email", "maria@example.com"));
        waitForTop(MainController.class);
        waitFor(() -> "tags {customer_id=2}".equals(lastPushTags()));
    }

    @Test
    public void facebookLoginWithTokenSignsIn() {
        launch();
        waitForTop(SignInController.class);
        click(R.id.sign_in_fb);
        answerLogin(Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        waitForTop(MainController.class);
        assertFalse(storedToken().isEmpty());
    }

    @Test
    public void googleLoginWithTokenSignsIn() {
        launch();
        waitForTop(SignInController.class);
        click(R.id.sign_in_google);
        answerLogin(Activity.RESULT_OK, new Intent().putExtra("id_token", "google-token"));
        waitForTop(MainController.class);
        assertFalse(storedToken().isEmpty());
    }

    @Test
    public void cancelledOrEmptySocialLoginsOpenNothing() {
        launch();
        waitForTop(SignInController.class);
        click(R.id.sign_in_vk);
        // Five answered attempts follow: three cancels and one OK with an empty intent, none of
        // which may open a screen.
        answerLogin(Activity.RESULT_CANCELED, null);
        click(R.id.sign_in_fb);
        answerLogin(Activity.RESULT_CANCELED, null);
        click(R.id.sign_in_fb);
        // An OK result whose intent carries no token is treated like a cancel.
        answerLogin(Activity.RESULT_OK, new Intent());
        click(R.id.sign_in_google);
        answerLogin(Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(top() instanceof SignInController);
        // Only the sign-in root remains, so no failed attempt pushed an alert or a screen.
        assertEquals(1, router().getBackstackSize());
        assertEquals("", storedToken());
    }

    @Test
    public void pushTagIsSentAtStartWithStoredToken() {
        // The tag is sent at start from the stored token alone, without any sign-in on screen.
        launchSignedIn("maria@example.com");
        waitFor(() -> "tags {customer_id=2}".equals(lastPushTags()));
    }

    @Test
    public void logoutEndsTheSessionDropsTheTagAndOpensSignIn() {
        launchSignedIn("ivan@example.com");
        String token = storedToken();
        waitFor(() -> "tags {customer_id=1}".equals(lastPushTags()));
        activity.findViewById(R.id.menu_profile).performClick();
        waitForTop(ProfileController.class);
        // The profile list has four rows; the fourth, at index 3, is the logout row.
        waitFor(() -> list(R.id.profile_list).getChildCount() == 4);
        list(R.id.profile_list).getChildAt(3).performClick();
        waitForTop(SignInController.class);
        // Logout sends an empty tag set, which drops customer_id.
        assertEquals("tags {}", lastPushTags());
        // The old token no longer works on the backend, so logout also ended the session there.
        assertEquals("Требуется вход", field(call("POST", "support", "{\"message\":\"?\"}", token), "error"));
    }

    @Test
    public void expiredSessionClearsTokenAndShowsSignIn() {
        // A token the backend rejects; starting with it is expected to clear it and land on
        // sign-in through the logout signal.
        storeToken("expired");
        launch();
        waitForTop(SignInController.class);
        assertEquals("", storedToken());
        assertEquals("Вход", title());
    }

    @Test
    public void sessionStoreKeepsTokenAndSignalsLogout() {
        SessionStore session = new SessionStore(RuntimeEnvironment.getApplication());
        // Constructed with the session before the observer is attached; the instance itself is not
        // used afterwards.
        new ApiClient(session);
        TestObserver<Boolean> signals = session.observeAuthState().test();
        assertFalse(session.hasToken());
        assertEquals("", session.getToken());
        // Written straight to the preferences, and the session reports it at once.
        storeToken("abc");
        assertTrue(session.hasToken());
        assertEquals("abc", session.getToken());
        // Storing a token emits nothing; only logout emits, with the value true.
        signals.assertNoValues();
        session.logout();
        assertFalse(session.hasToken());
        signals.assertValues(true);
    }

    /**
     * Subscribes once and settles the main looper until the reply lands in the one-slot array,
     * which lets the lambda hand its result out. A request that never replies fails the test after
     * ten seconds through waitFor.
     */
    private static <T> Response<T> await(io.reactivex.Observable<Response<T>> request) {
        Object[] reply = new Object[1];
        request.subscribe(response -> reply[0] = response);
        waitFor(() -> reply[0] != null);
        @SuppressWarnings("unchecked")
        Response<T> response = (Response<T>) reply[0];
        return response;
    }

    @Test
    public void apiClientMapsErrors() {
        SessionStore session = new SessionStore(RuntimeEnvironment.getApplication());
        ApiClient api = new ApiClient(session);
        TestObserver<Boolean> signals = session.observeAuthState().test();

        // The server's message.
        Response<?> wrong = await(api.logIn(new LoginRequest("ivan@example.com", "wrong")));
        assertFalse(wrong.isSuccess());
        assertEquals("Неверный e-mail или пароль", wrong.getErrorMessage());
        signals.assertNoValues();

        // A 401 logs out.
        storeToken("unknown");
        Response<UserProfile> profile = await(api.getProfile());
        assertNull(profile.getData());
        assertFalse(session.hasToken());
        signals.assertValues(true);

        // No reply at all gives the default text.
        server.stop();
        // With the server gone, the request fails at the connection and gets the client's default
        // message.
        Response<?> none = await(api.getWinnersStats());
        assertFalse(none.isSuccess());
        assertEquals("Произошла ошибка", none.getErrorMessage());
    }
}
