package settings;

/** Where the app's light or dark look comes from; the order is read by ordinal (0 system, 1 light, 2 dark). */
public enum Origin {
    SYSTEM,
    LIGHT,
    DARK
}
