package app.cancel;

/**
 * The parts the cancel screen's use cases are made of: the order's data source (repository) and
 * the two things that go with it (primary, secondary; with two parts, repository is null).
 */
public final class ResourceHolder {
    public final Object repository;
    public final Object primary;
    public final Object secondary;

    public ResourceHolder(Object repository, Object primary, Object secondary) {
        this.repository = repository;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ResourceHolder(Object primary, Object secondary) {
        this(null, primary, secondary);
    }
}
