package com.google.android.gms.maps;

/** Stand-in for play-services-maps' OnMapReadyCallback (see SupportMapFragment). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
