package app.target;

import app.geo.PositionInfo;

/** A destination with the tariff chosen for the trip there; either may be null. */
public final class TargetWithTariff {
    public final PositionInfo target;
    public final Object tariff;

    public TargetWithTariff(PositionInfo target, Object tariff) {
        this.target = target;
        this.tariff = tariff;
    }
}
