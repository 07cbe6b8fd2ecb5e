/*
 * Robolectric tests that follow the app from SplashActivity through LoginActivity to
 * MainActivityBottomNavigation and out again. Each test builds an activity with setup() and acts
 * on it by clicks or back presses. It then checks the dialogs, alerts and field errors that
 * appear, whether the activity finishes, and which activity it starts, following started
 * activities through next.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import in.caldevex.alkemdoctor.model.UserDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version check, login and logout, from the splash as the app starts.
 */
public class SplashLoginLogoutTest extends AppTest {

    @Test
    public void splashGoesToTheMainScreenWhenAUserIsSaved() {
        // loginAs runs before the splash is built, so the splash finds a saved user as it starts,
        // skips login, opens the main screen and finishes itself.
        loginAs("anil");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivityBottomNavigation.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionAsksForTheUpdateAndOpensTheStore() {
        // 1.8 is newer than the app's 1.7, the version StartTest sees on the login screen, so the
        // check must stop at the update dialog.
        server.version = "1.8";
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version available", ((TextView) dialog.findViewById(R.id.text_header)).getText().toString());
        // Even after idleFor(2000) nothing has been started, so the dialog holds the splash until
        // it is answered.
        idleFor(2000);
        assertNull("no move to login", shadowOf(splash).getNextStartedActivity());
        // OK opens the app's own Play Store page with ACTION_VIEW instead of moving on to login.
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=in.caldevex.alkemdoctor", store.getDataString());
    }

    @Test
    public void withoutAnAnswerTheSplashSaysSoAndStays() {
        server.stop();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(alert().startsWith("Operation Failed\n"));
        // With the server stopped, the version request fails. The test idles in 100 ms steps until
        // three seconds of wall-clock time have passed, so any late step the splash takes after
        // the failure would show before the checks that it neither started an activity nor
        // finished.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idleFor(100);
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void loginChecksTheFieldsThenSignsInAndReportsIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.etUserName);
        EditText password = login.findViewById(R.id.etPassword);
        // With both fields empty, the click flags the user name.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Enter your user name", String.valueOf(user.getError()));
        user.setText("ravi");
        login.findViewById(R.id.btnLogin).performClick();
        // Once the user name is filled, its error is cleared on the next click and the check moves
        // on to the password.
        assertNull(user.getError());
        assertEquals("Enter your password", String.valueOf(password.getError()));
        idleFor(1000);
        // Neither failed check sent a request: the server's list of calls is still empty after a
        // second of idling.
        assertTrue("nothing sent", server.calls.isEmpty());

        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Invalid user name or password", alert());
        assertFalse(UserDetails.isUserLoggedIn());

        password.setText("ravi@123");
        login.findViewById(R.id.btnLogin).performClick();
        next(login, MainActivityBottomNavigation.class);
        assertEquals("FS200", UserDetails.getLoggedInUserDetails().getFsCode());
        assertEquals("1", UserDetails.getLoggedInUserDetails().getLogFsType());
        // The expected Data is built from the environment's ANDROID_ID rather than a fixed id. It
        // is the user name, device id and app version joined by '|', as in ravi|<id>|1.7, sent
        // with IndexNo 117 under the signed-in FsCode FS200.
        String deviceId = Settings.Secure.getString(login.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals("ravi|" + deviceId + "|1.7", server.lastCall(117).get("Data"));
        assertEquals("FS200", server.lastCall(117).get("FsCode"));
    }

    @Test
    public void loginOfflineAsksForTheInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set before LoginActivity is built, a click with valid credentials
        // must stop at the internet alert and send nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("ravi");
        ((EditText) login.findViewById(R.id.etPassword)).setText("ravi@123");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please connect to the internet and try again", alert());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void logoutClearsTheUserAndRestartsAtTheSplash() {
        loginAs("anil");
        MainActivityBottomNavigation main = Robolectric.buildActivity(MainActivityBottomNavigation.class).setup().get();
        main.findViewById(R.id.ibLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse(UserDetails.isUserLoggedIn());
        assertTrue(main.isFinishing());
        // Logout starts SplashActivity, and that splash, with no saved user left, goes on to
        // LoginActivity.
        next(next(main, SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        loginAs("anil");
        MainActivityBottomNavigation main = Robolectric.buildActivity(MainActivityBottomNavigation.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 2100 ms is past the 2 s window, so the next press counts as a first press again.
        idleFor(2100);
        main.onBackPressed();
        assertFalse("the first press was forgotten after 2 s", main.isFinishing());
        // 500 ms later is inside the window, so this second press closes the screen.
        idleFor(500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
