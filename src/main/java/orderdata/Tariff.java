package orderdata;

/** The tariff an order was priced by, as its record carries it. */
public final class Tariff {
    /** Whether the fare is charged per unit of distance (the fare times the distance ridden). */
    public boolean perDistance;
    /** The tariff's name, as the record's service type gives it; null when unknown. */
    public String name;
}
