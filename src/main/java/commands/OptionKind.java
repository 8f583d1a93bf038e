package commands;

/** What the tariff selection screen publishes to its view. */
public enum OptionKind {
    SET_MEASURE,
    SHOW_PAYMENT_INFO,
    SHOW_SERVICE_INFO,
    SHOW_TARIFFS
}
