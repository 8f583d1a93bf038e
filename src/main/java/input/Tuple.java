/*
 * Pairs two untyped values in final fields; either may be null.
 */
package input;

/** Two values kept together. */
public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
