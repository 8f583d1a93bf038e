package tariff;

/** Holds the tariffs known to the app; one shared instance per AppServices. */
public final class TariffStore {
}
