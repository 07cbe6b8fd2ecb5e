/*
 * Shows the splash screen and, before going anywhere, asks the server for the current app version.
 * If that version is above 1.7, a non-cancelable dialog sends the user to the store. Otherwise the
 * logo and motto fade in on timers and the user is routed to the main screen if logged in, or to
 * login if not. A failed request shows an alert and stays on the splash.
 */
package in.caldevex.alkemdoctor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.caldevex.alkemdoctor.databinding.ActivitySplashBinding;
import in.caldevex.alkemdoctor.interfaces.AlertDialogCallBack;
import in.caldevex.alkemdoctor.model.Alkem;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.model.VersionResponse;
import in.caldevex.alkemdoctor.util.BaseActivity;
import in.caldevex.alkemdoctor.util.CommonAlertDialog;
import in.caldevex.alkemdoctor.util.CommonFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        setUpBase(this);
        doStart();
    }

    private void doStart() {
        // Fixed query values. The response arrives on the main thread because of the executor set
        // in ServiceCall.
        ServiceCall
                .getAPI()
                .getVersionName("100", "ALKEM", "1")
                .enqueue(new Callback<VersionResponse>() {
                    @Override
                    public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                        // A server error has no body and is reported like a failed request. A
                        // body that is null or has no ALKEM root leaves the splash without
                        // navigating.
                        if (!response.isSuccessful()) {
                            showAlertDialog("Operation Failed\n" + response.code() + " " + response.message());
                        }
                        checkVersionInfo(response.body());
                    }

                    @Override
                    public void onFailure(Call<VersionResponse> call, Throwable t) {
                        // No network, a timeout or an unreadable answer: the splash cannot go on,
                        // so it says why.
                        showAlertDialog("Operation Failed\n" + t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Only the first content entry counts, and a missing or empty content list also leaves the
     * splash where it is. Example: a server version of "1.8" parses to 1.8, which is above 1.7, so
     * the update dialog shows. A server version of "1.7" is not greater, so the user goes on to
     * login.
     */
    private void checkVersionInfo(VersionResponse body) {
        if (body == null)
            return;
        Alkem root = body.getALKEM();
        if (root == null)
            return;
        if (root.getContent() != null && root.getContent().size() > 0) {
            Log.e("version ", root.getContent().get(0).getCurrentVersion());
            if (CommonFunctions.parseDouble(root.getContent().get(0).getCurrentVersion()) > CommonFunctions.parseDouble("1.7")) {
                updateNeeded("https://play.google.com/store/apps/details?id=" + "in.caldevex.alkemdoctor");
            } else {
                updateNotNeeded();
            }
        }
    }

    private void updateNotNeeded() {
        gotoLogin();
    }

    private void gotoLogin() {
        // Staggered delays show the logo at 500 ms and the motto at 800 ms, then navigate at 1500
        // ms. finish removes the splash so back does not return to it.
        new Handler().postDelayed(() -> {
            binding.ivLogo.setVisibility(View.VISIBLE);
        }, 500);
        new Handler().postDelayed(() -> binding.tvMotto.setVisibility(View.VISIBLE), 800);
        new Handler().postDelayed(() -> {
            if (UserDetails.isUserLoggedIn()) {
                startActivity(new Intent(actCtx,MainActivityBottomNavigation.class));
            } else {
                startActivity(new Intent(actCtx, LoginActivity.class));
            }
            finish();
        }, 1500);
    }

    private void updateNeeded(final String url) {
        // The negative label is empty and its handler does nothing. Not cancelable, so back or an
        // outside tap cannot skip the update.
        new CommonAlertDialog("New version available", "Please, update app to new version to continue", "Update", "")
                .showAlertDialog(SplashActivity.this, new AlertDialogCallBack() {
                    @Override
                    public void onPositiveBtnClick() {
                        redirectStore(url);
                    }

                    @Override
                    public void onNegativeBtnClick() {

                    }
                })
                .setCancelable(false);
    }

    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // Needed to start the store view as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
