package order;

/** The kind of a fee rule. */
public enum FeeType {
    TRANSACTIONAL
}
