package app.messages;

import app.model.GeoPoint;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3030 (tariff messages take 3030-3031): asks the server for the region at a point (the
 * pickup: latitude field 2, longitude field 3) and the tariffs offered there; the reply is a
 * GetTariffsResponse.
 */
public final class GetTariffsRequest implements Message2 {
    public static final int ID = 3030;

    public double lat;
    public double lng;

    public GetTariffsRequest() {
    }

    public GetTariffsRequest(GeoPoint point) {
        lat = point.latitude;
        lng = point.longitude;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeDouble(2, lat);
        writer.writeDouble(3, lng);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            lat = reader.readDouble();
        } else if (fieldNumber == 3) {
            lng = reader.readDouble();
        } else {
            return false;
        }
        return true;
    }
}
