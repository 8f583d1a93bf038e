/*
 * Carries a search result with its address point already attached; type() reports whichever
 * StopLocation the constructor was given rather than a fixed kind.
 */
package places;

import app.model.AddressBuilder;

/** A saved or recent place whose point is already known. */
public final class StopSpot implements Waypoint {
    public final StopLocation type;
    public final AddressBuilder point;
    public final String label;

    public StopSpot(StopLocation type, AddressBuilder point, String label) {
        this.type = type;
        this.point = point;
        this.label = label;
    }

    /**
     * Returns the stored point as it is, so no lookup is needed, unlike LocationPoint and
     * AddressPoint.
     */
    public AddressBuilder point() {
        return point;
    }

    @Override
    public StopLocation type() {
        return type;
    }

    @Override
    public String label() {
        return label;
    }
}
