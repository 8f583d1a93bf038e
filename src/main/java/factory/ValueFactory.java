package factory;

/** Makes one value when asked. */
public interface ValueFactory {
    Object create();
}
