package fares;

/** A tariff, known by its id. */
public final class Tariff {
    public final String id;

    public Tariff(String id) {
        this.id = id;
    }
}
