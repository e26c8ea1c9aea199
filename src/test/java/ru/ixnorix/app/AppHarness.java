/*
 * Base for the app tests. Before each test it fixes the default time zone, starts a new
 * BackendServer on a free port and publishes its URL as the api.url system property; after each
 * test it stops the server. Helpers launch the activity, store and read the token in the app's
 * SharedPreferences, and make raw HTTP calls. Others run the main looper until a condition holds
 * and find and read views on the top Conductor screen. Requests answer on other threads, so tests
 * wait with waitFor rather than asserting straight after an action.
 */
package ru.ixnorix.app;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against a fresh backend stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /**
     * Recreated for every test; some tests stop it early so the app gets no reply, and stopBackend
     * then calls stop again.
     */
    protected BackendServer server;
    /**
     * Set by launch and null until a test launches the app; router and every view helper depend on
     * it.
     */
    protected AppActivity activity;

    @Before
    public void startBackend() throws IOException {
        // The backend's days are UTC days; the app asks for them by its local date.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Port 0 asks for any free port.
        server = BackendServer.start(0);
        System.setProperty("api.url", server.apiUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected AppActivity launch() {
        // setup runs create, start and resume; settle then lets the first router change finish.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Starts the app with the token that a sign-in of this customer stored. */
    protected AppActivity launchSignedIn(String email) {
        // Only two accounts are known: an email starting with ivan uses secret1, and any other
        // uses secret2.
        String password = email.startsWith("ivan") ? "secret1" : "secret2";
        // Logs in through raw HTTP rather than the UI and stores the returned access_token where
        // the app reads it.
        storeToken(field(call("POST", "auth/login", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}", null), "access_token"));
        return launch();
    }

    protected static String storedToken() {
        // Reads the TOKEN key from the preferences file named after the package; a missing key
        // reads as an empty string.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ru.ixnorix.app", Context.MODE_PRIVATE)
                .getString("TOKEN", "");
    }

    /** The date of the UTC day this many days from today, as the screens show it. */
    protected static String day(int fromToday) {
        // Milliseconds in a day. Integer division truncates now to a whole day count since the
        // epoch, so with the UTC default above the result is a UTC midnight. For example, at 1.5
        // days' worth of milliseconds the count is 1, and day(2) formats day 3.
        long day = 24 * 60 * 60 * 1000L;
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date((System.currentTimeMillis() / day + fromToday) * day));
    }

    protected static void storeToken(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ru.ixnorix.app", Context.MODE_PRIVATE)
                .edit().putString("TOKEN", token).commit();
    }

    /** A request of the test's own to the backend; returns the reply's body. */
    protected String call(String method, String path, String json, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
            connection.setRequestMethod(method);
            // The bearer header is added only when a token is given; a null json sends no body.
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // Status 400 and above is read from the error stream, so error bodies can still be
            // checked with field.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                for (int b; (b = in.read()) != -1; ) {
                    reply.write(b);
                }
            }
            return reply.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first value under this key in a JSON reply. */
    protected static String field(String json, String key) {
        // Matches the key, an optional opening quote, and everything up to the next quote, comma
        // or closing brace. So "status":true gives true and "error":"x" gives x. The first match
        // in the whole text wins, nested objects included, and a value containing a comma stops at
        // it.
        Matcher matcher = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Runs what the main looper has, animations included. */
    protected static void settle() {
        // Advances the looper clock by 500 ms and runs what falls due; it does not wait for other
        // threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Settles until the condition holds, as requests answer on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second limit. Each round settles, checks, then sleeps 20 ms so worker threads can
        // deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected Router router() {
        // Conductor returns the router already attached to this activity and container, so this
        // reaches the activity's own router.
        return Conductor.attachRouter(activity, (ViewGroup) activity.findViewById(R.id.container), null);
    }

    protected Controller top() {
        List<com.bluelinelabs.conductor.RouterTransaction> backstack = router().getBackstack();
        // An empty backstack throws here instead of returning null.
        return backstack.get(backstack.size() - 1).controller();
    }

    protected <T extends Controller> T waitForTop(Class<T> type) {
        // Also waits for the view, since the view helpers search under top().getView().
        waitFor(() -> type.isInstance(top()) && top().getView() != null);
        return type.cast(top());
    }

    protected String title() {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    protected <T extends View> T view(int id) {
        // Returns whatever type the caller asks for; a wrong type fails with ClassCastException at
        // the call site.
        return top().getView().findViewById(id);
    }

    protected RecyclerView list(int id) {
        return view(id);
    }

    /** The texts of a list's row. */
    protected List<String> row(int listId, int position) {
        return texts(list(listId).getChildAt(position));
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        // Settles after the click so its main-thread effects have run before the next step.
        settle();
    }

    /** The texts of the TextViews under a view, in layout order; an empty field gives its hint. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            // An empty field with a hint reports the hint in brackets, so a placeholder reads as
            // [hint].
            texts.add(view.getText().length() == 0 && view.getHint() != null ? "[" + view.getHint() + "]" : view.getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first over children in index order, which gives layout order for simple
                // rows.
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
