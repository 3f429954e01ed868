package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for play-services-maps' CameraUpdateFactory (see GoogleMap). */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // Works without any map setup; the real factory throws until the maps library has been
        // initialised.
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }
}
