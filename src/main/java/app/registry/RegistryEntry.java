package app.registry;

/** A stored entry, by id. */
public final class RegistryEntry {
    public final Object id;

    public RegistryEntry(Object id) {
        this.id = id;
    }
}
