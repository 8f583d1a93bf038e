/*
 * Holds two values together in fields that cannot be reassigned.
 */
package core;

/** Two values kept together. */
public final class DataPair {
    public final Object first;
    public final Object second;

    public DataPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
