package app.dispatch5;

/** Picks a service; context is the ServiceContext with the services on offer. */
public final class ServiceSelector {
    public final Object context;

    public ServiceSelector(Object context) {
        this.context = context;
    }
}
