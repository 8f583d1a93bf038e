package model;

/** A position fix: latitude and longitude in degrees and its accuracy in metres. */
public final class Position {
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    public Position(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
