package app.model;

/** A named growth-analytics value (e.g. GROWTH_SERVER_AB_MAP) that the session updates as it connects. */
public final class GrowthKey {
    public final String name;
    public volatile String value;

    public GrowthKey(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
