/*
 * Supplies a shared base for activities: a progress dialog, a simple OK alert, a connectivity
 * check that warns the user when offline, and static logging shortcuts that forward to Logger.
 * Subclasses must call setUpBase with their context before using either dialog, since both depend
 * on the fields it sets.
 */
package in.caldevex.alkemdoctor.util;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public Context actCtx;
    private Dialog pDlg;

    /**
     * Stores the context used to build alerts and creates the full-screen progress dialog once, so
     * later show and dismiss calls reuse one instance.
     */
    protected void setUpBase(Context ctx) {
        actCtx = ctx;
        pDlg = Util.getPDlg(ctx);
    }

    /**
     * Relies on setUpBase having run; true shows the shared dialog and false dismisses it.
     */
    public void showProgressDialog(Boolean show) {
        if (show)
            pDlg.show();
        else
            pDlg.dismiss();
    }

    public void showAlertDialog(String msg) {
        new AlertDialog.Builder(actCtx)
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> {

                })
                .show();
    }

    /**
     * Returns false, and shows an alert as a side effect, when there is no active network or it is
     * not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected)
            showAlertDialog("Please connect to the internet and try again");
        return isConnected;

    }

    public static void logite(String tag, String msg) {
        Logger.logite(tag, msg);
    }

    public static void logit(String tag, String msg) {
        Logger.logit(tag, msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Replaces the default handler for every thread in the process, so uncaught exceptions are
        // logged with a stack frame of the handling thread in the tag.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                Log.e("ErrorTest" + Thread.currentThread().getStackTrace()[2], e.getLocalizedMessage());
            }
        });
    }
}
