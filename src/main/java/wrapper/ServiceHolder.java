package wrapper;

/** Holds a service for the one that reads it later; kind tells which service it is. */
public final class ServiceHolder {
    public final Object service;
    public final int kind;

    public ServiceHolder(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }
}
