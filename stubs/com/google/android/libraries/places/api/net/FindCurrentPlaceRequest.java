/*
 * Stand-in for the Places SDK's FindCurrentPlaceRequest: the profiles build one and do not send it.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FindCurrentPlaceRequest {
    /**
     * Ignores placeFields; the SDK's request keeps them.
     */
    public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
        return new FindCurrentPlaceRequest();
    }
}
