package app.tariff;

/** A tariff's fixed part: its price replaces the start price, with its own free distance and time. */
public final class FixedTariff {
    /** The price in minor units. */
    public long price;
    /** Metres not billed. */
    public long freeDistance;
    /** Milliseconds not billed. */
    public long freeTime;
    public boolean enabled;
}
