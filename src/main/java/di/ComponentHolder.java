package di;

/** Holds one instance made by the dependency graph. */
public final class ComponentHolder {
    public final Object instance;

    public ComponentHolder(Object instance) {
        this.instance = instance;
    }
}
