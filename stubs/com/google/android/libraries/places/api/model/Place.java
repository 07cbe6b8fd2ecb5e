/*
 * Stand-in for the Places SDK's Place: only the field names that the profiles ask for.
 */
package com.google.android.libraries.places.api.model;

public final class Place {
    /**
     * The SDK's Field has many more constants.
     */
    public enum Field {
        NAME, ADDRESS
    }
}
