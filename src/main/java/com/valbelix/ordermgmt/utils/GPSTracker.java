package com.valbelix.ordermgmt.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's last known position, read once when the tracker is made. Latitude and longitude
 * stay 0 when no position is known or location permission is missing.
 */
public class GPSTracker {

    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (manager == null || !permitted) return;
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(provider)) continue;
            canGetLocation = true;
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    /** True when a location provider is enabled and location permission is granted. */
    public boolean canGetLocation() { return canGetLocation; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /**
     * The street address at the given point. Never null: when the geocoder finds nothing or
     * fails, its joinAddress is null.
     */
    public GeoAddress getAddress(Context context, double latitude, double longitude) {
        GeoAddress result = new GeoAddress();
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                List<String> lines = new ArrayList<>();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) lines.add(address.getAddressLine(i));
                result.joinAddress = String.join(", ", lines);
            }
        } catch (IOException | IllegalArgumentException ignored) {
        }
        return result;
    }

    /** Address lines of a geocoded point, joined with ", ". */
    public static class GeoAddress {
        private String joinAddress;

        public String getJoinAddress() { return joinAddress; }
    }
}
