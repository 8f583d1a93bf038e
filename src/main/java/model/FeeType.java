package model;

/** The type of a fee. */
public enum FeeType {
    /** Charged on each transaction. */
    TRANSACTIONAL
}
