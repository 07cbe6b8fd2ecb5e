/*
 * Stand-in for the Places SDK's PlacesClient: the profiles create one and call none of its methods.
 */
package com.google.android.libraries.places.api.net;

/**
 * No methods; the SDK's has many.
 */
public interface PlacesClient {
}
