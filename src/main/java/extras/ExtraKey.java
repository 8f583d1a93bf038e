package extras;

/** The key an extra value is stored under. */
public interface ExtraKey {
    String key();
}
