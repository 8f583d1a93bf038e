package app.geo;

import model.Coordinates;

/** A located place: its coordinates (null while unknown). */
public final class PositionInfo {
    public final Coordinates coordinates;

    public PositionInfo(Coordinates coordinates) {
        this.coordinates = coordinates;
    }
}
