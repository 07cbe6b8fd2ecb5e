/*
 * Runs Geocoder on the AsyncTask worker thread and takes the first match for the fix. It joins
 * that match's non-empty parts in a fixed order. onPostExecute then hands the string to the
 * listener on the main thread. Failures come back as fixed message strings, not exceptions, so the
 * listener always receives text.
 */
package in.caldevex.alkemdoctor;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes a fix off the main thread and hands the address to the listener as
 * comma-joined parts with the pin code last, e.g. "12,MG Road,Camp,Pune,Maharashtra,411001".
 */
public class FetchAddressTask extends AsyncTask<Location, Void, String> {

    public interface OnTaskCompleted {
        void onTaskCompleted(String result);
    }

    private final Context context;
    private final OnTaskCompleted listener;

    public FetchAddressTask(Context context, OnTaskCompleted listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Location... params) {
        // Only the first location passed to execute is used.
        Location location = params[0];
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A null result and an empty result both give the same text as no match.
            if (addresses == null || addresses.isEmpty()) {
                return "No address found";
            }
            Address address = addresses.get(0);
            List<String> parts = new ArrayList<>();
            for (String part : new String[]{address.getFeatureName(), address.getThoroughfare(),
                    address.getSubLocality(), address.getLocality(), address.getAdminArea(), address.getPostalCode()}) {
                // Parts that are missing are skipped rather than left blank, so no doubled commas
                // appear, e.g. with no sub-locality the result is "12,MG
                // Road,Pune,Maharashtra,411001".
                if (!TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
            return TextUtils.join(",", parts);
        } catch (IOException | IllegalArgumentException e) {
            return "Service not available";
        }
    }

    @Override
    protected void onPostExecute(String address) {
        listener.onTaskCompleted(address);
    }
}
