package callbacks;

/** A signal without content (a tap, a request): only that it happened matters. */
public enum Signal {
    INSTANCE
}
