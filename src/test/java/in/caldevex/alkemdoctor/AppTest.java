/*
 * Base for the app's Robolectric tests. Each test gets a fresh server built from its data file.
 * The helpers run the main looper while real time passes, so that background HTTP answers get
 * posted back and handled. waitFor is the loop the other helpers build on, and settle in @After
 * keeps one test's threads from reaching into the next.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import in.caldevex.alkemdoctor.model.UserDetails;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Starts the stand-in server for each test, with its data file as shipped, and runs the main
 * looper while the app's background calls answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Fresh for each test; subclasses read the calls it recorded through lastCall and calls, and
     * its data through record.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DATA_FILE);
        // App.isFirstFilter is static, so without this reset one test's filter state would carry
        // into the next.
        App.isFirstFilter = true;
    }

    /**
     * Lets the app's background work (API calls, photo decoding, geocoding) finish on this test's
     * looper before the next test starts.
     */
    @After
    public void stopServer() {
        // Settling before the stop lets calls still in flight finish instead of failing against a
        // stopped server.
        settle();
        server.stop();
    }

    /** Waits until no thread runs the app's code but the main one, and the looper is idle. */
    protected static void settle() {
        // Scans every other thread's stack for a frame in the app's package. The wait ends once no
        // thread has one, or fails after 15 s.
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> thread.getKey() != Thread.currentThread())
                .flatMap(thread -> java.util.Arrays.stream(thread.getValue()))
                .noneMatch(frame -> frame.getClassName().startsWith("in.caldevex.alkemdoctor.")));
        // A final 100 ms runs the callbacks those threads posted to the main looper.
        idleFor(100);
    }

    /** OkHttp's body log, which ServiceCall turns on, would fill the build's output. */
    private static final Logger OKHTTP_LOG = Logger.getLogger("okhttp3");

    static {
        OKHTTP_LOG.setLevel(Level.WARNING);
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds, for
     * at most 15 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Each round advances the looper by 20 ms, checks the condition, then sleeps 20 ms of real
        // time so other threads can progress. If the condition is never met, fail ends the test
        // after 15 s of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 15 s");
    }

    protected static void idleFor(long millis) {
        // Runs the tasks that fall due within the window, advancing the paused looper's clock by
        // millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start another, and starts that one as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // Intents with no component, such as the permission request, are passed over.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        // Building with the found intent and calling setup runs the new activity through create,
        // start and resume, as a real launch would.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Waits for an alert dialog, returns its message and dismisses it. */
    protected static String alert() {
        Dialog[] alert = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Play services' own error dialog (it is missing under Robolectric) is passed over.
                TextView message = dialog.findViewById(android.R.id.message);
                // Only showing dialogs that have a message view count; when several match, the
                // last one found is used.
                if (dialog.isShowing() && message != null && !message.getText().toString().contains("Google Play services")) {
                    alert[0] = dialog;
                }
            }
            return alert[0] != null;
        });
        String message = String.valueOf(((TextView) alert[0].findViewById(android.R.id.message)).getText());
        alert[0].dismiss();
        return message;
    }

    /** Saves the server's login answer for this user as the app does after a login. */
    protected UserDetails loginAs(String user) {
        // Reads the named user's record from the server's "users" data and saves it through
        // UserDetails, as a successful login would.
        UserDetails details = new Gson().fromJson(server.record("users", "user", user), UserDetails.class);
        details.saveLoggedInUserDetails();
        return details;
    }
}
