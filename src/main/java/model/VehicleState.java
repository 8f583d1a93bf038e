package model;

import app.model.GeoPoint;

/** Where the driver's car is now; position is null until the car reports one. */
public final class VehicleState {
    public final GeoPoint position;

    public VehicleState(GeoPoint position) {
        this.position = position;
    }
}
