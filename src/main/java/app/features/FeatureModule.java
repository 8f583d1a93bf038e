package app.features;

/** The order feature's module: the data source (an app.trip.DataSource) its screens read. */
public final class FeatureModule {
    public final Object dataSource;

    public FeatureModule(Object dataSource) {
        this.dataSource = dataSource;
    }
}
