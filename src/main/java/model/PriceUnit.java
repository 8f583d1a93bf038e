package model;

/** The distance unit prices are shown per; prices are kept per kilometre. */
public enum PriceUnit {
    KILOMETER(1.0),
    MILE(1.609344);

    /** Kilometres in one unit. */
    public final double kilometers;

    PriceUnit(double kilometers) {
        this.kilometers = kilometers;
    }
}
