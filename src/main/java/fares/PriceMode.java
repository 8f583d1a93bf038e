package fares;

/** How a price was set: fixed, estimated, or a fixed price given as an estimate. */
public enum PriceMode {
    FIXED,
    ESTIMATED,
    FIXED_ESTIMATED
}
