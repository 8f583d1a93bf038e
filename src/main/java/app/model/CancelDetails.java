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

    /** Latitude (field 2) and longitude (field 3) go on the wire; the other fields stay on the device. */
    @Override
    public void writeTo(app.wrapper.MultiRoleWrapper writer, boolean typed, Class expectedClass) throws java.io.IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeDouble(2, lat);
        writer.writeDouble(3, lng);
    }

    @Override
    public boolean readField(app.protocol.MessageReader reader, app.ui.panel.ExpandablePanel registry, int fieldNumber) {
        if (fieldNumber == 2) lat = reader.readDouble();
        else if (fieldNumber == 3) lng = reader.readDouble();
        else return false;
        return true;
    }
}
