/*
 * Static wrapper over one private SharedPreferences file named after the package. init stores the
 * instance that every other call uses. putString and remove commit with apply, which writes to
 * disk in the background but is visible to getString at once.
 */
package in.caldevex.alkemdoctor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file. App.onCreate calls init before any screen reads it.
 */
public class Prefs {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
