package app.datastore;

/** An instance the dependency graph makes once; ComponentHolder keeps it. */
public interface Component {
}
