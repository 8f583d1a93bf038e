package app.holder;

/** Base of the small wrappers that carry one payload object. */
public abstract class BaseHolder {
    public final Object payload;

    public BaseHolder(Object payload) {
        this.payload = payload;
    }
}
