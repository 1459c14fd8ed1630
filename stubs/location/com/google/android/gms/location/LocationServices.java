/*
 * Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location),
 * which needs Google Play services on the device. It keeps the two members the app calls and
 * answers from Android's own LocationManager.
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
