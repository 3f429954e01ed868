package com.google.android.gms.maps;

/** Stand-in for play-services-maps' UiSettings: there are no on-map controls to show or hide. */
public final class UiSettings {
    UiSettings() {}

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
