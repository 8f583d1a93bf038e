/*
 * Turns a position fix into coordinates with the same latitude and longitude.
 */
package conversions;

import model.Coordinates;
import model.Position;

/** Converts position fixes. */
public final class PositionMapper {
    private PositionMapper() {
    }

    public static Coordinates toCoordinates(Position position) {
        return new Coordinates(position.latitude, position.longitude);
    }
}
