package pools;

/** Empties an object before it goes back to its pool, so it can be reused. */
public interface ItemResetter {
    void reset(Object item);
}
