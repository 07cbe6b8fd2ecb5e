/*
 * Writes error and verbose log lines under a tag prefixed with the app name, replacing a null
 * message with a placeholder.
 */
package in.caldevex.alkemdoctor.util;

import android.util.Log;

public class Logger {
	private static final String APP_TAG = "AlkemDoctor";

	public static void logite(String tag, String msg) {
		Log.e(APP_TAG + " " + tag, msg == null ? "NULL MESSAGE" : msg);
	}

	public static void logit(String tag, String msg) {
		Log.v(APP_TAG + " " + tag, msg == null ? "NULL MESSAGE" : msg);
	}
}
