package app.model;

import app.protocol.Message2;

/** Message 11: A location fix: where a driver or a passenger is. TypeRegistry registers it; fields are added as callers need them. */
public final class CancelDetails implements Message2 {
    public static final int ID = 11;

    /** Whether the fix came from a mock location provider. */
    public boolean mocked;

    /** Latitude in degrees. */
    public double lat;

    /** Longitude in degrees. */
    public double lng;

    /** Estimated horizontal accuracy radius in metres; negative when undefined. */
    public float accuracy;

    @Override
    public int getId() {
        return ID;
    }
}
