package com.google.android.gms.location;

/**
 * Stand-in for Play services location's LocationAvailability: whether location is currently
 * available, from the provider's status code (below 1000 means available).
 */
public final class LocationAvailability {
    private final int status;

    public LocationAvailability(int status) {
        this.status = status;
    }

    public boolean isLocationAvailable() {
        return status < 1000;
    }
}
