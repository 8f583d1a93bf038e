package holders;

/** Holds a store and the handler its entries are handed to. */
public final class HandlerHolder {
    public final Object store;
    public final Object handler;

    public HandlerHolder(Object store, Object handler) {
        this.store = store;
        this.handler = handler;
    }
}
