package app.tariff;

/** Whether a tariff's fixed cost may be used for an order. */
public enum FixedCostMode {
    /** The fixed cost is never used. */
    DISABLED,
    /** The fixed cost is chosen automatically, only when the tariff has a fixed tariff. */
    AUTO_FIXED_COST
}
