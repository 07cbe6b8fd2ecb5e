/*
 * Initialises Prefs once per process and keeps static fields that screens read and write directly,
 * so their values last only as long as the process.
 */
package in.caldevex.alkemdoctor;

import android.app.Application;

import in.caldevex.alkemdoctor.util.Logger;
import in.caldevex.alkemdoctor.util.Prefs;

/**
 * The application: sets up Prefs and holds the few values that screens share.
 */
public class App extends Application {

    /**
     * ANDROID_ID, read by LoginActivity and sent with the login report.
     */
    public static String deviceId;

    /**
     * True until a home fragment has opened the filter screen once; logout sets it again.
     */
    public static boolean isFirstFilter = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Prefs is set up right after super.onCreate, before any activity starts and reads it.
        Prefs.init(this);
    }

    public static void logite(String tag, String msg) {
        Logger.logite(tag, msg);
    }
}
