/*
 * Signs a user in. After a check that both fields are filled, the typed user name and password go
 * to the login call, and the first record of the returned JSON array decides the outcome. A record
 * with no error description is saved as the logged-in user, and a login hit-count call follows
 * that carries the device ID read in onCreate. Once that call answers, the bottom-navigation main
 * screen opens and this screen finishes. On start, the screen also asks for fine location
 * permission and shows a version label.
 */
package in.caldevex.alkemdoctor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.api.ApiResponseListener;
import in.caldevex.alkemdoctor.databinding.ActivityLoginBinding;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.util.BaseActivity;
import in.caldevex.alkemdoctor.util.CommonFunctions;

import java.util.List;

import org.json.JSONArray;

public class LoginActivity extends BaseActivity {

    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setUpBase(this);

        // The permission request runs alongside the rest of setup. Its boolean result is not used
        // here, and the login flow below does not wait for it.
        checkLocationPermission();

        // get deviceId value
        Context context = getApplicationContext();
        // Stored in the static App.deviceId before any login can start, because loginHitCount
        // sends it.
        App.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        binding.btnLogin.setOnClickListener(v -> {
            if (!isFormValid())
                return;

            login();
        });

        // Parsing the literal and printing it back gives the label text version:1.7. The same
        // literal is sent as a string in loginHitCount.
        double version = CommonFunctions.parseDouble("1.7");
        String selectedVersion = Double.toString(version);
        binding.versiontv.setText("version:"+selectedVersion);
    }
    /**
     * Returns true when fine location is already granted. Otherwise it starts a request and
     * returns false at once. Both request paths use the same request code. On the rationale path,
     * the request is only made after the user taps OK in the dialog.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Asking user if explanation is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setTitle("Location Permission Required")
                        .setMessage("Please Enable the Permission to Caputre the Location")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(LoginActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        99);
                            }
                        })
                        .create()
                        .show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
            return false;
        } else {
            return true;
        }

    }

    /**
     * The user name and password are read from the fields when the request is built. Only index 0
     * of the parsed list is checked. A null error description counts as success: the user is saved
     * and loginHitCount runs. A non-null one is shown as the alert text, and an empty array gives
     * the generic alert.
     */
    private void login() {
        ApiHelper.login(this, binding.etUserName.getText().toString(), binding.etPassword.getText().toString(), new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                List<UserDetails> userDetailsList = gson.fromJson(response.toString(), new TypeToken<List<UserDetails>>() {
                }.getType());
                if (userDetailsList.size() > 0) {
                    if (userDetailsList.get(0).getErrorDescription() == null) {
                        userDetailsList.get(0).saveLoggedInUserDetails();
                        loginHitCount(userDetailsList.get(0).getFsCode(), userDetailsList.get(0).getEmpCode(), binding.etUserName.getText().toString());
                    } else {
                        showAlertDialog(userDetailsList.get(0).getErrorDescription());
                    }
                } else {
                    showAlertDialog("Something went wrong!");
                }
            }
        });
    }

    /**
     * The next screen opens on any response to this call, whatever the array holds. finish()
     * removes the login screen so back does not return to it.
     */
    private void loginHitCount(String fsCode, String empCode, String userName) {
        ApiHelper.loginHitCountDetails(this, fsCode, empCode, App.deviceId, "1.7", userName, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                startActivity(new Intent(getBaseContext(), MainActivityBottomNavigation.class));
                finish();
            }
        });
    }

    /**
     * Earlier error marks are cleared first so only the current problem shows. Fields are checked
     * in order and the check stops at the first empty one. Example: with both fields empty, only
     * the user name is flagged.
     */
    private Boolean isFormValid() {
        binding.etUserName.setError(null);
        binding.etPassword.setError(null);

        if (binding.etUserName.getText().length() == 0) {
            binding.etUserName.setError("Enter your user name");
            return false;
        }
        if (binding.etPassword.getText().length() == 0) {
            binding.etPassword.setError("Enter your password");
            return false;
        }
        return true;
    }
}
