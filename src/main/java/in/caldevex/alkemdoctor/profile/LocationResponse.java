/*
 * Gson target for a geolocation answer. "location" holds "lat" and "lng" in the nested Location,
 * and "accuracy" sits beside it. Missing numbers stay 0 and a missing location stays null.
 */
package in.caldevex.alkemdoctor.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The geolocate answer: a position and its accuracy in metres.
 */
public class LocationResponse {

    @SerializedName("location")
    private Location location;
    @SerializedName("accuracy")
    private double accuracy;

    public Location getLocation() {
        return location;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public static class Location {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
