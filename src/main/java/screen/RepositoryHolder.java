package screen;

/** Holds the module (such as a repository.TripsModule) a screen takes its repositories from. */
public final class RepositoryHolder {
    public final Object module;

    public RepositoryHolder(Object module) {
        this.module = module;
    }
}
