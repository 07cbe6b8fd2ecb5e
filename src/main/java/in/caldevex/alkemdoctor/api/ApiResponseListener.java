/*
 * Callback that receives a reply's "data" array on the UI thread.
 */
package in.caldevex.alkemdoctor.api;

import org.json.JSONArray;

public interface ApiResponseListener {
    void onResponse(JSONArray data);
}
