package rows;

import labels.TimeLabel;

/** A pickup row of the order sheet; shows the time to pickup, or nothing when null. */
public final class PickupRow {
    public TimeLabel eta;

    public void show(TimeLabel eta) {
        this.eta = eta;
    }
}
