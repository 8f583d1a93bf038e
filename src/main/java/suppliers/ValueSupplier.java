package suppliers;

/** Gives a value when asked. */
public interface ValueSupplier {
    Object get();
}
