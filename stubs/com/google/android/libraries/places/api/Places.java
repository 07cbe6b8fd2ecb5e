/*
 * Stand-in for the Places SDK's Places (its served versions cannot be linked here): creates the
 * client that the profiles create and do not use.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    /**
     * Empty; the real SDK initializes with this key.
     */
    public static void initialize(Context context, String key) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
